/*
 * Stand-in for an IBM i host: the sample host's orders file ORDDTA of library DEMOLIB, which its
 * interactive programs ORDINQ and ORDERS use; a record a line, "order;customer;item;quantity".
 */
package ibmi.hostserver.demolib;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;

class Orders {

    private static File file(HostJob job) throws HostMessage {
        File file = job.resolve("/QSYS.LIB/DEMOLIB.LIB/ORDDTA.FILE");
        if (!file.isFile())
            throw new HostMessage("CPF4101", "File ORDDTA in library DEMOLIB not found.");
        return file;
    }

    /** The order with the number, or null. */
    static String[] find(HostJob job, String order) throws HostMessage {
        for (String line : lines(job)) {
            String[] record = line.split(";");
            if (record[0].equals(order.trim()))
                return record;
        }
        return null;
    }

    /** Adds an order with the next number, which it answers. */
    static synchronized String add(HostJob job, String customer, String item, int quantity) throws HostMessage {
        int last = 1000;
        for (String line : lines(job))
            last = Math.max(last, Integer.parseInt(line.split(";")[0]));
        String order = String.valueOf(last + 1);
        try {
            Files.write(file(job).toPath(), List.of(String.join(";", order, customer, item, String.valueOf(quantity))), StandardCharsets.UTF_8,
                    StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new HostMessage("CPF5149", "File ORDDTA can't be written: " + e.getMessage());
        }
        return order;
    }

    private static List<String> lines(HostJob job) throws HostMessage {
        try {
            return Files.readAllLines(file(job).toPath(), StandardCharsets.UTF_8).stream().filter(line -> !line.isBlank()).toList();
        } catch (IOException e) {
            throw new HostMessage("CPF5149", "File ORDDTA can't be read: " + e.getMessage());
        }
    }
}
