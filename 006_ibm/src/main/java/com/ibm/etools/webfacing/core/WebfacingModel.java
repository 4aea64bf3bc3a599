/*
 * Keeps the WebFacing project objects of one workspace in a Vector and finds them by linear scan,
 * either by IProject equality or by project name ignoring case. Entries arrive only through
 * addWebFacingProject. getWebfacingProjectsArray hands out a copy, while
 * getWebfacingProjectsVector exposes the live Vector.
 */
package com.ibm.etools.webfacing.core;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.core.model.IWebFacingModel;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.core.model.impl.WebFacingElement;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;

public class WebfacingModel extends WebFacingElement implements IWebFacingModel {

	/**
	 * Initial capacity 10, growing by 5; entries stay in insertion order, and nothing stops the
	 * same project from being added twice.
	 */
	private Vector fWebfacingProjects = null;
	private IWorkspace fWorkspace = null;
	
	public IWebFacingModel getWebfacingModel() {
		return this;
	}

	//
	// Hashcode for this class is just based on the workspace object hashcode
	//
	public int hashCode() {
		// Uses only the workspace, so a model built with a null workspace throws
		// NullPointerException here.
		return(fWorkspace.hashCode());
	}
	
	/**
	 * Constructor 
	 * 
	 */
	public WebfacingModel (IWorkspace workspace) throws Error{
		
		fWorkspace = workspace;
		
		//
		// Create the project vector
		//
		
		fWebfacingProjects = new Vector(10,5);
		
	}	
	

    public IWorkspace getWorkspace ()
    {
       return fWorkspace;
    }

    public void addWebFacingProject( IWebFacingProject obj )
    {
    	fWebfacingProjects.addElement(obj);
    }
    
    public IWebFacingProject getWebfacingProject(IProject prj)
    {
		IWebFacingProject wfProject = null;
		for(int i=0; i< fWebfacingProjects.size(); i++) {
			wfProject = (IWebFacingProject) fWebfacingProjects.elementAt(i);
			// With duplicate entries, the first one added is the one returned.
			if(wfProject.getProject().equals(prj)) {
				return wfProject;
			}
		}
		return null;
    }

    public IWebFacingProject getWebfacingProject(String prjName)
    {
		IWebFacingProject wfProject = null;
		for(int i=0; i< fWebfacingProjects.size(); i++) {
			wfProject = (IWebFacingProject) fWebfacingProjects.elementAt(i);
			// Case-insensitive: "Shop" matches a project named "SHOP"; if two names differ only by
			// case, the first added wins.
			if(wfProject.getProject().getName().equalsIgnoreCase(prjName)) {
				return wfProject;
			}
		}
		return null;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.etools.webfacing.core.model.IWebFacingModel#getWebfacingProjectsArray()
     */
    public IWebFacingProject[] getWebfacingProjectsArray() {
       IWebFacingProject[] array = (IWebFacingProject[])null;
       try {
          WFTrace.logInfo("WebfacingModel.getWebfacingProjectsArray() - size =" + fWebfacingProjects.size()); //$NON-NLS-1$
          array = new IWebFacingProject[fWebfacingProjects.size()];
          fWebfacingProjects.copyInto( array );
       } 
       catch( Exception e )
       {
          // On an exception the error is logged, and the array as far as it got, possibly null, is
          // returned.
          WFTrace.logError("WebfacingModel.getWebfacingProjectsArray()", e); //$NON-NLS-1$
       }
       return array;
    }

    /* (non-Javadoc)
     * @see com.ibm.etools.webfacing.core.model.IWebFacingModel#getWebfacingProjectsVector()
     */
    public Vector getWebfacingProjectsVector() {
       // Returns the model's own Vector, so changes made by callers change the model.
       return fWebfacingProjects;
    }

}
