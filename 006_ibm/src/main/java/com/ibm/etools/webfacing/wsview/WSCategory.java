package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.webfacing.messages.Wsview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;

/**
* Base class for categories of controls in Web Facing section of Properties view
* 
*/
public abstract class WSCategory implements IWSCategory {
	final public static String COPYRIGHT = "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$	

	protected WSViewer wsViewer = null;
	protected TreeItem wsTreeItem; // associated tree item in web setting tree
	protected Composite wsComposite; // associated composite 
	protected ScrolledComposite sc; // associated scrolled composite
	/**
	 * Subclasses set this false while loading values into controls, so programmatic changes do not
	 * record undo steps or edit the model.
	 */
	protected boolean persist = true;
	protected boolean enabled = true;
	
    /**
     * Category ids numbered 0 to 10.
     */
    public static final int KEY_LABELS_CATEGORY = 0;
    public static final int INSERT_SCRIPT_CATEGORY = 1;
    public static final int DISPLAY_SIZE_CATEGORY = 2;
    public static final int APPEARANCE_CATEGORY = 3;
    public static final int DYNAMIC_KEY_LABELS_CATEGORY = 4;
    public static final int HTML_OVERRIDE_CATEGORY = 5;
    public static final int HYPERLINK_CATEGORY = 6;
    public static final int IMAGE_CATEGORY = 7;
    public static final int LOCATION_CATEGORY = 8;
    public static final int OPTION_LABELS_CATEGORY = 9;
    public static final int SEND_HIDDEN_CATEGORY = 10;
	
	protected String name = ""; // name for this category
	
	
	public abstract void create();
	public abstract void load();
	public abstract void addListeners();
	
	/**
	 * Disable category
	 */
	public void disable(boolean editing){
		enabled = false;
	}
	
	/** 
	 * Enable category
	 */
	public void enable(){
		enabled = true;
	}
	
	/**
	 * Dispose category
	 */
   public void dispose(){
    }
   
   /**
    * Test if category is enabled
    */
   public boolean isEnabled() {
	   return enabled;
   }
   
	/**
	 * Set associate tree item
	 * @param item tree item 
	 */
	public void setTreeItem(TreeItem item){
		wsTreeItem = item;
	}
	
	/**
	 * Get tree item
	 * @return tree item
	 */
	public TreeItem getTreeItem(){
		return wsTreeItem;
	}
	
	/**
	 * Get category composite
	 * @return category composite
	 */
	public Composite getComposite(){
		// Returns the scrolled outer composite, not the inner wsComposite that groups are added
		// to.
		return sc;
	}
	
	/**
	 * Add group 
	 * @param style style of group
	 * @param columns number of columns
	 * @param title title
	 * @return Group
	 */
	public Group addGroup(int style, int columns, String title){
		// Requires create to have set wsComposite first.
		Group group = new Group(wsComposite,style);
	    GridLayout layout = new GridLayout();
	    layout.numColumns=columns;
	    group.setLayout(layout);
	    group.setLayoutData(new GridData(GridData.FILL_BOTH));
	    group.setText(title);
	    return group;
	}
	
    
	/**
	 * Add empty labels to given composite
	 * @param parent composite to add labels
	 * @param quantity how many labels to add
	 */
	public static void addEmptyLabels(Composite parent, int quantity){
		Label emptyLabel = null;
	   	for (int i=0; i<quantity; i++) {
    		emptyLabel = new Label(parent, SWT.NONE);
    		emptyLabel.setText(""); //$NON-NLS-1$
	   	}
	}
	
	
	/**
	 * Convert AID key to F-number
	 * @param   aidKey - key in form 10-24 or ENTER
	 * @return  F-number  (example 101-->F1, 24-->F24)
	 *       or aidKey if aidKey is not in numeric format
	 */
	public static String convertToFKey(String aidKey){
		
		String fkeyString = aidKey;
		int fkeyInt;
		
		try {
			// Only the last two digits count, so "101" becomes 1 and gives "F1"; "ENTER" fails to
			// parse and is returned unchanged.
			if (aidKey.length() >= 2)  //Use only the last two characters
				fkeyInt = Integer.parseInt(aidKey.substring(aidKey.length()-2, aidKey.length()));
			else
				fkeyInt = Integer.parseInt(aidKey);
			
			
			fkeyString = new StringBuffer("F").append(fkeyInt).toString(); //$NON-NLS-1$
		}
		catch (NumberFormatException e) {}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

    	return fkeyString;
	}
	
	/**
	 * convert F key (e.g. F1, F5) to keyNum (e.g. 01, 05)
	 * @param Fkey F key in format F1, F2 etc
	 * @return String in keyNum format
	 */
	public static String convertToKeyNum(String Fkey){
    	String newKey = Fkey;
    	if (Fkey.startsWith("F")) { //$NON-NLS-1$
    		newKey = Fkey.substring(1);
    		// Pads single digits so "F5" becomes "05"; "F12" gives "12", and keys without a
    		// leading F are returned as they are.
    		if (newKey.length() == 1)
    			newKey = "0" + newKey; //$NON-NLS-1$
    	}  
    	return newKey;
	}

	/**
	 * Enable or disable visible children controls in control array
	 * @param children array of controls
	 * @param enable Flag to turn on or off
	 */
	public static void enableChildren(Control[] children, boolean enable)
    {
        for (int i=0; i<children.length; i++)
        {
        	// Hidden controls keep their current enabled state.
        	if (children[i].isVisible())
        		children[i].setEnabled(enable);
        }
    }
    
	public InsertFieldAttrDialog createInsertDialog(){
		return new InsertFieldAttrDialog( wsViewer.getControl().getShell(),
			      Wsview.button_insertfieldattr,
			      wsViewer.getStatement(),
			      Wsview.button_insert,null,0,null);
	}
	
	public InsertFieldAttrDialog createInsertDialog(String overrideList[], int restrictions){
		return new InsertFieldAttrDialog( wsViewer.getControl().getShell(),
			      Wsview.button_insertfieldattr,
			      wsViewer.getStatement(),
			      Wsview.button_insert,overrideList,restrictions,null);
	}
    public String getName(){
    	return name;
    }
    
    /**
     * Set Undo checkpoint
     *
     */
	protected void setUndoCheckpoint(){
		// No checkpoint is recorded while load is filling the controls.
		if (persist){
			wsViewer.setUndoCheckpoint();
		}
	}
}
