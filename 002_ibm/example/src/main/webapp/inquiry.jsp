<%@ page contentType="text/html; charset=UTF-8" import="webdemo.*, com.ibm.webtools.as400.EntryFieldRuntimeValue" %>
<%-- Looks up a customer through the ORDINQ host program and shows the answer in the page's fields. --%>
<%
    String custno = request.getParameter("custno");
    if (custno != null) {
        OrderInquiryBean bean = new OrderInquiryBean(application.getInitParameter("WDT_HOSTNAME"),
                application.getInitParameter("WDT_USERID"), application.getInitParameter("WDT_PASSWORD"),
                Setup.libraries(application));
        bean.inquire(custno);
        session.putValue("Affinity_O_custno", new String[] { custno });
        session.putValue("Affinity_O_name", new String[] { bean.getName() });
        session.putValue("Affinity_O_balance", new String[] { bean.getBalance() });
        session.putValue("Affinity_O_orders", new String[] { bean.getOrders() });
    }
%>
<html>
<head><title>Customer inquiry</title></head>
<body>
<h1>Customer inquiry</h1>
<form action="inquiry.jsp" method="get">
  Customer <input name="custno" value="<%= EntryFieldRuntimeValue.getValue(session, "custno", "custno", "") %>">
  <input type="submit" value="Look up">
</form>
<table>
  <tr><td>Name</td><td id="name"><%= EntryFieldRuntimeValue.getValue(session, "name", "name", "") %></td></tr>
  <tr><td>Balance</td><td id="balance"><%= EntryFieldRuntimeValue.getValue(session, "balance", "balance", "") %></td></tr>
  <tr><td>Orders</td><td id="orders"><%= EntryFieldRuntimeValue.getValue(session, "orders", "orders", "") %></td></tr>
</table>
<p><a href="orders.jsp?custno=<%= EntryFieldRuntimeValue.getValue(session, "custno", "custno", "") %>">Orders</a></p>
</body>
</html>
