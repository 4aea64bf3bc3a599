package com.ibm.etools.webfacing.wsview;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A category of the Web Settings view: an item of its tree and the page that edits the web
 * settings of the category for the selected DDS statement.
 */
public interface IWSCategory
{
	/** Makes the category's page. */
	void create();

	/** Shows the selected statement's web settings of the category. */
	void load();

	void addListeners();

	void disable(boolean editing);

	void enable();

	void dispose();

	boolean isEnabled();

	void setTreeItem(TreeItem item);

	TreeItem getTreeItem();

	Composite getComposite();

	String getName();
}
