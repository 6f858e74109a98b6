/*
 * Serves an HTML page where an administrator types a database query, sends it to a server API, and
 * sees the rows in a paged grid that can be exported as CSV. For each request, _jspService checks
 * the HTTP method and reads the login and user flags from the session. It looks up the user's
 * first role and module setting, then writes the page head: scripts, styles and a client script
 * that copies these flags into window.OPM. Next it writes either the query form or a
 * not-authorized message, and finally a script that fills the customer/probe pickers. Localized
 * strings come from five message helpers that borrow tag handlers from a pool; _jspInit creates
 * the pool and _jspDestroy releases it.
 */
package com.me.apiclient.ember;

import com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil;
import com.adventnet.me.opmanager.server.util.UserUtil;
import com.adventnet.nms.util.NmsUtil;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Its base class HttpJspBase sends each request to _jspService and calls _jspInit and _jspDestroy
 * at servlet start and stop. One instance serves concurrent requests, so only the lazily set
 * fields and the tag pool are shared between them.
 */
public final class dbQuery_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by all instances; it supplies the per-request page context and the application context
   * used for the expression factory, and it takes the page context back in the finally block of
   * _jspService.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Filled once in the static block and never changed afterwards; the container reads these sets
   * through the two getters below.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Packages go in one set and single classes in the other, so a lookup can match either a whole
    // package or one fully qualified class name.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.adventnet.me.opmanager.server.util.UserUtil");
    _jspx_imports_classes.add("java.util.List");
    _jspx_imports_classes.add("com.adventnet.me.opmanager.server.api.APIConstants");
    _jspx_imports_classes.add("com.adventnet.nms.util.NmsUtil");
    _jspx_imports_classes.add("com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil");
  }

  /**
   * Returns the static field itself, so every caller sees the same map.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the shared static set itself rather than a copy; changing it would affect every
   * instance.
   */
  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Same sharing as getPackageImports: the returned set is the single static instance filled at
   * class load.
   */
  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Volatile so that a thread passing the unsynchronized null check in the getter below sees a
   * fully built object, not a half-published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Uses double-checked locking. The first check skips the lock once the factory is set, and the
   * second check, inside the lock on this instance, stops two racing threads from both building
   * one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory getter; every message helper calls this
   * in its finally block to release a tag handler.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Pool of MessageTag handlers shared by all requests on this instance; each of the five message
   * helpers borrows a handler with get and returns it with reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;

  /**
   * Must run before the first request: otherwise the pool is still null and the first message
   * helper fails on get.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers when the servlet is taken out of service; no request may use the
   * pool after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
  }

  /**
   * Builds the whole response in one pass. Session flags decide the server-side branch, and the
   * same flags are copied into client script, which picks the client-side branches. Any throwable
   * inside the try is routed to the page error handling.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // The method test comes before any output, so sendError can still set the status. For example,
    // a PUT request gets 405 and nothing else is written.
    final java.lang.String _jspx_method = request.getMethod();
    // Error dispatches are let through whatever their method, so this page can still render when
    // the container forwards an error to it.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created, so the writer obtained from it encodes in UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments ask for a session, an 8192-character buffer and autoflush. Until 8 KB is written
      // nothing is committed, which is what lets the catch block clear a partly written page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // Both this page session and request.getSession() below return the session that already
      // exists for the request, so both kinds of read see the same attributes.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE html> ");
      out.write("\n<html>\n    \n    \n\t\n    \n    \n    \n    \n    ");

        // Base path for the three API calls in the client script; they append /admin/SubmitQuery,
        // /admin/listCustomerNames or /enterprise/listProbes to it.
        String apiUrlPattern = "/client/api/json";
        // Kept as a String and later compared with "true". It is also printed without quotes into
        // script, where a missing attribute prints as null, which is falsy in the client checks.
        String isAuthorized = (String) request.getSession().getAttribute("isAuthorized");
        String isDemoUser = (String) request.getSession().getAttribute("isDemoUser");
        // Printed inside quotes into script, so a missing attribute reaches the client as the
        // four-letter string null. That string is not equal to "Customer", so it passes the
        // client's non-customer check.
        String mspUserType = (String) session.getAttribute("userType");
        boolean isMSPCentral = NmsUtil.isMSPCentral;
        // The unified console view needs both static flags; either one alone leaves this false,
        // and then select2 is not loaded and the probe picker stays hidden.
        boolean isOPMEEUnifiedConsoleView = NmsUtil.isOPMEEUnifiedConsoleView && NmsUtil.isOPMCentral;

        // Precondition: the session must hold userId as a decimal string. A missing or non-numeric
        // value makes Long.parseLong throw, and the catch block below handles it as a page error.
        String userId = (String) request.getSession().getAttribute("userId");
        List<String> roles = UserUtil.getInstance().getRoleListForUser(Long.parseLong(userId));
        // Only the first role in the list counts. The list must have at least one entry, or get(0)
        // throws and the request goes to the same error path.
        String roleName = roles.get(0);
        // All three parts must hold: the role name is exactly "Administrator", that name is not a
        // custom role, and the RESTRICTION_PERMISSIONS check finds none. For example, a user whose
        // first role is "Administrator" but for whom the permission check returns true gets the
        // not-authorized message.
        boolean isAdministrator = roleName.equals("Administrator") && !ITOMAAAUtil.isCustomRole(roleName) && !ITOMAAAUtil.checkUserHasAnyPermission(ITOMAAAUtil.RESTRICTION_PERMISSIONS);

        // A second lookup with the same parsed userId; its result is one more condition of the
        // gate that picks the form over the not-authorized message.
        boolean isAllModuleEnabled = UserUtil.getInstance().isAllModulesEnabled(Long.parseLong(userId));

        // jQuery is written first because the migrate, jqGrid and jqGrid locale scripts after it
        // attach to the jQuery object it defines.
        out.write("\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jquery/jquery-3.6.0.min.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jquery/jquery-migrate-3.3.2.min.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jqGrid/jquery.jqGrid.src.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jqGrid/i18n/grid.locale-en.js\"></script>\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/javascript/plugins/jqGrid/ui.jqgrid.css\">\n    ");
// The same two flags later decide whether the client script uses the pickers. The unified console
// branch calls .select2(), which only works because the plugin is loaded under this condition.
if (isMSPCentral || isOPMEEUnifiedConsoleView) {
            out.write("\n        <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/javascript/plugins/select2/select2.css\">\n        <script src=\"/apiclient/fluidicv2/javascript/plugins/select2/select2.min.js\"></script>\n    ");
}
        // Static styles: a reset, the query box, the result grid, the customer/probe dropdown and
        // select2 overrides. Element ids and classes here must match the markup written further
        // down.
        out.write("\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/javascript/plugins/jquery-ui/jquery-ui.min.css\">\n\t<style>\n\t  \thtml,body,div,span,applet,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,a,abbr,acronym,address,big,cite,code,del,dfn,em,img,ins,kbd,q,s,samp,small,strike,strong,sub,sup,tt,var,b,u,i,center,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,embed,figure,figcaption,footer,header,hgroup,menu,nav,output,ruby,section,summary,time,mark,audio,video{margin:0;padding:0;border:0;font-size:100%;font:inherit;vertical-align:baseline;}\n        article,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section{display:block;}\n        body{line-height:1;}\n        ol,ul{list-style:none;}\n        blockquote,q{quotes:none;}\n        blockquote:before,blockquote:after,q:before,q:after{content:'';content:none;}\n        table{border-collapse:collapse;border-spacing:0;}\n        *,::before,::after{box-sizing:border-box;}\n        ::before,::after{text-decoration:inherit;vertical-align:inherit}\n");
        out.write("        html{cursor:default;line-height:1.5;-moz-tab-size:4;-o-tab-size:4;tab-size:4;-webkit-tap-highlight-color:transparent;-ms-text-size-adjust:100%;-webkit-text-size-adjust:100%;word-break:break-word}\n        html,font{font-family:system-ui,-apple-system,\"Segoe UI\",\"Roboto\",\"Ubuntu\",\"Cantarell\",\"Noto Sans\",sans-serif,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\n        code,kbd,samp,pre{font-family:\"Menlo\",\"Consolas\",\"Roboto Mono\",\"Ubuntu Monospace\",\"Noto Mono\",\"Oxygen Mono\",\"Liberation Mono\",monospace,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\n        body{margin:0;}\n        .opmDbQuery,#resultDiv{float:left;width:100%;height:auto;padding:20px}\n        .opmDbQuery .title{float:left;width:100%;height:auto;font-size:16pt;line-height:12pt;padding:0 0 10px;border-bottom:1px solid #efefef}\n        #statement{background:#f0f0f0;float:left;width:100%;height:80px;font-size:14px;padding:5px 8px;margin:20px 0;border:1px solid #dcdcdc;resize:none;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n");
        out.write("        #statement:hover,#statement:focus{background:#fbfbfb}\n        .opmBtn{background:#45bd7f;float:left;min-width:120px;width:auto;height:auto;font-size:14px;color:#fff;text-align:center;padding:7px 20px;margin:3px;border:0;display:inline-block;cursor:pointer}\n        #resultDiv{padding:20px 0}\n        #DBCountCaption{margin:0 0 20px}\n        .ui-jqgrid .ui-jqgrid-hdiv,.ui-jqgrid-bdiv{border:1px solid #000 !important;border-bottom:0 !important}\n        .ui-jqgrid .ui-jqgrid-hdiv th{background:#b8dbe8;border-right:1px solid #000}\n        .ui-jqgrid-bdiv tr.jqgfirstrow{display:none}\n        .ui-jqgrid-bdiv tr:nth-child(2n){background:#EBF4F7}\n        .ui-jqgrid-bdiv td{padding:5px !important}\n        .ui-jqgrid .ui-jqgrid-pager{float:left;margin:20px 0 0 !important}\n        .ui-jqgrid tr.jqgrow td{word-wrap:break-word;white-space:pre-wrap;white-space:-pre-wrap;white-space:-o-pre-wrap;white-space:normal!important;height:auto;vertical-align:text-top;padding-top:2px;padding-bottom:3px;}\n        #qryResultList{overflow: hidden;}\n");
        out.write("        .svgIcon{display:inline-block;}\n        /*! Customer Probe Select Starts */\n        .svgIcon svg {width: 100%;height: 100%;}\n        body, body *{scrollbar-color: #888 #fafafa; scrollbar-width:thin;}\n        body::-webkit-scrollbar-track, body  *::-webkit-scrollbar-track{background-color: #fafafa;}\n        body::-webkit-scrollbar, body  *::-webkit-scrollbar{width: 10px;background-color: #fafafa;height: 10px;}\n        body::-webkit-scrollbar-thumb, body  *::-webkit-scrollbar-thumb{background-color: #888;border:2px solid #fafafa;border-radius: 10px;}\n        .selectCustProbe{display:inline-block;float:left;-webkit-user-select:none;-moz-user-select:none;-ms-user-select:none;user-select:none;position: relative;}\n        .selectCustProbe__label{height:34px;display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:center;-ms-flex-align:center;align-items:center;background-color:#d4d4d4;border-radius:4px;padding:4px 40px 4px 6px;margin-top:8px;line-height:1;border:1px solid #d4d4d4;position:relative;cursor:pointer;color:#212121}\n");
        out.write("        .selectCustProbe__label:hover{border-color:rgba(125,125,125,.2)}\n        .selectCustProbe__label:after{position:absolute;content:'';border:4px solid transparent;border-top-color:#7d7d7d;border-bottom-width:0;right:8px}\n        .selectCustProbe__label .text{font-weight:700;font-size:13px;max-width:200px;min-width:70px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n        .selectCustProbe__label .text>span{display:block;font-family:;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n        .selectCustProbe__label .text>span{display:block;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis;line-height :12px}\n        .selectCustProbe__label .selectCustProbe__icon{background-color:#483636;border-radius:4px;padding:4px;margin-right:12px}\n        .selectCustProbe__label .selectCustProbe__icon .svgIcon{fill:#fff;width:16px;height:16px;line-height:1}\n        .selectCustProbe.active .selectCustProbe__label{border-color:rgba(125,125,125,.2)}\n");
        out.write("        .selectCustProbe.active .selectCustProbe__DD{display:block}\n        .selectCustProbe.selected .selectCustProbe__icon{background-color:#145633}\n        .selectCustProbe.selected .selectCustProbe__label{border-color:rgba(39,169,101,.3);background-color:rgba(39,169,101,.1)}\n        .selectCustProbe__DD{display:none;position:absolute;top:50px;width:300px;border-radius:4px;background-color:#fff;-webkit-box-shadow:0 10px 20px rgba(125,125,125,.3);box-shadow:0 10px 20px rgba(125,125,125,.3);padding-bottom:4px}\n        .selectCustProbe__DD .heading{pointer-events:none;font-weight:700;color:#000}\n        .selectCustProbe__DD .selectCustProbe__title{color:#7d7d7d;padding:8px 12px;border-bottom:1px solid #e2e2e2}\n        .selectCustProbe__DD .selectCustProbe__wrapper{display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:start;-ms-flex-align:start;align-items:flex-start;height:200px;position:relative}\n        .selectCustProbe__DD .selectCustProbe__wrapper:after{content:'';position:absolute;width:1px;height:204px;top:0;left:50%;background-color:#e2e2e2}\n");
        out.write("        .selectCustProbe__DD .selectCustProbe__customer,.selectCustProbe__DD .selectCustProbe__probe{display:inline-block;width:50%;max-height:200px;overflow:auto}\n        .selectCustProbe__DD ul li{padding:4px 8px 4px 12px;cursor:pointer;color:#444;line-height:1.5}\n        .selectCustProbe__DD ul li:hover{background-color:rgba(39,169,101,.2)}\n        .selectCustProbe__DD ul li.active{color:#145633;font-weight:700;background-color:rgba(39,169,101,.2)}\n        .selectCustProbe__DD ul li.disabled{opacity:.5;cursor:not-allowed}\n        .selectCustProbe__DD ul li.disabled:hover{background-color:transparent}\n        .select2__green__DD .select2-container--default{padding-top:3px}\n        .select2__green__DD .select2-container--default .select2-dropdown{border-color:transparent;border-radius:4px;-webkit-box-shadow:0 5px 20px rgba(0,0,0,.2);box-shadow:0 5px 20px rgba(0,0,0,.2);contain:content}\n        .select2__green__DD .select2-container--default .select2-search--dropdown .select2-search__field{border-color:#e2e2e2;border-radius:3px}\n");
        out.write("        .select2__green__DD .select2-container--default .select2-results__option{cursor:pointer;font-size:12px}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-disabled=true]{cursor:not-allowed}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-selected=true]{background-color:#d9f6e7}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-selected=true].select2-results__option--highlighted{background-color:#d9f6e7}\n        .select2__green__DD .select2-container--default .select2-results__option--highlighted[aria-selected]{background-color:#e2e2e2;color:#212121}\n        .select2__green__DD .select2-container--default .select2-results__group{padding-top:0;padding-bottom:1px}\n        /*! Customer Probe Select Ends */\n\t\t.text-ellipsis{white-space:nowrap;overflow:hidden;text-overflow:ellipsis;}\n        /* <---------- select2 starts */\n        .selBox{position:relative; width: 170px; margin-top: 40px;}\n        .selBox select{width:100%;height:33px}\n");
        out.write("        .selBox > div,.selBox > div .select2-container,.selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{float:left;width:100% !important;height:33px}\n        .selBox > div .select2-container,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{background:#f0f0f0;text-align:left;padding:0;border:1px solid #dcdcdc;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n        .selBox > div .select2-container:hover,.selBox > div .select2-container.select2-container--focus,.selBox > div .select2-container.select2-container--open,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container:hover,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--focus,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--open{background:#fbfbfb}\n        .selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{background:none;padding:0;border:0}\n");
        out.write("        .selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection{padding:5px 30px 5px 8px;border-radius:0;position;relative}\n        .selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered{width:100%;height:100%;font-size:14px;line-height:1.3;display:block}\n        .selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{width:30px;height:32px;border-left:1px solid #dcdcdc;top:-1px;right:0}\n        .selBox > div .select2-container .dropdown-wrapper,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .dropdown-wrapper{display:none}\n        .select2-container .select2-dropdown{background:#fbfbfb;min-width:100px !important;font-size:14px;line-height:1.3;border-color:#dcdcdc;border-radius:0}\n");
        // window.OPM is the single object that carries the server values, the current
        // customer/region choice and the loaded customer list between the functions of this page.
        out.write("        .select2-container--default .select2-results__group{font-weight:bold;background-color:#E7E8E8}\n        .select2-container--default .select2-selection--single .select2-selection__placeholder{background:none;width:100%;font-size:14px;line-height:1.3;white-space:nowrap;text-overflow:ellipsis;border:0;overflow:hidden;display:block}\n        /* select2 ends ----------> */\n  \t</style>\n  \t<script>\n        window.OPM = {};\n        window.OPM.apiUrlPattern = \"");
      out.print( apiUrlPattern );
      out.write("\"; // No I18N\n        window.OPM.isMSPCentral = ");
      // A Java boolean prints as true or false without quotes, so the client receives a real
      // boolean.
      out.print( isMSPCentral );
      out.write(";      \n        window.OPM.mspUserType = \"");
      out.print( mspUserType );
      out.write("\"; //No I18n\n        window.OPM.isAuthorized = ");
      // The string "true" becomes the boolean true in script, and a null attribute becomes null;
      // the trailing script tests this value for truthiness.
      out.print( isAuthorized );
      out.write(";\n        window.OPM.isOPMEEUnifiedConsoleView = ");
      out.print( isOPMEEUnifiedConsoleView );
      // readCsrfToken splits document.cookie on ';', strips leading spaces and returns the text
      // after name=. For example, "a=1; opmcsrfcookie=xyz" gives "xyz", and a missing cookie gives
      // "". executeQuery stops with an alert when the textarea is empty.
      out.write(";\n        function readCsrfToken(name)\n        {\n            var ca = document.cookie.split(';');\n            var nameEQ = name + \"=\";\n            for(var i=0; i < ca.length; i++) {\n                var c = ca[i];\n                while (c.charAt(0)==' '){\n    \t            c = c.substring(1, c.length);\n                }\n                if (c.indexOf(nameEQ) == 0){\n    \t            return c.substring(nameEQ.length, c.length);\n                }\n            }\n            return \"\";\n        }\n\n        function executeQuery()\n        {\n            var qry = $('#statement').val(); //No I18N\n            $('#DBCountCaption').show();\n            $('#resultDiv').show();\n\n            if( qry == \"\" ) {\n                alert('");
      // The helper writes the localized empty-query text straight into the open JavaScript string
      // literal. A true result means the tag asked to skip the rest of the page; the early return
      // still runs the finally block that releases the page context.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      // The query string is chosen in this order: a collector id in sessionStorage, then the MSP
      // customer/region pair, then the unified console probe. On MSP with nothing picked, the URL
      // ends with ?selCustomerID=-1&regionID=-1, and the region is forced to -1 whenever the
      // customer is -1.
      out.write("');\n                $('#resultDiv').hide();\n                $(\"#exportCSV\").hide();\n                return false;\n            }\n\n            $(\"#DBCountCaption\").html(\"\");\n            $(\"#qryResultList\").jqGrid(\"GridUnload\"); //No I18N\n\n            var apiURL = window.OPM.apiUrlPattern + '/admin/SubmitQuery'; //No I18N\n\n            if(sessionStorage !== undefined && sessionStorage.selectedCollectorID !== undefined) {\n                apiURL += \"?collOpt=\"+sessionStorage.selectedCollectorID; //No I18N\n            }\n            else if(window.OPM.isMSPCentral){            \n                var selectedCustomerID = window.OPM.selCustomerID;\n                var selectedRegionID = window.OPM.selRegionID;\n                selectedCustomerID = selectedCustomerID ? selectedCustomerID : '-1'\n                selectedRegionID = window.OPM.selRegionID = selectedCustomerID == '-1'? '-1' : window.OPM.selRegionID ; \n                apiURL += \"?selCustomerID=\" + selectedCustomerID +'&regionID=' + selectedRegionID; //No I18N\n            }\n");
      // The probe parameter is added only when a real probe is chosen, because -1 is the "All
      // Probes" option. The request is a POST whose body field is query, and its CSRF header is
      // built from the cookie. The export button appears only when data has at least one row.
      out.write("            else if(window.OPM.isOPMEEUnifiedConsoleView) {\n                var eeProbeId = $('#eeProbeSelect').val();\n                if(eeProbeId != -1) {\n                    apiURL += \"?eeProbeID=\" + eeProbeId; //No I18N\n                }\n            }\n            $.ajax({\n                url: apiURL,\n                type: 'POST', //No I18N\n                headers: {\n\t\t            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n\t            },\n                data:{'query':qry},//No I18N\n                success: function(response)\n                {\n                    var rowCnt=0;\n                    var message = \"\";\n                    $(\"#exportCSV\").hide();\n                    if(response.data !== undefined && response.data.length!==0) {    \n                        rowCnt = response.data.length;\n                        $('.opmQueryExecute').hide();\n                        $('.opmQueryFieldbtn').show();\n                        $(\"#exportCSV\").show();\n                    }\n                    if (response.error !== undefined) {\n");
      // Headers use upper-case column names, while colModel name and index use lower-case ones.
      // Local grid data is matched by property name, so each row object must be keyed by the
      // lower-case column name for its cell to fill. The caption shows the row and column counts.
      out.write("                        alert(response.error.message); \n                        $('#DBCountCaption').hide();\n                        $('#resultDiv').hide();\n                        return;\n                    } \n\n                    var colNames = [];\n                    var colModel = [];\n                    var cnt = 0;\n                    var captionTitle = \"\";\n                    for(var i=0;i<response.columnNames.length;i++) {\n                        colNames.push(response.columnNames[i].toUpperCase());\n                        colModel.push({'name':response.columnNames[i].toLowerCase(),'index':response.columnNames[i].toLowerCase()}); //No I18N\n                        cnt++;\n                    }\n                    captionTitle = \"<div><span style='font:20px BitterRegular'>Rows  : \"+rowCnt+\"  Columns :  \"+cnt+\"</span></div>\"; //No I18N\n                    $(\"#DBCountCaption\").html(captionTitle);\n                    $(\"#qryResultList\").jqGrid({\n                        datatype: \"local\", //No I18N\n                        data: response.data,\n");
      // rowList ends with rowCnt, so one page choice shows every row; with 250 rows the choices
      // are 100, 200, 300, 500, 1000 and 250. autoencode makes the grid HTML-encode cell values
      // when it displays them.
      out.write("                        colNames:colNames,\n                        colModel:colModel,\n                        rowNum:100,\n                        height:'auto',//No I18N\n                        shrinkToFit: true,\n                        forceFit:true,\n                        repeatitems:false,\n                        searchOption:true,\n                        columnChooser:true,\n                        toggleSearch:true,\n                        rowList:[100,200,300,500,1000,rowCnt],\n                        loadonce: true,\n                        pager:'#qryResultPager',//No I18N\n                        search:true,\n                        toolbar:[true,\"top\"],\n                        caption:\"\",\n                        ignoreCase: true,\n                        autoencode: true\n                    });\n\n                    $(\"#qryResultList\").jqGrid('filterToolbar',{ stringResult: true, searchOnEnter: false, defaultSearch: 'cn'});//No I18N\n                    $(\"#qryResultList\")[0].toggleToolbar();\n                    $(\".ui-search-toolbar\").show();\n");
      // A 401 reply sends the browser to the login page. opm_generateCSV falls back to the title
      // 'Grid Data'. A column whose first-row value opm_isHTML reports as markup is left out of
      // every row.
      out.write("                },\n                statusCode: {\n                    401: function(){\n                        window.location.href=\"/apiclient/ember/Login.jsp\";\n                    }\n                }\n            });\n        }\n\n        function opm_generateCSV(grid,captionTitle,file,isReturnCSVData) {\n            if(captionTitle===undefined||captionTitle===null||captionTitle===\"\") {\n                captionTitle='Grid Data';// No I18N\n            }\n            var mymodel = grid.getGridParam('colModel');//No I18N\n            var arrData = grid.jqGrid('getRowData');//No I18N\n            var headers=grid.jqGrid(\"getGridParam\", \"colNames\");//No I18N\n            var fileName=(file == undefined)?captionTitle:file;\n            var ReportTitle=captionTitle\n            var CSV = '';   //No I18N\n            var excludeColumns=[];\n            var includeColumns=[];\n\n            CSV += ReportTitle + '\\r\\n\\n';//No I18N\n\n            for (var colName in arrData[0]) {\n                if(opm_isHTML(arrData[0][colName])) {\n                    excludeColumns.push(colName);\n");
      // A column is kept only if it is not hidden, not already excluded, and its header is not
      // markup. includeColumns keeps header order and drives the data rows. slice(0, -1) removes
      // the trailing comma, so "a","b", becomes "a","b".
      out.write("                }\n            }\n\n            if (true) {\n                var row = \"\";//No I18N\n                if(headers) {\n                    for (var i = 0; i < headers.length; i++) {  \n                        if(!mymodel[i].hidden && excludeColumns.indexOf(mymodel[i].name) < 0 && !opm_isHTML(headers[i])) {  \n                            row +='\"' + headers[i] + '\",'; //No I18N\n                            includeColumns.push(mymodel[i].name);\n                        }else {  \n                            excludeColumns.push(mymodel[i].name);\n                        }   \n                    }\n                }\n                row = row.slice(0, -1);     \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            var exclude='<span class=\"pointer\">';//No I18N\n            var exclude1=\"<a href=\";//No I18N\n            for (var i = 0; i < arrData.length; i++) {\n                var row = \"\";//No I18N\n\n                for (var j=0; j<includeColumns.length; j++) {\n                    var toinsert=arrData[i][includeColumns[j]];\n");
      // Cells holding the pointer span or an anchor are reduced to their trimmed text, and other
      // cells are put between quotes as they are. With isReturnCSVData true the text is returned
      // instead of downloaded. opm_saveAsCSVFile rejects empty text, then adds blank lines and a
      // three-line note.
      out.write("\n                    if(toinsert.indexOf(exclude)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim() + '\",';//No I18N\n                    }else if(toinsert.indexOf(exclude1)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim() + '\",';//No I18N\n                    }else {\n                        row += '\"' + toinsert + '\",';//No I18N\n                    }\n                }\n                row = row.slice(0, -1); \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            if(isReturnCSVData) {\n                return CSV;\n            }\n            opm_saveAsCSVFile(CSV,fileName);\n        }\n\n        function opm_saveAsCSVFile(csvData,fileName) {\n\n            if (csvData == '') { //No I18N\n                alert('Invalid data'); //No I18N\n                return;\n            }\n\n            csvData+='\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n'; //No I18N\n            csvData+='\"*************************************************************** Note :  ***********************************************************************\"\\r\\n'; //No I18N\n");
      // Three download paths are tried in order: writing into a new window and calling SaveAs,
      // then msSaveBlob where the browser has it, then the data-URL link below.
      out.write("            csvData+='\"*  This report may contain Personal Data. Please exercise due care while sharing this report to someone.     *\"\\r\\n'; //No I18N\n            csvData+='\"***********************************************************************************************************************************************\"\\r\\n'; //No I18N\n\n            fileName = fileName+'.csv'; //No I18N\n\n            if (navigator.appName == \"Microsoft Internet Explorer\") { //No I18N\n                var oWin = window.open();\n                oWin.document.write('sep=,\\r\\n' + csvData);//No I18N\n                oWin.document.close();\n                oWin.document.execCommand('SaveAs',true,fileName); //No I18N\n                oWin.close();\n            }else if(navigator.msSaveBlob !== undefined) {\n                var blobObject = new Blob([csvData]); \n                window.navigator.msSaveBlob(blobObject,fileName);\n            }else {\n                var link = document.createElement(\"a\");    //No I18N\n                link.href = 'data:text/csv;charset=utf-8,'+encodeURIComponent(csvData); //No I18N\n");
      // The link gets a percent-encoded data URL, is clicked, and is removed again. opm_isHTML
      // returns false for the two allowed markup patterns, and true if parsing the string gives
      // any element node. exportToCSV takes the locale date string split at ", ".
      out.write("                link.style = \"visibility:hidden\";//No I18N\n                link.download = fileName;\n                document.body.appendChild(link);\n                link.click();\n                document.body.removeChild(link);\n            }\n        }\n\n        function opm_isHTML(str) {\n            var a = document.createElement('div');// No I18N\n            a.innerHTML = str;\n            var exclude='<span class=\"pointer\">';// No I18N\n            var exclude1=\"<a href=\";// No I18N\n            if(str.indexOf(exclude)>-1) {\n                return false;\n            }\n            else if(str.indexOf(exclude1)>-1) {\n                return false;\n            }\n            for (var c = a.childNodes, i = c.length; i--; ) {\n                if (c[i].nodeType == 1) {\n                    return true;\n                } \n            }\n            return false;\n        }\n\n        function exportToCSV() {\n            var date = new Date().toLocaleString().split(\", \");\n            var fileName = date[0];\n            if(date[1] !== undefined){\n");
      // The time part is added back after a space, so fileName holds both the date part and the
      // time part of the locale string.
      out.write("                fileName = fileName + ' ' + date[1];\n            }\n            var reportHeader = '");
      // This message and the next one form the first report line, joined by ' : '. Each helper
      // writes into the open script literal at this point, so its text ends up inside the quotes.
      if (_jspx_meth_fmt_005fmessage_005f1(_jspx_page_context))
        return;
      out.write("'+' : '+'");
      if (_jspx_meth_fmt_005fmessage_005f2(_jspx_page_context))
        return;
      out.write("'+'\\r\\n'; //No I18N\n            reportHeader += '");
      // This label starts the second header line, and the current textarea text follows it.
      if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
        return;
      out.write("'+' : '+$('#statement').val()+'\\r\\n'; //No I18N\n            reportHeader += '");
      // This label starts the third header line, with the timestamp after it. The file name then
      // turns every colon and space into an underscore: a time of 12:30:00 PM becomes 12_30_00_PM
      // after the Submit_Query_Report_ prefix.
      if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
        return;
      // selectCustomerList clears the active marks and removes the old probe items. For -1 it
      // resets to all customers and closes the dropdown; otherwise it finds the customer in
      // window.OPM.mspCustomerNameList, which the listCustomerNames call fills.
      out.write("'+' : '+fileName+'\\r\\n\\r\\n'; //No I18N\n            opm_generateCSV($('#qryResultList'),reportHeader,\"Submit_Query_Report_\"+(fileName.replace(/:/g,\"_\")).replace(/ /g,\"_\"));//No I18N\n        }\n        function selectCustomerList(value){\n            $('#customSelection').find('li').removeClass('active');\n            $('#probeSelection').find('li').removeClass('active');\n            $('#probeSelection').find('.probeList').remove();\n            if(value == \"-1\") {\n                window.OPM.selCustomerID = '-1';\n                window.OPM.selRegionID = '-1'; \n                $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n                $('.text').attr(\"value\",\"-1\").text(\"All Customers\"); //No I18N\n                $('.selectCustProbe').removeClass('active');\n                $('#header').removeClass('selectCustProbe-opened');\n            }\n            else {\n                $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                    if(value == obj.CustomerID) {\n                        $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n");
      // Probes are listed only for an enabled customer, enabled ones first. Only enabled items get
      // an onclick, so a disabled probe can be seen but not chosen.
      out.write("                            if(obj.CustomerStatus) {\n                            $.each(obj.ProbeInfo, function(key, val) {\n                                if(val.ProbeStatus) {\n                                    $('#probeSelection').append($('<li class = \"probeList text-ellipsis\" onclick=selectProbeList(\"'+ val.RegionID +'\",\"'+ value +'\")></li>').attr(\"value\",val.RegionID).text(val.ProbeDisplayName).prop('title',val.ProbeDisplayName)) //No I18N\n                                }\n                            });\n                            $.each(obj.ProbeInfo, function(key, val) {\n                                if(!val.ProbeStatus) {\n                                    $('#probeSelection').append($('<li class = \"disabled probeList\" title=\"Probe is Disabled\"></li>').attr(\"value\",val.RegionID).text(val.ProbeDisplayName)) //No I18N\n                                }\n                            });\n                        } \n                    }\n                });\n            } \n        }\n        function selectProbeList(probeid,custid) {\n");
      // selectProbeList shows the customer name with a span for the probe, then stores both ids in
      // window.OPM. executeQuery reads them on the next run, so the choice applies only to later
      // queries.
      out.write("             $('#probeSelection').find('li').removeClass('active');\n             $('#probeSelection').find('li[value=\"'+ probeid +'\"]').addClass('active');\n             $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                if(custid == obj.CustomerID) {\n                    $('.text').attr(\"value\",obj.CustomerID).text(obj.CustomerName); //No I18N\n                    $.each(obj.ProbeInfo, function(key, val) {\n                        if(probeid == val.RegionID) {\n                            $('.text').append($('<span></span>').text(val.ProbeDisplayName).prop('title',val.ProbeDisplayName));\n                        }\n                    });\n                }\n            });\n            window.OPM.selRegionID = probeid;\n            window.OPM.selCustomerID = custid;\n            $('.selectCustProbe').removeClass('active');\n            $('#header').removeClass('selectCustProbe-opened');\n        }\n    </script>\n    \t<body class='select2__green__DD'>\n    \t\t ");
 // Every condition must hold for the form to be written. For example, on MSP central a userType of
 // "Customer" fails the last condition. Any isDemoUser value at all, even an empty string, also
 // leads to the message branch.
 if (isAuthorized!=null && isAuthorized.equals("true") && isAdministrator && isAllModuleEnabled && isDemoUser==null && (!isMSPCentral || !"Customer".equals(mspUserType))) { 
        out.write("\n                <div class='opmDbQuery'>\n                    <div class='title'>Submit Query</div>");
        // The "-1" value of the default option is the value executeQuery treats as all probes and
        // leaves out of the URL.
        out.write("\n                    <div class=\"nfaDEColComboDiv\" id=\"eeProbeSelectionDiv\" style=\"display: none;\">\n                        <div class='selBox'>\n                            <div>\n                                <select class=\"select2\" id=\"eeProbeSelect\" >\n                                    <option value=\"-1\">All Probes</option> ");
      // The picker starts hidden; the trailing script shows it only for non-customer MSP users.
      out.write("\n                                </select>\n                            </div>\n                        </div>\n                    </div>\n                    <div class=\"selectCustProbe\" style=\"display: none\">\n                        <div class=\"selectCustProbe__label\" id=\"msp_probeSelect\">\n                            <div class=\"selectCustProbe__icon\">\n                                <em class=\"svgIcon size24\"><svg id=\"cube\" viewBox=\"0 0 84.24 97.224\"><path d=\"M82.66 23.144L43.69.414a3.038 3.038 0 00-1.82-.4 3.248 3.248 0 00-1.34.4L1.58 23.144A3.157 3.157 0 000 25.904v45.45a3.176 3.176 0 001.58 2.72l38.96 22.73a3.168 3.168 0 001.58.42 3.205 3.205 0 001.59-.42l38.95-22.73a3.155 3.155 0 001.58-2.72v-45.44a3.161 3.161 0 00-1.58-2.77zm-43.7 65.4L6.33 69.524v-38.16l32.63 19.05zm3.16-43.61L9.44 25.864l32.68-19.03 32.68 19.03zm35.79 24.59l-32.63 19.02v-38.13l32.63-19.05z\"></path></svg></em> ");
      out.write("\n                            </div>\n                            <div class=\"text\">\n                            </div>\n                        </div>\n                        <div class=\"selectCustProbe__DD\">\n                            <div class=\"selectCustProbe__title\">Select Customer and Probe</div> ");
      out.write("\n                            <div class=\"selectCustProbe__wrapper\">\n                                <div class=\"selectCustProbe__customer\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"customSelection\">\n                                        <li class=\"heading\">Customers</li>");
      out.write("\n                                    </ul>\n                                </div>\n                                <div class=\"selectCustProbe__probe\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"probeSelection\">\n                                        <li class=\"heading\">Probes</li>");
      // The ids here are fixed by the script: statement is read by executeQuery and exportToCSV,
      // and qryResultList and qryResultPager hold the grid.
      out.write("\n                                    </ul>\n                                </div>\n                            </div>\n                        </div>\n                    </div>\n                    <textarea name='query' cols='180' id='statement'></textarea>\n                    <input type='button' value='Execute' class='opmBtn' onclick='executeQuery();'>\n                    <input type='button' value='Export as CSV' id=\"exportCSV\" class='opmBtn' style=\"display:none\" onclick='exportToCSV();'>\n                    <div id='resultDiv' style='display:none'>\n                        <h4 id='DBCountCaption'></h4>\n                        <div>\n                            <div id=\"qryResultPager\"></div>\n                            <table border=\"1\" cellspacing=\"0\" cellpadding=\"\" width=\"100%\" class=\"dbBorder1\" align=\"center\" id=\"qryResultList\"><tr><td/></tr></table>\n                        </div>\n                    </div>\n                </div>\n");
      out.write("            ");
 } else { 
        // Only the message is written, so the elements the trailing script looks for are absent
        // here and jQuery calls on them match nothing.
        out.write("\n                <div class='opmDbQuery'>\n                    <div style=\"text-align: center; font-size: 18px\">You are not authorized to access this URL</div>");
        out.write("\n                </div>\n            ");
 } 
      // Runs after the body so the markup exists. For MSP non-customer users it shows the picker,
      // sets both ids to -1 and adds the "All Customers" item. Clicking the label opens or closes
      // the dropdown, and a click anywhere else closes it.
      out.write("\n        </body>\n        <script>\n            if(window.OPM.isAuthorized && window.OPM.mspUserType !== \"Customer\" && window.OPM.isMSPCentral) {\n                    $(\".selectCustProbe\").show();\n                    window.OPM.selCustomerID = '-1';\n                    window.OPM.selRegionID = '-1'; \n                    $('.text').attr('value','-1').text(\"All Customers\"); //No I18N\n                    $('#customSelection').append($('<li class=\"customerList\" onclick=selectCustomerList(\"-1\")></li>').addClass('active').attr(\"value\",\"-1\").text(\"All Customers\")) //No I18N\n                    $('.selectCustProbe').removeClass('selected');\n                    $(\"#msp_probeSelect\").on(\"click\", function() {\n                        if($('.selectCustProbe').hasClass('active')){\n                            $('.selectCustProbe').removeClass('active');\n                            $('#header').removeClass('selectCustProbe-opened');\n                        } else if(!$('.selectCustProbe').hasClass('disabledBlock')){\n                            selectCustomerList(window.OPM.selCustomerID);\n");
      // Reopening the dropdown calls selectCustomerList with the stored customer so its probes are
      // listed again. Then the active marks are restored for both the stored customer and the
      // stored region.
      out.write("                            $('#customSelection').find('li[value=\"'+ window.OPM.selCustomerID +'\"]').addClass('active');\n                            $('#probeSelection').find('li[value=\"'+ window.OPM.selRegionID +'\"]').addClass('active');\n                            $('#header').addClass('selectCustProbe-opened');\n                            $('.selectCustProbe').addClass('active');\n                        }\n                    });\n                    $('html').click(function(e){\n                        if(!$(e.target).closest('.selectCustProbe,.selectCustProbe__DD,selectCustProbe__label').length){\n                            $('#header').removeClass('selectCustProbe-opened');\n                            $('.selectCustProbe').removeClass('active');\n                            $('.selectCustProbe__customer li').removeClass('active');\n                        }\n                    });\n                    $.ajax({\n                        url: window.OPM.apiUrlPattern + '/admin/listCustomerNames?selCustomerID=-1&regionID=-1', //No I18N\n");
      // Enabled customers are listed in one pass and disabled ones in a second, so disabled
      // entries always come after enabled ones in the list.
      out.write("                        type: 'GET', //No I18N\n                        headers: {\n                            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n                        },\n                        success: function(response) {\n                            if (response.error) {\n                                opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                                return;\n                            }\n                            $.each(response, function(index, obj) {\n                                if(obj.CustomerStatus) {                            \n                            $('#customSelection').append($('<li class = \"customerList text-ellipsis\" onclick=selectCustomerList(\"'+ obj.CustomerID +'\") value='+ obj.CustomerID +'></li>').text(obj.CustomerName).prop('title',obj.CustomerName));\n                                }\n                            });\n                            $.each(response, function(index, obj) {\n                                if(!obj.CustomerStatus) {                            \n");
      // The whole response is kept as mspCustomerNameList for the two selection functions. In the
      // unified console view the probe select is shown and turned into a select2 box before its
      // options load.
      out.write("                            $('#customSelection').append($('<li class = \"customerList disabled\" title=\"Customer is Disabled\" value='+ obj.CustomerID +'></li>').text(obj.CustomerName));\n                                }\n                            });\n                            window.OPM.mspCustomerNameList = response;\n                        }\n                    });\n            } else if(window.OPM.isOPMEEUnifiedConsoleView){\n                $('#eeProbeSelectionDiv').show();\n                $('#eeProbeSelect').select2();\n                $.ajax({\n                    url: window.OPM.apiUrlPattern + '/enterprise/listProbes', //No I18N\n                    type: 'GET', //No I18N\n                    headers: {\n                        'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n                    },\n                    success: function(response) {\n                        if (response.error) {\n                            opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                            return;\n");
      // Each probe becomes an option with PROBEID as its value, so executeQuery sends that id as
      // eeProbeID.
      out.write("                        }\n                            $.each(response, function(index, obj) {\n                                $('#eeProbeSelect').append($('<option></option>').val(obj.PROBEID).text(obj.DISPLAYNAME));\n                            });\n                        }\n                    });\n\n            }\n        </script>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means the page was meant to stop early, so it is dropped silently. For
      // any other throwable, already-sent output is flushed, and otherwise the buffer is cleared
      // so an error page can start fresh.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context routes the error to the configured error handling. If getPageContext
        // itself failed, there is no context, so the throwable is wrapped and rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a message helper, so each request
      // hands its page context back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized empty-query text. It borrows a handler from the shared pool and sets the
   * key, and doEndTag writes the looked-up message to the page's current writer. It returns true
   * only when the tag asks to skip the page.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // Set to true only after the handler is back in the pool. If doEndTag throws or returns
    // SKIP_PAGE, releaseTag is called with false, so it releases the handler instead of keeping it
    // pooled.
    boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top level, not nested inside another tag.
      _jspx_th_fmt_005fmessage_005f0.setParent(null);
      // The key is looked up in the page's default localization context. An unknown key prints as
      // the key between ??? marks instead of failing.
      _jspx_th_fmt_005fmessage_005f0.setKey("webclient.dbquery.empty");
      // The tag has no body, so doStartTag's result is not used; doEndTag writes the message.
      _jspx_th_fmt_005fmessage_005f0.doStartTag();
      // On SKIP_PAGE the handler is not returned to the pool, and the finally block releases it.
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
      _jspx_th_fmt_005fmessage_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the report-type label that begins the first CSV header line in exportToCSV. It borrows,
   * runs and releases a pooled handler in the same way as the empty-query helper.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // The handler goes back to the pool only once this is true; until then the finally block
    // releases it as not pooled.
    boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f1.setParent(null);
      // The text for this key is placed before the ' : ' separator in the first header line.
      _jspx_th_fmt_005fmessage_005f1.setKey("webclient.dbquery.Report.Type");
      _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
      _jspx_th_fmt_005fmessage_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the submit-query label that ends the first CSV header line, after ' : '.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // Same reuse flag rule: false until reuse succeeds.
    boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f2.setParent(null);
      // Like the other keys, this one is resolved against the page's default localization context
      // when doEndTag runs.
      _jspx_th_fmt_005fmessage_005f2.setKey("webclient.dbquery.submitquery");
      _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f2);
      _jspx_th_fmt_005fmessage_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the query label that starts the second CSV header line, just before the textarea text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // Tracks whether the handler went back to the pool, so the finally block knows how to release
    // it.
    boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f3.setParent(null);
      // The message for this key is followed in the script by ' : ' and the query text.
      _jspx_th_fmt_005fmessage_005f3.setKey("webclient.dbquery.query");
      _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
      _jspx_th_fmt_005fmessage_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the generated-on label that starts the third CSV header line, just before the
   * timestamp.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    // Tracks whether the handler was returned to the pool, so the finally block can choose between
    // keeping it and releasing it.
    boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f4.setParent(null);
      // The last of the five message keys; it fills the script literal that begins the timestamp
      // line.
      _jspx_th_fmt_005fmessage_005f4.setKey("webclient.dbquery.generatedon");
      _jspx_th_fmt_005fmessage_005f4.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        // A true result makes _jspService return before writing the rest of the export script.
        return true;
      }
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
      _jspx_th_fmt_005fmessage_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
    }
    return false;
  }
}
