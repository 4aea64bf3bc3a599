<%@ page contentType="text/html; charset=UTF-8"%>
<%@ taglib prefix="s" uri="/struts-tags"%>
<%-- The password of the user has expired: a new one is set on the host before the invocation goes on.
     The request's other parameters, which fill the invocation's CL command, go on with the answer. --%>
<html>
<head><title>Change password</title></head>
<body>
<h1>Change password for <%= session.getAttribute("user") %></h1>
<s:fielderror/>
<form action="<%= request.getContextPath() %>/ChangePassword.do" method="post">
<input type="hidden" name="invocationForm.refererPage" value="ChangePassword.jsp">
<input type="hidden" name="invocationForm.logon" value="Logon">
<%@ include file="RequestParameters.jspf" %>
<table>
<tr><td><label for="password">Current password</label></td><td><input type="password" id="password" name="invocationForm.password"></td></tr>
<tr><td><label for="newPassword">New password</label></td><td><input type="password" id="newPassword" name="invocationForm.newPassword"></td></tr>
<tr><td><label for="confirmPassword">Confirm</label></td><td><input type="password" id="confirmPassword" name="invocationForm.confirmPassword"></td></tr>
</table>
<input type="submit" value="Change">
</form>
</body>
</html>
