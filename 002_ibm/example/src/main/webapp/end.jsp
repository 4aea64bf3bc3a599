<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Ends the web session: webdemo.Setup has its subfile cleaned up, then the affinity listener runs the
     host's cleanup program and frees the session's connections. --%>
<%
    session.invalidate();
%>
<html><body><p>Session ended.</p><p><a href="inquiry.jsp">Start again</a></p></body></html>
