package com.ibm.etools.webfacing.core.tooling;

import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.StringInserter;
import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.messages.WebFacingView;
import com.ibm.etools.webfacing.ui.util.XMLUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is used to create or maintain index.html and invocations.jsp
 * with a section for each CL command invocation.
 * 
 * Each section holds a form to launch the invocation, with an input field for
 * each parm the CL command prompts for, and a sample html link.
 * 
 */
public class WebFacingIndexFile {

   public final static String copyRight = new String("\u00a9 Copyright Example Corporation 1999,2008 all rights reserved");

	/**
	 * The project to which this mapping applies.
	 */
   private IProject project;

   /**
    * Vector of CLCommands to be added to index.html
    */
   private Vector addedCL = null;
   
   /**
    * Vector if CLCommands to be removed from index.html
    */
   private Vector deletedCL = null;
   
   /**
    * Vector of all CL Commands for Project.
    */
   private Vector completeCL = null;
   
   /**
    * Temp directory to save invocations.jsp or index.html to until ready to add to Project.
    */
   private String tmpDir;
   
   /**
    * Whether a new index file is to be created.
    */
   private boolean createFile = false;
   
   /**
    * Messages for updating and creating the index.
    */
   private String updateString;
   private String createString;
  
   /**
    * When new index.html is created this string array contains the static
    * data.
    */
   private String[] jsp_header    = new String[]{"<%@ page language=\"java\" contentType=\"text/html; charset=UTF-8\"%>",
                    "<%@include file=\"/webfacing/jsp/common/html/wf-taglibs.jspf\"%>",
                    "<table border=\"0\" width=\"100%\">"};

   private String jsp_body_cl_example   = "  <% /*  sample programatic invocation\n   <a href=\"WFInvocation.do?inv=@1@2\">@3</a>\n  */ %>";
   
   private String jsp_body_cl_example_parms = "&@1=@2Value";
   
   private String jsp_body_cl_start   = 
      "  <html:form action=\"WFInvocation.do\" styleId=\"@1\" onsubmit=\"var rv=false;if(false!=document.wfflag){rv=true;}document.wfflag=false;return rv;\">";

   private String[] jsp_body_sub_invname   = new String[]{
                    "  <html:hidden name=\"inv\" value=\"@1\" property=\"inv\"/>",
   				    "  <tr>",
   					"    <td width=\"50%\" align=\"right\"><html:submit title=\"@2\" styleClass=\"launchbutton buttonup wpsButtonText nav-h-normal\"><bean:message key=\"invocations.launch\"/></html:submit></td>"};
   
   private String[] jsp_body_sub_clcommand    = new String[]{
                    "    <td width=\"50%\" align=\"left\">@1</td>", 
   					"  </tr>"};
  
   //this sub will be repeated for each parm passed in
   private String[] jsp_body_sub_params   = new String[]{
				    "  <tr>",
				    "    <td width=\"50%\" align=\"right\"><label for=\"@1\">&amp;@2</label></td>",
					"    <td width=\"50%\" align=\"left\"><input type=\"text\" name=\"@1\"></td>",
   				    "  </tr>"};
   
   private String[] jsp_body_cl_end    = new String[]{
				    "  </html:form>",
					"  <tr><td>&nbsp;</td></tr>"};
   
   private String jsp_body_end    = "</table>";

   
   private String partial_begin = "<!-- begin ";
   private String partial_end = "<!-- end ";
   /**
    * The string which begins the section for each invocation
    * and is meant to identify links to be removed in the event 
    * the underlying CL is deleted.
    */
   private String begin = partial_begin + "@1 -->";
   
   /**
    * The string which ends the section for each invocation
    * and is meant to identify links to be removed in the event 
    * the underlying CL is deleted.
    */
   private String end = partial_end + "@1 -->";
   
   /**
    * When new index.html is created this string array contains the static
    * html tags and other text with the exception of the available invocation
    * links.
    */
   private String[] header = new String[]{
                    "<!-- Version 1.1 -->",
                    "<html>",
                    "<head>",
                    "<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">",
                    "   <script src=\"webfacing/ClientScript/invocation.js\"></script>",
                    "</head>",
                    "<body><a id=\"wfLink\" href=\"#\"></a>"};
   
   /**
    * WebFacingIndexConstructor is the entry point for creating
    * a new index.html or updating the existing index.html.
    * @param prj - The project to which the index file is applicable.
    */
   public WebFacingIndexFile(IProject prj) {
	   project = prj;
	   updateString = WebFacingView.com_ibm_etools_webfacing_core_WebFacingIndexFile_index2;
	   createString = WebFacingView.com_ibm_etools_webfacing_core_WebFacingIndexFile_index1;
   }
   
   private void addLinks(Vector fileContents, int index, int clIndex) {

	   // Does nothing when there are no added CLs. Otherwise clIndex must be within range of
	   // addedCL.
	   if (addedCL==null || addedCL.size()==0){
		   
	   }else{
	       CLCommand cl = ((CLCommand)addedCL.elementAt(clIndex));
	       addLinks(fileContents,index,cl);
	   }
   }
   
   /**
    * This method adds the links to the fileContents field.
    * 
    * @param fileContents - The vector of index.html data.
    * @param index - The location to place the new links.
    * @param cl - the CL object that contains the CL name and invocation 
    * 						name for the link.
    */
   
   private void addLinks(Vector fileContents, int index, CLCommand cl) {
      String tmp = "";
      // Everything is inserted at the same index in reverse order, so the section reads top to
      // bottom as: begin marker, example comment and form start, hidden inv field with submit,
      // prompt cell, one row per parm, form end, end marker.
      String invocationCall = "";
      invocationCall = cl.getInvocationName();
      ParmData parmData = processParms(cl);
      
      //add end comment
      tmp = StringInserter.insert(end, invocationCall);
      fileContents.insertElementAt(tmp, index);
      // Each array is inserted from its last element to its first, because every insert at index
      // pushes the earlier lines down.
      for (int i = jsp_body_cl_end.length - 1; i >= 0; i--) {
         fileContents.insertElementAt(jsp_body_cl_end[i], index);
       }
      if (parmData.getNumberOfParms() > 0) {
         String parmName = "";
         for (int j=(parmData.getNumberOfParms() - 1);j>=0;j--) {
            parmName = parmData.getElementAt(j);
            for (int k = jsp_body_sub_params.length - 1; k >= 0; k--) {
               tmp = StringInserter.insert(jsp_body_sub_params[k], parmName, parmName);
               fileContents.insertElementAt(tmp, index);
            }
         }
      }
      
      for (int i = jsp_body_sub_clcommand.length - 1; i >= 0; i--) {
          tmp = StringInserter.insert(jsp_body_sub_clcommand[i], cl.getHtmlPrompt());
          fileContents.insertElementAt(tmp, index);
      }
     
      for (int i = jsp_body_sub_invname.length - 1; i >= 0; i--) {
          tmp = StringInserter.insert(jsp_body_sub_invname[i], invocationCall, cl.getHtmlPrompt());
          fileContents.insertElementAt(tmp, index);
      }
      
      String exampleParms = "";
      if (parmData.getNumberOfParms() > 0) {
         String parmName = "";
         for (int j=(parmData.getNumberOfParms() - 1);j>=0;j--) {
            parmName = parmData.getElementAt(j);
            // Builds the query string by prepending, so parm order is kept. For parms A and B this
            // gives "&A=aValue&B=bValue".
            exampleParms = StringInserter.insert(jsp_body_cl_example_parms, parmName, parmName.toLowerCase()).concat(exampleParms);
         }
      }
      String[] subst = new String[] {cl.getInvocationName(), exampleParms, cl.getHtmlPrompt()};
      String exampleString = StringInserter.insert(jsp_body_cl_example, subst);
      // The form start is appended before the second insert. StringInserter then fills its @1 with
      // the invocation name, which becomes the form's styleId.
      exampleString = exampleString.concat("\n").concat(jsp_body_cl_start);
      exampleString = StringInserter.insert(exampleString, cl.getInvocationName());
      fileContents.insertElementAt(exampleString, index);
      
      tmp = StringInserter.insert(begin, invocationCall);
      fileContents.insertElementAt(tmp, index);
    
   }

   /**
    * This method locates invocations.jsp below the web content folder
    * of the project.
    * Returns null if the folder can't be determined.
    * 
    * @return file - The invocations.jsp file
    */
   private IFile findIndexHtml () {
   	   IFile indexHtml = null;
       try
       {
    	   IFolder webapplication = WebFacingPlugin.getPlugin().getWebContentFolder(project);
           indexHtml = webapplication.getFolder("webfacing")//$NON-NLS-1$
           	.getFolder("services")//$NON-NLS-1$
           	.getFolder("invocation")//$NON-NLS-1$
           	.getFolder("html")//$NON-NLS-1$
           	.getFile("invocations.jsp"); //$NON-NLS-1$
       }
       catch(Exception e)
       { WFTrace.logError("WebFacingIndexFile.findIndexHtml", e);}	
       return indexHtml;
   }

   private boolean invocationNameFound(String name, String line) {
      boolean found = false;
      if (name!=null && name.length()>0) {
         int index = -1;
         index = line.indexOf(name);
         // The name only counts when a space or '-' follows it. This stops "INV1" from matching
         // inside "INV10". It must also start the line or follow a space, so "INV1" does not match
         // inside "XINV1". The name is assumed never to be the last character of the line, since
         // charAt would throw there.
         if (index>=0 
        		&& (index==0 || line.charAt(index-1)==' ')
        		&& (line.charAt(index+name.length())==' ' || line.charAt(index+name.length())=='-' )) {
            found = true;
         }
      }
      return found;
   }

   /**
    * This method compares the deletedCL field to this line
    * to determine if links for this CL should be removed.
    * 
    * @param line - the line of index.html to check
    * @return boolean - true if links should be removed.
    */
   private boolean isCLDeleted(String line) {
      boolean found = false;
      ICLCommand cl;
      if (deletedCL==null || deletedCL.size()==0) {
         
      } else {
         for (int i=0;i<deletedCL.size() && !found;i++) {
            cl = (ICLCommand)deletedCL.elementAt(i);
            String invocationName = cl.getInvocationName();
            found = invocationNameFound(invocationName, line);
            if (found) {
               // Removes the match from deletedCL so that a later section whose line also contains
               // this name is not removed too. Each deleted CL removes only one section.
               deletedCL.removeElementAt(i);
            }
         }
      }
      return found;
   }

   /**
    * This method reads index.html into the fileContents vector field
    * returns null if the file is not accessible or cannot be read.
    * 
    * @param file - The name of the index.html file read into the field variable.
    * @return Vector - The vector of index.html data.
    */
   private Vector readFile(IFile file) {
      Vector fileContents = new Vector();
      try {
    		if(!file.isAccessible())
             return null;
         
    		// Refreshes from disk first so that edits made outside the workspace are not
    		// overwritten by stale content.
    		file.refreshLocal(IResource.DEPTH_INFINITE, null);
         	InputStream in = file.getContents();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF8")); //$NON-NLS-1$
            String line = reader.readLine();
            while(line != null){
         	   fileContents.addElement(line);
         	   line = reader.readLine();
            }
            reader.close();
      }catch(Exception e) {
         WFTrace.logError("WebFacingIndexFile.readFile()", e); //$NON-NLS-1$
         return null;
      }
      return fileContents;
   }
   
   public void saveIndex(IProgressMonitor monitor, File indexFile) {
         
      if (monitor!=null) {
         monitor.subTask("Creating index.html");
      }
      try {
    		File file = null;
    		if (indexFile != null)
    		{
    			file = indexFile;
    		}
    		else
    		{
	    		// Only the last directory level is created here, so tmpDir itself must already
	    		// exist.
	    		File webDir = new File(this.tmpDir + File.separator + WebFacingPlugin.getPlugin().getWebContentFolder(project).getName());
	    		if(!webDir.exists())
	    			webDir.mkdir();
	    		file = new File(webDir.getAbsolutePath() + File.separator + "index.html");
    		}
    		 
             FileOutputStream b = new FileOutputStream(file);
          for (int i=0;i<this.header.length;i++) {
             b.write(this.header[i].getBytes("UTF8")); //$NON-NLS-1$
             b.write(WebFacingPlugin.newLineChar().getBytes());
          }
          
          if (addedCL!=null) {
             Vector v = new java.util.Vector();
             int totalCL = addedCL.size();
                // Links are built from the last CL to the first, each at position 0. The result is
                // therefore in addedCL order. saveIndex writes sections even when addedCL is
                // empty, while saveInvocationsJSP writes a "none" row instead.
                for (int i=totalCL-1;i>=0;i--) {
                   this.addLinks(v, 0, i);
                   }
                
                for (int i=0;i<v.size();i++) {
                   b.write(((String)v.elementAt(i)).getBytes("UTF8")); //$NON-NLS-1$
                   b.write(WebFacingPlugin.newLineChar().getBytes());
                }
          }
          
          b.write(jsp_body_end.getBytes("UTF8")); //$NON-NLS-1$
          b.write(WebFacingPlugin.newLineChar().getBytes());
          b.flush();
          b.close();
          
      }catch(Exception e) {
          WFTrace.logError("WebFacingIndexFile.saveIndex()", e); //$NON-NLS-1$
      }
   }
  
   public void saveInvocationsJSP(IProgressMonitor monitor, File invFile) {
         
       if (monitor!=null) {
          monitor.subTask("Creating invocations.jsp");
       }
       try {
     		File file = null;
     		if (invFile != null)
     		{
     			file = invFile;
     		}
     		else
     		{
 	    		// mkdirs creates every missing level of the invocation path under tmpDir.
 	    		File invDir = new File(this.tmpDir + File.separator + 
 	    				WebFacingPlugin.getPlugin().getWebContentFolder(project).getName() +
 	    				File.separator + "webfacing" +
 	    				File.separator + "services" +
 	    				File.separator + "invocation" +
 	    				File.separator + "html");
 	    		if(!invDir.exists())
 	    			invDir.mkdirs();
 	    		file = new File(invDir.getAbsolutePath() + File.separator + "invocations.jsp");
     		}
     		 
              FileOutputStream b = new FileOutputStream(file);
           for (int i=0;i<this.jsp_header.length;i++) {
              b.write(this.jsp_header[i].getBytes("UTF8")); //$NON-NLS-1$
              b.write(WebFacingPlugin.newLineChar().getBytes());
           }
           
           if (addedCL!=null && addedCL.size() > 0) {
              Vector v = new java.util.Vector();
              int totalCL = addedCL.size();
                 for (int i=totalCL-1;i>=0;i--) {
                    this.addLinks(v, 0, i);
                    }
                 
                 for (int i=0;i<v.size();i++) {
                    b.write(((String)v.elementAt(i)).getBytes("UTF8")); //$NON-NLS-1$
                    b.write(WebFacingPlugin.newLineChar().getBytes());
                 }
           }else{
              b.write("<tr><td style=\"text-align:center;\"><bean:message key=\"invocations.none\"/></td></tr>".getBytes("UTF8")); //$NON-NLS-1$
              b.write(WebFacingPlugin.newLineChar().getBytes());
           }
           
           b.write(jsp_body_end.getBytes("UTF8")); //$NON-NLS-1$
           b.write(WebFacingPlugin.newLineChar().getBytes());
           b.flush();
           b.close();
           
       }catch(Exception e) {
           WFTrace.logError("WebFacingIndexFile.saveIndex()", e); //$NON-NLS-1$
       }
    }

   
   /**
    * Writes the added CLs into the settings that the runtime reads: they become the web descriptor's
    * context parameters Invocation.&lt;name&gt;.CLCommand, in place of those it held, and the settings
    * file WEB-INF/classes/conf/wfapp.properties keeps no invocations, such as the template's samples.
    */
   public void saveInvocationSettings(IProgressMonitor monitor) {
      try {
         IFolder webInf = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME);
         IFile webXml = webInf.getFile(ICoreConstants.WEB_XML);
         Document document = XMLUtils.parseDocument(webXml);
         Element webApp = document.getDocumentElement();
         // The parameters go after the descriptor's leading elements and context parameters.
         Node next = null;
         for (Node child = webApp.getLastChild(), previous; child != null; child = previous) {
            previous = child.getPreviousSibling();
            String tag = child.getNodeName();
            String name = tag.equals("context-param") ? WebDescriptorUpdater.text((Element) child, "param-name") : null; //$NON-NLS-1$ //$NON-NLS-2$
            if (name != null && name.startsWith(InvocationProperties.PREFIX) && name.endsWith(ProjectPropertiesWebDescriptor.CLCOMMAND))
               webApp.removeChild(child);
            else if (child instanceof Element && !Arrays.asList(new String[] {"icon", "display-name", "description", "distributable", "context-param"}).contains(tag)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
               next = child;
         }
         for (int i = 0; addedCL != null && i < addedCL.size(); i++) {
            ICLCommand cl = (ICLCommand) addedCL.elementAt(i);
            Element param = document.createElement("context-param"); //$NON-NLS-1$
            param.appendChild(document.createElement("param-name")).setTextContent(InvocationProperties.PREFIX + cl.getInvocationName() + ProjectPropertiesWebDescriptor.CLCOMMAND);
            param.appendChild(document.createElement("param-value")).setTextContent(cl.getClCommand()); //$NON-NLS-1$
            webApp.insertBefore(param, next);
            webApp.insertBefore(document.createTextNode(WebFacingPlugin.newLineChar() + "  "), next); //$NON-NLS-1$
         }
         XMLUtils.updateDocument(webXml, document);

         IFile settings = webInf.getFolder(ICoreConstants.CLASSES_FOLDER_NAME).getFile(WFAppProperties.WFAPP_PROPERTIES_FILE);
         if (settings.exists()) {
            Vector lines = readFile(settings);
            for (int i = lines.size() - 1; i >= 0; i--)
               if (((String) lines.elementAt(i)).startsWith(InvocationProperties.PREFIX))
                  lines.removeElementAt(i);
            updateResource(settings, lines, monitor);
         }
      } catch (Exception e) {
         WFTrace.logError("WebFacingIndexFile.saveInvocationSettings()", e); //$NON-NLS-1$
      }
   }

   /**
    * This method sets the field variable addedCL. If no added
    * CLs being tracked up to this point then it is null.
    * 
    * @param newAddedCL the value of addedCL to set
    */
   public void setAddedCL(Vector newAddedCL) {
      addedCL = newAddedCL;

   }
   
   /**
    * This method sets the field variable completeCL. CLs being tracked up
    * to this point.
    * 
    * @param vCL the value of completeCL to set
    */
   public void setCompleteCL(Vector vCL) {
      completeCL = vCL;

   }

   public void setCreateFile(boolean newCreateFile) {
      createFile = newCreateFile;
   }
   
   /**
    * This method sets the field variable deletedCL. If no deleted
    * CLs being tracked up to this point then it is null.
    * 
    * @param newDeletedCL the value of deletedCL to set
    */
   public void setDeletedCL(Vector newDeletedCL) {
      deletedCL = newDeletedCL;

   }
   
   public void setTempDir(String tmp) {
	   tmpDir = tmp;
   }
   
   /**
    * This method writes the data in the FileContents field into the index.html file.
    * 
    * @param file - The path to index.html file.
    */
   private void updateResource(IFile file, Vector fileContents, IProgressMonitor monitor) {
      String buffer = "";  //$NON-NLS-1$
       for (int i=0;i<fileContents.size();i++){
            buffer = buffer.concat((String)fileContents.elementAt(i));
            buffer = buffer.concat(WebFacingPlugin.newLineChar());
          }
       try {
            file.setContents(new ByteArrayInputStream(buffer.getBytes("UTF8")), true, false, monitor); //$NON-NLS-1$
       }catch(Exception e) {
    	   WFTrace.logError("WebFacingIndexFile.updateResource()", e); //$NON-NLS-1$
       }
    }
   
   /**
    * This method updates invocations.jsp: it removes the sections of
    * deleted CLs, inserts new CLs and moves CLs whose order changed.
    * 
    */
   public boolean updateIndex(IProgressMonitor monitor) {
      monitor.subTask("Updating invocations.jsp");
      String line;
      CLCommand clCommand;
      IFile indexHtml = findIndexHtml();
      
      if (indexHtml==null) {
         return false;
      }
      
      try {
     	 // Makes sure the file content is present locally before it is read.
     	 indexHtml.setLocal(true, IResource.DEPTH_INFINITE, null);
      } catch (Exception e1) {
     	 WFTrace.logError("WebFacingIndexFile.updateIndex(1)", e1);  //$NON-NLS-1$
      }
      
      // readFile returns null when the file is not accessible. The deletion step checks for this,
      // but later steps would throw and be logged, and no write would happen.
      Vector fileContents = readFile(indexHtml);
      
      try {

         // Deletion runs before inserts and moves. This way the positions found later are not
         // thrown off by sections that are about to go.
         if (deletedCL!=null && deletedCL.size()>0) {
            if (fileContents!=null)
               for (int i=0;i<fileContents.size();i++) {
                  line = (String)fileContents.elementAt(i);
                  if (line.startsWith(this.partial_begin) && isCLDeleted(line)) {
                     // Removes every line from the begin marker down to and including the matching
                     // end marker. If the end marker is missing, elementAt runs past the end and
                     // throws. That exception is caught below, and the file is then not written.
                     do {
                        fileContents.removeElementAt(i);
                        line = (String)fileContents.elementAt(i);
                     }while (!line.startsWith(this.partial_end));
                     fileContents.removeElementAt(i);
                     //back up i so this line isn't skipped.
                     i--;
                  }
               }
         }

         if (completeCL!=null && completeCL.size()>0) {
            
            // Walks completeCL from last to first. Each command is placed before the section of
            // its successor, so the successor must already be in place by the time it is
            // processed.
            for (int cl=completeCL.size()-1;cl>=0;cl--) {
               clCommand = (CLCommand)completeCL.elementAt(cl);
               if (newCLCommand(clCommand)) {
                  insertNewCL(fileContents, clCommand);
               } else {
                  //process for CL commands that are not new
                  //this block moves CLs if the order of CL cl has changed.
                  moveCL(fileContents, clCommand);
                  
               }
            }
         }
         updateResource(indexHtml,fileContents,monitor);
        } catch (Exception e) {
           WFTrace.logError("WebFacingIndexFile.updateIndex(2)", e); //$NON-NLS-1$
      }
   // Returns false only when the file cannot be located. Read or write errors are logged and still
   // return true.
   return true;
   }

   private boolean newCLCommand(CLCommand cl) {
      boolean found = false;
      String name = "";  //$NON-NLS-1$
      if (addedCL==null) {
         
      } else {
         for (int i=0;i<addedCL.size() && !found;i++) {
            name = ((CLCommand)addedCL.elementAt(i)).getInvocationName();
            if (cl.getInvocationName().equals(name)) {
               found = true;
            }
         }
      }
      return found;
   }

   private void insertNewCL(Vector fileContents, CLCommand clCommand) {
      String line = "";  //$NON-NLS-1$
      String nextname = "";  //$NON-NLS-1$
      boolean done = false;
      // An empty file has no anchor lines, so the section simply starts at position 0.
      if (fileContents.size()==0) {
         this.addLinks(fileContents, 0, clCommand);
      } else {
         for (int i=(fileContents.size()-1);i>=0 && !done;i--) {
            line = (String)fileContents.elementAt(i);
            nextname = clCommand.getNextInvocationName();
            // Searches upward for where the new section belongs. If there is no next invocation it
            // goes before the closing table tag, otherwise before the begin marker of the next
            // invocation. If neither is found, nothing is inserted.
            if (nextname==null && line.startsWith(this.jsp_body_end) ||
        		invocationNameFound(nextname, line) && line.startsWith(this.partial_begin)) {
               addLinks(fileContents, i, clCommand);
               done = true;
            }
         }
      }
   }

   private void moveCL(Vector fileContents, CLCommand clCommand) {

      boolean found = false;
      Vector moveLines = new Vector();
      String moveNextname = "";  //$NON-NLS-1$
      String lastInvName = null;
      String line;
      String invname = clCommand.getInvocationName();
      moveNextname = clCommand.getNextInvocationName();
      found = false;
      for (int i=(fileContents.size()-1);i>=0 && !found;i--) {
        line = (String)fileContents.elementAt(i);
        if (line.startsWith(this.partial_end)) {
           if (invocationNameFound(invname, line)) {
              found = true;
              // The section is moved only when the section that now follows it differs from
              // getNextInvocationName(). Both being null means it is already last, so it stays
              // put.
              if ((lastInvName==null && moveNextname!=null) ||
            	  (lastInvName!=null && moveNextname==null) ||
                  (lastInvName!=null && moveNextname!=null && !moveNextname.equals(lastInvName))) {
                 //we have to move this fragment
                 moveLines.clear();
                 
                 // Collects the section from its end marker back up to its begin marker, keeping
                 // file order by inserting at position 0. This relies on a begin marker existing
                 // above. Without one the index goes below zero and throws.
                 do {
                    moveLines.add(0, line);
                    fileContents.removeElementAt(i);
                    i--;
                    line = (String)fileContents.elementAt(i);
                 }while(!line.startsWith(this.partial_begin));
                 moveLines.add(0, line);
                 fileContents.removeElementAt(i);
              }
           }
           // Runs for every end marker passed while scanning upward, even the one just matched.
           // The value therefore names the section that follows the one being examined next, which
           // is what the move test compares against the next invocation name.
           lastInvName = line.substring(line.indexOf(this.partial_end)+this.partial_end.length());
           // Drops the trailing character before "-->" too, so for "<!-- end INV1 -->" the result
           // is " INV1" before the trim. If the marker line lost the space before "-->", the last
           // character of the name would be cut off.
           lastInvName = lastInvName.substring(0,lastInvName.lastIndexOf("-->")-1); //$NON-NLS-1$
           lastInvName = lastInvName.trim();
        }
      }
      if (moveLines.size()>0) {
         boolean done = false;
         for (int i=fileContents.size()-1;i>=0 && !done;i--) {
            line = (String)fileContents.elementAt(i);
            // With no next invocation the section goes just before the closing table tag.
            // Otherwise it goes just before the begin marker of the next invocation, so sections
            // keep the order of completeCL.
            if ((moveNextname==null && line.startsWith(this.jsp_body_end)) ||
        		 invocationNameFound(moveNextname, line) && line.startsWith(this.partial_begin)) {
               for (int j=0;j<moveLines.size();j++) {
                  fileContents.add(i+j,moveLines.elementAt(j));
               }
               done = true;
            }
         }
      
      }
   }
   
	protected class ParmData
	{
		private Vector parmNames;
		
		public ParmData()
		{
			parmNames = new Vector();
		}
		
		public void addParm(String parm)
		{
			// Names that differ only in case count as one parm, and the first spelling seen is the
			// one kept.
			boolean found = false;
			for(int i = 0; i < parmNames.size(); i++)
			{
				String tmp = (String)parmNames.elementAt(i);
				if(tmp.equalsIgnoreCase(parm))
				{
					found = true;
					break;
				}
			}
			
			if(!found)
				parmNames.addElement(parm);
		}
		
		public int getNumberOfParms()
		{
			return parmNames.size();
		}
		
		public String getElementAt(int i)
		{
			return (String)parmNames.elementAt(i);
		}
	}
   
   private ParmData processParms(ICLCommand cl) {
      ParmData data = new ParmData();
      StringBuffer st = new StringBuffer(cl.getClCommand());
      StringBuffer parm = new StringBuffer("");//$NON-NLS-1$
      boolean partOfParm = false;
      boolean terminate = false;
      char ch = ' ';
      // Runs one step past the end so that a parm name ending the command string is still
      // recorded.
      for (int i=0;i<(st.length()+1);i++) {
	     if (i<st.length()) {
	    	 ch  = st.charAt(i);
	     } else {
	    	 partOfParm = false;
	    	 terminate = true;
	     }
	     // An '&' starts a new parm name. Setting terminate first saves any name still being
	     // built, so "&A&B" yields both A and B.
	     if (ch=='&') {
	        partOfParm = true;
	        terminate = true;
	     }else 
	    	if (partOfParm) {
	    		// Parm names are letters and digits only. For "CALL PGM(&P1) PARM(&X)" the result
	    		// is P1 and X.
	    		if (Character.isLetterOrDigit(ch)) {
	    			parm = parm.append(ch);
	    		} else {
	    			//the parm name ends at the first other character
	    			data.addParm(parm.toString());
	    	        parm = new StringBuffer("");//$NON-NLS-1$
	    	        partOfParm = false;
	    		}
	    	 }
	     if (terminate) {
	    	 if (parm.length()>0) {
	    		 data.addParm(parm.toString());
	    		 parm = new StringBuffer("");//$NON-NLS-1$
	    	 }
	         terminate = false;
	     }
	  }
      return data;
   }
}
