/*
 * Stand-in for the host server's sign-in page: a user name is enough. A known name sets the
 * session attributes that the Submit Query page reads and goes on to that page.
 */
package stubhost;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LoginServlet extends HttpServlet {

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    form(resp, "");
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws IOException, ServletException {
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement(
            "SELECT id, user_type, demo FROM users WHERE name = ?")) {
      ps.setString(1, req.getParameter("user"));
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          form(resp, "<p>Unknown user name.</p>");
          return;
        }
        HttpSession old = req.getSession(false);
        if (old != null) {
          old.invalidate();
        }
        HttpSession session = req.getSession(true);
        session.setAttribute("isAuthorized", "true");
        session.setAttribute("userId", rs.getString("id"));
        session.setAttribute("userType", rs.getString("user_type"));
        if (rs.getBoolean("demo")) {
          session.setAttribute("isDemoUser", "true");
        }
      }
    } catch (SQLException e) {
      throw new ServletException(e);
    }
    resp.sendRedirect("/apiclient/ember/dbQuery.jsp");
  }

  private static void form(HttpServletResponse resp, String message) throws IOException {
    resp.setContentType("text/html; charset=UTF-8");
    resp.getWriter().write("<!DOCTYPE html><html><head><title>Sign in</title></head><body>" + message
        + "<form method='post' action='/apiclient/ember/Login.jsp'>"
        + "<label>User name <input name='user'></label> <input type='submit' value='Sign in'>"
        + "</form></body></html>");
  }
}
