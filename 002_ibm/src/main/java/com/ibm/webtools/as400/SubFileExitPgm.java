package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;

import javax.servlet.http.HttpSession;

/**
 * SubFileExitPgm class
 *    Controls the interaction with host side programs.
 */
public class  SubFileExitPgm
{
    public static final int RC_EXITPGM_OK                 =  0;
    public static final int RC_EXITPGM_DATACONVERSION     = -1;
    public static final int RC_EXITPGM_PROPERTY_VETO      = -2;
    public static final int RC_EXITPGM_OBJ_NOT_EXIST      = -3;
    public static final int RC_EXITPGM_INTERRUPTED        = -4;
    public static final int RC_EXITPGM_IOEXCEPTION        = -5;
    public static final int RC_EXITPGM_ERR_COMPLETION     = -6;
    public static final int RC_EXITPGM_SECURITY           = -7;
    public static final int RC_EXITPGM_GENERAL_PROC       = -8;
	
    // AS/400 access object
    protected AS400				xas400;
    
    // AS/400 exit pgm name (full path)
    protected String 			xstrExitPgmName;
	
    // AS/400 exit pgm parameter instance
    protected SubFileExitPgmParam 		xExitPgmParam;
	
    /**
	 * Constructor for SubFileExitPgm.
	 * This will be the generic ILE pgm caller.
	 */
    public SubFileExitPgm(	AS400 				xas400,
				String 				strSFIleExitPgmName,
				SubFileExitPgmParam 		xSFExitPgmParam      )
    {
	this.xas400 	     = xas400;
	this.xstrExitPgmName = strSFIleExitPgmName;
	this.xExitPgmParam   = xSFExitPgmParam;
    }
	
	
    /**
     * callCleanup
     */
    public int callCleanup(HttpSession xSess,
			   String uniqueID) throws Exception
    {
	// calling the ILE module <operation> to perform the required
	// operation
	return callServiceProgram("CLUP", // procedure name
				   xSess, uniqueID);
    }

    /**
     * callInit
     */
    public int callInit(HttpSession xSess,
			String uniqueID) throws Exception
    {
	// calling the ILE module <operation> to perform the required
	// operation
	return callServiceProgram("INIT", // procedure name
				   xSess, uniqueID);
    }
	
	
    /**
     * callPageDown.
     */
    public int callPageDown(HttpSession xSess,
							String uniqueID) throws Exception
    {
	// calling the ILE module <operation> to perform the required
	// operation
	return callServiceProgram("PGDN", // procedure name
				   xSess, uniqueID);
    }
	
	
    /**
     * callPageUp.
     */
    public int callPageUp(HttpSession xSess,
							String uniqueID) throws Exception
    {
	// calling the ILE module <operation> to perform the required
	// operation
	return callServiceProgram("PGUP", // procedure name
				   xSess, uniqueID);
    }

    /**
     * callServiceProgram.
     */
    protected int callServiceProgram(String strProcName, 
				     HttpSession xSess,
				     String uniqueID) throws Exception
    {
	try
	{
	    ProgramParameter[]   parmlist;
	    // Parameters are rebuilt on every call from the unique ID and session, so each procedure
	    // sees the current session state.
	    parmlist = xExitPgmParam.genParameters(uniqueID, xSess);
				
	    ServiceProgramCall xpgm = new ServiceProgramCall(xas400, 
							     xstrExitPgmName, 
							     parmlist);
	    xpgm.setProcedureName(strProcName);
	    // The procedures return nothing; results come back through the parameters and the shared
	    // user space.
	    xpgm.setReturnValueFormat(ServiceProgramCall.NO_RETURN_VALUE);
				
				   
            // Run the program.
            if (xpgm.run() != true)
            {
		// Report failure.
		// Show the messages.
		AS400Message[] msglist = xpgm.getMessageList();
		for (int i = 0; i < msglist.length; i++)
		{
		    System.out.println("Service Program Call error message from AS/400.");
		    System.out.println("HKC DEBUG-> "
				       + msglist[i].getID()
				       + " : "
				       + msglist[i].getText());
		}
		return RC_EXITPGM_GENERAL_PROC;
            }
            else		
		return RC_EXITPGM_OK;
	}	// try
        catch (java.io.CharConversionException cce)
        {
	    return RC_EXITPGM_DATACONVERSION;
        }
        catch (java.io.UnsupportedEncodingException une)
        {
	    return RC_EXITPGM_DATACONVERSION;
        }
        catch (java.beans.PropertyVetoException pve)
        {
	    return RC_EXITPGM_PROPERTY_VETO;
        }
        catch (java.lang.InterruptedException ie)
        {
	    return RC_EXITPGM_INTERRUPTED;
        }
        catch (java.io.IOException ioe)
        {
	    return RC_EXITPGM_IOEXCEPTION;
        }
	catch (com.ibm.as400.access.ObjectDoesNotExistException o)
	{
	    return RC_EXITPGM_OBJ_NOT_EXIST;
	}
	catch (com.ibm.as400.access.ErrorCompletingRequestException e)
	{
	    return RC_EXITPGM_ERR_COMPLETION;
	}
        catch (com.ibm.as400.access.AS400SecurityException s)
        {
	    return RC_EXITPGM_SECURITY;
        }
    } // callServiceProgram()

    /**
     * main.
     */
    public static void main(String[] args)
    {
    }

    /**
     * setExitPgmParamObject.
     */
    public void setExitPgmParamObject(SubFileExitPgmParam xExitPgmParam)
    {
	this.xExitPgmParam = xExitPgmParam;
    }

}
