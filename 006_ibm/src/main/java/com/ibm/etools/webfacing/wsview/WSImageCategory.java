/*
 * Edits one optional image web setting (a WSGraphic annotation) through a checkbox, a static or
 * dynamic file choice, a filename box and width and height boxes. create builds the widgets,
 * addListeners wires them, and load fills them from wsViewer.wsc; after that the listeners write
 * each edit straight into the annotation. While load and reset drive the widgets, the inherited
 * persist flag is false, so the listeners only change enablement and icons and never create,
 * remove or write the annotation. Ticking the box creates and adds the annotation and unticking
 * removes it, while disable(true) drops it and enable rebuilds it from the fields.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.WSGraphic;
import com.ibm.etools.webfacing.messages.Wsview;
import com.ibm.etools.webfacing.messages.Wsview_mrm;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Web Settings editor category: Image
 *
 */
public class WSImageCategory extends WSCategory
{
	public static final String COPYRIGHT =
	  "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$

	    /**
	     * Null whenever no image setting is attached, and every listener tests it before writing;
	     * load fetches it, and only the checkbox listener and enable create a new one.
	     */
	    private WSGraphic ws_image = null;;		// image annotation
	    private Button imageCheckbox;		// image checkbox
	    private Button staticFileRadio;		// radio button for static filename
	    private Button dynamicFileRadio;	// radio button for dynamic filename
	    private Button browseButton;		// browse button
	    private Button insertButton;		// insert button
	    private Group imageGroup;			// group for image data
	    private Group imageSizeGroup;		// group for image size
	    private Label widthLabel;			// width label
	    private Label heightLabel;			// height label
	    private Label pixelsLabel;			// pixels label (common to image height and width)
	    private Text fileText;				// text box for filename
	    private Text widthText;				// text box specifying width of image
	    private Text heightText;			// text box specifying height of image
	    private Composite imageStack;		// stack layout
	    private StackLayout imageStackLayout;// stack layout
	    /**
	     * Compared with the text on focus loss, so leaving the width box unchanged adds no undo
	     * checkpoint.
	     */
	    private String oldWidth;		  // the value of the width field before selection
	    private String oldHeight;		  // the value of the height field before selection
	    /**
	     * Shared by the width and height boxes: a modify listener sets it, and the next focus loss
	     * of either box reads it to skip the checkpoint and then clears it.
	     */
	    private boolean isInvalidValue = false;	// whether current value is invalid

	
		/**
		 * Constructor
		 * 
		 * @param wsv  WebSettings viewer
		 */
		public WSImageCategory(WSViewer wsv)
		{
			// Records only the name and viewer; no widgets exist until create runs, so create must
			// come before addListeners and load, which use them.
			name = Wsview.wstreeitem_image;
			wsViewer = wsv;
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.etools.webfacing.wsview.WSCategory#create()
		 */
		public void create()
		{
			// The content is not shrunk below 450 by 180 pixels; a smaller viewport shows scroll
			// bars instead.
			sc = new ScrolledComposite (wsViewer.getComposite(), SWT.H_SCROLL | SWT.V_SCROLL);
			sc.setMinSize (450, 180);

			wsComposite = new Composite (sc, SWT.NONE);
			wsComposite.setLayout (new GridLayout ());
			wsComposite.setLayoutData (new GridData (GridData.FILL_BOTH));
			sc.setContent (wsComposite);
			sc.setExpandVertical (true);
			sc.setExpandHorizontal (true);

			// Starts unchecked, so every control below is created disabled to match.
			imageCheckbox = new Button (wsComposite, SWT.CHECK);
			imageCheckbox.setText (Wsview.checkbox_insertimage);

			// Three columns: the two radios plus one empty filler label make the first row, and
			// the filename label, text box and button stack make the second.
			imageGroup = addGroup (SWT.NONE,3,Wsview.group_file);
			imageGroup.setEnabled (false);
			staticFileRadio = new Button(imageGroup,SWT.RADIO);
			staticFileRadio.setText(Wsview.radio_static);
			staticFileRadio.setSelection(true);
			staticFileRadio.setEnabled (false);
			dynamicFileRadio = new Button(imageGroup,SWT.RADIO);
			dynamicFileRadio.setText(Wsview.radio_dynamic);
			dynamicFileRadio.setEnabled (false);
			addEmptyLabels (imageGroup, 1);
			Label fileLabel = new Label(imageGroup,SWT.NONE);
			fileLabel.setText(Wsview.label_filename);
			fileLabel.setEnabled (false);
			fileText = new Text(imageGroup,SWT.BORDER);
			fileText.setEnabled (false);
			fileText.setLayoutData (new GridData (GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL));
			// The browse and insert buttons share one grid cell; only the stack's top control is
			// shown, and the radio listeners switch it.
			imageStack = new Composite(imageGroup, SWT.NONE);
			imageStackLayout = new StackLayout();
			imageStack.setLayout(imageStackLayout);
			browseButton = new Button (imageStack, SWT.NONE);
			browseButton.setText (Wsview.button_browse);
			browseButton.setEnabled (false);
			insertButton = new Button (imageStack, SWT.NONE);
			insertButton.setText (Wsview.button_insertfieldattr);
			insertButton.setEnabled (false);
			// Browse is on top first because the static radio starts selected.
			imageStackLayout.topControl = browseButton;
			imageStack.layout();

			
			// Three columns give two rows of label, text box and pixels label, one row for width
			// and one for height.
			imageSizeGroup = addGroup (SWT.NONE,3,Wsview.group_size);
			imageSizeGroup.setEnabled (false);
			widthLabel = new Label(imageSizeGroup,SWT.NONE);
			widthLabel.setText(Wsview.label_width);
			widthLabel.setEnabled (false);
			widthText = new Text(imageSizeGroup,SWT.BORDER);
			widthText.setEnabled (false);
			GridData gd = new GridData();
			// A 50-pixel width hint keeps the number box narrow instead of letting it stretch.
			gd.widthHint = 50;
			widthText.setLayoutData (gd);
			pixelsLabel = new Label(imageSizeGroup,SWT.NONE);
			pixelsLabel.setText(Wsview.label_pixels);
			pixelsLabel.setEnabled (false);
			heightLabel = new Label(imageSizeGroup,SWT.NONE);
			heightLabel.setText(Wsview.label_height);
			heightLabel.setEnabled (false);
			heightText = new Text(imageSizeGroup,SWT.BORDER);
			heightText.setEnabled (false);
			gd = new GridData();
			gd.widthHint = 50;
			heightText.setLayoutData (gd);
			pixelsLabel = new Label (imageSizeGroup,SWT.NONE);
			pixelsLabel.setText (Wsview.label_pixels);
			pixelsLabel.setEnabled (false);
		}
		
		/*
		 * Restores the controls to their initial, unchecked state.
		 */
		private void reset()
		{
			// setSelection fires no SWT event, so the listener is called by hand to disable the
			// controls and reset the icon; under load persist is false, so it drops the old
			// ws_image reference without removing it from the annotations.
			if (imageCheckbox.getSelection())		// make sure checkbox is unchecked
			{
				imageCheckbox.setSelection(false);
				imageCheckbox.notifyListeners (SWT.Selection,null);
			}
			// Setting the radios directly fires no listener, so the stack's top control has to be
			// restored here as well.
			if (!staticFileRadio.getSelection())
			{
				staticFileRadio.setSelection(true);
				dynamicFileRadio.setSelection(false);
				imageStackLayout.topControl = browseButton;
				imageStack.layout();
			}
			// When load calls this, persist is false, so the modify listeners do not write these
			// empty values into any annotation.
			fileText.setText ("");             //$NON-NLS-1$
			widthText.setText ("");            //$NON-NLS-1$
			heightText.setText ("");           //$NON-NLS-1$
		}
		

		/* (non-Javadoc)
		 * @see com.ibm.etools.webfacing.wsview.WSCategory#load()
		 */
		public void load()
		{
			// Stops the listeners from writing to the annotation while the widgets are refilled;
			// it is set back to true at the end.
			persist = false;
			
			// With persist false, enable only turns the controls back on and cannot create an
			// annotation.
			if (!enabled) enable();
			
			reset();

			ws_image = (WSGraphic)(wsViewer.wsc.getValidWebSetting(13));
			if (ws_image != null)
			{
				imageCheckbox.setSelection (true);
				// Fires the checkbox listener by hand to enable the controls; with persist false
				// it adds nothing.
				imageCheckbox.notifyListeners (SWT.Selection,null);
				// A file that contains the attribute-open marker is shown as dynamic, and the
				// dynamic radio's listener puts the insert button on top.
				if (ws_image.getFile().indexOf(Wsview_mrm.static_attropen) >= 0)
				{
					staticFileRadio.setSelection(false);
					dynamicFileRadio.setSelection(true);
					dynamicFileRadio.notifyListeners (SWT.Selection,null);
				}
				fileText.setText (ws_image.getFile());

				// A size of zero or less loads as an empty box, so the -1 that the modify
				// listeners store for bad input reloads as empty.
				if (ws_image.getHeight() > 0)
				{
					heightText.setText (Integer.toString (ws_image.getHeight()));
				}
				else
				{
					heightText.setText (""); //$NON-NLS-1$
				}

			
				if ( ws_image.getWidth() > 0)
				{
					widthText.setText (Integer.toString (ws_image.getWidth()));
				}
				else
				{
					widthText.setText (""); //$NON-NLS-1$
				}
			}

			persist = true;
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.etools.webfacing.wsview.WSCategory#addListeners()
		 */
		public void addListeners()
		{
			imageCheckbox.addSelectionListener (new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// Unchecking disables both groups and removes the annotation; checking enables
					// them and, outside load, creates or refreshes the annotation from the current
					// fields.
					if (!imageCheckbox.getSelection())
					{
						wsTreeItem.setImage (WSViewer.images[0]);
						imageGroup.setEnabled (false);
						// getChildren returns only direct children, so the loop does not reach the
						// buttons inside imageStack and they are disabled one by one below.
						Control[] childControls = imageGroup.getChildren();
						for (int i=0; i<childControls.length; i++)
							childControls[i].setEnabled (false);
						browseButton.setEnabled(false);
						insertButton.setEnabled(false);
						imageSizeGroup.setEnabled (false);
						childControls = imageSizeGroup.getChildren();
						for (int i=0; i<childControls.length; i++)
							childControls[i].setEnabled (false);
						// Removed from the annotation list only for a user change; during load the
						// reference is just dropped.
						if (ws_image != null)
						{
							if (persist)
								wsViewer.wsc.getAnnotations().remove(ws_image);
							ws_image = null;
						}
					}
					else
					{
						wsTreeItem.setImage (WSViewer.images[1]);
						imageGroup.setEnabled (true);
						Control[] childControls = imageGroup.getChildren();
						for (int i=0; i<childControls.length; i++)
							childControls[i].setEnabled (true);
						
						browseButton.setEnabled(true);
						insertButton.setEnabled(true);
						imageSizeGroup.setEnabled (true);
						childControls = imageSizeGroup.getChildren();
						for (int i=0; i<childControls.length; i++)
							childControls[i].setEnabled (true);
						if (persist)
						{
							boolean addWS = false;
							// A new annotation gets the field level "FLD" and is connected and
							// added only after its values are set; an existing one is updated in
							// place.
							if (ws_image == null)
							{
								ws_image = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSGraphic();
								ws_image.setDdsLevel("FLD"); //$NON-NLS-1$
								addWS = true;
							}
	
							ws_image.setFile(fileText.getText());
	
							// A width that does not parse is not set on the annotation; for
							// example "12a" keeps the previous width.
							if (widthText.getText().length() > 0)
							{
							  try
							  {
								  ws_image.setWidth(Integer.parseInt(widthText.getText()));
							  }
							  catch (NumberFormatException e1)
							  {
								  // ignore -- validation and/or transform will catch
							  }
							}
		
							if (heightText.getText().length() > 0)
							{
							  try
							  {
								  ws_image.setHeight(Integer.parseInt(heightText.getText()));
							  }
							  catch (NumberFormatException e1)
							  {
								  // ignore -- validation and/or transform will catch
							  }
							}
							
							if (addWS)
							{
								wsViewer.wsc.connectToSource(ws_image);
								wsViewer.wsc.getAnnotations().add(ws_image);
							}
						}
					}
					// Runs on every toggle, including those fired by load and reset.
					setUndoCheckpoint();
				}
			});
			
			staticFileRadio.addSelectionListener (new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// SWT also sends a selection event to the radio being deselected, so only the
					// newly selected one changes the top control; the relayout makes StackLayout
					// show the change.
					if (staticFileRadio.getSelection())
					{
						imageStackLayout.topControl = browseButton;
					}
					imageStack.layout();
				}
			});
			
			dynamicFileRadio.addSelectionListener (new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					if (dynamicFileRadio.getSelection())
					{
						imageStackLayout.topControl = insertButton;
					}
					imageStack.layout();
				}
			});
			
			fileText.addModifyListener (new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					// Copies each keystroke into the annotation; when the box is unchecked or load
					// is running, only the widget text changes.
					if (ws_image != null && persist) ws_image.setFile(fileText.getText());
				}
			});
			
			fileText.addFocusListener (new FocusListener()
			{
				public void focusGained(FocusEvent e)
				{
					fileText.selectAll();
				}
				public void focusLost(FocusEvent e)
				{
			        // Takes a checkpoint on every focus loss, whether or not the text changed.
			        setUndoCheckpoint();
				}
			});

			browseButton.addSelectionListener (new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					FileDialog fileBrowse = new FileDialog (wsViewer.getControl().getShell());
					fileBrowse.setText(Wsview.label_filedialog);
					// open returns null when the dialog is cancelled, which leaves the filename as
					// it was; setText fires the modify listener that copies the path into the
					// annotation.
					String fullpath = fileBrowse.open();
					if (fullpath != null && fullpath.length() > 0)
					{
						fileText.setText(fullpath);
						setUndoCheckpoint();
					}
				}
			});

			insertButton.addSelectionListener (new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					InsertFieldAttrDialog insertFieldValueDialog = 
						createInsertDialog (new String[] {Wsview.static_initialvalue},0);
					insertFieldValueDialog.open();

					// Only a non-empty value is inserted at the caret, and the insert fires the
					// modify listener that stores it.
					if (insertFieldValueDialog.getValue().length() > 0)
					{
						fileText.insert (insertFieldValueDialog.getValue());
						setUndoCheckpoint();
					} 
					
					fileText.setFocus();
				}
			});
			
			widthText.addModifyListener (new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
				  if (ws_image != null && persist) 
				  {
					  try // width > 0
					  {
						  // For example, "25" stores width 25 and clears the flag, while "0",
						  // "-3", "abc" or an empty box store -1 and set the flag, so the next
						  // focus loss adds no checkpoint.
						  int	width = Integer.parseInt(widthText.getText());
						  if (width > 0)  // width specified and valid
						  {
							  ws_image.setWidth(Integer.parseInt(widthText.getText()));
							  isInvalidValue = false;
						  }
						  else  // width must be > 0
						  {
							  ws_image.setWidth(-1);
							  isInvalidValue = true;
						  }
					  }
					  catch (NumberFormatException e1) // width not a valid integer
					  {
						  ws_image.setWidth(-1); // set invalid value of -1
						  isInvalidValue = true;
					  }
				  }
				}
			});

			widthText.addFocusListener (new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{		
					widthText.selectAll();
					// Remembers the value on entry so focusLost can tell whether it changed.
					oldWidth=widthText.getText();
				}
				public void focusLost(FocusEvent e)
				{
			        // A checkpoint is taken only for a changed, valid value, and the flag is then
			        // cleared so it cannot block a later checkpoint for the other box.
			        if (!widthText.getText().equals(oldWidth) && !isInvalidValue) setUndoCheckpoint();
			        isInvalidValue = false;
				}
			});

			heightText.addModifyListener (new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					if (ws_image != null && persist) 
					{
						  try // height > 0
						  {
							  // Same rule as width: a positive value is stored, and anything else
							  // stores -1 and marks the value invalid.
							  int	height = Integer.parseInt(heightText.getText());
							  if (height > 0)  // height specified and valid
							  {
								  ws_image.setHeight(height);
								  isInvalidValue = false;
							  }
							  else  // height must be > 0
							  {
								  ws_image.setHeight(-1);
								  isInvalidValue = true;
							  }
						  }
						  catch (NumberFormatException e1) // height not a valid integer
						  {
							  ws_image.setHeight(-1); // set invalid value of -1
							  isInvalidValue = true;
						  }
					}
				}
			});

			heightText.addFocusListener (new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{		
					heightText.selectAll();
					oldHeight=heightText.getText();
				}
				public void focusLost(FocusEvent e)
				{
			        if (!heightText.getText().equals(oldHeight) && !isInvalidValue) setUndoCheckpoint();
			        isInvalidValue = false;
				}
			});
		}

		/* (non-Javadoc)
		 * @see com.ibm.etools.webfacing.wsview.WSCategory#disable(boolean)
		 */
		public void disable(boolean editing)
		{
			// A second call returns at once, so only the first call acts on the editing flag.
			if (!enabled) return;
			
			enabled = false;
			
			// The checkbox itself is disabled too, unlike the unchecked state, and the tree item
			// turns grey with icon images[2].
			imageCheckbox.setEnabled (false);
			imageGroup.setEnabled (false);
			Control[] childControls = imageGroup.getChildren();
			for (int i=0; i<childControls.length; i++)
				childControls[i].setEnabled (false);
			browseButton.setEnabled(false);
			insertButton.setEnabled(false);
			imageSizeGroup.setEnabled (false);
			childControls = imageSizeGroup.getChildren();
			for (int i=0; i<childControls.length; i++)
				childControls[i].setEnabled (false);
			wsTreeItem.setImage (WSViewer.images[2]);
			wsTreeItem.setForeground (Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			// With editing true the annotation is dropped, and it is removed from the list unless
			// load is running; enable can later rebuild it from the fields, which keep their text.
			if (ws_image != null && editing)
			{
				if (persist) wsViewer.wsc.getAnnotations().remove (ws_image);
				ws_image = null;
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.etools.webfacing.wsview.WSCategory#enable()
		 */
		public void enable()
		{
			if (enabled) return;
			
			enabled = true;
			
			imageCheckbox.setEnabled (true);
			// Starts with the unset icon and switches to the set icon only if the box is checked.
			wsTreeItem.setImage (WSViewer.images[0]);
			wsTreeItem.setForeground (Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
			if (imageCheckbox.getSelection())
			{
				wsTreeItem.setImage (WSViewer.images[1]);
				imageGroup.setEnabled (true);
				Control[] childControls = imageGroup.getChildren();
				for (int i=0; i<childControls.length; i++)
					childControls[i].setEnabled (true);
								
				browseButton.setEnabled(true);
				insertButton.setEnabled(true);
				imageSizeGroup.setEnabled (true);
				childControls = imageSizeGroup.getChildren();
				for (int i=0; i<childControls.length; i++)
					childControls[i].setEnabled (true);
				// Rebuilds an annotation dropped by disable(true) from the text still in the
				// fields; as in the checkbox listener, sizes that do not parse are skipped.
				if (ws_image == null && persist)
				{
					ws_image = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSGraphic();
					ws_image.setDdsLevel("FLD"); //$NON-NLS-1$
					ws_image.setFile(fileText.getText());
					if (widthText.getText().length() > 0)
					{
						try
						{
							ws_image.setWidth(Integer.parseInt(widthText.getText()));
						}
						catch (NumberFormatException e) {} // ignore -- validation and/or transform will catch
					}
		
					if (heightText.getText().length() > 0)
					{
						try
						{
							ws_image.setHeight(Integer.parseInt(heightText.getText()));
						}
						catch (NumberFormatException e) {} // ignore -- validation and/or transform will catch
					}
					wsViewer.wsc.connectToSource(ws_image);
					wsViewer.wsc.getAnnotations().add(ws_image);
				}
			}
		}

	}
