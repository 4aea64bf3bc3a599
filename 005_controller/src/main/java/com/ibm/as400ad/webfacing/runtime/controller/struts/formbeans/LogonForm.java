package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import com.ibm.as400ad.webfacing.common.Encoder;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class LogonForm extends ActionForm implements Serializable {
	

	private String inv = null;
	private String userid = null;
	private String password = null;
	private String logon = null;
	private String launch = null;
	private String timestamp = null;
	private String openNewWin = null;
	private String refererPage = null;		
	private String clcmd = null;
	private String host = null;
	private String port = null;
	private String wfLink = null;
	
	private boolean credentialsFromPrompt = false;
	private boolean challengeIssued = false;
	
	/**
	 * Method to return true when both the userid and password are present
	 * and the userid is 10 characters or less
	 * @return boolean indicating value state
	 */
	public boolean isValidCredentials()
	{
		// Requires both fields non-empty and a userid of at most 10 characters, the same limit
		// validate applies.
		return !(password == null || password.equals("")) &&
			   !(userid == null || userid.equals("")) && userid.length() <= 10;
	}
	
	/**
	 * Method to determine whether this request has no timestamp value
	 * @return boolean result
	 */
	public boolean fromIndex(){
		// A missing timestamp is read as a request that has not been through the challenge.
		return (timestamp == null);
	}
	
	/**
	 * Method to determine whether this request contains the logon action
	 * @return boolean result
	 */
	public boolean fromLogon(){
		return (logon != null);
	}
	/**
	 * Get invitation value
	 * @return String inv
	 */
	public String getInv() {
		return inv;
	}
	
	/**
	 * Get value indicating whether this is a logon transaction
	 * @return logon
	 */
	public String getLogon() {
		return logon;
	}
		
	/**
	 * Returns the value indicating whether this logon request opens a new window
	 */
	public String  getOpenNewWin() {
		return openNewWin;
	}

	/**
	 * Returns logon password
	 * @return String password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Returns request timestamp
	 * @return String timestamp
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns OS user id
	 * @return String userid
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * Sets invitation value for this request
	 * @param inv String inv
	 */
	public void setInv(String inv) {
		this.inv = inv;
	}
	
	/**
	 * Sets logon value if this request involves the logon action
	 * @param logon String
	 */
	public void setLogon(String logon) {
		this.logon = logon;
	}

	/**
	 * Sets the value indicating whether this logon request opens a new window
	 * @param newWin String newWin
	 */
	public void setOpenNewWin(String newWin) {
		this.openNewWin = newWin;
	}

	/**
	 * Sets logon password, trimmed
	 * @param password String password
	 */
	public void setPassword(String password) {
		// Trimming happens here, so a null password throws rather than being stored as null.
		this.password = password.trim();
	}

	/**
	 * Sets the request timestamp 
	 * @param timestamp String timestamp
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Sets the host user Id, trimmed
	 * @param userid String userid
	 */
	public void setUserid(String userid) {
		// Trimming happens here, so a null userid throws; validate therefore never sees
		// surrounding blanks.
		this.userid = userid.trim();
	}
	
	/**
	 * Returns refererPage	
	 * @return String refererPage
	 */
	public String getRefererPage() {
		return refererPage;
	}

	/**
	 * Sets the referer page 
	 * @param refererPage String refererPage
	 */
	public void setRefererPage(String refererPage) {
		this.refererPage = refererPage;
	}

	/**
	 * Returns AS400 CL command from this request
	 * @return String clcmd
	 */
	public String getClcmd() {
		return clcmd;
	}

	/**
	 * Sets the AS400 CL command for this request
	 * @param clcmd String clcmd
	 */
	public void setClcmd(String clcmd) {
		this.clcmd = clcmd;
	}

	/**
	 * Get host name for this request
	 * @return String host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Get port number for this request
	 * @return String port
	 */
	public String getPort() {
		return port;
	}

	/**
	 * Sets host name for this request
	 * @param host String host
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Sets port number for this request
	 * @param port String port
	 */
	public void setPort(String port) {
		this.port = port;
	}

	public boolean isCredentialsFromPrompt() {
		return credentialsFromPrompt;
	}

	public void setCredentialsFromPrompt(boolean credentialsFromPrompt) {
		this.credentialsFromPrompt = credentialsFromPrompt;
	}

	public boolean isChallengeIssued() {
		return challengeIssued;
	}

	public void setChallengeIssued(boolean challengeIssued) {
		this.challengeIssued = challengeIssued;
	}
	
	public String getLaunch() {
		return launch;
	}
	
	public void setLaunch(String launch) {
		this.launch = launch;
	}

	public String getWfLink() {
		return wfLink;
	}

	public void setWfLink(String wfLink) {
		this.wfLink = wfLink;
	}

	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request) 
	{
		ActionErrors errors = new ActionErrors();
		request.getHeader("referer");
				
		// A timestamp marks challenge mode. In challenge mode the text in the logon
		// variable is tested against "cancel" (in any mixed case); if "cancel" is
		// present, the data is NOT validated.
		// test #1 - there is a timestamp PRESENT and the variable "logon" does NOT
		// carry the text "cancel" (mixed case): validate the userid and password
		if ( ((timestamp != null) && (logon == null || !logon.toLowerCase().equals("cancel"))  ) ||
		// test #2 - there is NO timestamp, but a userid OR password is present
			((timestamp == null) && ((userid != null) || (password != null)) ) )
		{
			// test #3 - the userid was supplied...
			if (userid != null && userid.length() >= 1) {
				// and valid (is 10 characters or less)
				if (userid.length() > 10)
					errors.add("userid", new ActionError("security.error.userid.invalid"));
			} else {
				// Missing Userid
				errors.add("userid", new ActionError("security.error.userid.required"));
			}
			
			// test #4 - the password was supplied...
			if (password != null && password.length() >= 1) {
				// and is valid (is 128 characters or less)
				if (password.length() > 128)
					errors.add("password", new ActionError("security.error.password.invalid"));
			} else {
				// Missing Password
				errors.add("password", new ActionError("security.error.password.required"));
			}
			// If we passed the two preceding tests, the credentials are complete:
			// encode the password and mark the credentials as coming from the prompt.
			if (errors.empty()) {
				// The password is replaced by its encoded form only after all checks pass, so the
				// length checks always see the plain text; calling validate again would run the
				// checks on the encoded value.
				Encoder encoder = new Encoder();
				setPassword(encoder.encodePassword(password));
				setCredentialsFromPrompt(true);
			}
			
			// The challenge flag is set whether or not errors were found, as long as a timestamp
			// came with the request.
			if( timestamp != null) {
				setChallengeIssued(true);
				
			}
		}
		

		// An empty result lets the request proceed with encoded credentials marked as coming from
		// the prompt.
		return errors;
	}
}
