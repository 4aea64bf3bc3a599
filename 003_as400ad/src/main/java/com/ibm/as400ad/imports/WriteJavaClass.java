package com.ibm.as400ad.imports;

import com.ibm.as400ad.util.SGError;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 *Creates the destination Java file for the given file name and
 *writes the generated methods and classes into it.
**/

//Characters are written as single bytes, so no Unicode conversion
//takes place when writing the Java source.

public class WriteJavaClass
{
	/**
	 * Stays null if the constructor returns early after reporting an error, so callers must not
	 * call appendFile in that case.
	 */
	public FileOutputStream destination;	//The stream to write the file
	/**
	 * Static, so the title set by one instance is seen by every instance.
	 */
	public static String frameTitle;				//The title of the frame for the bean type

	//Used to remember what to set the height and width
	public int frameWidth;
	public int frameHeight;
	public int frameX;
	public int frameY;

	/**
	 * Static and shared across instances. The no-existing-file path resets it to true. The
	 * existing-file path leaves whatever value is already here.
	 */
	public static boolean overWrite = true;
	/**
	 * The replacement class name, without ".java". When null, the generated class name is the
	 * hostname passed to the write methods.
	 */
	public static String newFile = null;

	private ImportResourceBundle res;

	/**
	 * Checks that the target can be written, may ask the user whether to overwrite, then opens the
	 * destination stream. Every error path shows a dialog, or prints the message if the dialog
	 * fails, and returns with destination still null.
	 */
	public WriteJavaClass(Frame parent,
	                      File f,
	                      int width,
	                      int height,
	                      int x,
	                      int y,
	                      String title,
	                      UIInfoStruct uiInfo,
	                      boolean createNew) throws IOException
	{
		Point myLocation = null;
		try
		{
			// Error dialogs are placed over the import window when it is available.
			myLocation = ImportTaskGuide.imports.getLocation();
		}
		catch(Throwable e)
		{
			// Fallback position used when the import window cannot be queried.
			myLocation = new Point(25,25);
		}

		Dimension myDimension = null;
		try
		{
			myDimension = ImportTaskGuide.imports.getSize();
		}
		catch(Throwable e)
		{
			// Fallback size used with the fallback position above.
			myDimension = new Dimension(650,470);
		}

		//Retrieve the resource bundle
		res = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

		//Assign values to the varibles that will be used later
		frameWidth = width;
		frameHeight = height;
		frameX = x;
		frameY = y;
		frameTitle = title;

		//See if this file already exists
		if(f.exists())
		{
			//If that file already exists, we need to see if it is a
			//file, if so, see if it is write-able
			if(f.isFile())
			{
				// An existing file that cannot be written is fatal for this file.
				if(!f.canWrite())
				{
					//We can't write to the file, send up a fatal
					//error, and return
					try
					{
						SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("FileErr1"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
					}
					//If the error dialog can't be shown, print the message
					catch(Throwable ex)
					{
						System.out.println((String)res.handleGetObject("FileErr1"));
					}
					return;
				}
				else
				{
					//Give the user a chance to confirm the overwrite
					if(createNew)
					{
						// Cleared before the box is shown, so a stale name from an earlier file
						// cannot leak into this one.
						newFile = null;
						//Show the OverWrite box to the user
						OverWriteBox overWriteBox = new OverWriteBox(this,parent,f.getName(),uiInfo,myLocation.x,myLocation.y,myDimension.width,myDimension.height);
						overWriteBox.setVisible(true);

						//The OverWrite box will set the overWrite flag
						//if this user wants to OverWrite. If they cancel
						//just return and move on to the next file.
						if(overWriteBox.cancelPressed)
						{
							// Cancel leaves destination null and skips this file.
							return;
						}
					}
				}
			}
			else
			{
				//They did something bad like try to write over
				//a folder, send up a nasty message
				try
				{
					SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("FileErr2"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
				}
				//another nasty print statement
				catch(Throwable ex)
				{
					System.out.println((String)res.handleGetObject("FileErr2"));
				}
				// The path exists but is not a regular file, for example a directory, so nothing
				// is written.
				return;
			}
		}
		else
		{
			//The file doesn't exist so lets get its directory and
			//see if that is writeable
			File myDir = getParentDirectory(f);

			//If the directory doesn't exist, we can't do anything
			if(!myDir.exists())
			{
				try
				{
					SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("DirErr1"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
				}
				//another nasty print statement
				catch(Throwable ex)
				{
					System.out.println((String)res.handleGetObject("DirErr1"));
				}
				return;
			}
			//We don't have to alert the OverWriteBox since it
			//will not be popped up (file doesn't exist)
			overWrite = true;
			// With no existing file there is nothing to rename, so the class name comes from
			// hostname.
			newFile = null;
			//Check is the directory is writeable
			if(!myDir.canWrite())
			{
				try
				{
					SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("DirErr2"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
				}
				//another nasty print statement
				catch(Throwable ex)
				{
					System.out.println((String)res.handleGetObject("DirErr2"));
				}
				return;
			}
		}

		//Set the destination pointer
		if(createNew)
		{
			if(overWrite)
			{
				// The delete runs before the stream opens. If it fails, FileOutputStream still
				// truncates the file or throws IOException to the caller.
				f.delete();
				destination = new FileOutputStream(f);
			}
			else
			{
				try
				{
					// Plain string concatenation, so javaSourceDir must end with a separator. For
					// example, "src/" + "Foo" + ".java" gives "src/Foo.java", while "src" would
					// give "srcFoo.java".
					File myNewFile = new File(uiInfo.javaSourceDir + newFile + ".java");
					destination = new FileOutputStream(myNewFile);
				}
				//If the file can't be created, report the error
				catch(Throwable ex)
				{
					try
					{
						// On failure destination stays null, and the exception is not rethrown.
						SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("FileCreationErr"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
					}
					//another nasty print statement
					catch(Throwable ex2)
					{
						System.out.println((String)res.handleGetObject("FileCreationErr"));
					}
				}
			}
		}
		else
		{
			// Without createNew, overWrite is not reset on this path, so an existing file uses
			// whatever value an earlier file left.
			if(overWrite)
			{
				f.delete();
				destination = new FileOutputStream(f);
			}
			else
			{
				try
				{
					// Same separator rule as above. The original file name is reused, but under
					// javaSourceDir.
					File myNewFile = new File(uiInfo.javaSourceDir + f.getName());
					destination = new FileOutputStream(myNewFile);
				}
				//If the file can't be created, report the error
				catch(Throwable ex)
				{
					try
					{
						SGError e = new SGError(ImportTaskGuide.imports,(String)res.handleGetObject("FileCreationErr"),myLocation.x,myLocation.y,myDimension.width,myDimension.height);
					}
					//another nasty print statement
					catch(Throwable ex2)
					{
						System.out.println((String)res.handleGetObject("FileCreationErr"));
					}
				}
			}
		}
	}

	public void appendFile(String s) throws IOException
	{
		//Since we are writing a Java file, we need to write one single-byte character
		//at a time, so build up a character array with that
		StringBuffer sb = new StringBuffer(s);
		int length = sb.length();
		// One byte per char, so the output length always equals s.length().
		byte[] b = new byte[length];

		//Add all the characters to out single-byte buffer, converting
		//them to ASCII as we go...which is really just chopping off the high byte
		for(int i=0;i<length;i++)
		{
			b[i] = (byte)sb.charAt(i);
		}

		//Write out these bytes
		destination.write(b,0,length);
	}

	public String getFileName(File f)
	{
		return f.getName();
	}

	/**
	 * File.getParent returns null when the path has no parent part. For example, "/" becomes the
	 * root separator and "Foo.java" becomes user.dir.
	 */
	public File getParentDirectory(File f)
	{
		String parent = f.getParent();
		if (parent == null)
		{
			if (f.isAbsolute())
			{
				return new File(File.separator);
			}
			else
			{
				return new File(System.getProperty("user.dir"));
			}
		}
		else
		{
			return new File(parent);
		}
	}

	public void setHeight(int height)
	{
		this.frameHeight = height;
	}

	public void setTitle(String title)
	{
		// frameTitle is static, so this changes the title for all instances.
		this.frameTitle = title;
	}

	public void setWidth(int width)
	{
		this.frameWidth = width;
	}

	public void setX(int x)
	{
		this.frameX = x;
	}

	public void setY(int y)
	{
		this.frameY = y;
	}

	/**
	 * The generated main calls init and start itself, so the class can run outside a browser.
	 */
	public void writeAppletMain(String hostname) throws IOException
	{
		String c = null;

		//The class name is the given name, unless a new file name was chosen
		if(newFile == null)
		{
			c = hostname;
		}
		else
		{
			c = newFile;
		}

		appendFile("	/**\n");
		appendFile("	 * This main was generated by display file to AWT\n");
		appendFile("	 * converter. Reimporting will overwrite this method.\n");
		appendFile("	 * @param args java.lang.String[]\n");
		appendFile("	 */\n");
		appendFile("	public static void main (String[] args) throws java.io.IOException {\n");
		// For c = "Scr", this emits "Scr ScrInstance = new Scr();".
		appendFile("		" + c + " " + c + "Instance = new " + c + "();\n");
		appendFile("		" + c + "Instance.init();\n");
		appendFile("		" + c + "Instance.start();\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeBeanDestroy() throws IOException
	{
		//Here we write the beanDestroy() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This destroy method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void destroy() {\n");
		appendFile("		// Handle the bean destroy method\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeBeanInit(String hostname) throws IOException
	{
		//Here we write the beanInit() method
		String c = null;

		//The class name is the given name, unless a new file name was chosen
		if(newFile == null)
		{
			c = hostname;
		}
		else
		{
			c = newFile;
		}

		appendFile("	/**\n");
		appendFile("	 * This init method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void init() {\n");
		appendFile("		// Handle the bean init method\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeBeanStart() throws IOException
	{
		//Here we write the beanStart() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This start method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void start() {\n");
		appendFile("		// Handle the bean start method\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeBeanStop() throws IOException
	{
		//Here we write the beanStop() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This stop method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void stop() {\n");
		appendFile("		// Handle the bean stop method\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeClassEnd() throws IOException
	{
		//At the end of the file, is simply put a single bracket
		appendFile("}\n");
		appendFile("\n");
		appendFile("\n");
	}

	public void writeDestroy() throws IOException
	{
		//Here we write the Destroy() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This destroy method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void destroy() {\n");
		appendFile("		// Handle the Applet destroy method\n");
		// The Applet lifecycle methods call the superclass method. The bean versions leave only a
		// comment.
		appendFile("		super.destroy();\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeInit(String hostname) throws IOException
	{
		//Here we write the Init() method
		String c = null;

		//The class name is the given name, unless a new file name was chosen
		if(newFile == null)
		{
			c = hostname;
		}
		else
		{
			c = newFile;
		}

		appendFile("	/**\n");
		appendFile("	 * This init method was generated display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void init() {\n");
		appendFile("		// Handle the Applet init method\n");
		appendFile("		super.init();\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeStart() throws IOException
	{
		//Here we write the Start() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This start method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void start() {\n");
		appendFile("		// Handle the Applet start method\n");
		appendFile("		super.start();\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeStop() throws IOException
	{
		//Here we write the Stop() method
		//It goes something like this
		appendFile("	/**\n");
		appendFile("	 * This stop method was generated by display file to\n");
		appendFile("	 * AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 */\n");
		appendFile("	public void stop() {\n");
		appendFile("		// Handle the Applet stop method\n");
		appendFile("		super.stop();\n");
		appendFile("	}\n");
		appendFile("\n");
	}

	/**
	 * Emits a top-level, non-public class after the main class, so writeClassEnd must already have
	 * closed that class.
	 */
	public void writeWindowListener(String hostname) throws IOException
	{
		//Here we build up the listener class, it'll goes something like this
		String c = null;

		if(newFile == null)
		{
			c = hostname;
		}
		else
		{
			c = newFile;
		}

		appendFile("/**\n");
		appendFile(" * This Class was generated by display file to AWT converter\n");
		appendFile(" * Reimporting will overwrite this class. This class extends\n");
		appendFile(" * the java.awt.event.WindowAdapter class and implements the\n");
		appendFile(" * windowClosing method\n");
		appendFile(" */\n");
		// The class name is prefixed with the chosen class name, so it is unique for each
		// generated file. For example, "Scr" gives "ScrWindowListener".
		appendFile("class " + c + "WindowListener extends java.awt.event.WindowAdapter {\n");
		appendFile("\n");
		appendFile("	/**\n");
		appendFile("	 * This start method was generated by display file to AWT converter.\n");
		appendFile("	 * Reimporting will overwrite this method. This methods exits the Java\n");
		appendFile("	 * virtual machine on closing the screen window\n");
		appendFile("	 * @param evt java.awt.event.WindowEvent\n");
		appendFile("	 */\n");
		appendFile("	public void windowClosing(java.awt.event.WindowEvent evt) {\n");
		appendFile("		// Add your code here\n\n");
		appendFile("		// Exit the Java VM\n");
		// Closing the generated window ends the whole JVM.
		appendFile("		System.exit(0);\n");
		appendFile("		return;\n");
		appendFile("	}\n");
		appendFile("\n");
		appendFile("}\n");
		appendFile("\n");
		appendFile("\n");
	}
}
