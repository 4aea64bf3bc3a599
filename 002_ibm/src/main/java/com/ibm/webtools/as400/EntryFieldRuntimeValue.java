package com.ibm.webtools.as400;

import javax.servlet.http.HttpSession;

public class EntryFieldRuntimeValue
{

   /**
    * Get the value of an Entry field DTC from the Input (Affinity_I) or Output (Affinity_O)
    * session variables. If not found, returns the dflt value.
    */
   public static String getValue(HttpSession session, 	String inValueID, 
   													String outValueID, 
   													String dfltValue)
   {
   	
   
   	   String[]    	valObjectAry = null;
	   String    		strValue     = "";			
   
   	   String ActualInValueID = "Affinity_I_" + inValueID;		  			    	 
                       
	 	 valObjectAry = (String[])session.getValue( ActualInValueID );

	   if (valObjectAry != null) {
	   	 strValue = valObjectAry[0];
		   session.removeValue(ActualInValueID);
		  
	   } 
	   else     {
	   	if (outValueID != null)   {
			   String strActualOutValueID = "Affinity_O_"+ outValueID;		   
	   		 valObjectAry = (String[])session.getValue(strActualOutValueID);
	   		 if (dfltValue != null) strValue = dfltValue;
	   		 if (valObjectAry != null) {
			     strValue = valObjectAry[0];      		
	   		 } 			
			}
			else {
		    if (dfltValue != null) strValue = dfltValue;
		  }
	   }   
	   
	 return strValue;
  } // end getValue 
  
  
}  // end EntryFieldRuntimeValue Class
