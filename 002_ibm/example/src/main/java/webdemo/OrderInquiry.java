/*
 * Decodes CUSTNO, looks the customer up, and writes its name, balance and number of orders into
 * the caller's output buffers, each in its host format.
 */
package webdemo;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.host.HostProgram;

/**
 * Host program ORDINQ: CUSTNO zoned(7,0) in; NAME char(30), BALANCE packed(9,2) and the number of
 * ORDERS int(4) out.
 */
public class OrderInquiry implements HostProgram {

	public void call(HostJob job, String procedure, byte[][] p) throws HostMessage {
		long custno = ((BigDecimal) new AS400ZonedDecimal(7, 0).toObject(p[0])).longValueExact();
		String[] customer = HostData.customer(HostData.read(job, "CUSTOMER"), custno);
		// AS400Text pads the name to the field's 30 bytes.
		System.arraycopy(new AS400Text(30).toBytes(customer[1]), 0, p[1], 0, 30);
		System.arraycopy(new AS400PackedDecimal(9, 2).toBytes(new BigDecimal(customer[2])), 0, p[2], 0, 5);
		// The count rereads ORDERS and is written as a four-byte big-endian int.
		ByteBuffer.wrap(p[3]).putInt(HostData.orders(job, custno).size());
	}
}
