package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Record;
import com.ibm.connector.as400.ProgramCallCommand;
import com.ibm.webtools.as400.util.Trace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;

/**
 * Class to hold all objects related to the control of a subfile
 */
public class SubFileControl implements javax.servlet.http.HttpSessionBindingListener {

	// System access object
	protected AS400					xas400;

	// Unique ID for Subfile handler
	protected String				xstrSFUniqueID;

	// User space name (ILE)
	protected String				_strUserSpaceNameILE;

	// SubFile user space buffer read and write object
	protected SubFileBuffer			xSFbuf;

	// SubFile exit ILE program interface object
	protected SubFileExitPgm		xSFExitPgm;

	// SubFile Exit pgm paramater
	protected SubFileExitPgmParam	xSFExitPgmParam;

	// SubFile body record format content part
	protected SubFileBodyRecordFormat	xSFBodyRcdFmt;

	// User Space Name Prefix & Suffix (for ILE)
	protected static final String	STR_USERSPACE_PREFIX = "/QSYS.LIB/QTEMP.LIB/";
	protected static final String	STR_USERSPACE_SUFFIX = ".USRSPC";

	private ServletConfig			_cfg;
	private HttpServletRequest		_req;
	private HttpServletResponse		_res;
	private HttpSession				_session;
	private boolean				_bInError = false;
	private String				_strErrPage;
	private boolean				_bIsNew = true;
	private boolean				_bSingleSelection = true;
	private AS400		_as400 = null;

	
	/**
	 * Constructor for logic handler (only).
	 */
	public SubFileControl(	AS400		xas400,
					String		xstrSFUniqueID,
					HttpSession	xSess,
					HttpServletRequest req, 
					HttpServletResponse res,
					ServletConfig cfg )
	{
		this.xas400		= xas400;
		this.xstrSFUniqueID	= xstrSFUniqueID;
		
		_session   = xSess;
		_req       = req;
		_res       = res;
		_cfg       = cfg;
	}

	/**
	 * Constructor for actual use
	 */
	public SubFileControl(	AS400	xas400,
					String		xstrSFUniqueID,
					String		strSFIleExitPgmName,
					int		nMaxSubfileSizeInHouseKeepingField,
					int		nSelectionMode,
					HttpSession	xSess,
					HttpServletRequest req,
					HttpServletResponse res,
					ServletConfig cfg,
					SubFileExitPgmParam xSFExitPgmParam,
					SubFileBodyRecordFormat xSFBodyRcdFmt)
					throws Exception
	{
		Trace.string("strSFIleExitPgmName = " + strSFIleExitPgmName);
		
		this.xas400		= xas400;
		this.xstrSFUniqueID	= xstrSFUniqueID;
		this.xSFBodyRcdFmt      = xSFBodyRcdFmt;
		this.xSFExitPgmParam    = xSFExitPgmParam;
		_req             = req;
		_res             = res;
		_cfg             = cfg;
		_session         = xSess;
		
		// Make sure selection mode consistency - anything but single selection (1) becomes undefined (-1)
		if (nSelectionMode != 1)
			nSelectionMode = -1;
		
		initialize(xSess, nMaxSubfileSizeInHouseKeepingField, nSelectionMode, strSFIleExitPgmName);
	}

	/**
	 * Method to calculate the newly 'deselected' and newly 'selected' entries in the subfile.
	 * Note that subfile RRN is one relative.
	 */
	static public void calSelAndDeselRRN(	SubFileHeaderRecord xHeader,
								String	strSFSelectedRRN,			//Original Selected RRN string
								String	strSFSelectedRRNStub,		//Selected RRN string
								Vector	vDeselectedRRN,				//output vector for newly 'deselected' RRNs
								Vector vSelectedRRN)				//output vector for newly 'selected' RRNs
	{
		// build hashtable using key = Selected RRN,
		//                        entry = 'selected' (1)/ 'deselected'(0)
		//
		// methodology is to use set difference to complete.
		//  i.e. 'selected' = SFSelectedRRN - originally 'deselected'
		//           'deselected' entry will be saved into hashtable key only
		//  and    'deselected' = originally 'deselected' - ( NewSelectedRRN + SFSelectedRRN )
		//           'selected' entry will be saved in hashtable entry
		//
		Hashtable htSelectedRRN = new Hashtable();
		StringTokenizer st;
		int   cnt;
		int   nPageTopRRN;
		
		// The stub offsets below count from this value, so the header must already hold the top
		// RRN of the page that was posted.
		nPageTopRRN = xHeader.getSubfilePageTopRRN();
		
		//for 'deselected' stubs in the original string, put into the hashtable and
		// set entry number = 0.
		st = new StringTokenizer(strSFSelectedRRN, ";");
		while (st.hasMoreTokens())
		{
			String strRRN = (String) st.nextToken();
			
			try
			{
				// A duplicate RRN in the original string overwrites the same key, so it is counted
				// once; a non-numeric token is logged and ignored.
				htSelectedRRN.put(Integer.valueOf(strRRN),    // Key
						new Integer(0));           // Entry
			}
			catch (Exception e)
			{
				System.out.println("DEBUG->Servlet: calDeselected for RRN " 
									+ strRRN + " failed, ex:" + e.toString());
			}
		}
		
		// If 'selected' stubs are found in the percolated string (from forms), check with
		// hashtable.
		//   If the 'selected' stub is already in the table,
		//           then the RRN is originally 'deselected' (NO user action)
		//               REMOVE from the hashtable
		//   Else, then put into the hashtable and set entry number = 1
		st = new StringTokenizer(strSFSelectedRRNStub, ";");
		cnt = 0;
		while (st.hasMoreTokens())
		{
			String strRRN = (String) st.nextToken();
			try
			{
				// Only a stub value of exactly 1 marks a checked row; any other number is skipped,
				// and a token that does not parse is logged and skipped too, yet cnt still
				// advances so later stubs keep their on-page position.
				if ((Integer.valueOf(strRRN)).intValue() == 1)
				{
					// The stub string is positional: the n-th token (counting from 0) maps to RRN
					// page top + n, e.g. page top 11 with stubs "0;1;1" marks RRNs 12 and 13.
					Integer nKey = new Integer(nPageTopRRN + cnt);
						
					// directly remove from hashtable if found
					if (htSelectedRRN.containsKey(nKey) == true)
					{
						// An RRN present in both strings was selected before and is still
						// selected, so it is no change; dropping it here keeps it out of both
						// output vectors.
						htSelectedRRN.remove(nKey);         // Remove
					}
					else
					{
						htSelectedRRN.put(nKey,			
								new Integer(1));      // Selected
					}
						
				}
			}
			catch (Exception e)
			{
				System.out.println("DEBUG->Servlet: calSelected for RRN " 
									+ strRRN + " failed, ex:" + e.toString());
			}
			cnt++;
		}

		// Classify the remaining RRNs into newly 'selected' and 'deselected' 
		Enumeration ekey = htSelectedRRN.keys();
		while (ekey.hasMoreElements() == true)
		{
			Integer nKey = (Integer) ekey.nextElement();
			Integer nEntry = (Integer) htSelectedRRN.get(nKey);
			// Only entries of 0 (left over from the original string) or 1 (newly checked) can
			// exist here, so the else branch is reached only if the entries above change.
			if (nEntry.intValue() == 0)
				vDeselectedRRN.addElement(nKey);
			else if (nEntry.intValue() == 1)
				vSelectedRRN.addElement(nKey);
			else
				System.out.println("DEBUG->Servlet: Logical error 1: " 
									+ nKey.toString() + "->" + nEntry.toString());
		}

	}

	
	/**
	 * cleanup() -- called when session binding is broken
	 */
	public void cleanup(HttpSession xSess) throws Exception
	{
		// Assumes initialize() has run; a control built only by getControl() has no buffer or exit
		// program yet, and the NullPointerException is caught by valueUnbound().
		System.out.println("DEBUG->SFCtrl cleanup: SFBufIFSname="
							+ xSFbuf.getBufferIFSName());

		try
		{
			// call host pgm to clean up
			xSFExitPgm.callCleanup(xSess, xstrSFUniqueID);
		}
		finally
		{

			// cleanup buffer
			xSFbuf.cleanupBuffer();
		}
		
		System.out.println("DEBUG->SFCtrl cleanup complete");
	}

	/**
	 * GetConnectedAS400Object.
	 */
	public AS400 getAS400()
	{
		return _as400;
	}

	public static SubFileControl getControl(String sfuid,
										HttpSession sess,
										HttpServletRequest req,
										HttpServletResponse res,
										ServletConfig cfg,
										HttpServlet servlet)
	{		
		AS400 as400 = null;
		
		Object obj = ProgramCallCommand.getValue(sfuid, sess, servlet);
		
		if (obj == null)
		{	
			ProgramCallCommand pcc = null;;
			pcc = new ProgramCallCommand(sess, req, res, servlet, "");
			// If no AS400 object is obtained nothing is created and obj stays null, so the return
			// value is null.
			if (pcc != null)
				as400 = pcc.getAS400Object();
			if (as400 != null)
			{
				// The new control is built with the logic-handler constructor, so buffer and exit
				// program stay null until setRecordInfo() runs.
				obj = new SubFileControl(as400, sfuid, sess, req, res, cfg);
				ProgramCallCommand.putValue(sfuid, obj, sess, servlet);
			}
		}
		
		SubFileControl sfControl = (SubFileControl)obj;
		// On a cached control as400 stays null here, so the connection stored earlier is kept.
		if (sfControl != null && as400 != null)
			sfControl.setAS400(as400);
		
		return sfControl;
	}

	public static String getHandlerPath(HttpServletRequest req)
	{
		String handler_path = "com.ibm.etools.iseries.webtools.SFHandler";  //default value
				
		return handler_path;
	}
	
	/**
	 * Get Subfile Header record object
	 */
	public SubFileHeaderRecord getHeader()
	{
		return xSFbuf.getHeader();
	}

	public static String getPageName(HttpServletRequest req)
	{
		String strPageName = req.getServletPath();
		System.out.println("strPageName = " + strPageName);
		
		return strPageName;
	}
	
	/**
	 * Get Subfile Record object at requested RRN position
	 */
	public SubFileBodyRecord getRecord( 		int 	nRequestRRN )
			throws Exception
	{
		SubFileHeaderRecord xHeader = xSFbuf.getHeader();		
		if (xHeader == null)
		{
			System.out.println("DEBUG-> Header returned is NULL");
			return null;
		}
		
		int nSubfileSizeInHouseKeepingField = xHeader.getSubfileSize();
		int nSubfileEntriesOffsetInHouseKeepingField =	xHeader.getSubfileEntriesOffset();
		int nRcdSizeWithHouseKeeping  =
					xHeader.getSubfileRecordSizeWithHouseKeepingField();

		// Check if RRN is invalid (within the subfile size)
		if ( nRequestRRN < 1 || nRequestRRN > nSubfileSizeInHouseKeepingField )
		{
			System.out.println("DEBUG-> RRN number invalid: requested RRN=" 
				+ Integer.toString(nRequestRRN)
				+ ", Largest RRN=" + Integer.toString(nSubfileSizeInHouseKeepingField));
			return null;
		}
		
		// Calculate the offset in the buffer
		int nOffset = nSubfileEntriesOffsetInHouseKeepingField 
					+ (nRequestRRN-1) * nRcdSizeWithHouseKeeping;
		
		// Read the content from the buffer
		byte[] tempBuf = xSFbuf.readBuffer(nOffset, nRcdSizeWithHouseKeeping);
		
		// Use the SubFile Body Record Format object to extract the Subfile 
		//   record content
		
		int nRcdSizeWithoutHouseKeeping = xSFBodyRcdFmt.getRecordSize(); 
		
		// Six bytes of each host record are housekeeping; a mismatch is only traced here, and the
		// failure, if any, surfaces when the record is parsed below.
		if (nRcdSizeWithoutHouseKeeping != nRcdSizeWithHouseKeeping-6)
		{
			Trace.string("** ERROR ** Record size mismatch between host and DTC.");
			Trace.string("Host definied RecordSize = " + (nRcdSizeWithHouseKeeping-6));
			Trace.string("DTC definied RecordSize = " + (nRcdSizeWithoutHouseKeeping));
			Trace.string("size of tempBuf = "+tempBuf.length);
		}
						
															
		System.out.println("DEBUG-> Buffer read. RRN number=" 
				+ Integer.toString(nRequestRRN)
				+ ", Offset in buffer=" + Integer.toString(nOffset));
		
		try
		{
			return xSFBodyRcdFmt.getRecord(tempBuf,         // buffer read from host
								  	nRequestRRN);   // RRN
		}
		catch (java.io.UnsupportedEncodingException une)
		{
			System.out.println("DEBUG-> Exception in getting record:" + une.toString());
		}
		catch (Exception e)
		{
			String strErrMsg =	 "<BR>** Subfile Error ** : \n<BR> when getting record at RRN : "
								+ nRequestRRN
								+ "\n<BR> Possibly caused by record size mismatch between host and DTC\n"
								+ "<BR>   Host definied RecordSize = " + (nRcdSizeWithHouseKeeping-6) + "\n"
								+ "<br>   DTC definied RecordSize = " + (nRcdSizeWithoutHouseKeeping) + "\n"
								+ "<BR>The host record size is by estimation only.\n"
								+ "<BR>Check both the DTC fields definition and host record format definition \n"
								+ "<BR>to resolve the problem.\n"
								+ "<BR>   Current Subfile size = [" + nSubfileSizeInHouseKeepingField + "]\n";
			Trace.string(strErrMsg);
			throw new Exception(strErrMsg);
		}
		return null;
	}	// getRecord()
	
	
	public String getUserSpaceNameILE()
	{
	    return _strUserSpaceNameILE;
	}

	public static void handleSubmit(HttpServletRequest req, 
									HttpServletResponse res, 
									HttpServlet servlet, 
									String handler_path) throws Exception
	{	
		String sfuid = req.getParameter("SFID");		
		SubFileControl sfControl = getControl(sfuid, req.getSession(), req, res, servlet.getServletConfig(), servlet);
		
		String pn = "null";
		if (sfuid != null)
			pn = sfuid;

		String strSFSelectedRRN = req.getParameter("SFSelectedRRN");
		if (strSFSelectedRRN == null)
			strSFSelectedRRN = "";

		String strSFOrigSelectedRRN = req.getParameter("SFOrigSelectedRRN");
		if (strSFOrigSelectedRRN == null)
			strSFOrigSelectedRRN = "";

		updateSelectedRRNs(sfControl, strSFOrigSelectedRRN, strSFSelectedRRN);
		
	}
	
	/**
	 * initialize - to do:
	 *	1) create unique User Space name
	 *	2) create user space (as ifs file mapped as)
	 *	3) initialize by calling host init pgm
	 */
	protected void initialize( HttpSession xSess,
	                           int nMaxSubfileSizeInHouseKeepingField,
	                           int nSelectionMode,
	                           String strSFIleExitPgmName
					   )
					throws Exception
	{
		// Unique subfile user space name (ILE)
		
		String strUserSpaceName =	STR_USERSPACE_PREFIX
							+ xstrSFUniqueID +	STR_USERSPACE_SUFFIX;
		// The ILE name is the bare unique ID, while the buffer itself is created under the QTEMP
		// IFS path built above.
		_strUserSpaceNameILE = xstrSFUniqueID;

		// Create subfile buffer (new Obj)
		xSFbuf = new SubFileBuffer(xas400);
		
		//           Subfile Buffer object instantiation
		//             At this time,
		//               a) criticial info in header record is set
		//               b) Buffer size need not be accurate
		xSFbuf.createBuffer(strUserSpaceName, xstrSFUniqueID, // Subfile user space 
									nMaxSubfileSizeInHouseKeepingField,
									nSelectionMode);

		// Creates SubFile Exit program obj
		xSFExitPgm = new SubFileExitPgm(xas400, strSFIleExitPgmName, xSFExitPgmParam);
			
		// The host init procedure runs only for a buffer the host has not yet initialized, and
		// needs the user space from createBuffer() to exist.
		if (xSFbuf.isInitializedByHost() == false)
		{
			// Call exit pgm initialize
			//   This requires the user space to have been created by createBuffer().
			xSFExitPgm.callInit(xSess, xstrSFUniqueID);
		}
	}
	
	public boolean isNew()
	{
		return _bIsNew;
	}

	
	public boolean isSingleSelection()
	{
		return _bSingleSelection;
	}
	
	/**
	 * Page Down Implementation
	 */
	public void pageDown(HttpSession session) throws Exception
	{
		SubFileHeaderRecord xHeader = xSFbuf.getHeader();
		if (xHeader == null)
		{
			return;
		}
		int nCurrentPageTopRRN = xHeader.getSubfilePageTopRRN();
		int nPageSize          = xHeader.getSubfilePageSize();
		int nSubfileSize	   = xHeader.getSubfileSize();

		// If requiring reload subfile buffer from parent
		// Indicate with a -1 in subfile page top RRN	
		boolean bILEpgmCalledForPgUpDn = false;

		// Check the requested page is the next to the current page (else reload subfile)
		if (nCurrentPageTopRRN < 0)
		{
			// A negative page top means the buffer holds no valid window, so the host must refill
			// it first.
			xSFExitPgm.callPageDown(session, xstrSFUniqueID);
			bILEpgmCalledForPgUpDn = true;
		}
		else if (nCurrentPageTopRRN + nPageSize + nPageSize - 1 > nSubfileSize)
		{
			xSFExitPgm.callPageDown(session, xstrSFUniqueID);
			bILEpgmCalledForPgUpDn = true;
		}
		
		// Recalculate the Page top RRN, to be used by getRecord()
		recalculateDisplayWindow(nCurrentPageTopRRN, true, xHeader, bILEpgmCalledForPgUpDn);
	}

	/**
	 * Page Up Implementation
	 */
	public void pageUp(HttpSession session) throws Exception
	{
		SubFileHeaderRecord xHeader = xSFbuf.getHeader();
		if (xHeader == null)
		{
			return;
		}
		int nCurrentPageTopRRN = xHeader.getSubfilePageTopRRN();
		int nPageSize          = xHeader.getSubfilePageSize();
		int nSubfileSize       = xHeader.getSubfileSize();
		
		// If requiring reload subfile buffer from parent
		// Indicate with a -1 in subfile page top RRN
		boolean bILEpgmCalledForPgUpDn = false;

		if (nCurrentPageTopRRN < 0)
		{
			xSFExitPgm.callPageUp(session, xstrSFUniqueID);	
			bILEpgmCalledForPgUpDn = true;
		}
		else
		{
			// Unlike pageDown, pageUp reloads only when the page before would start below zero; a
			// result of exactly 0 is clamped to 1 later instead.
			int nPageTopRRNForTesting = nCurrentPageTopRRN - nPageSize;
			
			// Since we decrement the page, the ending RRN will be relative to the
			// new RRN page top
			int nEndingRRNForTesting = nPageTopRRNForTesting + nPageSize - 1;

			if ( nPageTopRRNForTesting < 0)
			{
				xSFExitPgm.callPageUp(session, xstrSFUniqueID);
				bILEpgmCalledForPgUpDn = true;
			}
		}

		// callPageUp will call a ILE program with the subfile RRN
		// as a parameter, but could also reload subfile buffer (i.e. send
		// -1 as the new current RRN).. here different tests have to applied
		recalculateDisplayWindow(nCurrentPageTopRRN, false, xHeader, bILEpgmCalledForPgUpDn);
	}

    /**
     * recalculateDisplayWindow.
     * Notes:
     * - Since the page down/up can only be hit after the header record is
     * available, xSFbuf must be non-NULL
     */
    protected void recalculateDisplayWindow(
		int 	nPageTopRRN,  // Page top RRN
		boolean 	bPageDown,    // page up(false)/down(true)
		SubFileHeaderRecord xHeader, // Header
		boolean	bILEpgmCalledForPgUpDn) // ILE program called yes (true)/no (false)
    {
    	// Without a host call the window moves by one page inside the current buffer; page down is
    	// not clamped here because pageDown() already checked it fits.
    	if (bILEpgmCalledForPgUpDn == false)
    	{
    		// Continue to use this subfile buffer
			System.out.println("DEBUG->recalculateDisplayWindow - ILE pgm is NOT called!");
			if (bPageDown == true) // Page Down
			{
				xHeader.setSubfilePageTopRRN(nPageTopRRN	
						+ xHeader.getSubfilePageSize() );
			}
			else  // Page up
			{
				int nNewPageTopRRN = nPageTopRRN - xHeader.getSubfilePageSize();
				if (nNewPageTopRRN <= 0)
				{
					nNewPageTopRRN = 1;
				}
				xHeader.setSubfilePageTopRRN(nNewPageTopRRN);
			}
			updateHeader(xHeader);
    	}
    	else
    	{
    		// Buffer reloaded from request to host ILE exit pgm
    		// Always reset the new RRN so that the array will not be accessed 
    		// incorrectly.
			System.out.println("DEBUG->recalculateDisplayWindow - ILE pgm IS called!");

			// The host call may have rewritten the header in the buffer, so it is read again
			// rather than using xHeader.
			SubFileHeaderRecord xHeader2 = xSFbuf.getHeader();
			if (xHeader2 == null)
			{
				return;
			}

			int nSubfileSize 		  = xHeader2.getSubfileSize();
			int nCurrentPageTopRRN 	  = xHeader2.getSubfilePageTopRRN();
			int nCurrentPageSize       = xHeader2.getSubfilePageSize();
    		// A page top of -1 from the host means the buffer was reloaded from the start, so the
    		// window restarts at RRN 1.
    		if (nCurrentPageTopRRN == -1)
    		{
				// If the subfile header indicates the current page top = -1
				// then start at the first RRN
    			xHeader2.setSubfilePageTopRRN(1);
    		}
    		else if (bPageDown == true)
    		{
    			// Page Down .. check subfile RRN 1 more time
    			int nPageTopRRNToSet = nCurrentPageTopRRN + nCurrentPageSize;
    			
    			if (nPageTopRRNToSet+nCurrentPageSize-1 > nSubfileSize)
    			{
    				// Last page, need adjustment
    				nPageTopRRNToSet = nSubfileSize - nCurrentPageSize + 1;
    				if (nPageTopRRNToSet <= 0)
    				{
    					nPageTopRRNToSet = 1;
    				}
    			}
    			xHeader2.setSubfilePageTopRRN(nPageTopRRNToSet);
    		}
    		else
    		{
    			// Page Up
    			int nPageTopRRNToSet = nCurrentPageTopRRN - nCurrentPageSize;
    			if (nPageTopRRNToSet <= 0)
    			{
    				nPageTopRRNToSet = 1;
    			}
    			xHeader2.setSubfilePageTopRRN(nPageTopRRNToSet);
    		}
			updateHeader(xHeader2);
    	}
    } // recalculateDisplayWindow()

	public void setAS400(AS400 obj)
	{
		this._as400  = obj;
	}

	public void setBodyRecordFormat(SubFileBodyRecordFormat xSFBodyRcdFmt)
	{
		this.xSFBodyRcdFmt = xSFBodyRcdFmt;
	}

	/**
	 * setRecordInfo.
	 */
	public void setRecordInfo(	String strSFIleExitPgmName,
		    					int nMaxSubfileSizeInHouseKeepingField,
		    					int nSelectionMode,
		    					SubFileExitPgmParam xSFExitPgmParam,
		    					SubFileBodyRecordFormat xSFBodyRcdFmt
						)
				throws Exception
	{
		Trace.string("strSFIleExitPgmName = " + strSFIleExitPgmName);
		
		// Marks the control as set up with record info, so isNew() reports false from here on.
		_bIsNew  = false;
		this.xSFBodyRcdFmt      = xSFBodyRcdFmt;
		this.xSFExitPgmParam    = xSFExitPgmParam;
		
		// Any selection mode other than single selection (1) is handled as multiple selection
		if (nSelectionMode != 1)
		{
			_bSingleSelection = false;
		}
		else
		{
			_bSingleSelection = true;
		}
		// Uses the session kept from construction, not one passed in.
		initialize(_session, nMaxSubfileSizeInHouseKeepingField, 
									nSelectionMode, strSFIleExitPgmName);
	}
	
	/**
	 * setSelected() Method:
	 *        Find the corresponding RRN of the subfile and any subsequent processing by
	 *        ILE program.
	 */
	public void setSelected(int nRequestRRN, boolean bIsSelected)
		throws Exception
	{
	    SubFileHeaderRecord xHeader = getHeader();
	    SubFileBodyRecord   xRecord = null;
		
		// The record is read before the header null check; in single selection mode it is not
		// used, and a null record is tolerated there.
		xRecord = getRecord(nRequestRRN);
		if (xHeader == null)
		{
			System.out.println("DEBUG->Header get failed!!");
			return;
		}
		
		// Update the record content with 'Selected' flag on
		//  Based on selection mode, determine the record field
		//  to be set
		if (xHeader.isSingleSelection())
		{
			if (bIsSelected == true)
			{
				// Single selection keeps one RRN in the header and 0 means none, so selecting a
				// row replaces any earlier choice.
				xHeader.setSubfileSingleSelectionRRN(nRequestRRN);
			}
			else
			{
				xHeader.setSubfileSingleSelectionRRN(0);
			}

			// This then writes to what we call 'DTC buffer' only
			
			updateHeader(xHeader);
		}
		else
		{
			if (xRecord == null)
			{
				System.out.println("DEBUG->setSelected() Record get failed!!");
				return;
			}
			xRecord.setSelected(bIsSelected);
						
			updateRecord(xRecord);
		}

		return;
	} // setSelected()
	
	/**
	 * Setup() Method.
	 */	
	static public void setup(HttpServletRequest req, HttpServletResponse res, HttpServlet servlet, String handler_path)
	{

	}

	/**
	 * Update Subfile header record
	 *    DTC buffer only
	 */
	public void updateHeader(SubFileHeaderRecord xHeader)
	{
		xSFbuf.updateHeader(xHeader);
	}

	/**
	 * Update Subfile record
	 *    at DTC buffer
	 */
	public void updateRecord(SubFileBodyRecord xRecord)
	{
 		SubFileHeaderRecord xHeader = xSFbuf.getHeader();
		if (xHeader == null)
		{
			System.out.println("DEBUG-> Header returned is NULL");
			return;
		}
		
		int nRcdSizeWithHouseKeeping	= xHeader.getSubfileRecordSizeWithHouseKeepingField();
		int nSubfileSizeInHouseKeepingField	= xHeader.getSubfileSize();
		int nSubfileEntriesOffsetInHouseKeepingField = xHeader.getSubfileEntriesOffset();
		int nRequestRRN                     = (int) xRecord.getRRN();
		
		// Check if RRN is invalid (within the subfile size)
		if ( nRequestRRN < 1 || nRequestRRN > nSubfileSizeInHouseKeepingField )
		{
			System.out.println("DEBUG-> RRN number invalid: requested RRN=" 
					+ Integer.toString(nRequestRRN)
					+ ", Largest RRN=" + Integer.toString(nSubfileSizeInHouseKeepingField));
			return;
		}
		
		// Calculate the offset in the buffer
		int nOffset = nSubfileEntriesOffsetInHouseKeepingField 
					+ (nRequestRRN-1) * nRcdSizeWithHouseKeeping;
		
		// Write the content into the buffer
		try
		{
			// The body record is cast to Record to get its raw bytes; a conversion failure is only
			// logged, leaving the buffer unchanged.
			xSFbuf.writeBuffer(nOffset, ((Record) xRecord).getContents());
		}
		catch (java.io.CharConversionException cce)
		{
			System.out.println("DEBUG->setSelected: CharConvEx:"+cce.toString());
		}
		catch (java.io.UnsupportedEncodingException une)
		{
			System.out.println("DEBUG->setSelected: UnsuppEnc:"+une.toString());
		}
	}

	/**
	 * Update Selected RRNs into the host ILE program
	 */
	static public void updateSelectedRRNs(	
							SubFileControl sfControl,
							String	strSFSelectedRRN,
							String	strSFSelectedRRNStub) throws Exception
	{	
	    Vector  vDeselectedRRN 	= new Vector();
	    Vector  vSelectedRRN 	= new Vector();
	    Enumeration ekey;
		
		System.out.println("DEBUG->Servlet updateSelectedRRN: Orig=<" 
				+ strSFSelectedRRN + ">, Selected=<"
				+ strSFSelectedRRNStub + ">");
		// A control that has no record info yet has no buffer, and so no selections to update.
		if (sfControl.isNew())
			return;
			
		// Analyzing which RRN got deselected & which got selected for host
		calSelAndDeselRRN(sfControl.getHeader(), strSFSelectedRRN, strSFSelectedRRNStub,
				vDeselectedRRN, vSelectedRRN);
			
		ekey = vDeselectedRRN.elements();
		while (ekey.hasMoreElements())
		{
			Integer key = (Integer) ekey.nextElement();
			// Deselections are applied before selections, so in single selection mode a new
			// selection is what remains in the header.
			sfControl.setSelected(key.intValue(), false);
			System.out.println("DEBUG->Servlet updateRRN: Deselect " + key.toString());
		}
		ekey = vSelectedRRN.elements();
		while (ekey.hasMoreElements())
		{
			Integer key = (Integer) ekey.nextElement();
			sfControl.setSelected(key.intValue(), true);
			System.out.println("DEBUG->Servlet updateRRN: Select " + key.toString());
		}		
	}
	
	
	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpSessionBindingListener#valueBound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	public void valueBound(HttpSessionBindingEvent arg0) {
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpSessionBindingListener#valueUnbound(javax.servlet.http.HttpSessionBindingEvent)
	 */
	public void valueUnbound(HttpSessionBindingEvent be) {
		try
		{
			// Runs when the control is removed from the session or the session ends; failures are
			// only traced because the unbind cannot report them.
			cleanup(be.getSession());
		}
		catch (Exception e)
		{
			Trace.string(" Exception caught in valueUnbound : " + e.toString());
		}
	}

}
