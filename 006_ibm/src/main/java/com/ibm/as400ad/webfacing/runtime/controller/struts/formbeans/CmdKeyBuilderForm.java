/*
 * Carries the settings for a set of command-key buttons: height, width, count, a title flag, up,
 * over and down values, a key list and a field name. The count is kept twice, as the raw string
 * and as the parsed int bCount, and a title of "true" or "yes" also turns on showFlyOver.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import java.io.Serializable;

public class CmdKeyBuilderForm implements Serializable {
	public static final String COPYRIGHT = new String("(c) Copyright Example Vendor 1999-2015, all rights reserved");
  /**
   * Defaults keep count "1" and bCount 1 in step, with empty height and width and title "false".
   */
  private String height = "", width = "",count="1", title="false", up = "bu_ibm", over = "bo_ibm", down = "bd_ibm";
  private boolean showFlyOver = false;
  private int  bCount = 1;
  private String cmdkeylist;
  private String fieldname;
  
  public int getBCount() {
    return bCount;
  }  
  public String getCount() {
    return count;
  }
  public String getDown() {
    return down;
  }
  public String getHeight() {
    return height;
  }
  public String getOver() {
    return over;
  }
  public boolean isShowFlyOver() {
    return showFlyOver;
  }
  public String getTitle() {
    return title;
  }
  public String getUp() {
    return up;
  }
  public String getWidth() {
    return width;
  }
  /**
   * Updates only bCount; the string count keeps its old value.
   */
  public void setBCount(int count) { 
    bCount = count;
  }  
  public void setCount(String count) {
    // A value that does not parse, such as "abc" or null, falls back to bCount 1 while count still
    // stores the raw string, so getCount returns "abc" and getBCount returns 1.
    try {
      bCount = Integer.parseInt(count);
    }
    catch(Throwable t) {
      bCount = 1;
    }
    this.count = count;
  }  
  public void setDown(String down) {
    this.down = down;
  }
  public void setHeight(String height) {
    this.height = height;
  }
  public void setOver(String over) {
    this.over = over;
  }
  public void setShowFlyOver(boolean showFlyOver) {
    this.showFlyOver = showFlyOver;
  }
  public void setTitle(String title) {
    // Only the exact strings "true" or "yes" set showFlyOver; any other value leaves it as it was
    // rather than clearing it, and a null title throws NullPointerException.
    if (title.equals("true") || title.equals("yes"))
      this.showFlyOver = true;
    this.title = title;
  }
  public void setUp(String up) {
    this.up = up;
  }
  public void setWidth(String width) {
    this.width =  width;
  }
  public String getCmdkeylist() {
	return cmdkeylist;
  }
  public void setCmdkeylist(String cmdkeylist) {
	this.cmdkeylist = cmdkeylist;
  }
  public String getFieldname() {
	return fieldname;
  }
  public void setFieldname(String fieldname) {
	this.fieldname = fieldname;
  }
}
