/*
 * Holds process-wide option flags in a lazily created singleton: the advanced-options flag, a
 * convert-with-cache flag that ActionRefreshCache sets during a refresh, and a convert-XML flag
 * that starts true.
 */
package com.ibm.etools.webfacing.adv;

import com.ibm.etools.iseries.core.NativeWindowsCalls;

public class AdvancedOptionsUtil {
	
	private static AdvancedOptionsUtil instance;	
	private boolean fIsAdvancedOptionsActive;
	private boolean fConvertWithCache;
	private boolean fConvert;
	
	private AdvancedOptionsUtil(){
		fIsAdvancedOptionsActive = false;
		fConvertWithCache = false;
		fConvert = true;
		try{
			String value = NativeWindowsCalls.getEnvironmentVariable("webfacing_expert");
			System.out.println(new StringBuffer(":").append(value).append(":").toString());
			// If the lookup fails or returns null, the exception is swallowed and advanced options
			// stay off; any value other than true, ignoring case, also leaves them off.
			if(value.equalsIgnoreCase("true")){
				fIsAdvancedOptionsActive = true;
			}
		}catch(Exception x){}
	}

	public static AdvancedOptionsUtil getInstance(){
		if(instance == null){instance = new AdvancedOptionsUtil();}
		return instance;
	}
	
	public boolean isAdvancedOptionsActive(){
		return fIsAdvancedOptionsActive;
	}

	public void setConvertWithCache(boolean state){fConvertWithCache = state;}
	public boolean getConvertWithCache(){return fConvertWithCache;}

	public void setConvertXML(boolean state){fConvert = state;}
	public boolean getConvertXML(){return fConvert;}
	
}
