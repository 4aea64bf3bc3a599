/*
 * Reports the version, fix pack and date stamp of the tooling in use, held in static fields shared
 * by all instances, alongside per-project values for the same three items. The constructor reloads
 * the static values, and the static getters for version and fix pack reload them again while they
 * are still empty. Project values come from the setters, or from loadPrjInformation, which exports
 * the project's servlets/wfrun.jar, loads its Version class reflectively and reads the three
 * values from it.
 */
package com.ibm.etools.webfacing.editor.stats.model;

import com.ibm.as400ad.webfacing.common.Version;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ExportFileOperation;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

public class RuntimeInfo {
	
	private static final String copyRight = new String("(C) Copyright Example " + //$NON-NLS-1$	
										"Vendor 1999-2003 all rights reserved"); //$NON-NLS-1$
	
	private IProject project;
	
	private String prjVersion;	
	/**
	 * Static and shared by every instance; an empty string tells getPcVersion and getPcFixpack
	 * that the values still need loading.
	 */
	private static String pcVersion = "";	//$NON-NLS-1$
	
	private String prjFixpack;
	private static String pcFixpack = "";	//$NON-NLS-1$
	
	private String prjDateStamp;
	private static String pcDateStamp = "";	//$NON-NLS-1$

	public void setPrjDateStamp(String obj){
		prjDateStamp = obj;
	}

	public void setPrjFixpack(String obj){
		prjFixpack = obj;
	}

	public void setPrjVersion(String obj){
		prjVersion = obj;
	}

	public RuntimeInfo(IProject prj){
		project = prj;
		loadPCInformation();
	}
	
	/**
	 * Looks only one level deep: the first top-level folder named servlets, in any case, and
	 * inside it a file named wfrun.jar, in any case. Returns null when nothing matches or when
	 * listing members throws.
	 */
	private IFile findResource(){
		
		try{
			IResource[] resources = project.members();

			for(int i=0; i<resources.length; i++){
				if(resources[i].getType() == IResource.FOLDER && resources[i].getName().equalsIgnoreCase("servlets")){ //$NON-NLS-1$
				    IFolder folder = (IFolder)resources[i];
				    
				    IResource[] objects = folder.members();
					
				    for(int j=0; j<objects.length; j++){
						if(objects[j].getType() == IResource.FILE && objects[j].getName().equalsIgnoreCase("wfrun.jar")){ //$NON-NLS-1$
						    return (IFile)objects[j];
						}
				    }
				}
			}
		}catch(Exception e){
			WFTrace.logError("RuntimeInfo.findResource()", e);	 //$NON-NLS-1$
		}
		return null;
	}

	private Class getObject(String[] jarNames, String className) throws MalformedURLException, ClassNotFoundException, InstantiationException, IllegalAccessException{
	
		URL[] cons = new URL[jarNames.length];
			
		for(int i=0; i<jarNames.length; i++){
			String url = jarNames[i]; 
			url = url.replace('\\', '/');
			url = url.replace(':','|');
			url = "file://".concat(url); //$NON-NLS-1$
			cons[i] = new URL(url);				
		}
		URLClassLoader ucl = new URLClassLoader(cons, ClassLoader.getSystemClassLoader());	
		Class c = ucl.loadClass(className);	
		return c;
	}

	/**
	 * Unlike the two static getters below, this one does not reload, so it depends on the
	 * constructor or an earlier loadPCInformation call.
	 */
	public String getPcDateStamp() {
		return pcDateStamp;
	}

	public static String getPcFixpack() {
		if(pcFixpack.equals("")){	//$NON-NLS-1$
			loadPCInformation();
		}
		return pcFixpack;
	}

	public static String getPcVersion() {
		if(pcVersion.equals("")) //$NON-NLS-1$
		{
		    loadPCInformation();
		}
		return pcVersion;
	}
	
	public static String getFullPcVersion() {
		
		if("2".equals("0")){ //$NON-NLS-1$ //$NON-NLS-2$
			return getPcVersion();
		}
		return getPcVersion() + "." + "2"; //$NON-NLS-1$ //$NON-NLS-2$
		
	}

	public String getPrjDateStamp() {
		return prjDateStamp;
	}

	public String getPrjFixpack() {
		return prjFixpack;
	}

	public String getPrjVersion() {
		return prjVersion;
	}
	
	/**
	 * Any failure, including errors, is only logged, leaving whichever static values were already
	 * assigned.
	 */
	public static void loadPCInformation(){
	    
		try{
		    pcDateStamp = Version.getDTStamp();
		    pcVersion = "7.0.0"; //$NON-NLS-1$
		    			
			//check the release info; if its 0, we know its a base release
			if("2".equals("0")){ //$NON-NLS-1$ //$NON-NLS-2$
				pcFixpack = "BASE"; //$NON-NLS-1$
			}
			else{		   
			    // The fix pack starts as "SP2", and the sub-level character from Version is
			    // appended only when it is not char 96; a sub-level 'a' would give "SP2a".
			    pcFixpack = "SP".concat("2");//$NON-NLS-1$ //$NON-NLS-2$
			    if(Version.getSubSPNo() != (char)96){
				pcFixpack = pcFixpack.concat(String.valueOf(Version.getSubSPNo()));
			    }
			}		
		}
		catch(Throwable e){
			WFTrace.logError("RuntimeInfo.loadPCInformation()", e);	 //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns early, skipping the cleanup, when no wfrun.jar is found. Otherwise the jar is copied
	 * to the plug-in temp directory, and its Version class is loaded from that copy. The results
	 * of its static getDTStamp, getRelease and getPrefix are then stored as the project values.
	 */
	private void loadPrjInformation(){
		
		String[] jars = new String[1];	
	
		//export the file, load the information, then dump the jar file
		try{
			IFile jar = findResource();
			
			if(jar == null){
				return;
			}
		
			String tmp = WebFacingPlugin.getPlugin().getWDTtmpDirectory();
			ExportFileOperation.exportFile(jar, tmp);
		
			jars[0] = tmp;
			if(!jars[0].endsWith(File.separator)){
			    jars[0] = jars[0].concat(File.separator);
			}
			jars[0] = jars[0].concat("wfrun.jar"); //$NON-NLS-1$
		
			Class clazz = getObject(jars, "com.ibm.as400ad.webfacing.common.Version"); //$NON-NLS-1$
		
			Method method = clazz.getDeclaredMethod("getDTStamp", null); //$NON-NLS-1$
			// These are static methods, so invoke is given a null target.
			prjDateStamp = (String)method.invoke(null, (Object[])null);
		
			method = clazz.getDeclaredMethod("getRelease", null); //$NON-NLS-1$
			prjVersion = (String)method.invoke(null, (Object[])null);
			
			method = clazz.getDeclaredMethod("getPrefix", null); //$NON-NLS-1$
			prjFixpack = (String)method.invoke(null, (Object[])null);

		}catch(Exception e){
			WFTrace.logError("RuntimeInfo.loadPrjInformation(0)", e);	 //$NON-NLS-1$
		}
	
		//clean up
		try{
			File f = new File(jars[0]);
			// Deletion is tried a second time if the first attempt reports failure.
			if(!f.delete()){
				f.delete();
			}
		}catch(Exception e){
			WFTrace.logError("RuntimeInfo.loadPrjInformation(1)", e);	 //$NON-NLS-1$
		}
	}
}
