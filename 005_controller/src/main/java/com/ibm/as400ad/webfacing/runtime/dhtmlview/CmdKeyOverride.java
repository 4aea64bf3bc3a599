/*
 * Holds the settings of one overridden command key: its number and name, the action, the URI and
 * target frame it opens, its label, and whether it is enabled. Its fields are read and written
 * through its getters and setters.
 */
package com.ibm.as400ad.webfacing.runtime.dhtmlview;

import java.io.Serializable;

public class CmdKeyOverride implements Serializable {

	public static final String copyRight = new String(
		"(c) Copyright Northwind Systems 1999-2003, all rights reserved");

	private String action = null;
	private int key = 0;
	/**
	 * "CA00" is kept only by the no-argument constructor; keys built from settings get a two-digit
	 * name.
	 */
	private String keyName = "CA00";
	private String label = null;
	private boolean enabled = false;
        private String uri = null;
        /**
         * "*NEW" holds only for the no-argument constructor; the full constructor stores the given
         * target, even null.
         */
        private String target = "*NEW";
          
	public CmdKeyOverride() {}
	
	/**
	 * For a key set up as F5, keyId is 5 and keyName is "CA05".
	 */
	public CmdKeyOverride (int keyId, String keyName, String action, String uri, String target, 
                               String label, boolean enabled){
		this.key = keyId;
		this.keyName = keyName;
		this.action = action;
                this.uri = uri;
                this.target = target;
		this.label = label;
		this.enabled = enabled;
	}

	public String getAction() {
		return this.action;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public int getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public void setAction(String string) {
		action = string;
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

	public void setKey(int i) {
		key = i;
	}

	public void setLabel(String string) {
		label = string;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String string) {
		keyName = string;
	}

  public String getUri() {
      return uri;
  }

  public String getTarget() {
      return target;
  }

  public void setUri(String uri) {
      this.uri = uri;
  }

  public void setTarget(String tgt) {
      this.target = tgt;
  }
}
