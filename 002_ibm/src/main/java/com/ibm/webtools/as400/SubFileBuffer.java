package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.UserSpace;
import com.ibm.webtools.as400.util.Trace;

import java.io.IOException;

/**
 * class responsible for buffering (creating, maintaining and deleting) 
 * the buffered subfile content.
 */
public class SubFileBuffer {


	/**
	 * Size in bytes requested when the user space is created; the header takes the first
	 * OFFSET_BODY_SECTION bytes and detail records follow.
	 */
	public static final int INITIAL_SIZE = 10000;


	/**
	 * Return codes of createBuffer.
	 */
	public static final int RC_SUCCEED = 0;


	public static final int RC_FAILED = -1;
    /**
     * object representing the IBM i system connection.
     */
    protected AS400 xas400 = null;
    /**
     * object representing the created IBM i user space.
     */
    protected UserSpace xUserSpace  = null;
    /**
     * a flag indicating whether the  buffer was first created by DTC or the host service program. 
     */
    protected boolean _bIsHostInit = false;
    // space for the header
    protected static final int OFFSET_BODY_SECTION = 500;
	/**
	 * Set by initializeHeaderSection; getHeader relies on it, so it must be assigned before any
	 * header read.
	 */
	protected SubFileHeaderRecordFormat xHdrRcdFmt;
	/**
	 * No user space is attached until createBuffer runs; the read and write methods dereference
	 * xUserSpace.
	 */
	public SubFileBuffer(AS400 as400Obj){
		xas400 = as400Obj;
	}
	 /**
     * checking for existence of User Space with given 
	 * qualified name on this system.
	 * @param userSpaceQualifiedName qualified name of the user space to check
	 */
	public boolean checkForExistence(String userSpaceQualifiedName) {
		// A zero-length space counts as absent, and any failure while looking it up also yields
		// false.
		UserSpace aUserSpace;
			try {
				aUserSpace = new UserSpace(xas400, userSpaceQualifiedName);
				int len = aUserSpace.getLength();
				if (len > 0)
					return true;
				else
					return false;
			} catch (ObjectDoesNotExistException e1) {
				return false;
	        } catch (Exception e2) {
				return false;
	        }
		
	}
	/**
     * deleting  buffer. This method is called at cancel or the 
     * last reading of this buffer.    
     *
     */
    public void cleanupBuffer(){
        try
        { 
            //delete created UserSpace
            if (xUserSpace != null){
				// The field is cleared only after a successful delete; if delete throws, the
				// reference is kept so a later call can try again.
				xUserSpace.delete();
				xUserSpace = null;
				}
        }
        	catch ( InterruptedException  | IOException e)
        { 
        }
        catch ( ErrorCompletingRequestException ialex)
        { 
        }
        catch (ObjectDoesNotExistException onfex)
        {  //do nothing when user space not exists
        } 
        catch ( AS400SecurityException  e)
        { 
        }
    }
	/**
	 * creating new buffer.
	 * @param userSpaceQualifiedName name of user space buffer to be created.
	 * @param subfileRcdFormatName format name of subfile detail record.
	 * @param iSFPageSize number of detail records in one page.
	 * @param iSingleMultipleSelection indicating single or multiple 
	 * selection is supported.
	 * @return <code>RC_SUCCEED</code> if created successfully.
	 * @return <code>RC_FAILED</code> if failed to create.
	 */
	public int  createBuffer(String userSpaceQualifiedName, 
								String subfileRcdFormatName, 
								int iSFPageSize,
								int iSingleMultipleSelection)
	{
		Trace.functionEntry(this,"createBuffer");
		// Stays in scope for the catch block, which adopts the same object as the buffer.
		UserSpace aUserSpace = null;
		
		try
		{ 
			//create new UserSpace
			aUserSpace = new UserSpace(xas400, userSpaceQualifiedName);
			//force a program call to be performed for creating the UserSpace.
			aUserSpace.setMustUseProgramCall(true);
			// Replace is false, so an existing space is not overwritten and creation fails
			// instead. The arguments are the size, extended attribute, initial byte, description
			// and public authority.
			aUserSpace.create(INITIAL_SIZE, false," ", (byte)0x00,"SF Buffer...","*USE");

			// Set before the header is written so isInitializedByHost is correct as soon as this
			// returns.
			_bIsHostInit = false;
		
			//update subfile header by suitable values	
			xUserSpace = aUserSpace;
			Trace.string("Buffer was created by DTC");
			// Passing true resets the header fields, since the space contents start as the initial
			// byte only.
			boolean bHeaderWritten = initializeHeaderSection(subfileRcdFormatName,
									iSFPageSize, 
									iSingleMultipleSelection,
									true);
			Trace.functionExit(this,"createBuffer");
            return(bHeaderWritten ? RC_SUCCEED : RC_FAILED);
		}
		catch ( IOException e)
		{ 
			//the user space is taken as already created by the host program
			if (!checkForExistence(userSpaceQualifiedName))
			{
				System.out.println("DEBUG-> Space creation failed:"+e.toString());
				Trace.functionExit(this,"createBuffer");
				return RC_FAILED;
			}
			Trace.string("Buffer has already been created by host pgm");
			Trace.string("IOException caught"+e);
			xUserSpace = aUserSpace;
			Trace.string("xUserSpace name = "+xUserSpace.getName());
			_bIsHostInit = true;
			boolean bHeaderWritten = initializeHeaderSection(subfileRcdFormatName,
									iSFPageSize, 
									iSingleMultipleSelection,
									false);
			
			Trace.functionExit(this,"createBuffer");
			return bHeaderWritten ? RC_SUCCEED : RC_FAILED;
		}
		catch ( Exception e2 )
		{	
			// Any other failure leaves xUserSpace and _bIsHostInit unchanged.
			System.out.println("DEBUG-> Space creation failed:"+e2.toString());
			Trace.functionExit(this,"createBuffer");
			return RC_FAILED;
		}
	}
	/**
	 * Get the IFS path name of the allocated 
	 * IBM i User Space object that contains the subfile buffer.
	 * For use by generation of SFGET statements in the RPG used by the 
	 * RPG host service which accesses the buffer.
	 * @return  the name of the IFS path of the user space.
	 */
	public String getBufferIFSName(){
		// Returns an empty path before a buffer is created or after cleanupBuffer.
		if (xUserSpace == null)
			return "";
		return xUserSpace.getPath();
	}
	/**
	 * Get the <b>current</b> header of the subfile buffer.
	 * Gets the record format name, record length, number of records and
	 * offset of first deatil line in the subfile buffer.
	 * @return  the <code>SubFileHeaderRecord</code> continaing a snapshot of
	 * the save header records image.
	 */
	public SubFileHeaderRecord getHeader()
	{
		Trace.functionEntry(this,"getHeader");
		// Only the header area is read; detail records from OFFSET_BODY_SECTION on are not part of
		// the snapshot.
		byte[] bytes = new byte[OFFSET_BODY_SECTION];
		try
		{	xUserSpace.read(bytes,0);
			Trace.string("xUserSpace name = "+xUserSpace.getName());
			
			Trace.functionExit(this,"getHeader");
			// Any read failure below returns null instead of throwing.
			return xHdrRcdFmt.createHeader(bytes);
		}
		catch ( IOException e)
		{
			Trace.functionExit(this,"getHeader");
			return null;
		}
		catch ( ErrorCompletingRequestException e)
		{
			Trace.functionExit(this,"getHeader");
			return null;
		}
		catch ( ObjectDoesNotExistException e)
		{
			Trace.functionExit(this,"getHeader");
			return null;
		}
		catch ( AS400SecurityException e)
		{
			Trace.functionExit(this,"getHeader");
			return null;
		}
		catch ( InterruptedException e)
		{
			Trace.functionExit(this,"getHeader");
			return null;
		}
	}
	/**
	 * Initializes the header section with correct values.
	 * @parm subfileRcdFormatName is the name stored as user space name in the header.
	 * @parm iSFPageSize is the maximum number of records of access
	 * at a time.
	 * @parm iSingleMultipleSelection indicates whether the SF buffer
	 * supports single (1) or multiple selection.
	 * @parm bIsNew whether the header of a newly created buffer is set up.
	 * @return <code>false</code> if the header could not be written.
	 */
	protected boolean initializeHeaderSection(String subfileRcdFormatName, int iSFPageSize,
											int iSingleMultipleSelection, boolean bIsNew){
		Trace.functionEntry(this,"initializeHeaderSection");
		// The format must exist before getHeader, which parses with it.
		xHdrRcdFmt = new SubFileHeaderRecordFormat(xas400);
		// Reads the stored header so fields not set here keep their current bytes when it is
		// written back.
		SubFileHeaderRecord hdrRcd = getHeader();
		if (bIsNew){
			// Only a new buffer gets these defaults: top RRN -1 means no page yet, entries start
			// at byte 500 and the subfile is empty.
			hdrRcd.setHeaderFormatName("SFHDRFMT");
			//set the TopRRN to -1 indicating not yet initialized 
			hdrRcd.setSubfilePageTopRRN(-1);
			//set offset of first detail line
			hdrRcd.setSubfileEntriesOffset(OFFSET_BODY_SECTION);
			//initially the subfile is empty
			hdrRcd.setSubfileSize(0);
			hdrRcd.setSubfileSingleSelectionRRN(0);
		}	
		Trace.string("iSFPageSize = "+iSFPageSize);
		Trace.string("iSingleMutlipleSelection = "+iSingleMultipleSelection);
		// A value of 1 means single selection; every other value means multiple selection.
		if (iSingleMultipleSelection == 1)
			hdrRcd.setSubfileSingleSelection(); 
		else
			hdrRcd.setSubfileMultipleSelection();
		hdrRcd.setSubfilePageSize(iSFPageSize);
		hdrRcd.setUserSpaceName(subfileRcdFormatName);
		// For single selection the selected RRN is reset to 0 even when the host created the
		// buffer.
		if (iSingleMultipleSelection == 1){
			hdrRcd.setSubfileSingleSelection();
			hdrRcd.setSubfileSingleSelectionRRN(0);
		}else
			hdrRcd.setSubfileMultipleSelection();
		// The header is always written back to offset 0, for both new and host-created buffers.
		boolean bWritten = updateHeader(hdrRcd);
		Trace.functionExit(this,"initializeHeaderSection");
		return bWritten;
	}
	/**
	 * A inquiry method; informs where the created buffer was initialized
	 * by the DTC client or the host service program.
	 * return <code>true</code> if the buffer was initialized by the host program,
	 * <code>false</code> if the buffer was initialized by the DTC client.
	 */
	public boolean isInitializedByHost(){
		return _bIsHostInit;
	}
//
// The main method creates a UserSpace object, updates its header and verifies the result. The host
// is named by the system property subfile.host (localhost when it is not set).
//
  public static void main(String[] args)
  {
    AS400 xas400;
    String name;
    /* the first arg, if given, is used to generate the buffer name */
	if ( args.length < 1 )name = "/QSYS.LIB/SFUSER.LIB/SFTEST1.USRSPC";
	else
		name = SubFileNameGenerator.genName(args[0]);
	
	xas400 = new AS400(System.getProperty("subfile.host", "localhost"), "SFUSER", "PASSWORD");
	SubFileBuffer xsfb; 
	xsfb = new SubFileBuffer(xas400);
	if (xsfb.checkForExistence(name))
		System.out.println("SF Buffer "+name+" Already rexists!!");
	else{
		System.out.println("Creating SF Buffer "+name);
		// Page size 25 and single selection (1).
		int rc = xsfb.createBuffer(name,"SFTEST1",25,1);
		String rcString = java.lang.Integer.toString(rc);
		System.out.println("RC from creating SF Buffer "+rcString);
		System.out.println("IFS Path of SF Buffer = "+xsfb.getBufferIFSName());
	
		//Read back info from the header
		SubFileHeaderRecord subfileHeaderRcd = xsfb.getHeader();
		if (subfileHeaderRcd != null){
			System.out.println("Orig Header: Hdr fmt="+subfileHeaderRcd.getHeaderFormatName());
			System.out.println("Orig Header: Ent Offset="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfileEntriesOffset()));
			System.out.println("Orig Header: SF Pg Size="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfilePageSize()));
			System.out.println("Orig Header: TopRow RRN="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfilePageTopRRN()));
			System.out.println("Orig Header: SF RcdName="+subfileHeaderRcd.getSubfileRecordFormatName());
			//Now update header section with some chagne data
			subfileHeaderRcd.setSubfilePageSize(40);
			subfileHeaderRcd.setSubfilePageTopRRN(10);
			subfileHeaderRcd.setSubfileRecordFormatName("HKRCDFMT");
			xsfb.updateHeader(subfileHeaderRcd);
		}
		else
			System.out.println("Getting header failed!");
		//get Updated header info
		subfileHeaderRcd = null;
		subfileHeaderRcd = xsfb.getHeader();
		if (subfileHeaderRcd  != null){
			System.out.println("Updated Header: Hdr fmt="+subfileHeaderRcd.getHeaderFormatName());
			System.out.println("Updated Header: Ent Offset="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfileEntriesOffset()));
			System.out.println("Updated Header: SF Pg Size="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfilePageSize()));
			System.out.println("Updated Header: TopRow RRN="+
			java.lang.Integer.toString(subfileHeaderRcd.getSubfilePageTopRRN()));
			System.out.println("Updated Header: SF RcdName="+subfileHeaderRcd.getSubfileRecordFormatName());
		}
		else
			System.out.println("Getting updated header failed!");
		try{
			System.out.println("Wait for 5000 unit...");
			synchronized (xsfb) {
				xsfb.wait(5000);
			}
		}
		catch(Exception wex){}
	}

	// Done.
    System.exit(0);
  }
	/**
	 * reads from buffer.
	 * @param offset position in the user space to start read.
	 * @param size number of bytes to read.
	 * @return a byte array of read data, or <code>null</code> on failure.
	 */
 
	public byte[] readBuffer(int offset, int size)
	{
		
		try
		{
			// A negative size throws when the array is allocated; that exception is not caught
			// here.
			byte bytes [] = new byte[size];
			//successful read shall give same length as requested
			int iReadLen =xUserSpace.read(bytes,offset,0,size);
			// A short read is treated as failure and null is returned, so callers never get a
			// partly filled array.
			if (iReadLen == size){
				return bytes;
			}
			else{
				System.out.println("DEBUG -> readBuffer failed: read length != requested length");
				return null;
			}
			
		}
		
		catch ( AS400SecurityException s)
		{
			System.out.println("DEBUG -> readBuffer AS400 SecurityException:"+s.toString());
			return null;
		}
		catch ( ErrorCompletingRequestException e)
		{
			System.out.println("DEBUG -> readBuffer ErrCompleteRequest:"+e.toString());
			return null;
		}
		catch ( ObjectDoesNotExistException o)
		{
			System.out.println("DEBUG -> readBuffer ObjNotExist Ex:"+o.toString());
			return null;
		}
		catch ( InterruptedException i)
		{
			System.out.println("DEBUG -> readBuffer Interrupted Ex:"+i.toString());
			return null;
		}
		catch ( IOException ex)
		{
			System.out.println("DEBUG -> readBuffer IO Ex:"+ex.toString());
			return null;
		}
	}
	/**
	 * writes the given header record at the beginning of 
	 * the buffer.
	 * @return <code>false</code> if the write failed.
	 */
	public boolean updateHeader(SubFileHeaderRecord rcd){
		try
		{
			// The header record is written as its raw record contents, starting at byte 0 of the
			// space.
			Record xRecord = (Record)rcd;
			byte [] bytes = xRecord.getContents();
			xUserSpace.write(bytes,0);
		}
		catch ( IOException ex) { return false; } 
		catch ( ErrorCompletingRequestException ex) { return false; }
		catch ( ObjectDoesNotExistException ex) { return false; }
		catch ( AS400SecurityException ex) { return false; }
		catch ( InterruptedException ex) { return false; }
		return true;
	}
	
	/**
	 * writes to the buffer at the given position.
	 * @param offset is the position in the user space to start write
	 * @param data is byte array of data
	 */
	public void writeBuffer(int offset, byte[] data){
		
		try
		{
			// A null data array throws here before any write is attempted.
			System.out.println("DEBUG -> writeBuffer at offset="+java.lang.Integer.toString(offset)+", length="+java.lang.Integer.toString(data.length));
			// Nothing checks that offset is past the header, so a caller can overwrite header
			// bytes.
			xUserSpace.write(data,offset);
		}
		catch ( AS400SecurityException s)
		{
			System.out.println("DEBUG -> writeBuffer AS400 SecurityException:"+s.toString());
		}
		catch ( ErrorCompletingRequestException e)
		{
			System.out.println("DEBUG -> writeBuffer ErrCompleteRequest:"+e.toString());
		}
		catch ( ObjectDoesNotExistException o)
		{
			System.out.println("DEBUG -> writeBuffer ObjNotExist Ex:"+o.toString());
		}
		catch ( InterruptedException i)
		{
			System.out.println("DEBUG -> writeBuffer Interrupted Ex:"+i.toString());
		}
		catch ( IOException ex)
		{
			System.out.println("DEBUG -> writeBuffer IO Ex:"+ex.toString());
		}

	}
}
