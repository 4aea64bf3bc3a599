package com.ibm.connector.as400;

import java.util.Objects;

import com.ibm.as400.access.AS400;
import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;

/**
 * Connection properties for an AS/400 host connection.
 */
public class AS400ConnectionSpec implements ConnectionSpec, ConnectionSpecManagementProperties  {

	/**
	 * Values for setPcmlLoadingType; the default is classpath loading.
	 */
	public static final int PCML_CLASSPATH_LOADING = 0;
	public static final int PCML_LOADER_LOADING = 1;
	
	//name of the class to call for logon / logoff
	private String _logonLogoffClassName = "";
	
	//server to connect to
	private String server = null;
	
	//logonID to use for logon
	private String logonID = "";
	
	//password to use for logon
	private String logonPassword = "";
	
	//name of the pcml project that describes client and server data relationship
	private String _strProjectName = ""; 
	
	private AS400 _as400;
	private String[] _as400LibList = null;
	
	//hitCount is incremented by hit()
	private int _iHitCount = 0;	

	//Communication object that is using this connectionSpec
	private AS400Communication _communication = null;
	
	private ClassLoader _pcmlLoader = null;
	private int _iPcmlLoadingType = PCML_CLASSPATH_LOADING;
	
	/**
	 * In ET400 mode logon uses the AS400 object set on this spec instead of making one from
	 * server, ID and password.
	 */
	private boolean _bET400Mode = false;

	/**
	 * Constructor for AS400ConnectionSpec.
	 */
	public AS400ConnectionSpec() {
		super();
	}

	/**
	 * Creates a new Communication object based on this connection spec.
	 * @see com.ibm.connector.ConnectionSpec#createCommunication()
	 */
	public Communication createCommunication() {
		AS400Communication communication = new AS400Communication();
		communication.setConnectionSpec(this);
		// Only the most recently created communication is kept; earlier ones are no longer
		// reachable from the spec.
		_communication = communication;
		return communication;
	}

	public boolean equals(Object conSpec) {
		boolean equals = false;
		// The hash check is a quick filter; server, ID and project, compared one by one, settle
		// equality. Anything else, null too, is not equal: the servlet container compares a session
		// attribute with null when it is first set.
		if ( conSpec instanceof AS400ConnectionSpec && ((AS400ConnectionSpec)conSpec).hashCode() == this.hashCode() ) {
			AS400ConnectionSpec other = (AS400ConnectionSpec)conSpec;
			equals = Objects.equals(other.server, server) && Objects.equals(other.logonID, logonID)
				&& Objects.equals(other._strProjectName, _strProjectName);
		}
		return equals;
	}
	
	public AS400Communication getAS400Communication () {
		return _communication;
	}

	public String[] getAS400LibList () {
		return _as400LibList;
	}

	public AS400 getAS400Object () {
		return _as400;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#getConnectionTimeout()
	 */
	public long getConnectionTimeout() {
		return 0;
	}

	public int getHitCount () {
		return _iHitCount;
	}

	public String getKey () {
		// Plain concatenation with no separator, so ("AB","C") and ("A","BC") with the same
		// project give the same key. A null server appears as "null".
		return server + logonID + _strProjectName;
	}

	/**
	 * The logon ID 
	 */
	public String getLogonID() {
		return logonID;
	}

	public String getLogonLogoffClassName () {
		return _logonLogoffClassName;
	}

	public String getLogonPassword () {
		return logonPassword;
	}


	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#getMaxConnections()
	 */
	public long getMaxConnections() {
		return 0;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#getMinConnections()
	 */
	public long getMinConnections() {
		// Fixed at 10; the matching setter ignores its value.
		return 10;
	}

	public ClassLoader getPcmlDocumentLoader () {
		return _pcmlLoader;
	}

	public int getPcmlLoadingType () {
		return _iPcmlLoadingType;
	}

	public String getProjectName() {
		return _strProjectName;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#getReapTime()
	 */
	public long getReapTime() {
		return 0;
	}

	public String getServer() {
		return server;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#getUnusedTimeout()
	 */
	public long getUnusedTimeout() {
		return 0;
	}

	public int hashCode () {
		// Matches getKey so specs that are equal also hash the same, as the pool needs.
		return (server + logonID + _strProjectName).hashCode();
	}

	public void hit () {
		_iHitCount++;
	}

	public boolean isET400Mode () {
		return _bET400Mode;
	}

	public void setAS400LibList (String[] as400LibList) {
		_as400LibList = as400LibList;
	}

	public void setAS400Object (AS400 aObject) {
		_as400 = aObject;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#setConnectionTimeout(long)
	 */
	public void setConnectionTimeout(long arg0) {
	}

	public void setET400Mode (boolean mode) {
		_bET400Mode = mode;
	}

	public void setLogonID(String logonID) {
		this.logonID = logonID;
	}
	public void setLogonLogoffClassName (String logonLogoffClassName) {
		_logonLogoffClassName = logonLogoffClassName;
	}

	public void setLogonPassword(String logonPassword) {
		this.logonPassword = logonPassword;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#setMaxConnections(long)
	 */
	public void setMaxConnections(long arg0) {
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#setMinConnections(long)
	 */
	public void setMinConnections(long arg0) {
	}
	
	public void setPcmlDocumentLoader ( ClassLoader loader ) {
		_pcmlLoader = loader;
	}

	public void setPcmlLoadingType ( int type ) {
		_iPcmlLoadingType = type;
	}

	public void setProjectName(String projectName) {

		_strProjectName = projectName;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#setReapTime(long)
	 */
	public void setReapTime(long arg0) {
	}

	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @see com.ibm.connector.ConnectionSpecManagementProperties#setUnusedTimeout(long)
	 */
	public void setUnusedTimeout(long arg0) {
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "AS/400 ConnectionSpec";
	}
}
