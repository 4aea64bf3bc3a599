package com.ibm.as400ad.crtjvapgm;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400ad.util.ProcessCaller;

import java.awt.Frame;

/*
* This class is acting as a wrapper for the IBM CommandCall class.
* It helps to standardize the running of commands.
* This class is implementing the Runnable interface because it has
* to execute in a separate thread.
*/
public class Issue400Command implements Runnable {
	
	// Objects needed to run commands
	private AS400 as400;
	private CommandCall cmd;
	private AS400Message[] messagelist;
	
	// Handle to invoking frame
	private Frame parent_frame;
	private String command_string;
	private ProcessCaller caller_object;
	
	// For running commands in separate threads.
	private Thread thread;		
	
	/**
	* Constructor with full system name, user id, and password
	*/
	public Issue400Command(Frame parent_frame, ProcessCaller caller_object, String as400_name,String userid, String password) {
		// This overload opens its own AS400 object from name, user id and password; the other
		// constructor shares one the caller already holds.
		as400 = new AS400(as400_name,userid,password);
		cmd = new CommandCall(as400);
		this.parent_frame = parent_frame;
		this.caller_object = caller_object;
	}
		
	public Issue400Command(Frame parent_frame, ProcessCaller caller_object, AS400 as400) {
		this.as400 = as400; 
		cmd = new CommandCall(as400);		
		this.parent_frame = parent_frame;
		this.caller_object = caller_object;
	}
		
	public void setCommand(String command_string) {
		this.command_string = command_string;
	}
	
	private void runCommand() { 
	
		CompletionLog completion_log = new CompletionLog(parent_frame);

		//  Run the CL command.
		try {	
			// If run throws, the catch logs only the exception message, so the command text and
			// blank line never reach the log.
			cmd.run(command_string);
			//  Show the messages returned by the command.
			completion_log.addMessage(this.command_string);
			completion_log.addMessage(" ");
			AS400Message[] messagelist = cmd.getMessageList();
			
			// Each returned message becomes one log line in the form "ID : text", in the order the
			// command returned them.
			for (int message_idx = 0; message_idx<messagelist.length;message_idx++) {
				completion_log.addMessage(messagelist[message_idx].getID() + " : " + messagelist[message_idx].getText());
	     	}
			completion_log.displayLog();	     		     	
		}
		
		//  Catch AS/400 exceptions.
		catch (Exception e)	{
			completion_log.addMessage(e.getMessage());
			completion_log.displayLog();			
		}	
	
	
	}
	/**
	* Run method required by Runnable interface
	*/
	public void run() {
		this.runCommand();	
		// Called after runCommand whether the command succeeded or threw, so the caller is always
		// told the process stopped.
		this.caller_object.processStopPerformed();
	}

	/**
	* Start process thread
	*/
	public void start() {
        	// A new thread is created unless one is still running; a Thread can only be started once, so
        	// calling start while the command is still running throws IllegalThreadStateException.
        	if(thread == null || !thread.isAlive()) thread = new Thread(this);
       		thread.start(); 
    }
    
    /**
    * Stop process thread
    */
    public void stop() {    	
    	if (thread != null && thread.isAlive()) {
    		thread.stop();
    	}
    	// Cleared so the next start creates a fresh Thread instead of restarting a finished one.
    	thread = null;
    }
    
    	
}
