/*
 * Returns element 0 of session attribute Affinity_I_ plus strInputName, removing it so it is read
 * once. Otherwise returns element 0 of Affinity_O_ plus strOutputName, or an empty string if
 * neither exists.
 */
package com.ibm.webtools.as400;

import javax.servlet.http.HttpSession;

public class TextAreaRuntimeValue {

	public static String getValue(HttpSession session, String strInputName, String strOutputName){
		String strValue = null;
		strValue = "";
		strInputName = "Affinity_I_" + strInputName;
		strOutputName = "Affinity_O_" + strOutputName;

		if (session.getValue(strInputName) != null){
				String[] val = (String[])session.getValue(strInputName);
				strValue = val[0];
				session.removeValue(strInputName);
		}
		else{
			if (session.getValue(strOutputName) != null){
				String[] val = (String[])session.getValue(strOutputName);
				strValue = val[0];
			}
		}
		return strValue;
	}

}
