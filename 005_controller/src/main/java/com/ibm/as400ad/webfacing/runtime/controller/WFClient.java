package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.runtime.help.IAppHelpTable;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;
import com.ibm.as400ad.webfacing.runtime.view.ScreenBuilderModel;
import com.ibm.as400ad.webfacing.util.ITraceLogger;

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
}
