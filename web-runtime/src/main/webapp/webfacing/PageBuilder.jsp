<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ibm.as400ad.webfacing.runtime.controller.*,com.ibm.as400ad.webfacing.runtime.view.def.AIDKey,com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager"%>
<%-- The page of a screen: the screen that SB_Format_Path names, and the command keys area built
     by CmdKeysBuilder.do from the application's command keys. Answers go to WebFacing.do. A system
     screen shows its own keys, Enter among them. --%>
<%
	WFApplication wfapp = HttpSessionManager.getWFApplication(application);
	WFClient wfclient = HttpSessionManager.getWFClient(session);
	String screen = (String) request.getAttribute("SB_Format_Path");
	if (screen == null)
		screen = (String) session.getAttribute("SB_Format_Path");
	StringBuilder keys = new StringBuilder(wfclient.hasHtml() ? "" : "ENTER[Enter]");
	for (Iterator i = wfapp.getAppCmdKeyList().iterator(); i.hasNext();) {
		AIDKey key = (AIDKey) i.next();
		keys.append(',').append(key.getKeyName()).append('[').append(key.getKeyLabel()).append(']');
	}
	request.setAttribute("caller", "PageBuilder");
%>
<html>
<head><title><%= wfclient.getApplicationTitle() != null ? wfclient.getApplicationTitle() : "" %></title></head>
<body>
<form action="<%= request.getContextPath() %>/WebFacing.do" method="post">
<input type="hidden" name="PAGEID" value="<%= wfclient.getPageID() %>">
<input type="hidden" name="CURSOR" value="">
<% if (screen != null) { %><jsp:include page="<%= screen %>"/><% } %>
<jsp:include page="/CmdKeysBuilder.do">
	<jsp:param name="ckbForm.cmdkeylist" value="<%= keys.toString() %>"/>
	<jsp:param name="ckbForm.fieldname" value="AID"/>
</jsp:include>
</form>
</body>
</html>
