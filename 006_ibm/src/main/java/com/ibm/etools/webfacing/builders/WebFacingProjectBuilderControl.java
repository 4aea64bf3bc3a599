/*
 * Rewrites the build spec of an Eclipse project in two independent ways. run and execute pass the
 * constructor's project to filterBuilders, which replaces each command whose builder name is in
 * Commands_to_Filter with a disabled external-tool builder command made by disableCommand.
 * removeAndChangeValidationBuilder is called on its own: it renames builders found in
 * Commands_to_Be_Changed and drops those found in Commands_to_Remove. Both static methods read the
 * project description, edit its ICommand array and write it back through setDescription, with the
 * static name arrays serving as their shared lookup tables.
 */
package com.ibm.etools.webfacing.builders;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.util.Map;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.externaltools.internal.model.BuilderUtils;

public class WebFacingProjectBuilderControl implements IRunnableWithProgress { 
		
	private static final String copyRight = new String("(C) Copyright Sample Vendor 1999-2005 all rights reserved");
						
	// Builders that get disabled
	private static String Commands_to_Filter [] = {
	    "org.eclipse.wst.validation.validationbuilder",
	    "com.ibm.etools.webtools.validation.jsp.jspcompilationbuilder"}; 
	
	/**
	 * Names here are deleted from the build spec, but only when the rename loop has not already
	 * matched them; the links builder name also appears in Commands_to_Be_Changed, so it is
	 * renamed and never removed.
	 */
	private static String Commands_to_Remove [] = {
		"com.ibm.etools.validation.validationbuilder",
		"com.ibm.etools.j2ee.LibCopyBuilder",
		"com.ibm.etools.webtools.additions.linksbuilder",
		"com.ibm.etools.ctc.serviceprojectbuilder",
		"com.ibm.wtp.migration.MigrationBuilder",
		"com.ibm.etools.j2ee.ui.LibDirBuilder",
		"com.ibm.sse.model.structuredbuilder",
		"com.ibm.wtp.j2ee.LibCopyBuilder"};
	
	// The list of commands that should be changed from... to...
	private static String Commands_to_Be_Changed [] = {			
			"com.ibm.etools.webtools.additions.jspcompilationbuilder",
			"com.ibm.etools.webtools.additions.linksbuilder"};

	/**
	 * Parallel to Commands_to_Be_Changed: the name at index j replaces the name at the same index
	 * there, e.g. the additions jspcompilationbuilder becomes the validation.jsp
	 * jspcompilationbuilder, so both arrays must keep the same length and order.
	 */
	private static String Commands_to_Change[] = {
			"com.ibm.etools.webtools.validation.jsp.jspcompilationbuilder",
			"com.ibm.etools.links.management.linksbuilder"};
	
	IProject prj=null;
	
	public WebFacingProjectBuilderControl( IProject project )
	{
		prj = project;
	}
	
	public void execute( IProgressMonitor monitor ) throws CoreException
	{
  		// A total of -1 is IProgressMonitor.UNKNOWN, so the monitor shows indeterminate progress.
  		monitor.beginTask(WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_process13, -1);
        filterBuilders( prj );
  		monitor.done();  		
	}
	
	 /**
	  * Any exception from execute is caught and discarded, so run always returns normally and
	  * callers get no sign of failure.
	  */
	 public void run(IProgressMonitor monitor) {
		 try {
			 execute(monitor);
		 } catch(Exception e)
		 {
		 }
	 }
	 
    /** 
     * This method will disable conflicting builders:
     * org.eclipse.wst.validation.validationbuilder and
     * com.ibm.etools.webtools.validation.jsp.jspcompilationbuilder
     */	
    public static void filterBuilders( IProject project )
    {
    	IProjectDescription description = null; 
    	try {
    		description = project.getProject().getDescription();
    	} catch (CoreException e) {
    		e.printStackTrace();
    	}
    	// If getDescription threw, the stack trace was printed and the project is left as it was.
    	if( description == null )
    		return;
    	ICommand[] commandsOrg = (ICommand[]) null;
    	ICommand disabledCommand = null;
    	commandsOrg = description.getBuildSpec();	
    	boolean found = false; 
    	if( commandsOrg != null)
    	{
    		for( int i=0; i< commandsOrg.length; i++ )
    		{
    			//disable the builder commands
    			found = false;
    			// found ends the scan at the first matching filter name, so each command is
    			// replaced at most once.
    			for(int j = 0;(j<Commands_to_Filter.length)&&(found==false); j++)
    			{
    				if(commandsOrg[i].getBuilderName().equals(Commands_to_Filter[j]))
    				{
    					disabledCommand = disableCommand(commandsOrg[i], project);
    					// A null result, meaning no external-tool builder type was found or a step
    					// threw, leaves the original, still-enabled command in its slot.
    					if(disabledCommand!=null)
    					{
    						commandsOrg[i] = disabledCommand;
    					}
    					found = true;
    				}
    			}
    		}
    	}
    	// The description is written back even when no command matched.
    	description.setBuildSpec(commandsOrg);
		try {
			project.setDescription(description, (IProgressMonitor) null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Picks the first launch configuration type in the external-tools builder category and creates
     * a configuration in the project's builder folder. The configuration records the original
     * builder name and arguments and sets the enabled flag to false. It is then saved and turned
     * into a command. Returns null when no such type exists or any step throws CoreException.
     */
    private static ICommand disableCommand(ICommand command, IProject project){
	    Map arguments = command.getArguments();
	    ILaunchConfigurationType[] types = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurationTypes();
		// Find the external tool builder launch configuration type
		ILaunchConfigurationType type = null;
		for (int i = 0; i < types.length && type==null; i++) {
			ILaunchConfigurationType configurationType = types[i];
			String cat = configurationType.getCategory();
			if ("org.eclipse.ui.externaltools.builder".equals(cat)) {
				type = configurationType;
			}
		}
		if(type==null){
			return null;
		}
  		try {
  		    ILaunchConfigurationWorkingCopy workingCopy = null;
  		    String builderName = command.getBuilderName();
			String name = DebugPlugin.getDefault().getLaunchManager().generateUniqueLaunchConfigurationNameFrom(builderName);
  		    workingCopy = type.newInstance(BuilderUtils.getBuilderFolder(project.getProject(), true), name);
			workingCopy.setAttribute("org.eclipse.ui.externaltools.ATTR_DISABLED_BUILDER", builderName);
  		    // Without arguments the tool-arguments attribute is simply not set.
  		    if(arguments!=null){
  		        workingCopy.setAttribute("org.eclipse.ui.externaltools.ATTR_TOOL_ARGUMENTS", arguments);
  		    }
		    workingCopy.setAttribute("org.eclipse.ui.externaltools.ATTR_BUILDER_ENABLED", false);
  		    ILaunchConfiguration config = null;  			
			// doSave returns the stored configuration that commandFromLaunchConfig converts into
			// the replacement command.
			config = workingCopy.doSave();
  			return BuilderUtils.commandFromLaunchConfig(project.getProject(), config);	
  		} catch (CoreException e) {
  			WFTrace.logError("WebFacingProjectBuilderControl.disableCommand()", e);			
			return null;
  		}
    }
    

	/**
	 * Renames and removes builders in one pass over the build spec, then compacts it. For each
	 * command the rename table is checked first, and the removal table only if no rename happened.
	 * found records any change; totalValidations counts only removals, because only those leave
	 * null slots.
	 */
	public static void removeAndChangeValidationBuilder( IProject project )
	{
		IProjectDescription description = null; 
		boolean found = false;		
		int totalValidations = 0;
		
		try {
			description = project.getDescription();
		} catch (CoreException e) {
			e.printStackTrace();
		}
		if( description == null )
			return;
				
		ICommand[] buildSpec = description.getBuildSpec();
		ICommand[] buildSpecNew = (ICommand[]) null;
				
		for( int index = 0; index < buildSpec.length; index++)
		{
			boolean removedOrChanged = false;
			String builderName = buildSpec[index].getBuilderName();
			for (int j = 0; (j<Commands_to_Be_Changed.length) 
					&& (removedOrChanged == false); j++)
			{
				if( builderName.equals( Commands_to_Be_Changed[j] ))
				{
					// setBuilderName changes the command object already held in the array, so the
					// slot keeps the same entry.
					buildSpec[index].setBuilderName( Commands_to_Change[j] );
					removedOrChanged = true;
					found = true;
				}
			}
			for (int j = 0; (j<Commands_to_Remove.length) 
			&& (removedOrChanged == false); j++)
			{
				if( builderName.equals( Commands_to_Remove[j] ))
				{
					buildSpec[index] = null;
					found = true;
					removedOrChanged = true;
					totalValidations++;
				}
			}			
		}
		// Nothing is written back when no name matched either table.
		if( found == true )
		{
			// Sized by removals only: with 5 commands of which 2 were nulled and 1 renamed, the
			// new array has 3 slots, and the remaining commands are copied in their original
			// order.
			buildSpecNew = new ICommand[ buildSpec.length - totalValidations] ;
			
			int j = 0;
			for ( int index = 0; index < buildSpec.length; index++)
			{
				if( buildSpec[index]!= null)
				{
					buildSpecNew[j] = buildSpec[index];
					j++;
				}
			}
			description.setBuildSpec(buildSpecNew);
			try {
				project.setDescription(description, (IProgressMonitor) null);
			} catch (CoreException e) {
				e.printStackTrace();
			}			
		}			
	}
    
}
