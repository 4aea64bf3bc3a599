/*
 * Reacts to perspective events on a workbench page: only activating the perspective whose id
 * matches the tooling's calls showView, and a PartInitException from that call is logged rather
 * than thrown, so the activation itself still completes.
 */
package com.ibm.etools.webfacing;

import com.ibm.etools.webfacing.wsview.WSViewPart;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * Shows the Web Settings view whenever the tooling's perspective becomes active.
 */
public class WebFacingPerspectiveListener implements IPerspectiveListener
{
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
	{
		if (WebFacingPerspective.ID.equals(perspective.getId()))
		{
			try
			{
				page.showView(WSViewPart.ID);
			} catch (PartInitException e)
			{
				WFTrace.logError("WebFacingPerspectiveListener.perspectiveActivated()", e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Changes within a perspective need no action.
	 */
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId)
	{
	}
}
