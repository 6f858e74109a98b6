package com.me.apiclient.ember;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.SilentCssErrorHandler;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;

import stubhost.StubServer;

/** A browser on the page, served by the stand-in server, which starts once for all tests. */
final class Browser implements AutoCloseable {

  private static String base;

  final WebClient client = new WebClient();
  final List<String> alerts = new ArrayList<>();

  Browser() {
    client.setAjaxController(new NicelyResynchronizingAjaxController());
    client.setAlertHandler((page, message) -> alerts.add(message));
    client.getOptions().setThrowExceptionOnFailingStatusCode(false);
    client.setCssErrorHandler(new SilentCssErrorHandler());
  }

  static synchronized String base() throws Exception {
    if (base == null) {
      base = "http://localhost:" + StubServer.start(0).getConnector().getLocalPort();
    }
    return base;
  }

  HtmlPage signIn(String user) throws Exception {
    HtmlPage login = client.getPage(base() + "/apiclient/ember/Login.jsp");
    HtmlForm form = login.getForms().get(0);
    form.getInputByName("user").type(user);
    return form.getInputByValue("Sign in").click();
  }

  /** Types the query, clicks Execute and returns the page the browser ends on. */
  HtmlPage execute(HtmlPage page, String query) throws Exception {
    page.<HtmlTextArea>getHtmlElementById("statement").setText(query);
    page.<HtmlInput>querySelector("input[value=Execute]").click();
    client.waitForBackgroundJavaScript(5000);
    return (HtmlPage) client.getCurrentWindow().getEnclosedPage();
  }

  /** The text of each cell of the result grid, row by row. */
  static List<String> cells(HtmlPage page) {
    List<String> cells = new ArrayList<>();
    for (DomNode cell : page.querySelectorAll("#qryResultList tr.jqgrow td")) {
      cells.add(cell.asNormalizedText());
    }
    return cells;
  }

  @Override
  public void close() {
    client.close();
  }
}
