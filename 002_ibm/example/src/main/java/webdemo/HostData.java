package webdemo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;

/**
 * The example's host data: the files CUSTOMER (custno;name;balance) and ORDERS
 * (custno;orderno;item;qty;price) of a library in the job's library list, a record a line.
 */
class HostData {

	static File file(HostJob job, String name) throws HostMessage {
		File file = job.resolve("/QSYS.LIB/%LIBL%.LIB/" + name + ".FILE");
		if (!file.isFile())
			throw new HostMessage("CPF4101", "File " + name + " in library *LIBL not found.");
		return file;
	}

	static List<String[]> read(HostJob job, String name) throws HostMessage {
		// A record's one text field, the name or the item, may hold the separator: the fields
		// split off it beyond the record's count are joined back into it.
		int text = name.equals("ORDERS") ? 2 : 1, fields = name.equals("ORDERS") ? 5 : 3;
		List<String[]> records = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(file(job, name).toPath()))
				if (!line.isBlank()) {
					List<String> record = new ArrayList<>(Arrays.asList(line.split(";")));
					while (record.size() > fields)
						record.set(text, record.get(text) + ";" + record.remove(text + 1));
					records.add(record.toArray(new String[0]));
				}
		} catch (IOException e) {
			throw new HostMessage("CPF5149", "File " + name + " can't be read: " + e.getMessage());
		}
		return records;
	}

	static void write(HostJob job, String name, List<String[]> records) throws HostMessage {
		List<String> lines = new ArrayList<>();
		for (String[] record : records)
			lines.add(String.join(";", record));
		try {
			Files.write(file(job, name).toPath(), lines);
		} catch (IOException e) {
			throw new HostMessage("CPF5149", "File " + name + " can't be written: " + e.getMessage());
		}
	}

	static String[] customer(List<String[]> customers, long custno) throws HostMessage {
		for (String[] customer : customers)
			if (Long.parseLong(customer[0]) == custno)
				return customer;
		throw new HostMessage("CPF9898", "Customer " + custno + " not found.");
	}

	static List<String[]> orders(HostJob job, long custno) throws HostMessage {
		List<String[]> orders = new ArrayList<>();
		for (String[] order : read(job, "ORDERS"))
			if (Long.parseLong(order[0]) == custno)
				orders.add(order);
		return orders;
	}
}
