/*
 * Sets up the default window layout for this perspective. Views are arranged around the editor
 * area, with explorers and the property sheet on the left, a tabbed folder below the editor and
 * the outline on the right. It also adds debug, launch, Java and navigation action sets, plus
 * wizard, view and perspective shortcuts. Each workbench window gets one perspective listener,
 * tracked in a weak map keyed by window.
 */
package com.ibm.etools.webfacing;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IWorkbenchWindow;

public class WebFacingPerspective implements IPerspectiveFactory {

	public  static final String COPYRIGHT =
    	new String("(C) Copyright Sample Vendor 1999-2008 all rights reserved") ; //$NON-NLS-1$

    public static final String ID = "com.ibm.etools.webfacing.WebFacingPerspective";
    public static final String ID_THUMBNAIL_VIEW = "com.ibm.iwt.ui.thumbnailView";
    public static final String ID_GALLERY_VIEW = "com.ibm.iwt.ui.galleryView";
    public static final String ID_COLOR_VIEW = "com.ibm.iwt.colorpalette.ColorPalette";
    public static final String ID_STYLE_VIEW = "com.ibm.etools.webedit.css.styleoutline";
    public static final String ID_SERVERS_VIEW = "org.eclipse.wst.server.ui.ServersView";
    public static final String ID_CONSOLE_VIEW = "org.eclipse.ui.console.ConsoleView";

    /**
     * Weak keys let an entry go away once its window is no longer referenced elsewhere.
     */
    private static final Map<IWorkbenchWindow, Boolean> windowsWithListener = new WeakHashMap<IWorkbenchWindow, Boolean>();

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();

		// For LEFT, the ratio is the new folder's share, so the explorers take 25% of the width
		// and the editor keeps 75%.
		IFolderLayout topLeft = layout.createFolder("topLeft", IPageLayout.LEFT, (float)0.25, editorArea);
			topLeft.addView("com.ibm.etools.webfacing.ui.WebFacingProjectExplorer");
			topLeft.addView(IPageLayout.ID_PROJECT_EXPLORER);

		// The split refers to "topLeft" by its id, so that folder must be created first; 0.5 gives
		// each half equal height.
		IFolderLayout lowerLeft = layout.createFolder("lowerLeft", IPageLayout.BOTTOM, (float)0.5, "topLeft");
			lowerLeft.addView(IPageLayout.ID_PROP_SHEET);
			lowerLeft.addView(ID_GALLERY_VIEW);
			lowerLeft.addView("com.ibm.etools.webfacing.stylesview.WebFacingStyleExplorer");
			
		// For BOTTOM, the ratio stays with the editor above, so this folder gets the lower 25%.
		IFolderLayout bottomRight = layout.createFolder("bottomRight", IPageLayout.BOTTOM, (float)0.75, editorArea);

		// The editor has already been split, so the outline takes 25% of the width of the upper
		// area only.
		layout.addView(IPageLayout.ID_OUTLINE, IPageLayout.RIGHT, (float)0.75, editorArea);
		
		layout.addActionSet(IDebugUIConstants.LAUNCH_ACTION_SET);
		layout.addActionSet(IDebugUIConstants.DEBUG_ACTION_SET);
		layout.addActionSet(JavaUI.ID_ACTION_SET);
		layout.addActionSet(JavaUI.ID_ELEMENT_CREATION_ACTION_SET);
		layout.addActionSet(IPageLayout.ID_NAVIGATE_ACTION_SET);
	
		bottomRight.addView(ID_THUMBNAIL_VIEW);
		bottomRight.addView(ID_STYLE_VIEW);
		bottomRight.addView(ID_COLOR_VIEW);
		bottomRight.addView(ID_SERVERS_VIEW);
		// The console is not opened at first, but when it is shown it appears in this folder.
		bottomRight.addPlaceholder(ID_CONSOLE_VIEW);
		bottomRight.addView("com.ibm.etools.webfacing.wsview.WSViewPart");

		createShortcuts(layout);
		

	    // This layout may be built many times, for example each time the perspective is reset,
	    // so the listener is added only the first time for each window.
	    IWorkbenchWindow ww = WebFacingPlugin.getPluginWorkbench().getActiveWorkbenchWindow();
		if (!windowsWithListener.containsKey(ww)) {
			windowsWithListener.put(ww, Boolean.TRUE);
			ww.addPerspectiveListener(new WebFacingPerspectiveListener());
		}

	}

	/**
	 * Called by createInitialLayout, so every rebuild of the layout adds the same wizard, view and
	 * perspective shortcuts again.
	 */
	public void createShortcuts(IPageLayout layout)
	{

		// Add Wizard shortcuts
		layout.addNewWizardShortcut("com.ibm.etools.webfacing.wizard.WebFacingProjectWizard");

		// Add View Shortcuts
		layout.addShowViewShortcut("com.ibm.etools.webfacing.ui.WebFacingProjectExplorer");
		layout.addShowViewShortcut("com.ibm.etools.webfacing.stylesview.WebFacingStyleExplorer");
		layout.addShowViewShortcut("com.ibm.etools.webfacing.wsview.WSViewPart");

		layout.addShowViewShortcut( "com.ibm.etools.systems.core.ui.view.systemView"); 	//RSE Remote Systems
		layout.addShowViewShortcut( "com.ibm.etools.systems.core.ui.view.commandView"); //RSE commands Remote Systems
		layout.addShowViewShortcut( "com.ibm.etools.iseries.core.LibTableView"); 		//RSE commands iSeries Systems
		layout.addShowViewShortcut( "com.ibm.etools.iseries.core.ErrorListView"); 		//RSE commands iSeries Systems
		layout.addShowViewShortcut(IPageLayout.ID_PROJECT_EXPLORER);
		layout.addShowViewShortcut(IPageLayout.ID_BOOKMARKS);
		layout.addShowViewShortcut(IPageLayout.ID_OUTLINE);
		layout.addShowViewShortcut(IPageLayout.ID_PROP_SHEET);
		layout.addShowViewShortcut(IPageLayout.ID_TASK_LIST);
		
		// This perspective's own id goes on the perspective switch list next to the other entry.
		layout.addPerspectiveShortcut(ID);
		layout.addPerspectiveShortcut("com.ibm.etools.systems.core.ui.view.SystemPerspective"); 	//RSE Perspectives 

	}
}
