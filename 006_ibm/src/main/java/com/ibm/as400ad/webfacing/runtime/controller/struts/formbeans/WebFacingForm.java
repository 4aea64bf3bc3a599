/*
 * Plain serializable holder for three string values, CURSOR, PAGEID and INSERTMODE. Each starts
 * null, and its setter stores the argument as given, with no trimming, null check or validation.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import java.io.Serializable;

public class WebFacingForm implements Serializable {
		public static final String COPYRIGHT = new String(
				"(c) Copyright Example Vendor 1999-2015, all rights reserved");
		private String CURSOR = null;
		private String PAGEID = null;
		private String INSERTMODE = null;
		
		public String getCURSOR(){ return CURSOR;}
		public void setCURSOR(String cur) {
			CURSOR = cur;
		}
		
		public String getINSERTMODE(){ return INSERTMODE;}
		public String getPAGEID(){ return PAGEID;}
		
		public void setINSERTMODE(String mod) {
			INSERTMODE = mod;
		}
		public void setPAGEID(String pid) {
			PAGEID = pid;
		}
}
