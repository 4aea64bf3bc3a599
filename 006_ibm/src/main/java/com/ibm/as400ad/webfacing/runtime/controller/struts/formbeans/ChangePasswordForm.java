/*
 * Holds a password-change form: user id, current, new and confirmation passwords, each trimmed
 * when set, plus the referring page. isValidCredentials checks only the user id and current
 * password; the new and confirmation values are not examined here.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import java.io.Serializable;

public class ChangePasswordForm implements Serializable {
	public static final String copyRight = new String("(c) Copyright Example Vendor 1999-2015, all rights reserved");
	private String userid = null;
	private String password = null;
	private String newPassword = null;
	private String confirmPassword = null;
	private String refererPage = null;
	
	public ChangePasswordForm() {
	}
	
	/**
	 * Fails when the password or user id is null or empty, or the user id exceeds 10 characters;
	 * e.g. "ABCDEFGHIJK" (11 chars) returns false.
	 */
	public boolean isValidCredentials(){
		if(password == null || password.equals("")||userid == null || userid.equals("")|| userid.length() > 10){
			return false;
		}
		return true;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public void setPassword(String pw) {
		// The argument must be non-null because it is trimmed; a password of only spaces becomes
		// "" and then fails isValidCredentials.
		password = pw.trim();
	}
	
	public void setUserid(String uid) {
		userid = uid.trim();
	}
	
	public String getRefererPage() {
		return refererPage;
	}

	public void setRefererPage(String page) {
		refererPage = page;
	}	

	public void setConfirmPassword(String cpw){
		confirmPassword = cpw.trim();		
	}
	
	public void setnewPassword(String cpw){
		newPassword = cpw.trim();		
	}
	
	public String getNewPassword(){
		return newPassword;
	}
	
	public String getConfirmPassword(){
		return confirmPassword;
	}
}
