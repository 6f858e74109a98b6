/*
 * Checks who may open the query page and what it first shows, through a headless browser against
 * the server that Browser.base starts once per run. Each test builds its own Browser, so cookies
 * and collected alerts start empty, while the server and its static flags are shared; tearDown
 * resets isMSPCentral and closes the browser after every test.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.List;

import org.htmlunit.HttpMethod;
import org.htmlunit.WebRequest;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.adventnet.nms.util.NmsUtil;

class DbQueryPageTest {

  private final Browser browser = new Browser();

  @AfterEach
  void tearDown() {
    NmsUtil.isMSPCentral = false;
    browser.close();
  }

  @Test
  void administratorGetsTheQueryForm() throws Exception {
    HtmlPage page = browser.signIn("admin");

    assertTrue(page.getUrl().getPath().endsWith("/apiclient/ember/dbQuery.jsp"));
    assertNotNull(page.getElementById("statement"));
    assertNotNull(page.querySelector("input[value=Execute]"));
    assertFalse(page.getHtmlElementById("exportCSV").isDisplayed());
  }

  @Test
  void executeWithAnEmptyQueryAlertsTheBundleMessageAndSendsNothing() throws Exception {
    HtmlPage page = browser.execute(browser.signIn("admin"), "");

    // Browser appends each alert message to alerts in order, so comparing with a one-element list
    // also proves no other alert appeared.
    assertEquals(List.of("Please enter a query to execute"), browser.alerts);
    assertFalse(page.getHtmlElementById("resultDiv").isDisplayed());
  }

  @Test
  void refusedUsersGetTheNotAuthorizedMessage() throws Exception {
    for (String user : List.of("operator", "restricted", "partial", "demo", "customer")) {
      // The flag is set before signIn, so only the customer user is checked with MSP central on.
      // Each pass signs in again on the same browser; LoginServlet invalidates any old session
      // first, so no user inherits the previous one's session.
      NmsUtil.isMSPCentral = user.equals("customer");
      HtmlPage page = browser.signIn(user);

      assertTrue(page.asNormalizedText().contains("You are not authorized to access this URL"), user);
      assertNull(page.getElementById("statement"), user);
    }
  }

  @Test
  void putIsNotAllowed() throws Exception {
    WebRequest put = new WebRequest(new URL(Browser.base() + "/apiclient/ember/dbQuery.jsp"), HttpMethod.PUT);

    // Browser turns off exceptions for failing status codes, so the 405 arrives as a response
    // instead of a thrown error.
    assertEquals(405, browser.client.getPage(put).getWebResponse().getStatusCode());
  }
}
