<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.as400ad.webfacing.runtime.controller.WFInvocation"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- Asks for the user and password of the invocation that the session starts; the request's other
     parameters, which fill the invocation's CL command, go on with the answer. --%>
<% WFInvocation inv = (WFInvocation) session.getAttribute("WFInvocation"); %>
<html>
<head><title>Sign on</title></head>
<body>
<h1>Sign on</h1>
<s:fielderror/>
<form action="<%= request.getContextPath() %>/WFInvocation.do" method="post">
<% if (inv != null && inv.getName() != null) { %><input type="hidden" name="inv" value="<%= inv.getName() %>"><% } %>
<% if (inv != null && inv.getClcmd() != null) { %><input type="hidden" name="clcmd" value="<%= inv.getClcmd().replace("\"", "&quot;") %>"><% } %>
<%@ include file="RequestParameters.jspf" %>
<table>
<tr><td><label for="userid">User ID</label></td><td><input type="text" id="userid" name="userid" maxlength="10"></td></tr>
<tr><td><label for="password">Password</label></td><td><input type="password" id="password" name="password"></td></tr>
</table>
<input type="submit" name="invocationForm.logon" value="Logon">
<input type="submit" name="invocationForm.logon" value="Cancel">
</form>
</body>
</html>
