/*
 * Copies the local files that match a path pattern into a folder on an AS400 system, through its
 * integrated file system, on a separate thread. The caller sets the source pattern and target
 * folder with setFromTo, may set a progress indicator, and then calls start(). run() lists the
 * matches into from.lst in the working directory and copies each one. It then shows an error
 * dialog if anything failed and always calls processStopPerformed on the caller. On Windows the
 * list comes from the attrib command, and elsewhere from a glob scan of the directory.
 */
package com.ibm.as400ad.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;

public class CopyPcTo400 implements Runnable
{
	private AS400 sys;
	private String file_list;
	private ProgressIndicator pi;
	private ProcessCaller caller_object;
	private Frame parent_frame;
	private String from_pc;
	private String to_400;
	private Thread thread;
	/**
	 * Supplies the LABEL_7 progress text and the ERR_4 error message.
	 */
	private ADResourceBundle resAD;

	public CopyPcTo400( String system_name, ProcessCaller caller_object )
	{
		this.caller_object = caller_object;

		sys = new AS400(system_name); 
		resAD = (ADResourceBundle)ResourceBundle.getBundle ("com.ibm.as400ad.util.ADResourceBundle");
	}

	public CopyPcTo400 ( AS400 sys, ProcessCaller caller_object)
	{
		this.caller_object = caller_object;
		this.sys = sys; 

		resAD = (ADResourceBundle)ResourceBundle.getBundle ("com.ibm.as400ad.util.ADResourceBundle");
	}

	public void setProgressIndicator( ProgressIndicator pi )
	{
		this.pi = pi;
	}

	public void setFromTo( String from_pc, String to_400 )
	{
		this.from_pc = from_pc;
		this.to_400 = to_400;
	}

	/**
	 * Answers whether every listed file was copied; a failure ends the transfer or skips the file.
	 */
	private boolean transfer( String from, String to )
	{
		try
		{
			//First check to see if the directory exists
			IFSFile test = new IFSFile( sys, to );
			if ( test.exists() == false )
				test.mkdirs();
		}
		catch (Exception e)
		{
			//Can't create the directories.
			//Ignore this and see if you can create files anyway
		}
		try
		{
			File file;
			String attrib_string;
			String xtra_dir;
			String filename;

			String s;
			int index;
			int dir_offset;

			// The pattern is put inside double quotes on a command line, so quotes and control
			// characters are rejected before anything runs.
			if ( !isQuotablePath( from ) )
				return false;

			// The path keeps everything up to and including the last separator: "C:\src\*.txt"
			// gives "C:\src\", and the glob gets "*.txt". With no separator, path is "".
			String path = from.substring( 0, from.lastIndexOf( File.separator ) +1);

			// list the matching files into from.lst
			attrib_string = "attrib ";
			attrib_string += '"';
			attrib_string += from;
			attrib_string += '"';
			attrib_string += " > from.lst";

			BasicSystemCall bsc2 = new BasicSystemCall();
			if ( File.separatorChar == '\\' )
				bsc2.issueCommand( attrib_string );
			else // no attrib: the matching files are listed into from.lst here
				listMatches( path, from.substring( path.length() ) );

			file = new File( "from.lst" );
			BufferedReader br = new BufferedReader( new FileReader( file ) );

			String temp1; 
			boolean copied = true;
			try {
			while ( (s=br.readLine()) != null )
			{
				// An attrib line starts with attribute flags, so it is cut where the directory
				// first appears, ignoring case: "A   C:\SRC\A.TXT" with "C:\src\" gives
				// "C:\SRC\A.TXT".
				index = s.toUpperCase().indexOf( path.toUpperCase() );
				temp1 = s.substring(index);

				dir_offset = temp1.lastIndexOf( File.separator );
				xtra_dir = temp1.substring( 0, dir_offset+1 );
				filename = temp1.substring( dir_offset + 1 );

				if (pi != null)
					pi.setDisplayMessage((String)resAD.handleGetObject("LABEL_7") + " " + filename);

				// The &= lets one failed file leave the result false without stopping the later
				// files.
				copied &= copyFile( xtra_dir, filename, to );
			}
			} finally {
			br.close();
			}
			return copied;
		}//try
		catch (Exception e) { return false; }
	}

	/** Writes the files of dir that match the wildcard pattern into from.lst, a path a line. */
	private static void listMatches( String dir, String pattern ) throws IOException
	{
		// The try-with-resources closes both the list and the stream. Any earlier from.lst is
		// overwritten.
		try ( PrintWriter list = new PrintWriter( "from.lst" );
			DirectoryStream<Path> files = Files.newDirectoryStream( Paths.get( dir ), pattern ) )
		{
			for ( Path file : files )
				if ( Files.isRegularFile( file ) )
					list.println( file );
		}
	}

	private static boolean isQuotablePath( String p )
	{
		if ( p == null )
			return false;
		for ( int i = 0; i < p.length(); i++ )
		{
			char ch = p.charAt( i );
			if ( ch == '"' || ch < 0x20 || ch == 0x7f )
				return false;
		}
		return true;
	}

	private boolean copyFile( String xtra_dir, String filename, String to_400 )
	{
		byte [] buf = new byte[1024];
		// Starting at 1024 only lets the loop run the first time; after that, len holds each
		// read's byte count.
		int len = 1024;
		IFSFileOutputStream os = null;
		FileInputStream  in = null;

		File file = new File( xtra_dir, filename );
		try
		{
			in = new FileInputStream( file );
		}
		catch (FileNotFoundException e) { return false; }

		try
		{
			// The filename is appended directly, so to_400 needs a trailing "/" for the file to
			// land inside the folder: "/home/x/" + "a.txt".
			os = new IFSFileOutputStream (sys, to_400 + filename);
		}
      	catch (Exception e)
		{
			try  { in.close(); }
			catch  (IOException e2) {}
			return false;
      	}
		
		// A read or write error ends the loop and makes the result false.
		boolean ok = true;
		while( len != -1 )
		{
			try { len = in.read( buf ); }
			catch (IOException e) { len = -1; ok = false; }

			if( len != -1 )
			{
				try  { os.write( buf, 0, len );  }
				catch (IOException e) { len = -1; ok = false; }
			}
		}

		// Both streams are closed on success and on failure, and errors from close are ignored.
		try  { in.close(); }
		catch  (IOException e) {}

		try  { os.close(); }
		catch  (IOException e) {}

		return ok;
	}

	//------------------------------------------------------------------------
	//Runnable interface
	public void run()
	{
		// A failed transfer is shown before the caller is told that the run ended.
		if ( !transfer( from_pc, to_400 ) )
			new SGError( parent_frame, (String)resAD.handleGetObject("ERR_4") );
		caller_object.processStopPerformed();
	}

	public void start()
	{
		// The thread is created only once. stop() clears it, so a later start() builds a new one.
		if ( thread == null )
			thread = new Thread( this );
		thread.start();
	}

	public void stop()
	{
		if ( thread != null )
			if ( thread.isAlive() )
				thread.stop();
		thread = null;
	}
}
