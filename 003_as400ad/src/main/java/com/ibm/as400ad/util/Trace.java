package com.ibm.as400ad.util;

import java.util.Date;
import java.util.Vector;

import com.ibm.webtools.as400.util.IntBuffer;

/**
 * Console tracer that prefixes each message with elapsed time and a per-thread number, and indents
 * by call depth per thread.
 */
public class Trace{




// Class data.

private static boolean	b_Trace;
private static boolean  b_File;
private static boolean  b_Time;
public static boolean traceon=true;
private static long		  l_StartTime = 0L;
private static Vector	  vector_Indentations = new Vector();
private static Vector	  vector_Threads = new Vector();




//______________________________________________________
// booleanValue(String, boolean)
//
// Outputs the value of some boolean data.  The name can
// be null.
//______________________________________________________
public static synchronized void booleanValue(String s_Name, boolean booleanValue)
{

StringBuffer	buffer_Value = new StringBuffer();

buffer_Value.append(" >");

if ( s_Name != null )
   buffer_Value.append(s_Name + " = ");
buffer_Value.append(String.valueOf(booleanValue));

Trace.output(buffer_Value, 0);

} // booleanValue()



//______________________________________________________
// byteArrayValue(String, byte[])
//
// Outputs the value of some byte array data.  The name
// can be null.
//______________________________________________________
public static synchronized void byteArrayValue(String s_Name, byte byteArray[])
{

StringBuffer	buffer_Value = new StringBuffer();
int				i_Bytes;

// Do this once.
buffer_Value.append(" >");
if ( s_Name != null )
   buffer_Value.append(s_Name + " =");
Trace.output(buffer_Value, 0);

// Loop through the contents of the array.
if ( byteArray != null )
   for ( i_Bytes = 0; i_Bytes < byteArray.length; i_Bytes++ )
       {
       buffer_Value.setLength(0);
       buffer_Value.append(" >[");
       buffer_Value.append(i_Bytes);
       buffer_Value.append("] = ");
       buffer_Value.append("hex ");
       // Negative bytes are sign-extended, so 0x80 prints as ffffff80.
       buffer_Value.append(Integer.toHexString((int) byteArray[i_Bytes]));

       Trace.output(buffer_Value, 0);
       } // for

} // byteArrayValue()



//______________________________________________________
// charValue(String, char)
//
// Outputs the value of some character data. The name
// can be null.
//______________________________________________________
public static synchronized void charValue(String s_Name, char charValue)
{

StringBuffer	buffer_Value = new StringBuffer();

buffer_Value.append(" >");

if ( s_Name != null )
   buffer_Value.append(s_Name + " = ");
buffer_Value.append(charValue);

Trace.output(buffer_Value, 0);

} // charValue()



//______________________________________________________
// functionEntry(Object, String)
//
// Outputs an entry into a function (method).
//______________________________________________________
public static synchronized void functionEntry(Object object, String s_Name)
{

int				i_Dots;
String			s_ClassName;
StringBuffer	string_Name = new StringBuffer();



if ( object == null ) //_______________  static call
   string_Name.append(" +" + s_Name);
else //_______________________________  non-static call
   {
   s_ClassName = object.getClass().getName();
   // Keeps only the simple class name; with no dot lastIndexOf gives -1, so the whole name is
   // used.
   i_Dots = s_ClassName.lastIndexOf('.') + 1;
   string_Name.append(" +" + s_ClassName.substring(i_Dots) + "::" + s_Name);
   } // else

Trace.output(string_Name, +1);

} // functionEntry()



//______________________________________________________
// functionEntry(String, String)
//
// Outputs an entry into a function (method).  If the
// class name is null then the function is static.
//______________________________________________________
public static synchronized void functionEntry(String s_ClassName, String s_Name)
{

int				i_Dots;
StringBuffer	string_Name = new StringBuffer();



if ( s_ClassName == null ) //__________  static call
   string_Name.append(" +" + s_Name);
else //__________________________________  non-static call
   {
   i_Dots = s_ClassName.lastIndexOf('.') + 1;
   string_Name.append(" +" + s_ClassName.substring(i_Dots) + "::" + s_Name);
   } // else

Trace.output(string_Name, +1);

} // functionEntry()



//______________________________________________________
// functionExit(Object, String)
//
// Outputs a return from a function (method).
//______________________________________________________
public static synchronized void functionExit(Object object, String s_Name)
{

int				i_Dots;
String			s_ClassName;
StringBuffer	string_Name = new StringBuffer();



if ( object == null ) //_________  static call
   string_Name.append(" -" + s_Name);
else //__________________________ non-static call
   {
   s_ClassName = object.getClass().getName();
   i_Dots = s_ClassName.lastIndexOf('.') + 1;
   string_Name.append(" -" + s_ClassName.substring(i_Dots) + "::" + s_Name);
   } // else

Trace.output(string_Name, -1);

} // functionExit()



//______________________________________________________
// functionExit(String, String)
//
// Outputs a return from a function (method).  If the
// class name is null then the function is static.
//______________________________________________________
public static synchronized void functionExit(String s_ClassName, String s_Name)
{

int				i_Dots;
StringBuffer	string_Name = new StringBuffer();



if ( s_ClassName == null ) //___________  static call
   string_Name.append(" -" + s_Name);
else //__________________________________ non-static call
   {
   i_Dots = s_ClassName.lastIndexOf('.') + 1;
   string_Name.append(" -" + s_ClassName.substring(i_Dots) + "::" + s_Name);
   } // else

Trace.output(string_Name, -1);

} // functionExit()



//______________________________________________________
// initialize()
//
// Prepares this class to accept trace messages.
//______________________________________________________
public static synchronized void initialize()
{

Date date_Now;


// Only the first call after start or terminate sets the time base; repeated calls do nothing.
if ( l_StartTime == 0L )
     {
     date_Now = new Date();
     l_StartTime = System.currentTimeMillis();
     System.out.println(date_Now.toString());
     System.out.println("--------------------------------------------------------------------------------");
     System.out.println("hr mn sc mil T");
     System.out.println("-- -- -- --- -");
     } // if



} // initialize()



//______________________________________________________
// object(String, Object)
//
// Outputs the hash code of an object.  The name can be
// null.
//______________________________________________________
public static synchronized void object(String s_Name, Object object)
{

StringBuffer	buffer_Value = new StringBuffer();

if ( s_Name != null )
   buffer_Value.append(" >" + s_Name + " = ");

if ( object == null )
   buffer_Value.append("null");
else
//__________________________________
// The hash code is output instead of toString() or the class name.
   buffer_Value.append(String.valueOf(object.hashCode()));

Trace.output(buffer_Value, 0);

} // object()



//______________________________________________________
// output(StringBuffer, int)
//
// Outputs a message to the trace device, prefixed with
// the elapsed time and the thread id.
//______________________________________________________
private static synchronized void output(StringBuffer buffer_Value, int i_Indent)
{

StringBuffer	buffer_Output = new StringBuffer();
long			l_Elapsed;
long			l_Hours;
long			l_MilliSeconds;
long			l_Minutes;
long			l_Seconds;
//__________________________
int				i_Update = -1;
int				i_Current = -1;     // Indentation of the current thread.
int				i_ID = -1;
int				i_Threads;
IntBuffer		indentation = null;
Integer			integer_ID;
Thread			thread;
//_________________________


l_Elapsed = System.currentTimeMillis() - l_StartTime;
l_Hours   = l_Elapsed/3600000L;

l_Elapsed = l_Elapsed%3600000L;
l_Minutes = l_Elapsed/60000L;

l_Elapsed = l_Elapsed%60000L;
l_Seconds = l_Elapsed/1000L;

l_MilliSeconds    = l_Elapsed%1000L;

buffer_Output.append(l_Hours);
// Each length check pads a one-digit field with a leading zero at its fixed place: 3723045 ms
// gives "01:02:03.045". Hours of 100 or more shift the later checks.
if ( buffer_Output.length() < 2 )
   buffer_Output.insert(0,"0");

buffer_Output.append(":");
buffer_Output.append(l_Minutes);
if ( buffer_Output.length() < 5 )
   buffer_Output.insert(3,"0");

buffer_Output.append(":");
buffer_Output.append(l_Seconds);
if ( buffer_Output.length() < 8 )
   buffer_Output.insert(6,"0");

buffer_Output.append(".");
buffer_Output.append(l_MilliSeconds);
// Milliseconds may need two zeros, so the same check runs twice: 5 ms becomes "005".
if ( buffer_Output.length() < 12 )
   buffer_Output.insert(9,"0");
if ( buffer_Output.length() < 12 )
   buffer_Output.insert(9,"0");

buffer_Output.append(" ");

// Look up the indentation kept for the current thread.
thread = java.lang.Thread.currentThread();
i_Threads = vector_Threads.size();
integer_ID = new Integer(i_Threads);
if ( i_Threads > 0 )
   for ( i_Update = 0; i_Update < i_Threads; i_Update++ )
       if ( thread == vector_Threads.elementAt(i_Update) )
          {
          indentation = (IntBuffer) vector_Indentations.elementAt(i_Update);
          i_Current = indentation.i_Value;
          i_ID = i_Update;
          break;
          }


// A thread seen for the first time is registered with depth 0 and its number is announced on its
// own line.
// The slot of a thread that has ended is reused before a new one is added.
if ( i_Current == -1 ) {
    indentation = new IntBuffer();
    i_ID = i_Threads;
    for ( i_Update = 0; i_Update < i_Threads; i_Update++ )
        if ( !((Thread) vector_Threads.elementAt(i_Update)).isAlive() )
           {
           i_ID = i_Update;
           break;
           }
    if ( i_ID < i_Threads ) {
        vector_Threads.setElementAt(thread, i_ID);
        vector_Indentations.setElementAt(indentation, i_ID);
    } else {
        vector_Threads.addElement(thread);
        vector_Indentations.addElement(indentation);
    }
    i_Current = 0;
    integer_ID = new Integer(i_ID);
    System.out.println("______Thread " + integer_ID.toString()+" = " + thread.getName());
}


buffer_Output.append(i_ID);

// A negative indent drops one level before issuing the message ...
if ( i_Indent < 0 )
   {
   // Exit drops the depth before printing so the exit line lines up with its entry; the depth
   // never goes below 0.
   indentation.i_Value--;
   if ( indentation.i_Value < 0 )
      indentation.i_Value = 0;
   i_Current = indentation.i_Value;
   }

// ... otherwise percolate the indent upwards after issuing the message.
if ( i_Current != 0)
   for ( i_Update = 0; i_Update < i_Current; i_Update++ )
       buffer_Output.append(" |");


// Adjust the indent for the next message from this thread.
if ( i_Indent > 0 )
   indentation.i_Value++;

buffer_Output.append(buffer_Value);
System.out.println(buffer_Output);



} // output()



//______________________________________________________
// string()
//
// Outputs a trace message with no value.
//______________________________________________________
public static synchronized void string(String s_Value)
{

StringBuffer	buffer_Value = new StringBuffer();

if ( s_Value != null )
   buffer_Value.append(" >" + s_Value);
else
   buffer_Value.append(" >null");

Trace.output(buffer_Value, 0);

} // string()



//______________________________________________________
// stringValue(String, String)
//
// Outputs the value of some string data (encloses the
// text in <>'s).  The name can be null.
//______________________________________________________
public static synchronized void stringValue(String s_Name, String stringValue)
{

StringBuffer	buffer_Value = new StringBuffer();

if ( s_Name != null )
   buffer_Value.append(" >" + s_Name + " = ");

if ( stringValue != null )
   buffer_Value.append("<" + stringValue + ">");
else
   buffer_Value.append("null");

Trace.output(buffer_Value, 0);

} // stringValue()



//______________________________________________________
// terminate()
//
// Terminates this class's ability to write messages to
// the trace device (e.g. the console).
//______________________________________________________
public static synchronized void terminate()
{

Date date_Now;


if ( l_StartTime != 0L )
     {
     date_Now = new Date();
     System.out.println("--------------------------------------------------------------------------------");
     System.out.println(date_Now.toString());

     l_StartTime = 0L;
     } // if



} // terminate()



//______________________________________________________
// value(String, long)
//
// Outputs the value of some data.  The name can be
// null.
//______________________________________________________
public static synchronized void value(String s_Name, long value)
{

StringBuffer	buffer_Value = new StringBuffer();

buffer_Value.append(" >");

if ( s_Name != null )
   buffer_Value.append(s_Name + " = ");
buffer_Value.append(String.valueOf(value));

Trace.output(buffer_Value, 0);

} // value()


} // Trace
