/*
 * Checks that each query runs in the database chosen by the page's probe controls, by expecting
 * SELECT DATABASE() to name that database: PROBE_ followed by a region id for a probe, CENTRAL for
 * none. Static NmsUtil flags, set before signIn, pick which control the page offers; tearDown
 * resets all three so they do not leak into later tests on the shared server.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.html.DomElement;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.adventnet.nms.util.NmsUtil;

class QueryScopeTest {

  private final Browser browser = new Browser();

  @AfterEach
  void tearDown() {
    NmsUtil.isMSPCentral = false;
    NmsUtil.isOPMEEUnifiedConsoleView = false;
    NmsUtil.isOPMCentral = false;
    browser.close();
  }

  private static List<String> texts(HtmlPage page, String selector) {
    List<String> texts = new ArrayList<>();
    for (DomNode node : page.querySelectorAll(selector)) {
      // Any class attribute containing the text disabled marks the entry, which the expected lists
      // show as a " (disabled)" suffix.
      boolean disabled = ((DomElement) node).getAttribute("class").contains("disabled");
      texts.add(node.getTextContent() + (disabled ? " (disabled)" : ""));
    }
    return texts;
  }

  /** Opens the MSP central selector and clicks the customer named. */
  private static void openCustomer(HtmlPage page, String customer) throws Exception {
    page.<HtmlElement>getHtmlElementById("msp_probeSelect").click();
    // The XPath matches the li whose whole text equals the name, so the name must not contain a
    // single quote; no match gives null, and click then throws NullPointerException.
    page.<HtmlElement>getFirstByXPath("//ul[@id='customSelection']/li[.='" + customer + "']").click();
  }

  private static void clickProbe(HtmlPage page, String probe) throws Exception {
    page.<HtmlElement>getFirstByXPath("//ul[@id='probeSelection']/li[.='" + probe + "']").click();
  }

  @Test
  void mspCentralSelectorScopesTheQueryToTheChosenProbe() throws Exception {
    NmsUtil.isMSPCentral = true;
    HtmlPage page = browser.signIn("admin");

    assertEquals(List.of("All Customers", "Acme", "Globex", "Initech (disabled)"),
        texts(page, "#customSelection li.customerList"));
    openCustomer(page, "Acme");
    assertEquals(List.of("Acme East", "Acme West (disabled)"), texts(page, "#probeSelection li.probeList"));

    clickProbe(page, "Acme East");
    // Picking the first probe of the chosen customer is expected to scope the query to region 11.
    assertEquals(List.of("PROBE_11"), Browser.cells(browser.execute(page, "SELECT DATABASE()")));
  }

  @Test
  void unifiedConsoleProbeListScopesTheQuery() throws Exception {
    NmsUtil.isOPMEEUnifiedConsoleView = true;
    NmsUtil.isOPMCentral = true;
    HtmlPage page = browser.signIn("admin");
    HtmlSelect probes = page.getHtmlElementById("eeProbeSelect");

    assertEquals(List.of("All Probes", "Acme East", "Globex Main"), texts(page, "#eeProbeSelect option"));
    probes.setSelectedAttribute("21", true);
    assertEquals(List.of("PROBE_21"), Browser.cells(browser.execute(page, "SELECT DATABASE()")));
    // JsonApiServlet.scope maps -1 to no probe, so the same query is expected to run in the
    // central database.
    probes.setSelectedAttribute("-1", true);
    assertEquals(List.of("CENTRAL"), Browser.cells(browser.execute(page, "SELECT DATABASE()")));
  }

  @Test
  void collectorInSessionStorageWinsOverTheSelector() throws Exception {
    NmsUtil.isMSPCentral = true;
    HtmlPage page = browser.signIn("admin");
    openCustomer(page, "Acme");
    clickProbe(page, "Acme East");
    // getTextContent joins the text nodes with no space, so the customer name runs straight into
    // the probe name.
    assertEquals("AcmeAcme East", page.querySelector("#msp_probeSelect .text").getTextContent());
    page.executeJavaScript("sessionStorage.selectedCollectorID = '21'");

    // The selector still shows the probe that gave PROBE_11 above, yet the query is expected in
    // PROBE_21, the collector id put in session storage; JsonApiServlet.scope checks collOpt
    // before regionID and eeProbeID.
    assertEquals(List.of("PROBE_21"), Browser.cells(browser.execute(page, "SELECT DATABASE()")));
    assertTrue(browser.alerts.isEmpty(), browser.alerts.toString());
  }
}
