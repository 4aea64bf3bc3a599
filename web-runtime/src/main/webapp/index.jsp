<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ibm.as400ad.webfacing.common.InvocationProperties,com.ibm.as400ad.webfacing.runtime.controller.WFApplication,com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager"%>
<%-- The application's invocations, from its settings: each starts its CL command on the host. --%>
<html>
<head><title>Invocations</title></head>
<body>
<h1>Invocations</h1>
<table>
<%
	WFApplication wfapp = HttpSessionManager.getWFApplication(application);
	TreeMap invocations = new TreeMap(wfapp.getAllInvocations());
	for (Iterator i = invocations.values().iterator(); i.hasNext();) {
		InvocationProperties inv = (InvocationProperties) i.next();
%>
<tr><td>
<form action="WFInvocation.do" method="post">
<input type="hidden" name="inv" value="<%= inv.getName() %>">
<input type="submit" class="launchbutton" value="<%= inv.getTitle() != null ? inv.getTitle() : inv.getName() %>">
</form>
</td><td><%= inv.getCLCommand(null).replace("&", "&amp;").replace("<", "&lt;") %></td></tr>
<% } %>
</table>
</body>
</html>
