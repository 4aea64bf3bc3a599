<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.as400ad.webfacing.runtime.dhtmlview.ScreenBean"%>
<%-- The screen of the host application's records. --%>
<% ScreenBean wfscreen = (ScreenBean) request.getAttribute("wfscreen"); %>
<div id="screen"><h1><%= wfscreen != null && wfscreen.getTitle() != null ? wfscreen.getTitle() : "" %></h1></div>
