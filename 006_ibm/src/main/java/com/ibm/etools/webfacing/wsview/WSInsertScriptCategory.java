/*
 * Edits one optional record-level insert-script annotation through a multi-line text box and a
 * button that inserts a field name at the caret. The text decides the annotation: non-empty text
 * creates or updates it, empty text removes it, and the tree icon follows. Newlines and tabs are
 * converted between WSViewer's stored forms and the system forms, in load on the way in and in the
 * modify listener on the way out.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.WSInsertScript;
import com.ibm.etools.webfacing.messages.Wsview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Web Settings editor category: Insert Script 
 *
 */
public class WSInsertScriptCategory extends WSCategory 
{
	public static final String COPYRIGHT =
	  "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$

	private WSInsertScript ws_insertscript = null;			// insert JavaScript annotation
	private Group insertScriptGroup;						// group for insert JavaScript
	private Text scriptText;								// insert JavaScript text box
	private Button insertFieldNameButton;					// insert field name button

	/**
	 * Constructor
	 * 
	 * @param wsv  WebSettings viewer
	 */
	public WSInsertScriptCategory(WSViewer wsv)
	{
		name = Wsview.wstreeitem_insertscript;
		wsViewer = wsv;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wsview.WSCategory#create()
	 */
	public void create()
	{
		sc = new ScrolledComposite (wsViewer.getComposite(), SWT.H_SCROLL | SWT.V_SCROLL);
		// The content is not shrunk below 450 by 100 pixels; a smaller viewport shows scroll bars
		// instead.
		sc.setMinSize (450, 100);
		
		wsComposite = new Composite (sc, SWT.NONE);
		wsComposite.setLayout (new GridLayout ());
	    wsComposite.setLayoutData (new GridData (GridData.FILL_BOTH));
		sc.setContent (wsComposite);
		sc.setExpandVertical (true);
		sc.setExpandHorizontal (true);

		// One column, so the button sits right-aligned above the text box, which fills the rest of
		// the group.
		insertScriptGroup = addGroup (SWT.NONE,1,Wsview.wstreeitem_insertscript);
		insertFieldNameButton = new Button (insertScriptGroup, SWT.NONE);
		insertFieldNameButton.setLayoutData (new GridData (GridData.HORIZONTAL_ALIGN_END));
		insertFieldNameButton.setText (Wsview.button_insertfieldattr);
		scriptText = new Text (insertScriptGroup, SWT.V_SCROLL | SWT.BORDER | SWT.WRAP); 
		scriptText.setLayoutData (new GridData (GridData.FILL_BOTH));
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wsview.WSCategory#load()
	 */
	public void load ()
	{
		persist = false;
		
		if (!enabled) enable();
		
		// Clearing fires the modify listener's empty branch, which resets the icon and, with
		// persist false, drops the old annotation reference without removing it.
		scriptText.setText ("");  //$NON-NLS-1$

		ws_insertscript = (WSInsertScript)(wsViewer.wsc.getValidWebSetting(18));
		if (ws_insertscript != null)
		{
			// Turns the stored WSViewer.wsNewline and wsTab sequences into system ones for
			// display, the reverse of the modify listener; replaceAll reads its first argument as
			// a regular expression.
			String stringToSet = ws_insertscript.getScript().replaceAll(WSViewer.wsNewline,WSViewer.systemNewline);
			stringToSet = stringToSet.replaceAll(WSViewer.wsTab, WSViewer.systemTab);
			scriptText.setText(stringToSet);
			wsTreeItem.setImage (WSViewer.images[1]);
		}

		persist = true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wsview.WSCategory#addListeners()
	 */
	public void addListeners()
	{
		insertFieldNameButton.addSelectionListener (new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				InsertFieldAttrDialog insertFieldNameDialog = 
					 createInsertDialog();
				insertFieldNameDialog.open();

				// Only a non-empty value is inserted at the caret, and the insert fires the modify
				// listener that stores the script.
				if (insertFieldNameDialog.getValue().length() > 0)
				{
					scriptText.insert (insertFieldNameDialog.getValue());
					setUndoCheckpoint();
				}
			}
		});
		
		scriptText.addModifyListener (new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// For example, typing the first character creates a "REC" level annotation and
				// connects and adds it, and deleting the last character removes it again.
				if (scriptText.getCharCount() > 0) 
				{
					wsTreeItem.setImage (WSViewer.images[1]);
					if (persist)
					{
						boolean addWS = false;
						if (ws_insertscript == null)
						{
							ws_insertscript = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSInsertScript();
							ws_insertscript.setDdsLevel("REC"); //$NON-NLS-1$
							addWS = true;
						}
	   					// Converted back to the stored newline and tab forms before every write.
	   					String stringToSet = scriptText.getText().replaceAll(WSViewer.systemNewline,WSViewer.wsNewline);
						stringToSet = stringToSet.replaceAll(WSViewer.systemTab, WSViewer.wsTab);
						ws_insertscript.setScript(stringToSet);
						if (addWS)
						{
							wsViewer.wsc.connectToSource(ws_insertscript);
							wsViewer.wsc.getAnnotations().add(ws_insertscript);
						}
					}
				}
				else
				{
					wsTreeItem.setImage (WSViewer.images[0]);
					if (ws_insertscript != null) 
					{
						// Removed from the list only for a user edit; during load the reference is
						// just dropped.
						if (persist) wsViewer.wsc.getAnnotations().remove(ws_insertscript);
						ws_insertscript = null;
					}
				}

			}
		});

		scriptText.addFocusListener (new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
			    // Takes a checkpoint on every focus loss, whether or not the text changed.
			    setUndoCheckpoint();
			}
		});

	}
}
