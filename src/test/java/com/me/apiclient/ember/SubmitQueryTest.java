/*
 * Runs statements through the query page against the server's seeded database and checks the
 * result grid, the CSV export of those rows, the alert for a failing statement and the move to the
 * login page once the session is gone. Each test gets a fresh Browser, closed in tearDown.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.attachment.Attachment;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SubmitQueryTest {

  private final Browser browser = new Browser();

  @AfterEach
  void tearDown() {
    browser.close();
  }

  @Test
  void queryShowsItsRowsAndExportsThemAsCsv() throws Exception {
    // The id filter and ORDER BY fix both the row count and the row order that the later
    // assertions spell out.
    String query = "SELECT id, name FROM customers WHERE id < 3 ORDER BY id";
    HtmlPage page = browser.execute(browser.signIn("admin"), query);

    List<String> headers = new ArrayList<>();
    for (DomNode th : page.querySelectorAll(".ui-jqgrid-labels th")) {
      headers.add(th.asNormalizedText().trim());
    }
    assertEquals(List.of("ID", "NAME"), headers);
    // Browser.cells flattens the grid row by row, so two rows of two columns give four values,
    // each id before its name.
    assertEquals(List.of("1", "Acme", "2", "Globex"), Browser.cells(page));
    assertEquals("Rows  : 2  Columns :  2", page.getElementById("DBCountCaption").getTextContent());

    List<Attachment> downloads = new ArrayList<>();
    // The handler must be in place before the click; it collects the download into downloads
    // instead of opening it as a page.
    browser.client.setAttachmentHandler(new CollectingAttachmentHandler(downloads));
    page.<HtmlInput>getHtmlElementById("exportCSV").click();

    assertEquals(1, downloads.size());
    String name = downloads.get(0).getSuggestedFilename();
    assertTrue(name.startsWith("Submit_Query_Report_") && name.endsWith(".csv"), name);
    String csv = downloads.get(0).getPage().getWebResponse().getContentAsString();
    assertTrue(csv.startsWith("Report Type : Submit Query\r\nQuery : " + query + "\r\nGenerated On : "), csv);
    // Header and rows are quoted and end in CRLF; the leading newline requires the header to start
    // its own line.
    assertTrue(csv.contains("\n\"ID\",\"NAME\"\r\n\"1\",\"Acme\"\r\n\"2\",\"Globex\"\r\n"), csv);
    assertTrue(csv.contains("This report may contain Personal Data"), csv);
  }

  @Test
  void faultyQueryAlertsTheDatabaseMessage() throws Exception {
    HtmlPage page = browser.execute(browser.signIn("admin"), "SELECT * FROM no_such_table");

    assertEquals(1, browser.alerts.size());
    // JsonApiServlet returns the SQLException message under error.message, and H2 upper-cases the
    // unquoted table name in it.
    assertTrue(browser.alerts.get(0).contains("Table \"NO_SUCH_TABLE\" not found"), browser.alerts.get(0));
    assertFalse(page.getHtmlElementById("resultDiv").isDisplayed());
  }

  @Test
  void endedSessionGoesToTheLoginPage() throws Exception {
    HtmlPage page = browser.signIn("admin");
    // Without the session cookie, RequestUser binds no user for the next request, so
    // JsonApiServlet answers 401; the test expects the page then to end on the login URL.
    browser.client.getCookieManager().clearCookies();

    page = browser.execute(page, "SELECT 1");

    assertEquals("/apiclient/ember/Login.jsp", page.getUrl().getPath());
  }
}
