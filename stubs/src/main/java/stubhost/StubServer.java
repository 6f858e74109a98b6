/*
 * Stand-in for the host server: starts embedded Tomcat 9 with the page's web application
 * (src/main/webapp) in the root context, serves the unpacked browser libraries at the paths the
 * page names, and registers the stand-ins of the host's sign-in and JSON API.
 */
package stubhost;

import java.io.File;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;

public final class StubServer {

  private StubServer() {
  }

  /** Starts on the port in the system property port (8080 when unset) and waits. */
  public static void main(String[] args) throws Exception {
    start(Integer.getInteger("port", 8080)).getServer().await();
  }

  /** Starts the server on the given port, 0 for a free one. */
  public static Tomcat start(int port) throws Exception {
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir(Files.createTempDirectory("stubserver").toString());
    tomcat.setPort(port);
    tomcat.getConnector();
    Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
    context.setParentClassLoader(StubServer.class.getClassLoader());
    ((StandardJarScanner) context.getJarScanner()).setScanManifest(false);
    WebResourceRoot resources = new StandardRoot(context);
    resources.addPostResources(new DirResourceSet(resources, "/",
        new File("target/webjars").getAbsolutePath(), "/"));
    context.setResources(resources);
    context.addApplicationListener(RequestUser.class.getName());
    Tomcat.addServlet(context, "login", new LoginServlet());
    context.addServletMappingDecoded("/apiclient/ember/Login.jsp", "login");
    Tomcat.addServlet(context, "api", new JsonApiServlet());
    context.addServletMappingDecoded("/client/api/json/*", "api");
    tomcat.start();
    return tomcat;
  }
}
