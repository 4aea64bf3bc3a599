package com.ibm.connector.as400;

import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used to access webdevelopertool information during runtime
 * from the web project config file.
 */
public class WebIntRuntimeConfig
{
  private String _projName = null;
  // element 0 = host name; element 1 = user id; element 2 = password
  private String[] _straConnData = new String[3];
  private String[] _libList = null;
  
  public WebIntRuntimeConfig(String projectname, ProgramCallBean pcbean)
  {    
    _projName = projectname;

    // A leading slash makes the path absolute, so it is resolved from the classpath root by
    // pcbean's class loader, not from pcbean's package.
    String filePath = "/WEB-INF/web.xml" ;

    System.out.println(" Project property file = " + filePath);
    
    try
    {
      InputStream is = pcbean.getClass().getResourceAsStream(filePath);
      if (is != null)
      {
        
        // Define an event handler and SAX parser instance
        WebIntConfigHandler parser = new WebIntConfigHandler();
        try
        {
          parser.parse(is);
        }
        finally
        {
          is.close();
        }
        
        String host = parser.getContextValue(WebIntConfigHandler.CTX_HOSTNAME);
        // The comparison is case-sensitive. Exactly "LocalHost" is rejected, while "localhost" is
        // accepted.
        if (host != null && host.length() > 0 && host.compareTo("LocalHost") != 0)
	  {
	    System.out.println("host = " + host);
	    _straConnData[0] = host;
	  }
	else 
	  System.out.println("ERROR : host info missing.");

        String id = parser.getContextValue(WebIntConfigHandler.CTX_USERID);
        if(id != null && id.length() > 0)
	  {
	    System.out.println("id = " + id);
	    _straConnData[1] = id;
	  }
	else
	  System.out.println("ERROR : id info missing.");

        String password = parser.getContextValue(WebIntConfigHandler.CTX_PASSWORD);
        // The password is stored but, unlike the other values, never printed.
        if(password != null && password.length() > 0)
	  {
	    _straConnData[2] = password;
	  }
	else
	  System.out.println("ERROR : pw info missing.");
	
        String llist = parser.getContextValue(WebIntConfigHandler.CTX_RUNTIMELIB);
        if(llist != null && llist.length() > 0)
	  {
	    System.out.println("llist = " + llist);
	    
	    // StringTokenizer skips empty tokens. For example, "LIBA;;LIBB" gives two entries, LIBA
	    // and LIBB.
	    StringTokenizer stk = new StringTokenizer(llist,";");
	    int c = 0;
	    Vector v = new Vector();
	    while (stk.hasMoreTokens())
	      {
		v.addElement(stk.nextToken());
		c++;
	      }
	    // A value made only of semicolons gives no tokens and leaves _libList null.
	    if(v.size() > 0)
	      {
		String libl[] = new String[v.size()];
		for(int i=0; i<v.size(); i++)
		  {
		    libl[i] = (String)v.elementAt(i);
		    System.out.println("libl[" + i + "]= " + libl[i]);
		  }
		_libList = libl;
	      }	  
	  }
	else
	  System.out.println("No library list info.");
      }
      else
      {
        // VS==> unable to open file
        System.out.println("VS==> Unable to load project property file : " + filePath);
      }
    }
    catch (IOException ioe)
    {
      System.out.println("VS==> Unable to load project resource bundle : " + ioe);
    }


  }

  /**
   * This array will be [0] = host name, [1] = id, [2] = password.
   * An element is null if no entry is found for it.
   *
   * @return The host connection data.
   */
  public String[] getHostConnectionInfo()
  {
    // The internal array itself is returned, so changes made by the caller affect this object.
    return _straConnData;
  }
  
  /**
   * Returns null when no library list was configured or no entries were found.
   */
  public String[] getLibraryList()
  {
    return _libList;
  }
}
