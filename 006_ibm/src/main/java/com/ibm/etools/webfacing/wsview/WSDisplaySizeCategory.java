/*
 * Shows one Properties-view category with two radio buttons that choose between the primary and
 * the secondary display size for the selected DDS record. create must run first to build the
 * scrolled composite, group and buttons that load and addListeners use. load labels the buttons
 * from the file's DSPSIZ keyword and selects one, depending on whether a secondary-size web
 * setting exists. The listeners then add or remove that WSSecondaryDisplaySize annotation, and the
 * shared persist flag keeps this from happening while load runs.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.WSSecondaryDisplaySize;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.dds.dom.dev.dspkwd.DSPSIZ;
import com.ibm.etools.webfacing.messages.Wsview;
import com.ibm.etools.webfacing.messages.Wsview_mrm;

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
 * class to edit display size in Web Facing section 
 * of Properties view
 * 
 * If the secondary size is selected, a WSSecondaryDisplaySize
 * annotation is added to the web settings.
 *  */
public class WSDisplaySizeCategory extends WSCategory {
	final public static String COPYRIGHT = "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$	

	/**
	 * The current secondary-size annotation, or null while the primary size is chosen; load and
	 * both listeners read and replace it.
	 */
	private WSSecondaryDisplaySize ws_displaysize = null;
	private Group displaySizeGroup;
	private Button primaryRadio;
    private Button secondaryRadio;
    private DspfRecord record;
    
    /**
     * Display size category
     * @param wsv wsviewer
     */
	public WSDisplaySizeCategory(WSViewer wsv) { 
		this.name =  Wsview.wstreeitem_displaysize;
		wsViewer = wsv;
	}
	
	 public void create(){
		sc = new ScrolledComposite(wsViewer.getComposite(),SWT.V_SCROLL|SWT.H_SCROLL);
	    // With both expand flags set, scroll bars appear only when the view is smaller than 450 by
	    // 65 pixels.
	    sc.setMinSize(450, 65);
		wsComposite = new Composite(sc, SWT.NONE);
	    GridLayout gl = new GridLayout();
	    wsComposite.setLayout(gl);
	    wsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
	    sc.setContent(wsComposite);
	    sc.setExpandVertical(true);
        sc.setExpandHorizontal(true);
 
	    // A two-column group holds the radio buttons; primary is selected by default until load
	    // sets the real state.
	    displaySizeGroup = addGroup(SWT.NONE, 2, Wsview.wstreeitem_displaysize);
		 
		primaryRadio = new Button(displaySizeGroup, SWT.RADIO);
		primaryRadio.setSelection(true); 
	    secondaryRadio = new Button(displaySizeGroup, SWT.RADIO);
	    
	   
   }
	 
	 public void load(){
		 // Persistence is off during loading, so selection changes here neither add nor remove
		 // annotations nor set undo checkpoints.
		 persist = false;
		 try {
		 if (!enabled)
			 enable();
		record = (DspfRecord) wsViewer.getStatement();
		String primSize = null;
		String secSize = null;
		// The DSPSIZ keyword is optional; without one the default labels are used.
		DSPSIZ dspsiz =(DSPSIZ) record.getFile().getKeywordContainer().findKeyword(KeywordId.DSPSIZ_LITERAL);
		// When the primary dimensions have row 27 or the name *DS4, the labels are swapped: for
		// DSPSIZ(*DS4 ...) the primary button shows static_secsize and the secondary shows
		// static_prmsize.
		if (dspsiz != null && (dspsiz.getPrimaryDisplayDimensions().getRow() == 27 || dspsiz.getPrimaryDisplayDimensions().getName().equalsIgnoreCase("*DS4"))){
			primSize = Wsview_mrm.static_secsize;
			secSize = Wsview_mrm.static_prmsize;
		} else {
			primSize = Wsview_mrm.static_prmsize;
			secSize = Wsview_mrm.static_secsize;
		}
		 primaryRadio.setText(Wsview.radio_primary+ primSize);
	    secondaryRadio.setText(Wsview.radio_secondary+ secSize);
	    	
	    // secondary display size web setting
	    ws_displaysize = (WSSecondaryDisplaySize)wsViewer.wsc.getValidWebSetting(10);
	    	if (ws_displaysize != null ){
	    		secondaryRadio.setSelection(true); 
	    		primaryRadio.setSelection(false);
	    		// change icon
	    		wsTreeItem.setImage(WSViewer.images[1]);
	    	     		
	    	} else {
	    		primaryRadio.setSelection(true); 
	    		secondaryRadio.setSelection(false);
	    	}
	    	// The group is laid out again because the button texts changed and their sizes may
	    	// change with them.
	    	displaySizeGroup.layout();
	    	displaySizeGroup.redraw();
	    	 
		 } finally {
		    // Restored on every exit, including when an exception is thrown above.
		    persist = true;
		 }
	 }
	 
	 public void addListeners(){
		     
	        primaryRadio.addSelectionListener(new SelectionAdapter(){
	             public void widgetSelected(SelectionEvent e){
	            	 // Radio buttons also fire on deselection, so the annotation is removed only
	            	 // when primary has actually become selected.
	            	 if (primaryRadio.getSelection()){
	            		 
	            		 wsTreeItem.setImage(WSViewer.images[0]);
	            		 if  (persist) {
	            			 wsViewer.wsc.getAnnotations().remove(ws_displaysize);
	            		 }
	            		 ws_displaysize = null;
	            		
	            	 }
	            	 // An undo checkpoint is requested on every event, selected or not; it is
	            	 // skipped only while persist is false.
	            	 setUndoCheckpoint();
	             }
	        });
	        
	        secondaryRadio.addSelectionListener(new SelectionAdapter(){ 
			    public void widgetSelected(SelectionEvent e){
			    	 if (secondaryRadio.getSelection()){
			    		 wsTreeItem.setImage(WSViewer.images[1]);
			    		 // An annotation is created only if none exists, so selecting secondary
			    		 // again does not add a duplicate.
			    		 if (ws_displaysize == null && persist) {
			    			 ws_displaysize = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSSecondaryDisplaySize();
			    			 //Connect to the AnnotationModel 
			    			 ws_displaysize.setDdsLevel("REC");
			    			 // The new annotation is connected to the source before being added to
			    			 // the annotation list.
			    			 wsViewer.wsc.connectToSource(ws_displaysize);
			    			 wsViewer.wsc.getAnnotations().add(ws_displaysize);
			    						
			    		 } 
			    	 }
			    	 setUndoCheckpoint();
				   }
			   });
	
	 }
	
}
