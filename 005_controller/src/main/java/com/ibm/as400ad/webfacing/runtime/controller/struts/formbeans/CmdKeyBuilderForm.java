package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/** This form-bean holds the settings used to build the command key buttons
 */
public class CmdKeyBuilderForm extends ActionForm implements Serializable{

	private String height = "";
	private String width = "";
	
	/**
	 * Kept in step with bCount by setCount; setBCount changes only bCount.
	 */
	private String count = "1";
	private String title = "false";
	private String up = "bu_ibm";
	private String over = "bo_ibm";
	private String down = "bd_ibm";
	/**
	 * Turned on by setTitle as well as by setShowFlyOver.
	 */
	boolean showFlyOver = false;
	
	int bCount = 1;
	private String cmdkeylist;
	
	/**
	 * @return the bcount
	 */
	public int getBcount() {
		return bCount;
	}
	
	/**
	 * @return the count
	 */
	public String getCount() {
		return count;
	}
	
	/**
	 * @return the down
	 */
	public String getDown() {
		return down;
	}

	/**
	 * @return the height
	 */
	public String getHeight() {		
		return height;
	}

	/**
	 * @return the over
	 */
	public String getOver() {
		return over;
	}

	/**
	 * @return the showFlyOver
	 */
	public boolean isShowFlyOver() {
		return showFlyOver;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the up
	 */
	public String getUp() {
		return up;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * Set the bcount
	 */
	public void setBCount(int c) {				
		bCount = c;
	}
		
	/**
	 * Set the count; the button count falls back to 1 if it is not a number
	 */
	public void setCount(String s) {		
		try {
			// A non-numeric or null count falls back to one button; the raw string is still
			// stored, so getCount and getBcount can disagree, e.g. "abc" gives bCount 1.
			bCount = Integer.parseInt(s);
		} catch (Throwable t) {
			bCount = 1;
		}
		count = s;		
	}

	/**
	 * @param down the down to set
	 */
	public void setDown(String down) {
		this.down = down;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * @param over the over to set
	 */
	public void setOver(String over) {
		this.over = over;
	}

	/**
	 * @param b the showFlyOver to set
	 */
	public void setShowFlyOver(boolean b) {
		this.showFlyOver = b;
	}
	
	/**
	 * @param title the title to set; "true" or "yes" also turns on the fly-over
	 */
	public void setTitle(String title) {	
		// Only sets the fly-over on, never off; a later "false" keeps an earlier true. Throws on
		// null.
		if (title.equals("true") || title.equals("yes")) {
			showFlyOver = true;
		}
		this.title = title;
	}

	/**
	 * @param up the up to set
	 */
	public void setUp(String up) {
		this.up = up;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the cmdkeylist
	 */
	public String getCmdkeylist() {
		return cmdkeylist;
	}

	/**
	 * @param cmdkeylist the cmdkeylist to set
	 */
	public void setCmdkeylist(String cmdkeylist) {
		this.cmdkeylist = cmdkeylist;
	}		
}
