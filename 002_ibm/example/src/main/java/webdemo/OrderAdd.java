/*
 * Decodes the four inputs from their host formats, refuses a quantity below one, adds the order's
 * amount to the customer's balance, appends the order under the next order number, rewrites ORDERS
 * and then CUSTOMER, and encodes the new order number and balance into the two output parameters.
 */
package webdemo;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.List;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.host.HostProgram;

/**
 * Host program ORDADD: CUSTNO zoned(7,0), ITEM char(20), QTY int(2), PRICE packed(7,2) in; the new
 * order's ORDNO zoned(7,0) and the customer's BALANCE packed(9,2), raised by QTY times PRICE, out.
 */
public class OrderAdd implements HostProgram {

	public void call(HostJob job, String procedure, byte[][] p) throws HostMessage {
		long custno = ((BigDecimal) new AS400ZonedDecimal(7, 0).toObject(p[0])).longValueExact();
		String item = ((String) new AS400Text(20).toObject(p[1])).trim();
		// QTY int(2) is a two-byte binary, read big-endian, which is ByteBuffer's default order.
		short qty = ByteBuffer.wrap(p[2]).getShort();
		BigDecimal price = (BigDecimal) new AS400PackedDecimal(7, 2).toObject(p[3]);
		if (qty <= 0)
			throw new HostMessage("CPF9898", "Quantity " + qty + " is not valid.");
		List<String[]> customers = HostData.read(job, "CUSTOMER");
		String[] customer = HostData.customer(customers, custno);
		// For example, a balance of 100.00 with QTY 3 and PRICE 45.50 becomes 100.00 + 136.50 =
		// 236.50.
		BigDecimal balance = new BigDecimal(customer[2]).add(price.multiply(BigDecimal.valueOf(qty)));
		customer[2] = balance.toPlainString();
		List<String[]> orders = HostData.read(job, "ORDERS");
		// The new number is one above the larger of 5000 and the highest existing ORDNO, so the
		// first order is 5001.
		long orderno = 5000;
		for (String[] order : orders)
			orderno = Math.max(orderno, Long.parseLong(order[1]));
		orders.add(new String[] { String.valueOf(custno), String.valueOf(++orderno), item, String.valueOf(qty), price.toPlainString() });
		HostData.write(job, "ORDERS", orders);
		HostData.write(job, "CUSTOMER", customers);
		// Zoned(7,0) fills 7 bytes, one digit each; packed(9,2) fills 5, two digits a byte plus
		// the sign.
		System.arraycopy(new AS400ZonedDecimal(7, 0).toBytes(BigDecimal.valueOf(orderno)), 0, p[4], 0, 7);
		System.arraycopy(new AS400PackedDecimal(9, 2).toBytes(balance), 0, p[5], 0, 5);
	}
}
