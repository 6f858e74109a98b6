/*
 * Stand-in for the host server's sign-in context: binds the id of the user signed in on the
 * session to the request thread for the length of each request, so that the host's static
 * permission check can answer for that user.
 */
package stubhost;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RequestUser implements ServletRequestListener {

  private static final ThreadLocal<String> USER_ID = new ThreadLocal<>();

  /** The signed-in user's id, or null when the request has none. */
  public static String current() {
    return USER_ID.get();
  }

  @Override
  public void requestInitialized(ServletRequestEvent event) {
    HttpSession session = ((HttpServletRequest) event.getServletRequest()).getSession(false);
    USER_ID.set(session == null ? null : (String) session.getAttribute("userId"));
  }

  @Override
  public void requestDestroyed(ServletRequestEvent event) {
    USER_ID.remove();
  }
}
