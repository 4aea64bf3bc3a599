/*
 * Shows one checkbox in a scrolling panel and keeps a field-level WSSendHidden annotation on the
 * current statement in step with it. create builds the widgets, addListeners wires the checkbox,
 * and load reads any existing annotation back into the checkbox and the tree item's image. load
 * clears persist while it updates the widgets and sets it again at the end.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.WSSendHidden;
import com.ibm.etools.webfacing.messages.Wsview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Category with a single checkbox. Checking it adds a field level WSSendHidden annotation, unchecking it removes the
 * annotation.
 */
public class WSSendHiddenCategory extends WSCategory {

	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$
	/**
	 * Annotation currently held for this statement, or null when there is none; the listener
	 * removes exactly this object from the annotation list on uncheck.
	 */
	private WSSendHidden ws_sendhidden = null;
	private Group sendHiddenGroup;
	private Button sendCheckbox;

	public WSSendHiddenCategory(WSViewer wsv) {
		name = Wsview.wstreeitem_send;
		wsViewer = wsv;
	}

	public void create() {
		sc = new ScrolledComposite(wsViewer.getComposite(), SWT.V_SCROLL | SWT.H_SCROLL);
		// Scrollbars appear once the panel is shrunk below 450 by 50 pixels.
		sc.setMinSize(450, 50);
		wsComposite = new Composite(sc, SWT.NONE);
		wsComposite.setLayout(new GridLayout());
		wsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		sc.setContent(wsComposite);
		sc.setExpandVertical(true);
		sc.setExpandHorizontal(true);
		sendHiddenGroup = addGroup(SWT.NONE, 2, Wsview.wstreeitem_send);
		sendCheckbox = new Button(sendHiddenGroup, SWT.CHECK);
		sendCheckbox.setText(Wsview.checkbox_send);
	}

	public void load() {
		persist = false;
		if (!enabled)
			enable();
		// Null means the statement has no such annotation; that choice sets both the checkbox and
		// which of the first two viewer images the tree item shows.
		ws_sendhidden = (WSSendHidden) wsViewer.wsc.getValidWebSetting(19);
		if (ws_sendhidden != null) {
			sendCheckbox.setSelection(true);
			wsTreeItem.setImage(wsViewer.images[1]);
		} else {
			sendCheckbox.setSelection(false);
			wsTreeItem.setImage(wsViewer.images[0]);
		}
		persist = true;
	}

	public void addListeners() {
		sendCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// On uncheck the held annotation is removed from the container only when persist
				// is true. The reference is always dropped, so a later check builds a fresh one.
				if (sendCheckbox.getSelection() == false) {
					wsTreeItem.setImage(wsViewer.images[0]);
					if (persist) {
						wsViewer.wsc.getAnnotations().remove(ws_sendhidden);
					}
					ws_sendhidden = null;
				} else {
					wsTreeItem.setImage(wsViewer.images[1]);
					// A new annotation is built only when none is held, so checking twice never
					// adds a duplicate. It is connected to the source before it joins the
					// annotation list.
					if (ws_sendhidden == null) {
						if (persist) {
							ws_sendhidden = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSSendHidden();
							ws_sendhidden.setDdsLevel("FLD"); //$NON-NLS-1$
							wsViewer.wsc.connectToSource(ws_sendhidden);
							wsViewer.wsc.getAnnotations().add(ws_sendhidden);
						}
					}
				}
				// Runs on every toggle, including ones where persist blocked the model edit.
				setUndoCheckpoint();
			}
		});

	}
}
