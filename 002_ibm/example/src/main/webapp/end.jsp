<%@ page contentType="text/html; charset=UTF-8" %>
<%-- Ends the web session. The affinity listener goes first, while the session still holds the host
     connection it cleans up: the host's cleanup program runs and the session's connections are freed. --%>
<%
    session.removeAttribute("affinity");
    session.invalidate();
%>
<html><body><p>Session ended.</p><p><a href="inquiry.jsp">Start again</a></p></body></html>
