package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.LogonForm;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;

import java.io.Serializable;

public class WFInvocation implements Serializable
{
  public static final String copyRight =
    new String("(c) Copyright Northwind Systems 1999-2003, all rights reserved");

  private String name;
  private String userid;
  private String password;
  private String logon;
  private String timestamp;
  private String openNewWin;
  private String clcmd;
  private String clcmdInv;
  private String host;
  private String port;
  private boolean challengeIssued;

  /**
   * reset(false) clears every field except the credentials, which are set to null here and left
   * alone by later resets.
   */
  public WFInvocation()
  {
    reset(false);

    /***********************************************************/
    /*  Initial default field values                           */
    /***********************************************************/
    userid = null;
    password = null;
    challengeIssued = false;
  }

  /**************************************************************/
  /* Reset the invocation data so that this instance is ready to */
  /* be reused                                                  */
  /**************************************************************/
  public void reset(boolean preserveNameAndClcmd)
  {
    // Passing true keeps name and clcmd, which isNew and isRefresh compare against the next logon
    // form.
    if (!preserveNameAndClcmd) {
      name = null;
      clcmd = null;
    }
    logon = null;
    timestamp = null;
    openNewWin = null;

    clcmdInv = null;
    host = null;
    port = null;
  }

  /**
   * Determine if the given LogonForm and WFClient represent a new connection
   * that should lead to a brand new session.
   *
   *  @param   logonForm  Newly setup LogonForm that we are contrasting.
   *  @param   wfClient   WFClient from the current session.
   */
  public boolean isNew(LogonForm logonForm, WFClient wfClient, boolean login)
  {
     // A new session is needed when there is no timestamp, no connection and no login, or when the
     // form's invocation name or command differs from the stored one; a null on either side of a
     // comparison never counts as a difference.
     if ( (  (  (logonForm.getTimestamp() == null)
              && (wfClient.getConnection() == null)
              && (!login) )
          || ( (logonForm.getInv() != null && name != null)
                  && (!logonForm.getInv().equals(name)) )
          ) ||
         ( logonForm.getClcmd() != null && clcmd != null &&
           ! logonForm.getClcmd().equals(clcmd) )
        )
     {
       return true;
     } else {
       return false;
     }
  }

  /**
   * Determine if the given LogonForm and WFConnection represent a refresh or re-load
   * operation, so that the current host job should be allowed to continue.
   *
   *  @param   logonForm   Newly setup LogonForm that we are contrasting.
   *  @param   connection  WFConnection from the current session.
   */
  public boolean isRefresh(LogonForm logonForm, WFConnection connection)
  {
     boolean isRefresh = false;
     // A refresh needs a live connection and a stored name or command; it matches when the form
     // repeats that value, or gives none but carries a timestamp.
     if ( ((connection != null ) && (name != null) && (logonForm.getInv() != null && logonForm.getInv().equals(name))) 
     	||  ((connection != null ) && (name != null) && (logonForm.getInv() == null && logonForm.getTimestamp() != null)) 
            ) 
     {
       isRefresh = true;
     } else if (( connection != null ) && (clcmd != null) &&
     (( logonForm.getClcmd() != null && logonForm.getClcmd().equals(clcmd)) 
     ||  (logonForm.getClcmd() == null && logonForm.getTimestamp() != null)) 
     ) 
     
 	   {
       isRefresh = true;
     }
     return isRefresh;
  }

  public String getClcmd()
  {
    return clcmd;
  }

  public String getClcmdInv()
  {
    return clcmdInv;
  }

  public String getHost()
  {
    return host;
  }

  public String getLogon()
  {
    return logon;
  }

  public String getName()
  {
    return name;
  }

  public String getOpenNewWin()
  {
    return openNewWin;
  }

  public String getPassword()
  {
    return password;
  }

  public String getPort()
  {
    return port;
  }

  public String getTimestamp()
  {
    return timestamp;
  }

  public String getUserid()
  {
    return userid;
  }

  public void setClcmd(String clcmd)
  {
    this.clcmd = clcmd;
  }

  public void setClcmdInv(String clcmdInv)
  {
    this.clcmdInv = clcmdInv;
  }

  public void setHost(String newHost)
  {
    // Host, password and userid are trimmed; null stays null.
    if (newHost != null) {
      host = newHost.trim();
    } else {
      host = null;
    }
  }

  public void setLogon(String newLogon)
  {
    logon = newLogon;
  }

  public void setName(String newName)
  {
    name = newName;
  }

  public void setOpenNewWin(String newOpenNewWin)
  {
    openNewWin = newOpenNewWin;
  }

  public void setPassword(String newPassword)
  {
    if (newPassword != null) {
      password = newPassword.trim();
    } else {
      password = null;
    }
  }

  public void setPort(String newPort)
  {
    // A value that does not parse as an integer first sets the default "4004", but the null check
    // below still stores any non-null value trimmed, so only null input keeps the default.
    try  {
      Integer.parseInt(newPort);
    } catch(Throwable e) {
      port = "4004";
    }
    if (newPort != null) {
      port = newPort.trim();
    } else {
      port = "4004";
    }
  }

  public void setTimestamp(String newTimestamp)
  {
    timestamp = newTimestamp;
  }

  public void setUserid(String newUserid)
  {
    if (newUserid != null) {
      userid = newUserid.trim();
    } else {
      userid = null;
    }
  }

  /**
   * Returns the challengeIssued.
   * @return boolean
   */
  public boolean isChallengeIssued() {
    return challengeIssued;
  }

  /**
   * Sets the challengeIssued.
   * @param challengeIssued The challengeIssued to set
   */
  public void setChallengeIssued(boolean challengeIssued) {
    this.challengeIssued = challengeIssued;
  }

}
