<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.webtools.as400.*, com.ibm.connector.as400.*" %>
<%-- A customer's orders in a subfile that the ORDSFL host service program fills, five rows a page;
     the page buttons post to the SFHandler servlet, which pages and comes back here. Asked for
     another customer, the page drops the last one's subfile, which runs its host cleanup. --%>
<%
    if (session.getAttribute("affinity") == null)
        session.setAttribute("affinity", new AffinityBindingListener());
    String custno = request.getParameter("custno");
    String[] shown = (String[]) session.getValue("custno");
    if (custno != null && shown != null && !custno.equals(shown[0]))
        ProgramCallCommand.putValue("ORDSFL", null, session, this);
    if (custno != null)
        session.putValue("custno", new String[] { custno });
    SubFileControl sfc = SubFileControl.getControl("ORDSFL", session, request, response, getServletConfig(), this);
    if (sfc.isNew()) {
        SubFileBodyRecordFormat format = new SubFileBodyRecordFormat(sfc);
        format.addZonedDecimalField("ORDNO", 7, 0);
        format.addCharacterField("ITEM", 20);
        format.addZonedDecimalField("QTY", 5, 0);
        format.addPackedDecimalField("AMOUNT", 9, 2);
        SubFileExitPgmParam parameters = new SubFileExitPgmParam(sfc);
        parameters.addField("CUSTNO", SubFileExitPgmParam.TYPE_ZONED_DECIMAL, 7, 0, "custno");
        parameters.doneAddingFields();
        sfc.setRecordInfo("/QSYS.LIB/%LIBL%.LIB/ORDSFL.SRVPGM", 5, -1, parameters, format);
    }
    SubFileHeaderRecord header = sfc.getHeader();
    int top = header.getSubfilePageTopRRN(), size = header.getSubfileSize();
    StringBuilder selected = new StringBuilder();
%>
<html>
<head><title>Orders</title></head>
<body>
<h1>Orders</h1>
<form name="subfile" action="SFHandler" method="post" onsubmit="var rows = this.row ? (this.row.length === undefined ? [this.row] : this.row) : [], s = ''; for (var i = 0; i < rows.length; i++) s += (rows[i].checked ? '1' : '0') + ';'; this.SFSelectedRRN.value = s;">
<table>
  <tr><th></th><th>RRN</th><th>Order</th><th>Item</th><th>Quantity</th><th>Amount</th></tr>
<%
    for (int rrn = top; rrn > 0 && rrn < top + header.getSubfilePageSize() && rrn <= size; rrn++) {
        SubFileBodyRecord record = sfc.getRecord(rrn);
        if (record.getSelected())
            selected.append(rrn).append(';');
%>
  <tr class="row"><td><input type="checkbox" name="row" value="<%= rrn %>" <%= record.getSelected() ? "checked" : "" %>></td>
    <td><%= rrn %></td>
    <td><%= record.getStringField("ORDNO", SubFileBodyRecord.ZONED, "0", "", 7, 0) %></td>
    <td><%= record.getStringField("ITEM") %></td>
    <td><%= record.getStringField("QTY", SubFileBodyRecord.ZONED, "0", "", 5, 0) %></td>
    <td><%= record.getStringField("AMOUNT", SubFileBodyRecord.PACKED, "1", "10", 9, 2) %></td></tr>
<%
    }
%>
</table>
<input type="hidden" name="SFID" value="ORDSFL">
<input type="hidden" name="SFJSPName" value="/orders.jsp">
<input type="hidden" name="SFSelectedRRN" value="">
<input type="hidden" name="SFOrigSelectedRRN" value="<%= selected %>">
<button type="submit" name="SFAction" value="PGUP">Page up</button>
<button type="submit" name="SFAction" value="PGDN">Page down</button>
</form>
<p><a href="end.jsp">End session</a></p>
</body>
</html>
