<%@ page contentType="text/html; charset=UTF-8"%>
<%-- A second invocation in a browser session that runs one already. --%>
<html>
<head><title>Session in use</title></head>
<body>
<h1>Session in use</h1>
<p>This browser session already runs an application. End it first, or use a new browser session.</p>
</body>
</html>
