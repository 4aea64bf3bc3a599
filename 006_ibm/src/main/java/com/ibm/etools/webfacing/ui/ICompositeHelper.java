package com.ibm.etools.webfacing.ui;

import org.eclipse.swt.widgets.Widget;

/**
 * The page of a composite of the wizards, told when a widget of the composite changes; the
 * widget's data names it.
 */
public interface ICompositeHelper
{
	void textChanged(Widget widget);
}
