/*
 * Stand-in for an IBM i host: the sample host's interactive program DEMOLIB/ORDINQ. It shows the
 * order that its parameter names, then the order whose number the user types; F3 ends it.
 */
package ibmi.hostserver.demolib;

import java.io.IOException;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.hostserver.Display;
import ibmi.hostserver.InteractiveProgram;

public class OrderInquiry implements InteractiveProgram {

    public void run(HostJob job, Display display, String[] parameters) throws HostMessage, IOException {
        String order = parameters.length > 0 ? parameters[0] : "";
        do {
            String[] record = Orders.find(job, order);
            display.clear();
            display.text(1, 2, "ORDINQ");
            display.text(1, 30, "Order inquiry");
            display.text(3, 2, "Order . . . . :");
            display.field("ORDER", 3, 19, 6, order);
            if (record != null) {
                display.text(5, 2, "Customer  . . : " + record[1]);
                display.text(6, 2, "Item  . . . . : " + record[2]);
                display.text(7, 2, "Quantity  . . : " + record[3]);
            } else
                display.text(22, 2, "Order " + order + " not found.");
            display.text(23, 2, "Type an order number, press Enter.   F3=Exit");
            if (display.read() == Display.F3)
                return;
            order = display.value("ORDER");
        } while (true);
    }
}
