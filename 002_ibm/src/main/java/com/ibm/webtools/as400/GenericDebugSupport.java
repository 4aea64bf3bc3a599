/*
 * Opens a server socket on a free port and runs a background thread that, for each incoming
 * connection, sets the session attribute "_debugCallsDebugStart" to true and closes the connection
 * at once. getSocketAddr and getSocketPort report where a client should connect. The constructor
 * binds the socket before starting the thread, because run reads it. When this object is removed
 * from the session, valueUnbound ends the listener by closing the socket, which makes the blocked
 * accept fail. A separate static helper calls a server program through ProgramCall and formats
 * part of its output as three slash-joined pieces.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.Trace;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Listens on a socket and flags the session when a connection arrives.
 */
public class GenericDebugSupport implements Runnable,HttpSessionBindingListener {

   /**
    * Bound in createSocket and used by run, the two getters and valueUnbound, so it must be set
    * before the thread starts.
    */
   protected ServerSocket xsocket;
   protected HttpSession  xSession;
   /**
    * Checked only between accepts, so clearing it alone does not wake a thread blocked in accept;
    * valueUnbound also closes the socket for that reason.
    */
   protected boolean      xbContinue = true;
   protected Thread       xthrdListen;


   public GenericDebugSupport(HttpSession inSession) throws IOException {

      debugmsg("Ctor running");
      this.xSession = inSession;

          /*
           * Create a socket to listen for connections
           */
      this.createSocket();

      /*
       * Start a thread executing this Runnable object:
       */
      this.xthrdListen = new Thread(this);
      // Started last, so run already sees both the session and the bound socket.
      this.xthrdListen.start();
      debugmsg("Ctor exiting");
   }

   /**
    * Creates a socket for the debug support to listen on.
    */
   protected void createSocket() throws IOException {

      // Port 0 lets the OS pick a free port; getSocketPort reads back the number actually chosen.
      xsocket = new ServerSocket( 0 ); // uses any available port

   }

   /**
    * Simpler way to call System.out.println().
    */
   protected void debugmsg( String msg ) {
      System.out.println("GenericDebugSupport: " + msg);
   }

    /**
     * Gets the job name, user name, and job number for a server.
     **/
    public static String getJobNumber(AS400 system) {
        // Stays null on every failure path: a failed program run, an attribute count other than
        // one, or any exception, which is caught and only traced.
        String job = null;
        try {
            ProgramParameter[] parameters = new ProgramParameter[6];

            // Receiver.
             byte[] receiver = new byte[46];
            // Output-only parameter whose 46 bytes are read back as outputData after the call.
            parameters[0] = new ProgramParameter(receiver.length);

            // Length of receiver.
            byte[] length = new byte[4];
            BinaryConverter.intToByteArray(receiver.length, length, 0);
            parameters[1] = new ProgramParameter(length);

            // Format name.
            byte[] formatName = new byte[8];
            // Note: Assume correct input.
            CharConverter charConverter = new CharConverter(system.getCcsid(), system);
            charConverter.stringToByteArray("RTVC0100", formatName);
            parameters[2] = new ProgramParameter(formatName);

            // Number of keys.
            byte[] nbrOfKeys = new byte[4];
            BinaryConverter.intToByteArray(1, nbrOfKeys, 0);
            parameters[3] = new ProgramParameter(nbrOfKeys);

            // Key.
            byte[] key = new byte[4];
            BinaryConverter.intToByteArray(1009, key, 0);
            parameters[4] = new ProgramParameter(key);

            // Error code.
            byte[] errorCode = new byte[17];
            BinaryConverter.intToByteArray(0, errorCode, 0);
            // Supplies the error-code bytes as input and also asks for 17 bytes of output.
            parameters[5] = new ProgramParameter(errorCode, 17);

            ProgramCall program = new ProgramCall(system);
            program.setSystem(system);
            String name = "/QSYS.LIB/QWCRTVCA.PGM";
            // Both branches below return null; the message list is logged only when error tracing
            // is on.
            if(!program.run(name, parameters))
            { // Run the program.
                // If there is a problem get the message list
                if (Trace.isTraceOn() && Trace.isTraceErrorOn())
                {
                    Trace.log(Trace.ERROR, "Unable to retrieve job information.");
                    AS400Message[] messageList = program.getMessageList();
                    for (int i = 0; i < messageList.length; ++i)
                    {
                        Trace.log(Trace.ERROR, messageList[i].toString());
                    }
                    return null;
                }
                return null;
            }

            // Get the output data.
            byte[] outputData = parameters[0].getOutputData();
            if (Trace.isTraceOn() && Trace.isTraceDiagnosticOn())
            {
                Trace.log(Trace.DIAGNOSTIC, "Job information retrieved:", outputData);
            }

            // Extract the interesting information and return the job.
            int count = BinaryConverter.byteArrayToInt(outputData, 0);
            // The first four bytes hold a count, and exactly one attribute is expected.
            if (count != 1)
            {
                if (Trace.isTraceOn() && Trace.isTraceErrorOn())
                {
                    Trace.log(Trace.ERROR, "Unexpected number of job attributes retrieved:", count);
                }
            }
            else
            {
                // Reads 26 characters from offset 20 and splits them 10/10/6, e.g.
                // ABCDEFGHIJKLMNOPQRST123456 becomes ABCDEFGHIJ/KLMNOPQRST/123456; padding is not
                // trimmed.
                job = charConverter.byteArrayToString(outputData, 20, 26);
                job = "" + job.substring(0, 10) + "/" + job.substring(10, 20) + "/" + job.substring(20);
            }
        }
        catch (Exception e)
        { // Error
            if (Trace.isTraceOn() && Trace.isTraceErrorOn())
            {
                Trace.log(Trace.ERROR, "Exception when retrieving job information", e);
            }
        }
        return job;
    }
   
   public String getSocketAddr() {        
       try {
           // A socket from createSocket listens on the wildcard address, so the local host's name
           // is returned instead; if that lookup throws, the wildcard's own name is returned
           // below.
           if (this.xsocket.getInetAddress().isAnyLocalAddress())
               return InetAddress.getLocalHost().getHostName();
       } catch (IOException e) {
           debugmsg("IOException:" + e.toString());
       }
       return this.xsocket.getInetAddress().getHostName();        
   }
   
   public int getSocketPort() {        
       return this.xsocket.getLocalPort();       
   }

   public void run() {

       try {

           debugmsg("thread starts running");

           while( this.xbContinue ) {

               debugmsg("thread enters loop");

               // Open a connection from client:
               Socket sckConnection = this.xsocket.accept();
               // No data is read from the connection; the flag is set again on every connection.
               debugmsg("thread get socket from accept(), updates session var...");

               // Update the session
               this.xSession.putValue("_debugCallsDebugStart",new Boolean(true));
               sckConnection.close();
               
           }
       } catch( IOException e ) {
           // Also the normal exit: closing the socket in valueUnbound makes accept throw, which
           // ends the thread.
           debugmsg("IOException:" + e.toString());
       }
   } // end run


    public void valueBound( HttpSessionBindingEvent event ) {
      //no-op
    }

    /**
     * The container calls this when the object is removed from the session or the session is
     * invalidated.
     */
    public void valueUnbound( HttpSessionBindingEvent event ) {

        if (this.xthrdListen != null) {
            try {
                this.xbContinue = false;
                this.xsocket.close();
                // Any exception from closing or stopping is caught and ignored.
                this.xthrdListen.stop();
            }
            catch (Exception e) {
              //no-op
            }
        }

    }

} // end GenericDebugSupport
