/*
 * Writes trace lines to standard output, each stamped with the time since initialize, the index of
 * the calling thread and a row of bars showing call depth. Every public method builds a message
 * and hands it to output with a spacing change. functionEntry adds a level after printing,
 * functionExit removes one before printing, and the others leave the depth alone. Threads and
 * their depth counters live in two static vectors kept at matching indices. All methods
 * synchronize on the class, so both vectors are updated under one lock.
 */
package com.ibm.webtools.as400.util;

import java.util.Date;
import java.util.Vector;

public class Trace {
	public static final boolean traceon = false;

	private static boolean b_Trace = false;

	private static boolean b_File = false;
	private static boolean b_Time = false;


	/**
	 * Zero means not initialized. output subtracts this value from the current time, so before
	 * initialize runs, the stamp counts from the epoch.
	 */
	private static long l_StartTime = 0;				// Start time of the run

	/**
	 * Parallel lists: the depth counter at index i belongs to the thread at index i, and that
	 * index is the number shown in each line. Nothing here removes entries.
	 */
	private static Vector vector_Indentations = new Vector();
	private static Vector vector_Threads = new Vector();

public static synchronized void booleanValue(String string_Name, boolean boolean_Value) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	stringbuffer_Message.append(" >");
	if (string_Name != null)
		stringbuffer_Message.append(string_Name + " = ");
	stringbuffer_Message.append("" + boolean_Value);
	output(stringbuffer_Message, 0);
}

/**
 * Prints a header line, then one line per byte. Integer.toHexString sign-extends, so byte 0x0A
 * prints a but 0xFF prints ffffffff.
 */
public static synchronized void byteArrayValue(String string_Name, byte[] b_RetCd) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	stringbuffer_Message.append(" >");
	if (string_Name != null)
		stringbuffer_Message.append(string_Name + " =");
	output(stringbuffer_Message, 0);

	if (b_RetCd != null) {
		for (int int_Byte = 0; int_Byte < b_RetCd.length; int_Byte++) {
			stringbuffer_Message.setLength(0);
			stringbuffer_Message.append(" >[");
			stringbuffer_Message.append(int_Byte);
			stringbuffer_Message.append("] = hex ");
			stringbuffer_Message.append(Integer.toHexString(b_RetCd[int_Byte]));
			output(stringbuffer_Message, 0);
		}
	}
}

public static synchronized void charValue(String string_Name, char char_Value) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	stringbuffer_Message.append(" >");
	if (string_Name != null)
		stringbuffer_Message.append(string_Name + " = ");
	stringbuffer_Message.append(char_Value);
	output(stringbuffer_Message, 0);
}

public static synchronized void functionEntry(Object object, String string_Function) {
	StringBuffer stringbuffer_Message = new StringBuffer();
	String string_ClassName;
	int int_LastDot;

	if (object == null)
		stringbuffer_Message.append(" +" + string_Function);
	else {
		string_ClassName = object.getClass().getName();
		// lastIndexOf returns -1 when there is no dot, so the +1 yields 0 and the whole name is
		// kept. For example, com.x.Foo with run gives +Foo::run.
		int_LastDot = 1 + string_ClassName.lastIndexOf('.');
		stringbuffer_Message.append(" +" + string_ClassName.substring(int_LastDot) + "::" + string_Function);
	}

	output(stringbuffer_Message, 1);
}

public static synchronized void functionEntry(String string_ClassName, String string_Function) {
	StringBuffer stringbuffer_Message = new StringBuffer();
	int int_LastDot;

	if (string_ClassName == null)
		stringbuffer_Message.append(" +" + string_Function);
	else {
		int_LastDot = 1 + string_ClassName.lastIndexOf('.');
		stringbuffer_Message.append(" +" + string_ClassName.substring(int_LastDot) + "::" + string_Function);
	}

	output(stringbuffer_Message, 1);
}

public static synchronized void functionExit(Object object, String string_Function) {
	StringBuffer stringbuffer_Message = new StringBuffer();
	String string_ClassName;
	int int_LastDot;

	if (object == null)
		stringbuffer_Message.append(" -" + string_Function);
	else {
		string_ClassName = object.getClass().getName();
		int_LastDot = 1 + string_ClassName.lastIndexOf('.');
		stringbuffer_Message.append(" -" + string_ClassName.substring(int_LastDot) + "::" + string_Function);
	}

	output(stringbuffer_Message, -1);
}

public static synchronized void functionExit(String string_ClassName, String string_Function) {
	StringBuffer stringbuffer_Message = new StringBuffer();
	int int_LastDot;

	if (string_ClassName == null)
		stringbuffer_Message.append(" -" + string_Function);
	else {
		int_LastDot = 1 + string_ClassName.lastIndexOf('.');
		stringbuffer_Message.append(" -" + string_ClassName.substring(int_LastDot) + "::" + string_Function);
	}

	output(stringbuffer_Message, -1);
}

public static synchronized void initialize() {
	// Only the first call after start, or after terminate, sets the start time, so repeated calls
	// do not move the clock.
	if (l_StartTime == 0) {
		new Date();
		l_StartTime = System.currentTimeMillis();
	}
}

public static synchronized void object(String string_Name, Object object_In) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	if (string_Name != null)
		stringbuffer_Message.append(" >" + string_Name + " = ");
	// Prints the object's hash code rather than its text, or null; a null name also drops the >
	// prefix.
	if (object_In == null)
		stringbuffer_Message.append("null");
		else
			stringbuffer_Message.append(""+object_In.hashCode());
	output(stringbuffer_Message, 0);
}

private static synchronized void output(StringBuffer stringbuffer_Message,
										int int_SpacingChange) {

	StringBuffer stringbuffer_Output = new StringBuffer();

	long l_Seconds;
	long l_MilliSeconds;
	long l_Minutes;
	long l_Hours;
	long l_CurrentTime = System.currentTimeMillis() - l_StartTime;


	// Splits the elapsed milliseconds into hours, minutes, seconds and milliseconds by repeated
	// division and remainder.
	l_Hours = l_CurrentTime / (1000 * 60 * 60);
	l_CurrentTime %= (1000 * 60 * 60);

	l_Minutes = l_CurrentTime / (1000 * 60);
	l_CurrentTime %= (1000 * 60);

	l_Seconds = l_CurrentTime / 1000;
	l_CurrentTime %= 1000;

	l_MilliSeconds = l_CurrentTime;

	stringbuffer_Output.append(l_Hours);
	// Each field is zero-padded by checking the buffer length against the field's expected end and
	// inserting a zero at the field's start. For 1 h 2 min 3 s 45 ms the buffer becomes
	// 01:02:03.45, which is 11 long, so one insert at index 9 gives 01:02:03.045.
	if (stringbuffer_Output.length() < 2)
		stringbuffer_Output.insert(0, "0");

	stringbuffer_Output.append(":");
	stringbuffer_Output.append(l_Minutes);
	if (stringbuffer_Output.length() < 5)
		stringbuffer_Output.insert(3, "0");

	stringbuffer_Output.append(":");
	stringbuffer_Output.append(l_Seconds);
	if (stringbuffer_Output.length() < 8)
		stringbuffer_Output.insert(6, "0");

	stringbuffer_Output.append(".");
	stringbuffer_Output.append(l_MilliSeconds);
	if (stringbuffer_Output.length() < 12)
		stringbuffer_Output.insert(9, "0");
	// The second check covers one-digit milliseconds: 5 ms needs two inserts to become 005.
	if (stringbuffer_Output.length() < 12)
		stringbuffer_Output.insert(9, "0");

	int int_SpacesToPrint  = -1;
	int int_Thread = -1;
	IntBuffer intbuffer_Spacing = null;
	stringbuffer_Output.append(" ");

	Thread thread_Current = null;
	try {
		thread_Current = Thread.currentThread();
	} catch (Exception excp) {
		int_SpacesToPrint = 0;
	}
	int int_NumThreads = vector_Threads.size();
	Integer int_NumThreadsObject = new Integer(int_NumThreads);

	// Finds the calling thread by reference comparison and takes its depth counter and its index.
	if (int_NumThreads > 0) {
		for (int int_ThreadIndex = 0; int_ThreadIndex < int_NumThreads; int_ThreadIndex++) {
			if (thread_Current == vector_Threads.elementAt(int_ThreadIndex)) {
				intbuffer_Spacing = (IntBuffer) vector_Indentations.elementAt(int_ThreadIndex);
				int_SpacesToPrint = intbuffer_Spacing.i_Value;
				int_Thread = int_ThreadIndex;
				break;
			}
		}
	}

	// First output from this thread: register it with its own indentation counter
	if (int_SpacesToPrint == -1) {
		vector_Threads.addElement(thread_Current);
		intbuffer_Spacing = new IntBuffer();
		vector_Indentations.addElement(intbuffer_Spacing);
		int_SpacesToPrint = 0;
		// A new thread gets the next index, which equals the list size before adding, along with a
		// one-time line announcing its name.
		int_Thread = int_NumThreads;

		int_NumThreadsObject = new Integer(int_Thread);

		System.out.println("______Thread " + int_NumThreadsObject.toString() + " = " + thread_Current.getName());
	}
	stringbuffer_Output.append(int_Thread);

	// Exit lowers the depth before printing and entry raises it after, so an entry and its exit
	// line up. At depth 0 the entry prints no bar, lines inside print one, and the exit prints
	// none again. The floor of 0 keeps an unmatched exit from going negative.
	if (int_SpacingChange < 0)	{
		intbuffer_Spacing.i_Value -= 1;
		if (intbuffer_Spacing.i_Value < 0)
			intbuffer_Spacing.i_Value = 0;

		int_SpacesToPrint = intbuffer_Spacing.i_Value;
	}

	if (int_SpacesToPrint != 0) {
		for (int int_Index = 0; int_Index < int_SpacesToPrint; int_Index++)
			stringbuffer_Output.append(" |");
	}

	if (int_SpacingChange > 0)
		intbuffer_Spacing.i_Value += 1;

	stringbuffer_Output.append(stringbuffer_Message);

	System.out.println(stringbuffer_Output);
}

public static synchronized void string(String string_Message) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	if (string_Message != null)
		stringbuffer_Message.append(" >" + string_Message);
	else
		stringbuffer_Message.append(" >null");
	output(stringbuffer_Message, 0);
}

public static synchronized void stringValue(String string_Name, String string_Value) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	if (string_Name != null)
		stringbuffer_Message.append(" >" + string_Name + " = ");
	// Angle brackets mark where the value starts and ends, so leading or trailing spaces show; a
	// null name drops the > prefix.
	if (string_Value != null)
		stringbuffer_Message.append("<" + string_Value + ">");
	else
		stringbuffer_Message.append("null");
	output(stringbuffer_Message, 0);
}

public static synchronized void terminate() {

	// Resets the start time so that the next initialize restarts the clock.
	if (l_StartTime != 0) {
		new Date();

		l_StartTime = 0;
	}
}

public static synchronized void value(String string_Name, long long_Value) {
	StringBuffer stringbuffer_Message = new StringBuffer();

	stringbuffer_Message.append(" >");
	if (string_Name != null)
		stringbuffer_Message.append(string_Name + " = ");
	stringbuffer_Message.append("" + long_Value);
	output(stringbuffer_Message, 0);
}
}
