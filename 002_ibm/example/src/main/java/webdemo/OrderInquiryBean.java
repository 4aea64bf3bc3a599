package webdemo;

import com.ibm.connector.as400.ProgramCallBean;

/**
 * The data bean of the example's pages, as the web interaction wizard generates them: it calls the
 * host programs ORDINQ and ORDADD that webdemo/orders.pcml describes.
 */
public class OrderInquiryBean extends ProgramCallBean {

	public OrderInquiryBean(String host, String user, String password, String[] libraries) {
		setConnectionData(host, user, password);
		setLibraryList(libraries);
		setPcmlName("webdemo.orders");
	}

	public void inquire(String custno) {
		setProgramName("ORDINQ");
		setValue("ORDINQ.CUSTNO", custno);
		invoke();
	}

	public String getName() {
		return getData("ORDINQ.NAME", STRING);
	}

	public String getBalance() {
		return getData("ORDINQ.BALANCE", BIGDECIMAL);
	}

	public String getOrders() {
		return getData("ORDINQ.ORDERS", INTEGER);
	}

	public void addOrder(String custno, String item, short qty, String price) {
		setProgramName("ORDADD");
		setValue("ORDADD.CUSTNO", custno);
		setValue("ORDADD.ITEM", item);
		setValue("ORDADD.QTY", Short.valueOf(qty));
		setValue("ORDADD.PRICE", price);
		invoke();
	}

	public String getOrderNumber() {
		return getData("ORDADD.ORDNO", BIGDECIMAL);
	}

	public String getNewBalance() {
		return getData("ORDADD.BALANCE", BIGDECIMAL);
	}
}
