package com.ibm.as400ad.webfacing.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Traces a web session to the file <trace folder>/<session id>.log. Errors are traced always;
 * events and debugging when the system properties trace.evt and trace.dbg are true. Entries up to
 * the detail level of the system property trace.level (2 unless set) are written.
 */
public class TraceLogger implements ITraceLogger {

	public static boolean ERR = true;
	public static boolean EVT = Boolean.getBoolean("trace.evt");
	public static boolean DBG = Boolean.getBoolean("trace.dbg");
	private static final int LEVEL = Integer.getInteger("trace.level", 2).intValue();

	private final String sessionId;
	private File folder;

	public TraceLogger(String sessionId) {
		this.sessionId = sessionId;
	}

	/** The folder of the trace files; no file is written until it is set. */
	public void setTraceFolder(String folder) {
		this.folder = new File(folder);
	}

	public static String throwableToString(Throwable t) {
		StringWriter text = new StringWriter();
		t.printStackTrace(new PrintWriter(text));
		return text.toString();
	}

	private synchronized void write(String kind, int level, String text) {
		if (level > LEVEL || folder == null)
			return;
		folder.mkdirs();
		try (FileWriter out = new FileWriter(new File(folder, sessionId + ".log"), true)) {
			out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + kind + level + " " + text + "\n");
		} catch (IOException e) {
			System.err.println(kind + level + " " + text);
		}
	}

	public void err(int level, String text) {
		if (ERR)
			write("ERR", level, text);
	}

	public void err(int level, Throwable exception) {
		err(level, exception, "");
	}

	public void err(int level, Throwable exception, String text) {
		if (ERR)
			write("ERR", level, text + " " + throwableToString(exception));
	}

	public void evt(int level, String text) {
		if (EVT)
			write("EVT", level, text);
	}

	public void dbg(int level, String text) {
		if (DBG)
			write("DBG", level, text);
	}
}
