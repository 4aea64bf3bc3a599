<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.as400ad.webfacing.runtime.controller.WFClient"%>
<%-- The error of the session's last request, with as much detail as the application's settings
     allow. The request that failed left the client locked for this page; the page releases it. --%>
<%
	WFClient client = (WFClient) session.getAttribute("WFClient");
	WFClient.Error error = (WFClient.Error) session.getAttribute("errorBean");
	if (error == null && client != null)
		error = client.getWferror();
	int detail = client != null ? client.getErrorJSPDetailLevel() : 1;
%>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<% for (int i = 0; error != null && i < error.getMessages().length; i++) { %>
<p class="message"><%= String.valueOf(error.getMessages()[i]).replace("&", "&amp;").replace("<", "&lt;") %></p>
<% } %>
<% if (error != null && error.getException() != null && detail > 1) { %>
<pre><%= error.getException().toString().replace("&", "&amp;").replace("<", "&lt;") %></pre>
<% } %>
<p><a href="<%= request.getContextPath() %>/index.jsp">Invocations</a></p>
</body>
</html>
<% if (client != null) client.releaseLock(); %>
