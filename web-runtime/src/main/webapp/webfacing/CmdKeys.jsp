<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,com.ibm.as400ad.webfacing.runtime.controller.WFApplication,com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary,com.ibm.as400ad.webfacing.runtime.view.def.AIDKey,com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager"%>
<%-- The command keys area: a button for each key of the list "NAME[Label],...", which answers
     the screen with the key; a key that the application overrides links to its URI instead. --%>
<%
	Map overrides = HttpSessionManager.getWFApplication(application).getAppCmdKeyOvrs();
	String field = (String) request.getAttribute("fieldname");
	StringTokenizer tokens = new StringTokenizer(String.valueOf(request.getAttribute("cmdkeylist")), ",[]");
%>
<div class="cmdkeys">
<%	while (tokens.hasMoreTokens()) {
		String name = tokens.nextToken().trim();
		String label = tokens.hasMoreTokens() ? tokens.nextToken() : name;
		AIDKey override = (AIDKey) overrides.get(Byte.valueOf(AIDKeyDictionary.getKeyCode(name)));
		if (override != null) { %>
<a class="cmdkey" href="<%= request.getContextPath() + override.getOverridingURI() %>"<%= "*NEW".equals(override.getOverridingTarget()) ? " target=\"_blank\"" : "" %>><%= label %></a>
<%		} else { %>
<button class="cmdkey" type="submit" name="<%= field != null ? field : "AID" %>" value="<%= name %>"><%= label %></button>
<%		}
	} %>
</div>
