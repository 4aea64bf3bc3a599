<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.etools.iseries.webfacing.systemscreens.IHtmlBean"%>
<%-- A system screen, as the screen renderer made it. --%>
<% IHtmlBean htmlBean = (IHtmlBean) session.getAttribute("htmlBean"); %>
<div id="screen"><%= htmlBean != null ? htmlBean.render(request, 0) : "" %></div>
