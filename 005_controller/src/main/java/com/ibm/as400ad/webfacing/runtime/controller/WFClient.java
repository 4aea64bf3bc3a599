package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.help.IAppHelpTable;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.ClientLock;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataBean;
import com.ibm.as400ad.webfacing.runtime.view.ScreenBuilderModel;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.etools.iseries.webfacing.systemscreens.HtmlOutputContainer;

import java.io.IOException;
import java.io.Serializable;

public class WFClient implements Serializable {

  public static final String copyRight = new String("(c) Copyright Northwind Systems 1999-2003, all rights reserved");

  /**
   * A state of -1 means no state has been set; reset returns it to this value.
   */
  private int state = -1;
  private WFConnection connection = null;
  private String insertKeyMode = null;
  private ITraceLogger traceLogger = null;

  private HostJobInfo hostJobInfo = null; 
  private ScreenBuilderModel screenBuilder = null;

  /**
   * Boolean rather than boolean so that null can mean not yet known, separate from true and false.
   */
  private Boolean firstScreen = null;
  private String forward;
  private boolean forceDFRWRT = false;
  private boolean immediateWriteRequest = false;
  private Integer pageID = null;
  private String wWidth = null;
  private IAppHelpTable helpTable = null;
  private String refererPage = null;

  private String fixedRowHeight = null;
  private Object hostObj = null;

  private String applicationTitle = null;

  private final ClientLock lock = new ClientLock();
  private final WFInvocation wfinvocation = new WFInvocation(this);
  private Error wferror = null;
  private HtmlOutputContainer htmlOutputContainer = null;
  private Object screenRenderingInteraction = null;
  private RecordDataBean linkageRecord = null;
  private String uniqueId = "";
  private String urlEncoding = "webfacing/";
  private String userAgent = null;
  private int errorJSPDetailLevel = 1;
  private boolean forwardToHATSRequired = false;
  private boolean forwardedToHATS = false;
  private boolean appLaunchedByHATS = false;

  /**
   * An error of the client's last request: the messages for the error page and the exception,
   * if one caused it.
   */
  public static class Error implements Serializable {
    private final Throwable exception;
    private final String[] messages;

    public Error(Throwable exception, String[] messages) {
      this.exception = exception;
      this.messages = messages;
    }

    public Throwable getException() {
      return exception;
    }

    public String[] getMessages() {
      return messages;
    }
  }
  
  public WFClient() {
  }
  
  /**
   * Clears everything except forward, which only resetState clears; callers that need forward
   * dropped must use resetState as well.
   */
  public void reset() {
    state = -1;
    connection = null;
    insertKeyMode = null;
    traceLogger = null;
    hostJobInfo = null;
    screenBuilder = null; 
    firstScreen = null;
    pageID = null;
    forceDFRWRT = false;
    immediateWriteRequest = false;
    wWidth = null;
    helpTable = null;
    refererPage = null;
    fixedRowHeight = null;
    hostObj = null;
    applicationTitle = null;
  }

  /**
   * Changes state and drops any pending forward, so a stale forward is not followed after the
   * state change.
   */
  public void resetState(int newstate) {
    state = newstate;
    forward = null;
  }

  public WFConnection getConnection() {
    return connection;
  }

  /**
   * @return Returns the hostJobInfo.
   */
  public HostJobInfo getHostJobInfo() {
    return hostJobInfo;
  }
  
  public String getInsertKeyMode() {
    return insertKeyMode;
  }

  public ScreenBuilderModel getScreenBuilder() {
    return screenBuilder;
  }

  public int getState() {
    return state;
  }

  public ITraceLogger getTraceLogger() {
    return traceLogger;
  }

  /**
   * @param connection
   */
  public void setConnection(WFConnection connection) {
    this.connection = connection;
  }

  /**
   * @param hostJobInfo
   *          The hostJobInfo to set.
   */
  public void setHostJobInfo(HostJobInfo hostJobInfo) {
    this.hostJobInfo = hostJobInfo;
  }
  
  public void setInsertKeyMode(String string) {
    insertKeyMode = string;
  }

  /**
   * @param screenBuilder
   */
  public void setScreenBuilder(ScreenBuilderModel screenBuilder) {
    this.screenBuilder = screenBuilder;
  }

  /**
   * @param state
   */
  public void setState(int state) {
    this.state = state;
  }

  /**
   * @param traceLogger
   */
  public void setTraceLogger(ITraceLogger traceLogger) {
    this.traceLogger = traceLogger;
  }

  public Integer getPageID() {
    return pageID;
  }

  /**
   * @param i
   */
  public void setPageID(Integer i) {
    pageID = i;
  }

  public String getForward() {
    return forward;
  }

  public void setForward(String forward) {
    this.forward = forward;
  }

  public Boolean getFirstScreen() {
    return firstScreen;
  }

  /**
   * @param firstScreen
   */
  public void setFirstScreen(Boolean firstScreen) {
    this.firstScreen = firstScreen;
  }

  /**
   * @return Returns the forceDFRWRT.
   */
  public boolean isForceDFRWRT() {
    return forceDFRWRT;
  }

  /**
   * @param forceDFRWRT
   *          The forceDFRWRT to set.
   */
  public void setForceDFRWRT(boolean forceDFRWRT) {
    this.forceDFRWRT = forceDFRWRT;
  }

  /**
   * @return Returns the immediateWriteRequest.
   */
  public boolean isImmediateWriteRequest() {
    return immediateWriteRequest;
  }
  
  /**
   * @param immediateWriteRequest The immediateWriteRequest to set.
   */
  public void setImmediateWriteRequest(boolean immediateWriteRequest) {
    this.immediateWriteRequest = immediateWriteRequest;
  }
  
  /**
   * A null width falls back to "13", so after this call getWWidth never returns null; before any
   * call it is still null.
   */
  public void setWWidth(String width) {
  	if (width == null) {
  		this.wWidth = "13";
  	} else {
  	  this.wWidth = width;
  	}
  }
  
  public String getWWidth() {
    return this.wWidth;
  }

  /**
   * @return Returns the helpTable.
   */
  public IAppHelpTable getHelpTable() {
    return helpTable;
  }
  /**
   * @param helpTable The helpTable to set.
   */
  public void setHelpTable(IAppHelpTable helpTable) {
    this.helpTable = helpTable;
  }
  /**
   * @return the refererPage
   */
  public String getRefererPage() {
    return refererPage;
  }
  /**
   * @param refererPage the refererPage to set
   */
  public void setRefererPage(String refererPage) {
    this.refererPage = refererPage;
  }
  /**
   * @return the fixedRowHeight
   */
  public String getFixedRowHeight() {
    return fixedRowHeight;
  }
  /**
   * @param fixedRowHeight the fixedRowHeight to set
   */
  public void setFixedRowHeight(String fixedRowHeight) {
    this.fixedRowHeight = fixedRowHeight;
  }

  public Object getHostObj() {
    return hostObj;
  }
  public void setHostObj(Object hostObj) {
    this.hostObj = hostObj;
  }

  /**
   * @return the applicationTitle
   */
  public String getApplicationTitle() {
    return applicationTitle;
  }
  /**
   * @param applicationTitle the applicationTitle to set
   */
  public void setApplicationTitle(String applicationTitle) {
    this.applicationTitle = applicationTitle;
  }

  /**
   * Waits for the client's earlier requests; see ClientLock for the answers.
   */
  public int acquireLockWithWait() {
    return lock.acquire();
  }

  public void releaseLock() {
    lock.release();
  }

  public WFInvocation getWFinvocation() {
    return wfinvocation;
  }

  public boolean isError() {
    return wferror != null;
  }

  public Error getWferror() {
    return wferror;
  }

  public void handleError(String message) {
    handleError(null, message);
  }

  public void handleError(Throwable exception, String message) {
    wferror = new Error(exception, new String[] { message });
    forward = "error";
  }

  public void handleError(Throwable exception, String message, String detail) {
    wferror = new Error(exception, new String[] { message, detail });
    forward = "error";
  }

  public HtmlOutputContainer getHtmlOutputContainer() {
    return htmlOutputContainer;
  }

  public void setHtmlOutputContainer(HtmlOutputContainer htmlOutputContainer) {
    this.htmlOutputContainer = htmlOutputContainer;
  }

  /** Whether the screen to show is a system screen rendered as HTML. */
  public boolean hasHtml() {
    return htmlOutputContainer != null;
  }

  public Object getScreenRenderingInteraction() {
    return screenRenderingInteraction;
  }

  public void setScreenRenderingInteraction(Object screenRenderingInteraction) {
    this.screenRenderingInteraction = screenRenderingInteraction;
  }

  /** The CCSID of the host job, 37 before sign-on. */
  public int getJobCCSID() {
    return hostJobInfo == null ? 37 : hostJobInfo.getJobCCSID();
  }

  /** The record of the current screen that links to another application, if any. */
  public RecordDataBean getLinkageRecord() {
    return linkageRecord;
  }

  public void setLinkageRecord(RecordDataBean linkageRecord) {
    this.linkageRecord = linkageRecord;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  /** The prefix of the runtime's script and image URLs in the pages. */
  public String getUrlEncoding() {
    return urlEncoding;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  public String getUserAgent() {
    return userAgent;
  }

  public void setErrorJSPDetailLevel(int errorJSPDetailLevel) {
    this.errorJSPDetailLevel = errorJSPDetailLevel;
  }

  public int getErrorJSPDetailLevel() {
    return errorJSPDetailLevel;
  }

  /** A new page is shown: the next page id. */
  public void incrPageID() {
    pageID = new Integer(pageID == null ? 1 : pageID.intValue() + 1);
  }

  /** Whether the host application has ended. */
  public boolean isEndApp() {
    return "end".equals(forward);
  }

  public boolean isForwardToHATSRequired() {
    return forwardToHATSRequired;
  }

  public void setForwardToHATSRequired(boolean forwardToHATSRequired) {
    this.forwardToHATSRequired = forwardToHATSRequired;
  }

  public void setForwardedToHATS(boolean forwardedToHATS) {
    this.forwardedToHATS = forwardedToHATS;
  }

  public void setAppLaunchedByHATS(boolean appLaunchedByHATS) {
    this.appLaunchedByHATS = appLaunchedByHATS;
  }

  /** Signs off the host job, if one is connected, and closes the connection. */
  public void logoff() {
    try {
      if (connection != null) {
        try {
          connection.logoff();
        } finally {
          connection.close();
        }
      }
    } catch (IOException e) {
      if (traceLogger != null)
        traceLogger.err(2, e, "Signing off the host job failed");
    } finally {
      connection = null;
    }
  }

  /**
   * Ends what the client held for its last invocation: the host job, the screens and the error,
   * keeping the trace and the lock.
   */
  public void resetSession() throws WebfacingInternalException {
    ITraceLogger trace = traceLogger;
    WFConnection previous = connection;
    reset();
    resetState(-1);
    traceLogger = trace;
    wfinvocation.reset(false);
    wferror = null;
    htmlOutputContainer = null;
    screenRenderingInteraction = null;
    linkageRecord = null;
    forwardToHATSRequired = false;
    forwardedToHATS = false;
    appLaunchedByHATS = false;
    try {
      if (previous != null) {
        try {
          previous.logoff();
        } finally {
          previous.close();
        }
      }
    } catch (IOException e) {
      throw new WebfacingInternalException(e.getMessage());
    }
  }
}
