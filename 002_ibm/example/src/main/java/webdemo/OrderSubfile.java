package webdemo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.List;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.host.HostProgram;

/**
 * Host service program ORDSFL: fills the subfile buffer (user space QTEMP/SFID) of orders.jsp with
 * a customer's orders, a page at a time. Its procedures get the subfile id, char(10), and a record
 * holding the CUSTNO, zoned(7,0). INIT loads the first page, PGDN the next one; PGUP has nothing to
 * do, as all loaded records stay in the buffer. CLUP, called as the subfile ends, writes the job's
 * name, the subfile id and the customer to the file SESSIONS.
 * The buffer's header has packed(10,0) fields SFSIZE at 100, SFPGSIZE at 106, SFRCDSZE at 112,
 * SFRCDOFF at 118 and SFPGTOP at 124; each record is a packed(10,0) housekeeping field, then ORDNO
 * zoned(7,0), ITEM char(20), QTY zoned(5,0) and AMOUNT packed(9,2).
 */
public class OrderSubfile implements HostProgram {

	private static final int SIZE = 100, PAGE_SIZE = 106, RECORD_SIZE = 112, RECORDS = 118, PAGE_TOP = 124;
	private static final int RECORD = 37;
	private static final AS400PackedDecimal HEADER_FIELD = new AS400PackedDecimal(10, 0);

	public void call(HostJob job, String procedure, byte[][] p) throws HostMessage {
		if (procedure.equals("PGUP"))
			return;
		String sfid = ((String) new AS400Text(10).toObject(p[0])).trim();
		long custno = ((BigDecimal) new AS400ZonedDecimal(7, 0).toObject(p[1])).longValueExact();
		if (procedure.equals("CLUP")) {
			SessionCleanup.record(job, sfid + " " + custno);
			return;
		}
		File space = job.resolve("/QSYS.LIB/QTEMP.LIB/" + sfid + ".USRSPC");
		if (!space.isFile())
			throw new HostMessage("CPF9801", "Object " + sfid + " in library QTEMP not found.");
		List<String[]> orders = HostData.orders(job, custno);
		try (RandomAccessFile buffer = new RandomAccessFile(space, "rw")) {
			int size = header(buffer, SIZE), pageSize = header(buffer, PAGE_SIZE), offset = header(buffer, RECORDS);
			int loaded = Math.min(orders.size(), size + pageSize);
			for (int rrn = size + 1; rrn <= loaded; rrn++) {
				String[] order = orders.get(rrn - 1);
				buffer.seek(offset + (long) (rrn - 1) * (RECORD + 6));
				buffer.write(HEADER_FIELD.toBytes(BigDecimal.ZERO));
				buffer.write(new AS400ZonedDecimal(7, 0).toBytes(new BigDecimal(order[1])));
				buffer.write(new AS400Text(20).toBytes(order[2]));
				buffer.write(new AS400ZonedDecimal(5, 0).toBytes(new BigDecimal(order[3])));
				buffer.write(new AS400PackedDecimal(9, 2).toBytes(new BigDecimal(order[3]).multiply(new BigDecimal(order[4]))));
			}
			header(buffer, SIZE, loaded);
			header(buffer, RECORD_SIZE, RECORD);
			if (procedure.equals("INIT") && loaded > 0)
				header(buffer, PAGE_TOP, 1);
		} catch (IOException e) {
			throw new HostMessage("CPF3C1E", "Subfile buffer " + sfid + " can't be used: " + e.getMessage());
		}
	}

	private static int header(RandomAccessFile buffer, int at) throws IOException {
		byte[] field = new byte[6];
		buffer.seek(at);
		buffer.readFully(field);
		return ((BigDecimal) HEADER_FIELD.toObject(field)).intValue();
	}

	private static void header(RandomAccessFile buffer, int at, int value) throws IOException {
		buffer.seek(at);
		buffer.write(HEADER_FIELD.toBytes(BigDecimal.valueOf(value)));
	}
}
