/*
 * Stand-in for the host server's JSON API under /client/api/json: the three calls that the Submit
 * Query page makes, answered from the stand-in database (StubDatabase).
 */
package stubhost;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonApiServlet extends HttpServlet {

  @Override
  protected void service(HttpServletRequest req, HttpServletResponse resp)
      throws IOException, ServletException {
    if (RequestUser.current() == null) {
      resp.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      return;
    }
    super.service(req, resp);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    if (!"/admin/SubmitQuery".equals(req.getPathInfo())) {
      resp.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    write(resp, submitQuery(req));
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws IOException, ServletException {
    try {
      if ("/admin/listCustomerNames".equals(req.getPathInfo())) {
        write(resp, listCustomerNames());
      } else if ("/enterprise/listProbes".equals(req.getPathInfo())) {
        write(resp, listProbes());
      } else {
        resp.sendError(HttpServletResponse.SC_NOT_FOUND);
      }
    } catch (SQLException e) {
      throw new ServletException(e);
    }
  }

  /**
   * Runs the user's query as given, in the central database or in the database of the probe that
   * the request scopes it to, and answers its column labels and rows, or the database's error.
   */
  private static Object submitQuery(HttpServletRequest req) {
    String probeId = scope(req);
    try (Connection c = probeId == null ? StubDatabase.central() : probeDatabase(probeId);
        Statement st = c.createStatement();
        ResultSet rs = st.executeQuery(req.getParameter("query"))) {
      ResultSetMetaData md = rs.getMetaData();
      JSONArray columnNames = new JSONArray();
      for (int i = 1; i <= md.getColumnCount(); i++) {
        columnNames.put(md.getColumnLabel(i));
      }
      JSONArray data = new JSONArray();
      while (rs.next()) {
        JSONObject row = new JSONObject();
        for (int i = 1; i <= md.getColumnCount(); i++) {
          String value = rs.getString(i);
          row.put(md.getColumnLabel(i).toLowerCase(Locale.ROOT), value == null ? "" : value);
        }
        data.put(row);
      }
      return new JSONObject().put("columnNames", columnNames).put("data", data);
    } catch (SQLException e) {
      return new JSONObject().put("error", new JSONObject().put("message", e.getMessage()));
    }
  }

  /**
   * The probe that a query is scoped to: a collector id first, then an MSP region, then a unified
   * console probe. None of them, or -1, means the central database (null).
   */
  private static String scope(HttpServletRequest req) {
    for (String name : new String[] {"collOpt", "regionID", "eeProbeID"}) {
      String id = req.getParameter(name);
      if (id != null) {
        return "-1".equals(id) ? null : id;
      }
    }
    return null;
  }

  private static Connection probeDatabase(String probeId) throws SQLException {
    try (Connection c = StubDatabase.central();
        PreparedStatement ps = c.prepareStatement("SELECT region_id FROM probes WHERE region_id = ?")) {
      ps.setString(1, probeId);
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          throw new SQLException("No probe with ID " + probeId);
        }
        return StubDatabase.probe(rs.getLong(1));
      }
    }
  }

  private static JSONArray listCustomerNames() throws SQLException {
    Map<Long, JSONObject> customers = new LinkedHashMap<>();
    try (Connection c = StubDatabase.central(); Statement st = c.createStatement()) {
      try (ResultSet rs = st.executeQuery("SELECT id, name, enabled FROM customers ORDER BY id")) {
        while (rs.next()) {
          customers.put(rs.getLong(1), new JSONObject().put("CustomerID", rs.getLong(1))
              .put("CustomerName", rs.getString(2)).put("CustomerStatus", rs.getBoolean(3))
              .put("ProbeInfo", new JSONArray()));
        }
      }
      try (ResultSet rs = st.executeQuery(
          "SELECT customer_id, region_id, display_name, enabled FROM probes ORDER BY region_id")) {
        while (rs.next()) {
          customers.get(rs.getLong(1)).getJSONArray("ProbeInfo").put(new JSONObject()
              .put("RegionID", rs.getLong(2)).put("ProbeDisplayName", rs.getString(3))
              .put("ProbeStatus", rs.getBoolean(4)));
        }
      }
    }
    return new JSONArray(customers.values());
  }

  private static JSONArray listProbes() throws SQLException {
    JSONArray probes = new JSONArray();
    try (Connection c = StubDatabase.central(); Statement st = c.createStatement();
        ResultSet rs = st.executeQuery(
            "SELECT region_id, display_name FROM probes WHERE enabled ORDER BY region_id")) {
      while (rs.next()) {
        probes.put(new JSONObject().put("PROBEID", rs.getLong(1)).put("DISPLAYNAME", rs.getString(2)));
      }
    }
    return probes;
  }

  private static void write(HttpServletResponse resp, Object json) throws IOException {
    resp.setContentType("application/json; charset=UTF-8");
    resp.getWriter().write(json.toString());
  }
}
