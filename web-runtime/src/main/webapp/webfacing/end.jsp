<%@ page contentType="text/html; charset=UTF-8"%>
<%-- The application has ended: back to the page it was started from. --%>
<% Object referer = request.getAttribute("RefererPage"); %>
<html>
<head><title>Application ended</title></head>
<body>
<h1>The application has ended</h1>
<p><a href="<%= referer != null ? referer : request.getContextPath() + "/index.jsp" %>">Back</a></p>
</body>
</html>
