/*
 * Stand-in for an IBM i host: the sample host's interactive program DEMOLIB/ORDERS. It takes a new
 * order's customer, item and quantity and adds the order to the orders file; F3 ends it.
 */
package ibmi.hostserver.demolib;

import java.io.IOException;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.hostserver.Display;
import ibmi.hostserver.InteractiveProgram;

public class OrderEntry implements InteractiveProgram {

    public void run(HostJob job, Display display, String[] parameters) throws HostMessage, IOException {
        String customer = "", item = "", quantity = "", message = "";
        do {
            display.clear();
            display.text(1, 2, "ORDERS");
            display.text(1, 30, "Order entry");
            display.text(3, 2, "Customer  . . :");
            display.field("CUSTOMER", 3, 19, 20, customer);
            display.text(4, 2, "Item  . . . . :");
            display.field("ITEM", 4, 19, 20, item);
            display.text(5, 2, "Quantity  . . :");
            display.field("QUANTITY", 5, 19, 5, quantity);
            display.text(22, 2, message);
            display.text(23, 2, "Type the new order, press Enter.   F3=Exit");
            if (display.read() == Display.F3)
                return;
            customer = display.value("CUSTOMER");
            item = display.value("ITEM");
            quantity = display.value("QUANTITY");
            if (!quantity.matches("[0-9]+"))
                message = "Quantity " + quantity + " is not a number.";
            else {
                message = "Order " + Orders.add(job, customer, item, Integer.parseInt(quantity)) + " added.";
                customer = item = quantity = "";
            }
        } while (true);
    }
}
