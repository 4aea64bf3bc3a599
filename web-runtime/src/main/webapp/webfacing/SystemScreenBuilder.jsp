<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ibm.as400ad.webfacing.runtime.view.def.AIDKey,com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager,com.ibm.etools.iseries.webfacing.systemscreens.IHtmlBean,com.ibm.etools.iseries.webfacing.systemscreens.ISystemScreenRenderingInteraction"%>
<%-- A system screen, as the screen renderer made it, with the screen's own command keys. --%>
<%
	IHtmlBean htmlBean = (IHtmlBean) session.getAttribute("htmlBean");
	ISystemScreenRenderingInteraction renderer = (ISystemScreenRenderingInteraction) HttpSessionManager.getWFClient(session).getScreenRenderingInteraction();
	Collection keys = renderer != null && renderer.getKeys() != null ? renderer.getKeys() : Collections.EMPTY_LIST;
%>
<div id="screen"><%= htmlBean != null ? htmlBean.render(request, 0) : "" %></div>
<div class="cmdkeys">
<% for (Iterator i = keys.iterator(); i.hasNext();) { AIDKey key = (AIDKey) i.next(); %>
<a class="cmdkey" href="<%= key.getOverridingURI() %>"><%= key.getKeyLabel() %></a>
<% } %>
</div>
