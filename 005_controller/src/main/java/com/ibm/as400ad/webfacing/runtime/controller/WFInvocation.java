package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.LogonForm;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;
import com.ibm.as400ad.webfacing.runtime.host.WFInvalidSSOException;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFConnectionException;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFInvalidSignOnException;

import java.io.Serializable;
import java.util.ResourceBundle;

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
  /** The client this invocation runs for, given by init. */
  private WFClient client;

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

  /** The invocation of a client. */
  WFInvocation(WFClient client)
  {
    this();
    this.client = client;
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

  /**
   * Sets up an invocation of an application: its name or CL command, and from the form, the
   * invocation's settings and the application's settings (in that order), the host, the port and
   * the client's page settings. A missing invocation or host is the client's error.
   */
  public void init(WFClient wfclient, WFApplication wfapp, boolean fromIndex, boolean pgmInv, String inv, String clcmd,
      String host, String port, String refererPage, String invPropClcmd, String contextPath)
  {
    ResourceBundle resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;
    client = wfclient;
    setName(inv);
    setClcmd(clcmd);
    setClcmdInv(invPropClcmd);
    if (inv == null && clcmd == null) {
      wfclient.handleError(resmri.getString("WF0122"));
      return;
    }
    InvocationProperties invProp = getInvocationProperties(inv, wfapp, this);
    if (inv != null && clcmd == null && invProp == null) {
      wfclient.handleError(WebfacingConstants.replaceSubstring(resmri.getString("WF0027"), "&1", inv));
      return;
    }
    WFAppProperties appProp = wfapp.getWfAppProp();
    setApplicationTitle(invProp != null && invProp.getTitle() != null ? invProp.getTitle() : "");
    setFixedRowHeight(invProp != null && invProp.getFixedHeight() != null ? invProp.getFixedHeight() : appProp.getFixedHeight());
    setWWidth(appProp.getInitialWWidth());
    setForceDFRWRT(invProp != null && invProp.forceDFRWRT() != null ? invProp.forceDFRWRT().booleanValue() : appProp.forceDFRWRT());
    String insertMode = invProp != null ? invProp.getInsertMode() : null;
    setInsertKeyMode(insertMode != null ? insertMode : appProp.getInsertMode() != null ? appProp.getInsertMode() : "false");
    wfclient.setErrorJSPDetailLevel(Integer.parseInt(appProp.getErrorJSPDetail()));
    setRefererPage(refererPage != null ? refererPage : contextPath + "/");

    setHost(host != null && host.length() > 0 ? host : invProp != null && invProp.getHostAddress() != null ? invProp.getHostAddress() : appProp.getHostName());
    if (getHost() == null) {
      wfclient.handleError(resmri.getString("WF0030"));
      return;
    }
    setPort(port != null && port.length() > 0 ? port : invProp != null && invProp.getHostPort() != null ? invProp.getHostPort() : appProp.getHostPort());
  }

  /** The settings of the named invocation, or of the invocation's own name when none is given; null when there are none. */
  public static InvocationProperties getInvocationProperties(String name, WFApplication wfapp, WFInvocation inv)
  {
    if (name == null)
      name = inv.getName();
    return name == null ? null : wfapp.getInvocationProperties(name);
  }

  /**
   * Signs on to the host job of the invocation that init set up. Cancel ends; without a user and
   * password, from the logon form or from the settings when they don't ask to prompt, the user
   * gets the logon page; else the client is connected and goes on to its first screen. The
   * passwords are encoded.
   */
  public static void logon(WFApplication wfapp, WFClient wfclient, boolean fromLogon, boolean validCredentials, String inv,
      String clcmd, String logon, String userid, String password, String sessionId)
      throws WFInvalidSSOException, WFInvalidSignOnException, WFConnectionException
  {
    WFInvocation invocation = wfclient.getWFinvocation();
    if (logon != null && logon.equalsIgnoreCase("cancel")) {
      invocation.setLogon(logon);
      wfclient.setForward("end");
      return;
    }
    WFAppProperties appProp = wfapp.getWfAppProp();
    InvocationProperties invProp = getInvocationProperties(inv, wfapp, invocation);
    if (!validCredentials) {
      boolean prompt = invProp != null && invProp.isPromptAtRuntime() != null ? invProp.isPromptAtRuntime().booleanValue() : appProp.needToPrompt();
      userid = invProp != null && invProp.getUserID() != null ? invProp.getUserID() : appProp.getUserID();
      password = invProp != null && invProp.getPassword() != null ? invProp.getPassword() : appProp.getPassword();
      if (prompt && appProp.promptRetain() && invocation.isChallengeIssued()) {
        userid = invocation.getUserid();
        password = invocation.getPassword();
      } else if (prompt) {
        userid = null;
      }
    }
    if (userid == null || password == null) {
      wfclient.setForward("logon");
      return;
    }
    String command = clcmd != null ? clcmd.trim() : invocation.getClcmdInv() != null ? invocation.getClcmdInv() : "";
    invocation.setUserid(userid);
    invocation.setPassword(password);
    try {
      wfclient.setConnection(new com.ibm.etools.iseries.webfacing.runtime.host.core.WFConnection(invocation.getHost(), invocation.getPort(),
          userid.trim(), password.trim(), command, sessionId));
    } catch (WFInvalidSignOnException e) {
      if (wfapp.useSingleSignon() && !validCredentials)
        throw new WFInvalidSSOException(e.getMessage());
      throw e;
    }
    if (appProp.promptRetain() && validCredentials && fromLogon)
      invocation.setChallengeIssued(true);
    else if (!appProp.promptRetain())
      invocation.setPassword(null);
    wfclient.setState(WFState.WAIT_FOR_HOST_BUFFER);
    wfclient.setForward("webfacing");
  }

  /** These settings of the invocation are the client's. */
  public void setApplicationTitle(String title)
  {
    client.setApplicationTitle(title);
  }

  public void setInsertKeyMode(String mode)
  {
    client.setInsertKeyMode(mode);
  }

  public void setRefererPage(String page)
  {
    client.setRefererPage(page);
  }

  public void setFixedRowHeight(String height)
  {
    client.setFixedRowHeight(height);
  }

  public void setWWidth(String width)
  {
    client.setWWidth(width);
  }

  public void setForceDFRWRT(boolean force)
  {
    client.setForceDFRWRT(force);
  }
}
