/*
 * Runs a two-page wizard window in which the user picks records from a list beside a tree of host
 * systems, turns them into .odg files through native code, and hands each file to ODGToAWT along
 * with output choices. On page one, pressing Next makes conn1 pack the selected records into one
 * fixed-width string and pass it to the native odgFileCreation, which fills the shared
 * UIInfoStruct with the created file names. On page two, Finish makes conn2 store the directory,
 * positioning, component type and colours in that same UIInfoStruct and build an ODGToAWT for each
 * distinct file. Field background colours double as validity flags that gate the Next and Finish
 * buttons. Widget-building errors are written to a WriteLog and set checkLog, so main can show one
 * error dialog once the window is visible. Several fields are static, and the handlers call
 * through the static imports field, which main sets before the window is shown.
 */
package com.ibm.as400ad.imports;

import com.ibm.as400ad.sg.SmartGuideBase;
import com.ibm.as400ad.sg.SmartGuidePage;
import com.ibm.as400ad.util.ADResourceBundle;
import com.ibm.as400ad.util.BasicSystemCall;
import com.ibm.as400ad.util.FileFilter;
import com.ibm.as400ad.util.IniInformation;
import com.ibm.as400ad.util.PCFileDialog;
import com.ibm.as400ad.util.ProgressIndicator;
import com.ibm.as400ad.util.SGError;
import com.ibm.as400ad.util.SGQuestion;
import com.ibm.as400ad.util.Tree;
import com.ibm.as400ad.util.WriteLog;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

public
class ImportTaskGuide
    extends SmartGuideBase
  implements MouseListener,
             ActionListener,
             MouseMotionListener,
             ItemListener,
             KeyListener
{
   private SmartGuidePage page1;
   private java.awt.Checkbox refreshCheckbox;
   private java.awt.Label libraryLabel;
   private java.awt.Label treeLabel;
   private java.awt.Label dspRecLabel;

    private java.awt.Panel modifyPanel;
    private java.awt.Panel libraryPanel;
    private java.awt.Panel treePanel;
    private java.awt.Panel recordPanel;
    private java.awt.Button refreshButton;
    
    /**
     * Static, so every ImportTaskGuide shares one library-name field; getLibTypeField creates it
     * on first use and returns the existing one after that.
     */
    public static  java.awt.TextField libTypeField = null;
    /**
     * Static multi-select list of record entries. conn1 expects each entry to start with a
     * one-letter type, with the record name from the third character onward.
     */
    public static  java.awt.List recordList = null;
    public static java.awt.Image serversIcon = null;
    public static java.awt.Image machineIcon = null;
    public static java.awt.Image libraryIcon = null;
    public static java.awt.Image fileIcon = null;
    /**
     * Static tree whose root is the servers node, with one child node per host name returned by
     * getAS400List; the refresh handler rebuilds its children.
     */
    public static Tree tree = null;

    private java.awt.Label dirLabel;
    private java.awt.TextField dirField;
    private java.awt.Button browseButton;
    private java.awt.Panel directoryPanel;
    private java.awt.Panel positionPanel;
    private java.awt.Panel createPanel;
    private java.awt.Panel colorPanel;
    private java.awt.Checkbox relativeCheckbox;
    private java.awt.Checkbox absoluteCheckbox;
    private java.awt.Checkbox beanCheckbox;
    private java.awt.Checkbox appletCheckbox;
    private java.awt.Choice backgroundChoice;
    private java.awt.Choice foregroundChoice;
    private java.awt.FileDialog javaFileDialog;

    private ImportResourceBundle res;

    /**
     * Static reference to the running wizard, set in main. Event handlers use it for cursors,
     * dialogs and the info area, so it must be assigned before the window receives events.
     */
    public static  SmartGuideBase imports = null;
    
    static {
        // Load the display file conversion native library
        System.loadLibrary("odg");
    }

    /**
     * Builds both pages. The order matters: res, errorLog, ini_object and ivjUInfo are all set
     * before any getter runs, because the getters read resources, log failures, read ini defaults
     * and read ivjUInfo.javaSourceDir.
     */
    public ImportTaskGuide(ImportResourceBundle res)
    {
	 super();
        // Delete all temporary .odg files.
        checkLog = false;
	 // Default resource key for the message that main shows when checkLog ends up true;
	 // getTreePanel replaces it when the host list fails with -2.
	 messageTag = "FatalErr";
	 cntVector = new Vector();
	 // Deletes any leftover .odg files from the fixed folder on drive C through a shell "if exist
	 // ... del" command, so conversions in this session start from an empty folder.
	 BasicSystemCall basicObj = new BasicSystemCall();
	 String sCommand = new StringBuffer().append("if exist C:").append(System.getProperty("file.separator")).append("Hapicom")
                             .append(System.getProperty("file.separator")).append("*.odg del C:")
                             .append(System.getProperty("file.separator")).append("Hapicom")
                             .append(System.getProperty("file.separator")).append("*.odg")
                             .toString();
        basicObj.issueCommand(sCommand);
        // Stored before the page panels are built, because every getter reads its labels and error
        // messages from this bundle.
        this.res = res;
        // Add Error log file
        errorLog = new WriteLog("ImportTaskGuide");
        // errorLog must exist before any getter runs, because each getter's catch block appends to
        // it.
        errorLog.appendLog("=== Start error log ===\n");
        // Add INI File
        // Make sure the ini_object has not already been allocated.
        if (ini_object == null) {
         // ini_object is only created if the field is still null, so an existing instance is never
         // replaced.
         ini_object = new IniInformation("import.ini");
        }
        // Created before getDirField runs, which falls back to ivjUInfo.javaSourceDir when the ini
        // file has no SourceDir entry.
        ivjUInfo = new UIInfoStruct(); 
        // Add First Page
        // create page ONE
        page1 = new SmartGuidePage();
        
        // Create page text 1
        Container page1Pane = new java.awt.Panel();
        page1Pane.setLayout(new GridLayout(1, 1));
        // Page one's instruction text is a single label filling a 1x1 grid, placed under the tree
        // and record list at grid row 4.
        page1Pane.add("LEFT", new java.awt.Label((String)(res.handleGetObject("Page1Text"))));
        
        // Page 1 Parts
        page1.addPart(getModifyPanel(), 1, 0, 4, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        // The tree takes grid columns 1 to 4 and the record list columns 5 and 6. Their weighty of
        // 5.0, against 1.0 for the top panels, gives them most of the spare height.
        page1.addPart(getLibraryPanel(), 1, 1, 4, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        page1.addPart(getTreeLabel(), 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST);
        page1.addPart(getRecordLabel(), 5, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST);
        page1.addPart(getTreePanel(), 1, 3, 4, 1, 1.0, 5.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
        page1.addPart(getRecordPanel(), 5, 3, 2, 1, 1.0, 5.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
        page1.addPart(page1Pane, 1, 4, 6, 1, 1.0, 1.0, GridBagConstraints.NONE, GridBagConstraints.WEST);
        
        // Page titles are fixed strings. The page number from getPageNumber is what
        // actionPerformed checks when it chooses between conn1 and conn2.
        addPage("Page 1", page1);
        
        // Add Listeners to Page 1 Objects
        getRefreshButton().addMouseListener(this);
        // The refresh button gets both listeners: the mouse listener shows hover help and the
        // action listener rebuilds the host tree.
        getRefreshButton().addActionListener(this);
        getLibTypeField().addMouseListener(this);
        // A key listener on the library field lets keyPressed reset the tree and keyReleased check
        // the 1 to 10 character length rule.
        getLibTypeField().addKeyListener(this);
        getRefreshCheckbox().addMouseListener(this);
        
        // Add Second Page
        // create page TWO
        SmartGuidePage page2 = new SmartGuidePage();
        
        // Create page text2
        Container page2Pane = new java.awt.Panel();
        page2Pane.setLayout(new GridLayout(1, 1));
        page2Pane.add("LEFT", new java.awt.Label(" " + (String)(res.handleGetObject("Page2Text"))));

        // add objects to page 2
        page2.addPart(getCreatePanel(), 1, 0, 4, 1, 10.0, 10.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        page2.addPart(getDirectoryPanel(), 1, 1, 4, 1, 10.0, 10.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        page2.addPart(getPositionPanel(), 1, 2, 4, 1, 10.0, 10.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        page2.addPart(getColorPanel(), 1, 3, 4, 1, 10.0, 10.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
        page2.addPart(page2Pane, 1, 4, 4, 1, 10.0, 10.0, GridBagConstraints.NONE, GridBagConstraints.WEST);
        
        addPage("Page 2", page2);
        
        // Add Listeners to page 2 Objects 
        getDirLabel().addMouseListener(this);
        getDirField().addMouseListener(this);
        getDirField().addKeyListener(this);
        getRelativeCheckbox().addMouseListener(this);
        getAbsoluteCheckbox().addMouseListener(this);
        getBeanCheckbox().addMouseListener(this);
        getAppletCheckbox().addMouseListener(this);
        // backgroundChoice and foregroundChoice are used directly here. They are non-null only
        // because getColorPanel was called above while page two was being assembled.
        backgroundChoice.addMouseListener(this);
        foregroundChoice.addMouseListener(this);
        backgroundChoice.addItemListener(this);
        foregroundChoice.addItemListener(this);
        getDirectoryPanel().addMouseListener(this);
        getPositionPanel().addMouseListener(this);
        getCreatePanel().addMouseListener(this);
        getColorPanel().addMouseListener(this);
        getBrowseButton().addActionListener(this);
        getBrowseButton().addMouseListener(this);
        // Finish is routed to this class's actionPerformed so that page two can validate the
        // directory and run conn2 before the program exits.
        getFinish().addActionListener(this);
        // Next starts disabled. mouseClicked enables it only once at least one record is selected.
        getNext().setEnabled(false);
 }

  /**
   * Static log shared by all handlers. It is closed explicitly on Cancel, on Finish, and on
   * conversion failure before exit.
   */
  public static WriteLog errorLog = null;

   /**
    * Counts key presses in the library field since the last mouse click: 0 lets the next key press
    * reset the tree, and mouseClicked sets it back to 0.
    */
   int keyStroke;
   /**
    * 1 when the directory field was last found empty, 0 when it was non-empty; mouseEntered uses
    * it to pick the error hint.
    */
   int dirError;
   /**
    * Result of the last library-name check: 0 valid, 1 empty, 2 longer than 10 characters.
    * mouseEntered shows LibMissingErr for 1 and LibBigErr otherwise.
    */
   int libError;
   /**
    * Selects which tree help text mouseEntered and mouseMoved show. Only 0 to 3 have a text;
    * getTreePanel starts it at 1.
    */
   public static int treeExpandLevel;
   /**
    * Set by any widget-building failure or host-list error. main checks it once, after the window
    * is shown.
    */
   public static boolean checkLog;
   /**
    * Resource key of the message main displays when checkLog is true.
    */
   public static String messageTag;
   /**
    * Positions in the record string of the continuation entries that conn1 adds after each 'S'
    * record. conn2 skips these positions when it builds frames.
    */
   Vector cntVector;

   /**
    * Keeps LibType and SourceDir between runs. It is read when the fields are created and written
    * on Next, Cancel, window close and in conn2.
    */
   private IniInformation ini_object;

   // User Interface Information Storage Class
   public UIInfoStruct ivjUInfo;

   public static native int getRecordList(String selectedLibrary, String selectedFile, String[] recordInfo);

   public static native int getFileList(String directory, String[] fileNames);

   /**
    * Fills hostNames with up to its length of names and returns the count. The callers treat -1
    * and -2 as two separate failures, each with its own message.
    */
   private static native int getAS400List(String[] hostNames);

   public static native int getLibList(String selectedAS400, String selectedLibrary, String[] libraryNames);

	// Creates the .odg files for the records in recordString; the names of the
	// created files are returned in odgFileNames. Returns 0 on success.
   public static native int odgFileCreation(String library, String displayFile, String recordString, int recordCount, String[] odgFileNames);

   // Adds a component to a GridBagLayout container; insets are only set when any of them is positive.
   public void addConstrain(Container container, Component component, int gridx, int gridy,
                            int gridwidth, int gridheight, int fill, int anchor,
                            double weightx, double weighty, int top, int left, int bottom, int right)
   {
         // The container must use a GridBagLayout, because its layout is cast to GridBagLayout
         // below.
         GridBagConstraints constraints = new GridBagConstraints();
         constraints.gridx = gridx;
         constraints.gridy = gridy;
         constraints.gridwidth = gridwidth;
         constraints.gridheight = gridheight;
         constraints.fill = fill;
         constraints.anchor = anchor;
         constraints.weightx = weightx;
         constraints.weighty = weighty;
         // Example: margins 1,1,1,1 add to 4, so each side gets an inset of 1. When all four are
         // 0, the constraints keep their default insets.
         if (top + bottom + left + right > 0) {
             constraints.insets = new Insets(top, left, bottom, right);
         }
         ((GridBagLayout)container.getLayout()).setConstraints(component, constraints);
         container.add(component);
   }

/* Create Panels, Labels, Etc.
   Start of Page One Panels
*/
   public 
   java.awt.Panel getModifyPanel()
   {
         // Built once and then cached. Row 0 holds the title across 10 columns; on row 1 a
         // one-space label at column 0 indents the refresh button. If any step throws, the failure
         // is logged, checkLog is set, and whatever panel state exists, possibly null, is
         // returned.
         if (modifyPanel == null)
         {
              try
              {
                 modifyPanel = new Panel();
                 GridBagLayout gridbagModify = new GridBagLayout();
                 modifyPanel.setLayout(gridbagModify);

                 java.awt.Label titleLabel = new Label((String)(res.handleGetObject("ModifyTitle")));
                 
                 // Constraints
                 addConstrain(modifyPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(modifyPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(modifyPanel, getRefreshButton(), 1, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 }
               catch (Throwable ivjExc)
               {
                 errorLog.appendLog((String)res.handleGetObject("ModifyCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
	 		checkLog = true;
                 }
              }
         return modifyPanel;
  }

   public 
   java.awt.Panel getLibraryPanel()
   {
         // Same lazy pattern as getModifyPanel. Row 1 holds the label, the library field spanning
         // three columns, and a blank label with weight 50 against the field's 15, so most spare
         // width goes to the blank.
         if (libraryPanel == null)
         {
              try
              {
                 libraryPanel = new Panel();
                 GridBagLayout gridbagLibrary = new GridBagLayout();
                 libraryPanel.setLayout(gridbagLibrary);

                 java.awt.Label titleLabel = new Label((String)(res.handleGetObject("LibraryTitle")));
                 
                 // Constraints
                 addConstrain(libraryPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(libraryPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(libraryPanel, getLibraryLabel(), 1, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(libraryPanel, getLibTypeField(), 2, 1, 3, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 15.0, 15.0, 1, 1, 1, 1);
                 addConstrain(libraryPanel, new java.awt.Label(" "), 5, 1, 3, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 50.0, 50.0, 1, 1, 1, 1);
            }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("LibraryCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return libraryPanel;
   }
   
  /**
         * Builds the panel holding the AS/400 system tree.
         * @return java.awt.Panel
         */
   private 
   java.awt.Panel getTreePanel()
   {
         // Loads the four node icons, builds the tree with one root node plus one node per host
         // name, and places the tree in a white panel. The icons are stored in static fields so
         // the refresh handler can reuse machineIcon.
         if (treePanel == null)
         {
              try
              {
                 GridBagLayout gridbagTree = new GridBagLayout();
                 treePanel = new Panel(null);
                 treePanel.setLayout(gridbagTree);
                 treePanel.setBackground(Color.white);
        
                 // The images are looked up in an IMAGES folder relative to the working directory;
                 // Toolkit.getImage loads them lazily, so a missing file does not throw here.
                 String sImagesPath = new StringBuffer().append("IMAGES")
                          .append(System.getProperty("file.separator")).append("servers.gif").toString();
                 serversIcon = Toolkit.getDefaultToolkit().getImage(sImagesPath);
                 sImagesPath = new StringBuffer().append("IMAGES")
                          .append(System.getProperty("file.separator")).append("machine.gif").toString();
                 machineIcon = Toolkit.getDefaultToolkit().getImage(sImagesPath);
                 sImagesPath = new StringBuffer().append("IMAGES")
                          .append(System.getProperty("file.separator")).append("libraries.gif").toString();
                 libraryIcon = Toolkit.getDefaultToolkit().getImage(sImagesPath);
                 sImagesPath = new StringBuffer().append("IMAGES")
                          .append(System.getProperty("file.separator")).append("file.gif").toString();
                 fileIcon = Toolkit.getDefaultToolkit().getImage(sImagesPath);
        
                 AS400Node serversNode = null;
                 
                 // The root node is labelled from the HostTag resource. This panel and the tree
                 // listen for mouse movement so hover help can follow the tree's expand level.
                 serversNode = new AS400Node((String)(res.handleGetObject("HostTag")), serversIcon, "Server");
                 tree = new Tree(serversNode);
                 tree.addMouseListener(this);
                 tree.addMouseMotionListener(this);
                 
                 // Add machine nodes
                 String[] AS400Machines = new String[100];
                 // The 100-element array is the most names the native call can return. The return
                 // value is either a count, or -1 or -2 for failure.
                 int numAS400s = 0;
                 numAS400s = getAS400List(AS400Machines);

                 // On either failure the tree keeps only its root node. The failure is logged and
                 // checkLog is set, so main reports it after the window opens.
                 if(numAS400s == -1)
                         {
                          errorLog.appendLog((String)(res.handleGetObject("AS400ListErr1")));
			     checkLog = true;
                          }
                 else if(numAS400s == -2)
                         {
                          errorLog.appendLog((String)(res.handleGetObject("AS400ListErr2")));
			     checkLog = true;
				// Only the -2 case changes messageTag, so main shows AS400ListErr2 instead of the
				// default FatalErr text.
				messageTag = "AS400ListErr2";
                         }
                 else
                         {
                          // A count of 0 adds no machine nodes, and no error is reported.
                          if(numAS400s > 0)
                           {
                            for(int i=0; i<numAS400s; i++)
                                {
                                 AS400Node machineNode = new AS400Node(AS400Machines[i], machineIcon, "Machine");
                                 tree.addNode(serversNode, machineNode);
                                }
                            }
                        }
                 // The root is opened before display, and treeExpandLevel 1 picks the matching
                 // help text.
                 serversNode.opened();
                 tree.setVisible(true);

                 treeExpandLevel = 1;
                        
        // Constraints
                 addConstrain(treePanel, tree, 0, 0, 2, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 1.0, 1.0, 1, 1, 1, 1);
                        }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("TreePanelCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
               }
         }
         return treePanel;
    }

   /**
    * Builds a white panel holding only the static recordList, which fills it in both directions.
    */
   private java.awt.Panel getRecordPanel()
   {
         if (recordPanel == null)
         {
              try
              {

                 GridBagLayout gridbagRecordList = new GridBagLayout();
                 recordPanel = new Panel(null);
                 recordPanel.setLayout(gridbagRecordList);
                 recordPanel.setBackground(Color.white);

                 // Zero rows asks AWT for its default visible row count, and true allows multiple
                 // selection, which conn1 relies on when it packs several records at once.
                 recordList = new List(0, true);
                 recordList.setBackground(Color.white);

                 addConstrain(recordPanel, recordList, 0, 0, 1, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 1.0, 1.0, 1, 1, 1, 1);
                 recordList.addMouseListener(this);
           }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("RecPanelCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
            }
         
         }
         
         return recordPanel;
   }


   public 
   java.awt.TextField getLibTypeField()
   {
         // The initial text is the ini LibType value if one exists, otherwise the LibType resource
         // default.
         if (libTypeField == null)
         {
              try
              {
                  String val = ini_object.getIniValue("LibType");
                     if(val == null) {
                         libTypeField = new java.awt.TextField((String)(res.handleGetObject("LibType")));
                  }
                  else {
                         libTypeField = new java.awt.TextField(val);
                  }
                 
				// The window system colour marks the field as valid; keyReleased switches it to
				// ERROR_COLOR when the name is empty or too long, and mouseEntered compares
				// against it.
				libTypeField.setBackground(new Color(SystemColor.window.getRGB()));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("LibTypeCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return libTypeField;
   }


   private 
   java.awt.Label getLibraryLabel()
   {
         if (libraryLabel == null)
         {
              try
              {
                 libraryLabel = new java.awt.Label((String)(res.handleGetObject("AS400LibLabel")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("LibraryCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return libraryLabel;
   }

   private 
   java.awt.Label getTreeLabel()
   {
         if (treeLabel == null)
         {
              try
              {
                 treeLabel = new java.awt.Label((String)(res.handleGetObject("AS400TreeLabel")));
         }
         catch (Throwable ivjExc)
         {
                 errorLog.appendLog((String)res.handleGetObject("TreeCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
         }
         }
         return treeLabel;
   }

   private 
   java.awt.Label getRecordLabel()
   {
         if (dspRecLabel == null)
         {
              try
              {
                 dspRecLabel = new java.awt.Label((String)(res.handleGetObject("RecordLabel")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("DspRecordCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return dspRecLabel;
   }

   private 
   java.awt.Button getRefreshButton()
   {
         if (refreshButton == null)
         {
              try
              {
                 refreshButton = new java.awt.Button((String)(res.handleGetObject("ModifyButton")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("ModifyCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return refreshButton;
   }
	
   private 
   java.awt.Checkbox getRefreshCheckbox()
   {
         if (refreshCheckbox == null)
         {
              try
              {
                 // Created checked, so conn1 sets ivjUInfo.refresh to true unless the user clears
                 // the box.
                 refreshCheckbox = new Checkbox((String)(res.handleGetObject("RefreshCheckbox")), true);
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("RefreshCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return refreshCheckbox;
   }

  /**
   * End of Page One
   * Start of Page Two Panels
   *
   */
   public 
   java.awt.Panel getCreatePanel()
   {
         // Holds the Bean and Applet radio checkboxes under a title, with one-space labels in
         // column 0 as indentation.
         if (createPanel == null)
         {
              try 
              {
                 createPanel = new Panel();
                 GridBagLayout gridbagCreate = new GridBagLayout();
                 createPanel.setLayout(gridbagCreate);

                 java.awt.Label titleLabel = new Label(" " + (String)(res.handleGetObject("CreateTitle")));

                 // Putting both checkboxes in one group keeps exactly one of them selected. Bean
                 // is selected first, so conn2 sets ivjUInfo.create to "Bean" by default.
                 CheckboxGroup componentGroup = new CheckboxGroup();
                 getBeanCheckbox().setCheckboxGroup(componentGroup);
                 getAppletCheckbox().setCheckboxGroup(componentGroup);
                 componentGroup.setSelectedCheckbox(getBeanCheckbox());

                 // Constraints
                 addConstrain(createPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(createPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(createPanel, getBeanCheckbox(), 1, 1, 1, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(createPanel, new java.awt.Label(" "), 0, 2, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(createPanel, getAppletCheckbox(), 1, 2, 1, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 10.0, 10.0, 1, 1, 1, 1);
             }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("CreateCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return createPanel;
   }

   public Panel getDirectoryPanel() {
         if (positionPanel == null)
         {
              try 
              {
                 // Row 1 holds the directory label, the text field spanning three columns with
                 // weight 50, and the browse button at column 5.
                 directoryPanel = new Panel();
                 GridBagLayout gridbagDirectory = new GridBagLayout();
                 directoryPanel.setLayout(gridbagDirectory);

                 java.awt.Label titleLabel = new Label(" " + (String)(res.handleGetObject("DirTitle")));
                
                 // Constraints
                 addConstrain(directoryPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(directoryPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(directoryPanel, getDirLabel(), 1, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(directoryPanel, getDirField(), 2, 1, 3, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 50.0, 50.0, 1, 1, 1, 1);
                 addConstrain(directoryPanel, getBrowseButton(), 5, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTH, 10.0, 10.0, 1, 1, 1, 1);
                 }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("DirPanelCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return directoryPanel;
   } 
  
   public 
   java.awt.Panel getPositionPanel()
   {
         // Holds the Relative and Absolute radio checkboxes under a title.
         if (positionPanel == null)
         {
              try 
              {
                 positionPanel = new Panel();
                 GridBagLayout gridbagPosition = new GridBagLayout();
                 positionPanel.setLayout(gridbagPosition);

                 java.awt.Label titleLabel = new Label(" " + (String)(res.handleGetObject("PositionTitle")));
 
                 // One group keeps the two positioning options exclusive. Relative is preselected,
                 // so conn2 defaults ivjUInfo.positioning to "Relative".
                 CheckboxGroup componentGroup = new CheckboxGroup();
                 getRelativeCheckbox().setCheckboxGroup(componentGroup);
                 getAbsoluteCheckbox().setCheckboxGroup(componentGroup);
                 componentGroup.setSelectedCheckbox(getRelativeCheckbox());
                
                 // Constraints
                 addConstrain(positionPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(positionPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);

                 addConstrain(positionPanel, getRelativeCheckbox(), 1, 1, 1, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(positionPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);
                 addConstrain(positionPanel, getAbsoluteCheckbox(), 1, 2, 1, 1, GridBagConstraints.BOTH,GridBagConstraints.NORTH, 10.0, 10.0, 1, 1, 1, 1);
             }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("PositionCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return positionPanel;
   }
 
  public 
   java.awt.Panel getColorPanel()
   {
         // Holds the background and foreground colour choosers, each with a label, on rows 1 and
         // 2.
         if (colorPanel == null)
         {
              try 
              {
                 colorPanel = new Panel();
                 GridBagLayout gridbagColor = new GridBagLayout();
                 colorPanel.setLayout(gridbagColor);

                 java.awt.Label titleLabel = new Label(" " + (String)(res.handleGetObject("ColorTitle")));
                 java.awt.Label bgLabel = new Label((String)(res.handleGetObject("BgLabel")));
                 java.awt.Label fgLabel = new Label((String)(res.handleGetObject("FgLabel")));

                 // Constraints
                 addConstrain(colorPanel, titleLabel, 0, 0, 10, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(colorPanel, new java.awt.Label(" "), 0, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);
                 addConstrain(colorPanel, bgLabel, 1, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                 addConstrain(colorPanel, new java.awt.Label(" "), 0, 2, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0);
                 addConstrain(colorPanel, fgLabel, 1, 2, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 10.0, 10.0, 1, 1, 1, 1);
                
                 // Fourteen entries, with Default at index 0. conn2 and itemStateChanged treat
                 // equal non-zero indices as a clash, so both choosers must list the same entries
                 // in the same order.
                 backgroundChoice = new java.awt.Choice();
				backgroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
                 backgroundChoice.addItem((String)(res.handleGetObject("DefaultChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("BlackChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("BlueChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("CyanChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("DarkGrayChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("GrayChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("GreenChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("LightGrayChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("MagentaChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("OrangeChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("PinkChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("RedChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("WhiteChoice")));
                 backgroundChoice.addItem((String)(res.handleGetObject("YellowChoice")));
                 // Both choosers start on Default, index 0, so the first comparison in
                 // itemStateChanged or conn2 finds equal indices but no clash.
                 backgroundChoice.select((String)(res.handleGetObject("DefaultChoice")));
              
                 foregroundChoice = new java.awt.Choice();
				foregroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
                 foregroundChoice.addItem((String)(res.handleGetObject("DefaultChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("BlackChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("BlueChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("CyanChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("DarkGrayChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("GrayChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("GreenChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("LightGrayChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("MagentaChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("OrangeChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("PinkChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("RedChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("WhiteChoice")));
                 foregroundChoice.addItem((String)(res.handleGetObject("YellowChoice")));
                 foregroundChoice.select((String)(res.handleGetObject("DefaultChoice")));

                 // Constraints
                 addConstrain(colorPanel, backgroundChoice, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 50.0, 50.0, 1, 1, 1, 1);
                 addConstrain(colorPanel, foregroundChoice, 2, 2, 1, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST, 50.0, 50.0, 1, 1, 1, 1);
                 addConstrain(colorPanel, new java.awt.Label(" "), 3, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 22.0, 22.0, 1, 1, 1, 1);
                 addConstrain(colorPanel, new java.awt.Label(" "), 3, 1, 1, 1, GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, 22.0, 22.0, 1, 1, 1, 1);
             }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("ColorCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return colorPanel;
   }

   private 
   java.awt.Checkbox getRelativeCheckbox()
   {
         if (relativeCheckbox == null)
         {
              try 
              {

                 relativeCheckbox = new java.awt.Checkbox ((String)(res.handleGetObject("RelCheckbox")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("RelativeCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return relativeCheckbox;
   }

   private 
   java.awt.Checkbox getAbsoluteCheckbox()
   {
         if (absoluteCheckbox == null)
         {
              try 
              {

                 absoluteCheckbox = new java.awt.Checkbox ((String)(res.handleGetObject("AbsCheckbox")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("AbsoluteCrtErr"));
                 errorLog.appendLog(ivjExc.toString()+ "\n");
			checkLog = true;
              }
         }
         return absoluteCheckbox;
   }

   private 
   java.awt.Checkbox getBeanCheckbox()
   {
         if (beanCheckbox == null)
         {
              try 
              {

                 beanCheckbox = new java.awt.Checkbox ((String)(res.handleGetObject("BeanCheckbox")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("BeanCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return beanCheckbox;
   }

   private 
   java.awt.Checkbox getAppletCheckbox()
   {
         if (appletCheckbox == null)
         {
              try 
              {

                 appletCheckbox = new java.awt.Checkbox ((String)(res.handleGetObject("AppletCheckbox")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("AppletCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return appletCheckbox;
   }

   private 
   java.awt.Button getBrowseButton()
   {
         if (browseButton == null)
         {
              try 
              {

                 browseButton = new java.awt.Button ((String)(res.handleGetObject("BrowseButton")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("BrowseCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return browseButton;
   }

   private 
   java.awt.TextField getDirField()
   {
         if (dirField == null)
         {
              try
              {
                  // The text comes from the ini SourceDir value when present, and that value is
                  // also copied into ivjUInfo.javaSourceDir. Otherwise the field shows the
                  // existing javaSourceDir.
                  String val = ini_object.getIniValue("SourceDir");
                  if(val == null) 
                     {
                         dirField = new java.awt.TextField(ivjUInfo.javaSourceDir);
                  }
                   else
                     {
                         dirField = new java.awt.TextField(val);
                         ivjUInfo.javaSourceDir = val;
                   }
                     dirField.setBackground(new Color(SystemColor.window.getRGB()));
                 
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("DirFieldCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return dirField;
   }

   private 
   java.awt.Label getDirLabel()
   {
         if (dirLabel == null)
         {
              try
              {
                 dirLabel = new java.awt.Label((String)(res.handleGetObject("DirectoryLabel")));
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("DirLabelCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return dirLabel;
   }

   private 
   java.awt.FileDialog getJavaFileDialog()
   {
         if (javaFileDialog == null)
         {
              try
              {
                 // A SAVE-mode dialog filtered to "java" files, with the first created .odg name
                 // as the suggested file. ivjUInfo.odgFileName must already be filled by conn1
                 // when this runs.
                 FileFilter filter = new FileFilter ("java");
                 javaFileDialog = new java.awt.FileDialog(this, "", java.awt.FileDialog.SAVE);
                 javaFileDialog.setFilenameFilter(filter);
                 javaFileDialog.setFile (ivjUInfo.odgFileName[0]);
              }
              catch (Throwable ivjExc)
              {
                 errorLog.appendLog((String)res.handleGetObject("JavaDlgCrtErr"));
                 errorLog.appendLog(ivjExc.toString() +"\n");
				checkLog = true;
              }
         }
         return javaFileDialog;
    }

 /**
  * Entry point: loads the bundle, builds the wizard into the static imports field, sizes it to 750
  * by 470 at 25,25, and shows it.
  */
 public static void main (String args[]) {
     ImportResourceBundle res;
    res = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

     imports  = new ImportTaskGuide(res);
     imports.setTitle((String)(res.handleGetObject("TaskGuideTitle")));
     // The page count of 2 matches the two addPage calls in the constructor.
     imports.setNumberOfPages(2);
     imports.complete();
     imports.setSize(750, 470);
     imports.setLocation(25,25);
     imports.show();
	 
	 // Any failure recorded while the pages were built is reported once here, using the text under
	 // messageTag, in a dialog placed over the wizard.
	 if (checkLog) {
	 	Point p1 = imports.getLocation();
	 	Dimension D1 = imports.getSize();

	 	new SGError(imports,
                 		((String)(res.handleGetObject(messageTag))),p1.x,p1.y,D1.width,D1.height);
		}
    }
   
   /**
    * Dispatches on the event source: the refresh and browse buttons return early; Next on page one
    * may be vetoed by conn1; Finish never reaches the base class. Cancel, an accepted Next and all
    * other sources fall through to super.actionPerformed.
    */
   public void actionPerformed(java.awt.event.ActionEvent e) {
	// This bundle only supplies the browse dialog title below; the wizard's own texts come from
	// res.
	ListResourceBundle bundle = (ADResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ADResourceBundle");
	Point p1 = this.getLocation();
	// Position and size are taken once and used to place every dialog this handler opens.
	Dimension D1 = imports.getSize();

    //==============================================================
    // Page 1 Functions
    //==============================================================

/* REFRESH BUTTON EVENT */
    	if (e.getSource() == getRefreshButton()) { 
          
	    // Shows a wait cursor for the whole refresh. Each exit path below resets it, including the
	    // early returns on failure.
	    imports.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR)); 
	    
	    Process pObject = null;

	    // Runs the external program fvdctcp. If it cannot be started, the error is logged and the
	    // tree is left unchanged.
	    try {pObject = Runtime.getRuntime().exec("fvdctcp");}
	    catch (Exception exception)
	    {
	   	errorLog.appendLog(exception.toString() + "\n");
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		return;
	    }
	
	    // The tree is rebuilt only after the external program has finished, so the host list below
	    // reflects its result.
	    try {pObject.waitFor();}
	    catch (InterruptedException caughtException)
	    {
		errorLog.appendLog(caughtException.toString() + "\n");
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		return;
	    }

	    ((AS400Node)tree.getRootNode()).opened();
	    // The root node is marked opened before the tree is reset, and the machine nodes are added
	    // again from a fresh host list.
	    tree.resetTree(0);
        
         // Rebuild the machine nodes
         String[] AS400Machines = new String[100];
         int numAS400s = 0;
         // Same return convention as in getTreePanel, but here a failure opens a dialog at once
         // and leaves the tree without machine nodes.
         numAS400s = getAS400List(AS400Machines);
         
         if (numAS400s == -1) {	
             new SGError(imports, ((String)(res.handleGetObject("AS400ListErr1"))),p1.x,p1.y,D1.width,D1.height);
             imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
             return;
         }

	  else if (numAS400s == -2) {
		new SGError(imports, ((String)(res.handleGetObject("AS400ListErr2"))),p1.x,p1.y,D1.width,D1.height);
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		return;
	  }
         else {
          // A count of 0 skips the loop and leaves only the root.
          for (int i=0; i<numAS400s; i++) {
             AS400Node machineNode = new AS400Node(AS400Machines[i], machineIcon, "Machine");
             tree.addNode(tree.getRootNode(), machineNode);
         }
    }           
       // A library name must be 1 to 10 characters. Example: an 11-character entry is replaced
       // with the LibType resource default, and the field background is set to valid either way.
       String val = getLibTypeField().getText();
       if(val.length() <= 0 || val.length() > 10) {
          getLibTypeField().setText((String)(res.handleGetObject("LibType")));
       }
    getLibTypeField().setBackground(new Color(SystemColor.window.getRGB()));
    
    infoArea(" ");
 
    // Reset mouse cursor
    imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    // Toggles the root node open or closed after the rebuild.
    tree.getRootNode().openCloseNode();
    return;
   }

 /* BROWSE BUTTON ACTION */
    if (e.getSource() == getBrowseButton()) {
          Object dlg;
          try {
         	imports.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
         	// The dialog is built inside try so that a failure to create it becomes an error
         	// dialog and returns, with the cursor reset.
         	dlg = new PCFileDialog(this,FileDialog.SAVE,"java",(String)(bundle.handleGetObject("LABEL_3")),p1.x,p1.y,D1.width,D1.height);
              }
         catch (Throwable dirException)
         {
		new SGError(imports, ((String)(res.handleGetObject("JavaDlgCrtErr"))),p1.x,p1.y,D1.width,D1.height);
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		return;
    	   }
    	   
    	   // An empty result with an empty field sets the field to the drive C root; an empty
    	   // result with existing text keeps that text; any other result replaces the field's
    	   // contents.
    	   String info = ((PCFileDialog)dlg).getInfo();
              
        if (info.equals("")) {
             if (getDirField().getText().equals("")) {
                String sDrive = new StringBuffer().append("C:")
                                .append(System.getProperty("file.separator")).toString();
                getDirField().setText(sDrive);

             }
        }
        else
             getDirField().setText(info);
        
	  // The directory now counts as valid, so its hint is cleared and its background reset.
	  infoArea(" ");
	  
	 // change the Color of the Field after a Task is Completed
	 getDirField().setBackground(new Color(SystemColor.window.getRGB()));
	 
	 // Enable Finish Button if all dialogs are set
	 if ((getFinish().isEnabled() == false) 
	 && backgroundChoice.getBackground().equals(new Color(SystemColor.window.getRGB())) 
	 && foregroundChoice.getBackground().equals(new Color(SystemColor.window.getRGB())) ) {
		// Finish is enabled only if it was disabled and both colour choosers show the valid
		// background, meaning no colour clash is pending.
		getFinish().setEnabled(true);
	 }
	 // Reset the Mouse Cursor
	 imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	 return;
    }

    //==============================================================
    // Next & Back Buttons Pressed
    //==============================================================
     if(e.getSource() == getBack() ? false : true && getPageNumber() == 1 && e.getSource() == getNext()) {
	// Set cursor wait 
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		// The condition above evaluates to true only when the source is Next and the wizard is on
		// page one. conn1 then packs the selected records and runs the native conversion under a
		// wait cursor.
		int retVal;
		retVal = conn1(e);
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		// A return value of 1 means nothing was converted or the conversion failed. Next is
		// disabled and the method returns before super.actionPerformed, so the wizard stays on
		// page one.
		if(retVal == 1) {	
			imports.getNext().setEnabled(false);
			return;
		}	
    }
    
    //==============================================================
    // CANCEL BUTTON FUNCTION 
    //==============================================================

    if(e.getSource() == getCancel()) {
              // Cancel stores both field values in the ini file, then falls through so the base
              // class can handle the cancel itself.
              ini_object.setIniValue("LibType",getLibTypeField().getText());
              ini_object.setIniValue("SourceDir",getDirField().getText());
       // The null check guards against the log never having been created.
       if (errorLog != null) {
              errorLog.appendLog("=== End error log ===\n");
              errorLog.closeLog();
       }
    }

    //==============================================================
    // FINISH BUTTON FUNCTION 
    //==============================================================
	
   if(e.getSource() == getFinish()) {
    // On page two, Finish checks the directory, runs conn2 and exits. On any other page, Finish
    // only closes the log and exits.
    if (getPageNumber() == 2) {
      // Verify directory
      File dirFile = new File(getDirField().getText());
      // When the typed path is not an existing directory, the user is asked whether to create it.
      if (dirFile.isDirectory() == false)
         {
           SGQuestion ask = new SGQuestion(imports, ((String)(res.handleGetObject("DirCreateQues"))),p1.x,p1.y,D1.width,D1.height);
           if (ask.getYesClicked()) {
              // mkdirs creates any missing parent directories too; if it fails, a drive error is
              // shown and the wizard stays open.
              if (dirFile.mkdirs() == false) {
                 new SGError(imports,((String)(res.handleGetObject("DriveErr"))),p1.x,p1.y,D1.width,D1.height);
                 return;
                    }
           }
           else {
                    if (ask.getNoClicked()) {
                            // Answering No marks the field invalid, shows DirErr1 and disables
                            // Finish until keyReleased or browse marks it valid again.
                            infoArea((String)(res.handleGetObject("DirErr1")));
                            getDirField().setBackground(ERROR_COLOR);
                            if (getFinish().isEnabled() == true)
                             {
                               getFinish().setEnabled(false);
                             }  	 
                            return;
                 	}
           }
         }
                 	
		// set cursor 
		ODGToAWT folder = null;
      imports.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		// conn2 returns null when it stops on a colour clash. Its own failure path exits the
		// program directly.
		folder = conn2(e);
		imports.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
                // OverWriteBox.cancelPressed is a static flag. It is cleared here before
                // returning, so the next Finish starts without it set.
                if (OverWriteBox.cancelPressed) {
                    OverWriteBox.cancelPressed = false;
                    return;
                }
		// A non-null frame means at least one ODGToAWT was built, so the log is closed and the
		// program ends.
		if(folder != null) {
			errorLog.appendLog("=== End error log ===\n");
			errorLog.closeLog();
                    System.exit(0);
		}
	}
	else {
              if (errorLog != null) {
                 errorLog.appendLog("=== End error log ===\n");
                 errorLog.closeLog();
              }
              System.exit(0);
	}
	// Finish always returns here, so super.actionPerformed never sees it.
	return;
   }
    // Back, Cancel and an accepted Next reach the base class, which handles page navigation and
    // the rest of the cancel.
    super.actionPerformed(e);
  }

    //==============================================================
    // Page 1 Connection
    //==============================================================

    public int conn1(java.awt.event.ActionEvent e) {
    	
	// Packs each valid selected record into ivjUInfo.recordString, then calls odgFileCreation with
	// the count. Returns 1 if no record qualified or the native call failed, and 0 on success.
	Point p1 = imports.getLocation();
	Dimension D1 = imports.getSize();

	// The library name is stored upper-cased for the conversion, but the ini file keeps the text
	// exactly as typed.
	ivjUInfo.library = getLibTypeField().getText().toUpperCase(); 
	// Set ini file knowledge of libType
         ini_object.setIniValue("LibType",getLibTypeField().getText());

         // Parses to determine if all records need to be converted
         if(((Checkbox)getRefreshCheckbox()).getState())
		ivjUInfo.refresh = true;
         else
   		ivjUInfo.refresh = false;       

	//
   	// get the selected indicies and place them in an integer array
   	//
   	String[] selectedOnes = recordList.getSelectedItems();
   	// getSelectedItems and getSelectedIndexes list the same selection in the same order, so
   	// selectedIndicies[k] is the list position of selectedOnes[k].
   	int[] selectedIndicies = recordList.getSelectedIndexes();
	int numStartServer = 0;
	// Cleared on every Next so that positions from an earlier attempt cannot make conn2 skip
	// files.
	cntVector.removeAllElements();
	int stringLength;
	int j = 2;
	int retVal = -1;
	StringBuffer imStringBuf;
   	StringBuffer imRecordString = new StringBuffer();
	char type;
	StringBuffer imExtRec;
	StringBuffer imRec;
         
	// numStartServer counts entries appended to the record string and is also the position of the
	// next entry. conn1 allocates odgFileName with that size, and conn2 indexes it by the same
	// positions.
	for(int k=0; k < (selectedOnes.length); k++) {
	    stringLength = selectedOnes[k].length();

            imStringBuf = new StringBuffer(selectedOnes[k]);
            // The first character is the record type; character 1 is skipped, and the name starts
            // at character 2.
            type = imStringBuf.charAt(0);
            imRec = new StringBuffer();
            
            // Only types R, S, B and W are converted. Any other entry gets an error dialog naming
            // it and is deselected, and no entry is appended for it.
            if (type != 'R' && type != 'S' && 
                       type != 'B' && type != 'W') {
                for (j=2; j<stringLength; j++) {
                    imRec.append(imStringBuf.charAt(j));
                                }
               new SGError(imports, ((String)(res.handleGetObject("ConvertErr0"))+imRec),p1.x,p1.y,D1.width,D1.height);
               // Deselect the Invalid Record Name
               recordList.deselect(selectedIndicies[k]);
              }
              else {
                    for(j=2;j<stringLength;j++)
                         imRec.append(imStringBuf.charAt(j));
                         
                    // Pads the name to a 10-character field. Example: "R CUSTREC" has length 9, so
                    // the name "CUSTREC" gets 12 minus 9, which is 3, spaces, and then 'R', making
                    // an 11-character entry. An item of 12 or more characters gets no padding.
                    if (stringLength < 12) {
                        for (j=stringLength; j<12; j++) 
                             imRec.append(" ");
                             
                      }
                    imRec.append(type);

                    imRecordString.append(imRec.toString()); 
                    numStartServer += 1;
              }
              
              // An 'S' record must be followed in the list by its 'X' entry. That entry is
              // appended right after it, with type 'C' instead.
              if (type == 'S') {
                  // The following list item is read by position, whether or not the user selected
                  // it.
                  String tempStr = recordList.getItem(selectedIndicies[k] + 1);
                  int tempLength = tempStr.length(); 
                  imStringBuf = new StringBuffer(tempStr);
                  type = imStringBuf.charAt(0);

                  imExtRec = new StringBuffer();
 
                  if (type == 'X') {
                      for(j=2;j<tempLength;j++) 
                           imExtRec.append(imStringBuf.charAt(j));
                           
                         if (tempLength < 12) {
                           for (j=tempLength; j < 12; j++) 
                               imExtRec.append(" ");
                           }
                         imExtRec.append('C');
                         
                         imRecordString.append(imExtRec.toString());
                         // Records the position of this continuation entry before the counter
                         // moves on, so conn2 can skip the file name at that position.
                         cntVector.addElement(new Integer(numStartServer));
                          numStartServer += 1;
                  }
                  else {
                      // When the next item is not an 'X' entry, only a dialog is shown; the 'S'
                      // entry already appended stays in the record string.
                      new SGError(imports, ((String)(res.handleGetObject("ConvertErr4"))+imRec),p1.x,p1.y,D1.width,D1.height);
                   }
              }

	}
	
	// Returning 1 makes actionPerformed disable Next and keep the wizard on page one.
	if(numStartServer == 0) {
		new SGError(imports, ((String)(res.handleGetObject("CountErr"))),p1.x,p1.y,D1.width,D1.height);
		return 1;
	}
	
	ivjUInfo.recordString = new String(imRecordString);

         // One slot per packed entry. The native call fills in the name of the .odg file created
         // for each entry.
         ivjUInfo.odgFileName = new String[numStartServer];

	// Call odg creation code
         
         ProgressIndicator convert = new ProgressIndicator(imports,p1.x,p1.y,D1.width,D1.height);
         // The progress window runs only around the native call and is stopped before any result
         // is reported.
         convert.setDisplayMessage((String)(res.handleGetObject("ConvertMessage1")));
         convert.start();
	
	    
	// UIInfoStruct.selectedLibrary and selectedDSPF are static fields, so whatever values they
	// hold at this moment are passed to the native call.
	retVal = odgFileCreation(UIInfoStruct.selectedLibrary,
       		 				  UIInfoStruct.selectedDSPF,
                				  ivjUInfo.recordString,
				              numStartServer,
                				  ivjUInfo.odgFileName);

	convert.stop();

	if (retVal != 0) {
		// Code 22 is logged as a record too large to convert and shown with ConvertErr2; any other
		// non-zero code is appended to the ConvertErr1 text.
		if (retVal == 22) {

                errorLog.appendLog("One of the selected record is too large to convert\n");

		new SGError(imports, ((String)(res.handleGetObject("ConvertErr2"))),p1.x,p1.y,D1.width,D1.height);
		}
		else {
		new SGError(imports, ((String)(res.handleGetObject("ConvertErr1"))+Integer.toString(retVal)),p1.x,p1.y,D1.width,D1.height);
		}
		return 1;
	}
     		
                                
  // 0 lets actionPerformed fall through to the base class, which advances to page two.
  return 0;
    }

    //==============================================================
    // Page 2 Connection
    //==============================================================

    private ODGToAWT conn2(java.awt.event.ActionEvent e) {
    	
	// Derives the output folder, creates it if needed, records the page-two choices in ivjUInfo
	// and builds the frames. Returns the last ODGToAWT built, or null on a colour clash. Any
	// thrown error ends the program.
	Point p1 = imports.getLocation();
	Dimension D1 = imports.getSize();
	ProgressIndicator convert = null;
        ODGToAWT frame = null;

	try {	
                // Both branches add as400ad and UI folders under the chosen directory and end with
                // a separator; the only difference is whether a separator is inserted first.
                if (getDirField().getText().
                       endsWith(System.getProperty("file.separator")) == true) {
                    // Example with a backslash separator: "D:\work\" becomes
                    // "D:\work\as400ad\UI\", and "D:\work" becomes the same path.
                    ivjUInfo.javaSourceDir = new StringBuffer().append(
                    getDirField().getText())   
                        	          .append("as400ad")
                        	          .append(System.getProperty("file.separator"))
                        	          .append("UI")
                        	          .append(System.getProperty("file.separator")).toString();
                }
                else {
                    ivjUInfo.javaSourceDir = new StringBuffer().append(
                                getDirField().getText())
                 			   .append(System.getProperty("file.separator"))
                        		  .append("as400ad")
                        	          .append(System.getProperty("file.separator"))
                        	          .append("UI")
                        	          .append(System.getProperty("file.separator")).toString();
                }
        
                // Save the chosen directory to the ini file
                ini_object.setIniValue("SourceDir", getDirField().getText());
        	    
           // Create the output directories if they do not exist
           	File testDir;
             // The as400ad and UI subfolders are created here even though actionPerformed already
             // checked the base directory.
             testDir = new File(ivjUInfo.javaSourceDir);
                if (!testDir.isDirectory()) {
                    testDir.mkdirs();
                     // If the folder still does not exist after mkdirs, the exception is caught
                     // below, which reports ConvertErr2 and exits.
                     if(testDir.isDirectory() != true)
		              throw new Exception("Selected drive may be full");
                }
        	    
        // Each pair of checkboxes is in a CheckboxGroup, so exactly one branch of each test
        // applies.
        if (getRelativeCheckbox().getState() == true) {
    		ivjUInfo.positioning = "Relative";
    	     }
    		else if (getAbsoluteCheckbox().getState() == true){
    		      ivjUInfo.positioning = "Absolute";
    	     }
        
        if (getBeanCheckbox().getState() == true) {
    			ivjUInfo.create = "Bean";
    	}
    	else if (getAppletCheckbox().getState() == true){
    	    	ivjUInfo.create = "Applet";
        }
        
	     // A clash is two equal indices other than 0. Example: Red on both gives a dialog and
	     // null; Default on both is allowed.
	     if (backgroundChoice.getSelectedIndex() == foregroundChoice.getSelectedIndex()) {
		     if (backgroundChoice.getSelectedIndex() != 0) {
			 new SGError(imports, ((String)(res.handleGetObject("ConvertErr3"))),p1.x,p1.y,D1.width,D1.height);
			 return  null;
		      }
	      }
        
        //     
	     // Mapping selected colors to Java class colors
	     //
     // Set up Background Color Choices
		 String bgCurrentChoice = backgroundChoice.getSelectedItem();
	
		 // Maps the chooser's display text back to a "Color.x" string by comparing it with each
		 // resource text; Default maps to "Color.default".
		 if (bgCurrentChoice.equals((String)(res.handleGetObject("BlackChoice"))))
			 ivjUInfo.bgColor = "Color.black";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("BlueChoice"))))
    			 ivjUInfo.bgColor = "Color.blue";
		 else
			 if (bgCurrentChoice.equals((String)(res.handleGetObject("CyanChoice"))))
			 ivjUInfo.bgColor = "Color.cyan";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("DarkGrayChoice"))))
    			 ivjUInfo.bgColor = "Color.darkGray";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("GrayChoice"))))
    			 ivjUInfo.bgColor = "Color.gray";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("GreenChoice"))))
    			 ivjUInfo.bgColor = "Color.green";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("LightGrayChoice"))))
    			 ivjUInfo.bgColor = "Color.lightGray";
		 else
             if (bgCurrentChoice.equals((String)(res.handleGetObject("MagentaChoice"))))
    			 ivjUInfo.bgColor = "Color.magenta";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("OrangeChoice"))))
    			 ivjUInfo.bgColor = "Color.orange";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("PinkChoice"))))
    			 ivjUInfo.bgColor = "Color.pink";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("RedChoice"))))
    			 ivjUInfo.bgColor = "Color.red";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("WhiteChoice"))))
    			 ivjUInfo.bgColor = "Color.white";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("YellowChoice"))))
    			 ivjUInfo.bgColor = "Color.yellow";
		 else
    		 if (bgCurrentChoice.equals((String)(res.handleGetObject("DefaultChoice"))))
    			 ivjUInfo.bgColor = "Color.default";
        //
		 // Set up Foreground Color Choices
		 //
		 String fgCurrentChoice = foregroundChoice.getSelectedItem();
		 // Same mapping for the foreground, using the same resource keys in the same order.
		 if (fgCurrentChoice.equals((String)(res.handleGetObject("BlackChoice"))))
    		 ivjUInfo.fgColor = "Color.black";
		 else
    		 if (fgCurrentChoice.equals((String)(res.handleGetObject("BlueChoice"))))
    			 ivjUInfo.fgColor = "Color.blue";
		 else
			if (fgCurrentChoice.equals((String)(res.handleGetObject("CyanChoice"))))
			 	ivjUInfo.fgColor = "Color.cyan";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("DarkGrayChoice"))))
    			ivjUInfo.fgColor = "Color.darkGray";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("GrayChoice"))))
    			ivjUInfo.fgColor = "Color.gray";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("GreenChoice"))))
    			ivjUInfo.fgColor = "Color.green";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("LightGrayChoice"))))
    			ivjUInfo.fgColor = "Color.lightGray";
		else
            if (fgCurrentChoice.equals((String)(res.handleGetObject("MagentaChoice"))))
    			 ivjUInfo.fgColor = "Color.magenta";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("OrangeChoice"))))
    			 ivjUInfo.fgColor = "Color.orange";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("PinkChoice"))))
    			 ivjUInfo.fgColor = "Color.pink";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("RedChoice"))))
    			 ivjUInfo.fgColor = "Color.red";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("WhiteChoice"))))
    			 ivjUInfo.fgColor = "Color.white";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("YellowChoice"))))
    			 ivjUInfo.fgColor = "Color.yellow";
		else
    		if (fgCurrentChoice.equals((String)(res.handleGetObject("DefaultChoice"))))
    			 ivjUInfo.fgColor = "Color.default";
			
		//    	
		// Start ProgressBar
		//
		convert = new ProgressIndicator(imports,p1.x,p1.y,D1.width,D1.height);
		// One progress window covers all frames, and its message is updated with each file name in
		// turn.
		convert.start();
		// odgFileName holds one name per entry packed by conn1, so the loop may meet the same name
		// on consecutive entries.
		for(int i =0; i < ivjUInfo.odgFileName.length; i++) {
			convert.setDisplayMessage((String)(res.handleGetObject("ConvertMessage2")) + ivjUInfo.odgFileName[i]);
			// The first entry always gets a frame, built from the fixed .odg folder on drive C
			// plus the entry's name and the .odg extension.
			if (i == 0) {
                    frame = new ODGToAWT(this, 
                        "C:" + System.getProperty("file.separator") 
                        + "Hapicom" + System.getProperty("file.separator")
                        + ivjUInfo.odgFileName[i]+".odg", ivjUInfo);

			}
                else {
                    // Later entries get a frame only when the name differs from the previous one
                    // and the position is not an 'S' continuation recorded in cntVector. Example:
                    // names A, A, B with cntVector empty give frames for positions 0 and 2.
                    if (!ivjUInfo.odgFileName[i].equals(ivjUInfo.odgFileName[i-1])
                           && cntVector.indexOf(new Integer(i)) == -1) {
                        frame = new ODGToAWT(this, 
                                "C:" + System.getProperty("file.separator") 
                                + "Hapicom" + System.getProperty("file.separator")
                                + ivjUInfo.odgFileName[i]+".odg",ivjUInfo);
                    }
                }
		}
		convert.stop();
	}
	catch (Throwable e1)
    {
	// The progress window may not have been started yet when the error occurred, hence the null
	// check.
	if (convert != null)
		convert.stop();
 	new SGError(imports, ((String)(res.handleGetObject("ConvertErr2"))),p1.x,p1.y,D1.width,D1.height);
	errorLog.appendLog(e1.toString() + "\n");
    errorLog.appendLog("=== End error log ===\n");
    errorLog.closeLog();
 	// Any error during conversion shows ConvertErr2, closes the log and ends the process, so the
 	// caller never gets a return value in this case.
 	System.exit(0);
    }
  
    // Only the frame built last is returned; actionPerformed only checks it for null.
    return frame;
    }

  //==============================================================
  // MouseListener Interface Class Functions
  //==============================================================

  public void mouseClicked(java.awt.event.MouseEvent e) {
   	// Any click resets keyStroke, so the next key press in the library field resets the tree
   	// again.
   	keyStroke = 0;
    	
        // Next is enabled exactly when at least one record is selected; clicks on other components
        // only reset keyStroke.
        if (e.getSource() == recordList)
   	  if (recordList.getSelectedItems().length != 0) {
             if (!getNext().isEnabled())
   		getNext().setEnabled(true);
             }
   	  else if (getNext().isEnabled())
   		getNext().setEnabled(false);
	return;
    } 

   public void mousePressed(java.awt.event.MouseEvent e)
   {
    	// Empty; the class only needs the other MouseListener methods.
    	return;
    } 

    public void mouseReleased(java.awt.event.MouseEvent e) {
    	return;
    }

   public void mouseEntered(java.awt.event.MouseEvent e) {

	// Shows help for the library field when it is valid; otherwise the libError value picks the
	// error text: 1 shows the empty-name message, and any other value the too-long one.
	if (e.getSource() == getLibTypeField())
   		if (getLibTypeField().getBackground().equals(new Color(SystemColor.window.getRGB()))) {
   			imports.infoArea((String)(res.handleGetObject("LibNameHelp")));
   		}
   		else if (libError == 1) {
   			imports.infoArea((String)(res.handleGetObject("LibMissingErr")));
   		}
		else {
   			imports.infoArea((String)(res.handleGetObject("LibBigErr")));
		}

   	if (e.getSource() == getRefreshCheckbox()) {
   	    imports.infoArea((String)(res.handleGetObject("RefreshHelp")));
   	    return;
		}
	
   	if (e.getSource() == getRefreshButton()) {
   	    imports.infoArea((String)(res.handleGetObject("RefreshBHelp")));
   	    return;
		}
   	    
   	// Mouse info for tree AS400 Nodes - Selecting
   	if (e.getSource() == tree) {
   		// The help text follows treeExpandLevel; a level outside 0 to 3 leaves the info area
   		// unchanged.
   		if (treeExpandLevel == 0)
   			imports.infoArea((String)(res.handleGetObject("AS400TreeHelp0")));
   		else
   			if (treeExpandLevel == 1)
   				imports.infoArea((String)(res.handleGetObject("AS400TreeHelp1")));
   			else
				if (treeExpandLevel == 2)
   					imports.infoArea((String)(res.handleGetObject("AS400TreeHelp2")));
   				else
					if (treeExpandLevel == 3)
   						imports.infoArea((String)(res.handleGetObject("AS400TreeHelp3")));
   	}
	
   	// Mouse info for record List area
   	if (e.getSource() == recordList) {
   		 // recordList is compared with ==, so this branch only matches the list created in
   		 // getRecordPanel.
   		 imports.infoArea((String)(res.handleGetObject("RecordHelp")));
   		return;
   	}
    
    //==============================================================
    // Page 2 Checks
    //==============================================================


/* Dir Name Field */
   	if (e.getSource() == getDirField()) {
   		// A valid background shows directory help. An invalid one shows the empty-field error when
   		// dirError is 1, or DirErr1 otherwise, for example after the user declined to create the
   		// directory.
   		if (getDirField().getBackground().equals(new Color(SystemColor.window.getRGB())))
   			imports.infoArea((String)(res.handleGetObject("DirectoryHelp")));
   		else if (dirError == 1)
			imports.infoArea((String)(res.handleGetObject("DirMissingErr")));
   		else
			imports.infoArea((String)(res.handleGetObject("DirErr1")));				

   		return;
   	}
   	
/* Browse Button */	
   	if (e.getSource() == getBrowseButton()) {   
   		imports.infoArea((String)(res.handleGetObject("BrowseHelp")));
   		return;
   	}
   	    
/* Relative and Absolute Checkbox */
   	if ((e.getSource() == getRelativeCheckbox()) || (e.getSource() == getAbsoluteCheckbox())) {
   		imports.infoArea((String)(res.handleGetObject("PositionHelp")));
   		return; 
   	}
   	    
/* Bean and Applet Checkbox */
   	if ((e.getSource() == getBeanCheckbox()) || (e.getSource() == getAppletCheckbox())) { 
   		imports.infoArea((String)(res.handleGetObject("CreateHelp")));
   		return; 
   	}
   	    
/* Background and Foreground Color */
   	if ((e.getSource() == backgroundChoice) || (e.getSource() == foregroundChoice)) { 
		
		// The two choosers' backgrounds are always changed together, so either one shows whether a
		// colour clash is pending.
		if(e.getSource() == backgroundChoice) {
   			if (backgroundChoice.getBackground().equals(new Color(SystemColor.window.getRGB())))
   				imports.infoArea((String)(res.handleGetObject("ColorHelp")));
			else
   				imports.infoArea((String)(res.handleGetObject("ConvertErr3")));
		}
		if(e.getSource() == foregroundChoice) {
   			if (backgroundChoice.getBackground().equals(new Color(SystemColor.window.getRGB())))
   				imports.infoArea((String)(res.handleGetObject("ColorHelp")));
			else
   				imports.infoArea((String)(res.handleGetObject("ConvertErr3")));
		}
		return; 
	}
}  // end of mouseEntered()


 public void mouseExited(java.awt.event.MouseEvent e) {
	// Leaving any listened component clears the help text that mouseEntered set.
	imports.infoArea(" ");

 	return;
 }
  
 public void mouseMoved(java.awt.event.MouseEvent e) {

    	// Repeats the tree help from mouseEntered while the pointer moves, so the text follows
    	// treeExpandLevel as it changes; movement over other components does nothing.
    	if (e.getSource() == tree) {
       if (treeExpandLevel == 0) {
    			imports.infoArea((String)(res.handleGetObject("AS400TreeHelp0")));
    	    return;
       }
    	else if (treeExpandLevel == 1) {
    			imports.infoArea((String)(res.handleGetObject("AS400TreeHelp1")));
    	    return;
       }
    	else if (treeExpandLevel == 2) {
    			imports.infoArea((String)(res.handleGetObject("AS400TreeHelp2")));
    	    return;
       }
    	else if (treeExpandLevel == 3) {
    			imports.infoArea((String)(res.handleGetObject("AS400TreeHelp3")));
    	    return;
       }
    	    
      return;
    }
    return;
  }

 public void mouseDragged(java.awt.event.MouseEvent e) {
    	// Empty; dragging has no effect.
    	return;
    }

   /**
     * Resets the tree on the first key stroke in the library field.
     */
    public void keyPressed(java.awt.event.KeyEvent e) {
    	
        if (e.getSource() == getLibTypeField()) {
    		// Only the first key press after a mouse click resets the tree to level 1 and disables
    		// Next, so the records shown for the old library cannot be sent forward.
    		if (keyStroke == 0) {
    			keyStroke++;
    			tree.resetTree(1);
               if(getNext().isEnabled())
                  getNext().setEnabled(false);
            }
       }

    }
   /**
     * Validates the library and directory fields.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
     	
 	String dir;
   
     	if (e.getSource() == getLibTypeField()) {
        	String libType = getLibTypeField().getText();
        	// The same 1 to 10 character rule as the refresh handler, checked on every key
        	// release; only the library field's own colour and libError change here.
        	if (libType.length() <= 0) {
   				infoArea((String)(res.handleGetObject("LibMissingErr")));
						
	 			getLibTypeField().setBackground(ERROR_COLOR);
   				libError = 1;
			}
   			else if (libType.length() > 10) {
   					infoArea((String)(res.handleGetObject("LibBigErr")));
						
	 				getLibTypeField().setBackground(ERROR_COLOR);
   					libError = 2;
            }
   			else
            {
   					infoArea(" ");

	 				getLibTypeField().setBackground(new Color(SystemColor.window.getRGB()));
   					libError = 0;
            }
		}
		
		// An empty directory disables Finish. A non-empty one marks the field valid and enables
		// Finish only if the colour choosers show no clash; whether the directory exists is
		// checked later, on Finish.
		if (e.getSource() == getDirField()) {
 			dir = getDirField().getText();
 			if (dir.length() <= 0) {
	 			
				infoArea((String)(res.handleGetObject("DirMissingErr")));
				
				getDirField().setBackground(ERROR_COLOR);

				if (getFinish().isEnabled() == true)
				{
				    getFinish().setEnabled(false);
				}  	    
				dirError = 1;
			}
			else { 
				infoArea(" ");

				getDirField().setBackground(new Color(SystemColor.window.getRGB()));

				// Enable Finish Button if all dialogs are set
				if ((getFinish().isEnabled() == false) 
	         		&& backgroundChoice.getBackground().equals(new Color(SystemColor.window.getRGB())) ){
					getFinish().setEnabled(true);
	     		}

		 		dirError = 0;
			}
		}
	  return;
  }

/*
 * Flags identical background and foreground colors.
 */
 public void itemStateChanged(java.awt.event.ItemEvent e) {
    	    
        // Equal non-zero indices mark both choosers red and disable Finish. Differing indices
        // clear the clash and enable Finish if the directory field is valid. Equal indices of 0,
        // both Default, change nothing.
        if (e.getSource() == backgroundChoice) {
		if (backgroundChoice.getSelectedIndex() == foregroundChoice.getSelectedIndex()) {
		     if (backgroundChoice.getSelectedIndex() != 0) {
             		   infoArea((String)(res.handleGetObject("ConvertErr3")));
             		   backgroundChoice.setBackground(ERROR_COLOR);
             		   foregroundChoice.setBackground(ERROR_COLOR);
	         		if (getFinish().isEnabled() == true)
	         		 {
             	        getFinish().setEnabled(false);
	         		}  	    
             	        return;
	       		}
		}
		else {
			infoArea(" ");
			backgroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
			foregroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
			// Enable Finish Button if all dialogs are set
			if ((getFinish().isEnabled() == false) 
		 		 && getDirField().getBackground().equals(new Color(SystemColor.window.getRGB()) )) {
				getFinish().setEnabled(true);
		 	}
		}
	}

        // Applies the same clash rule when the foreground changes, so the outcome depends on the
        // pair of indices and not on which chooser moved.
        if (e.getSource() == foregroundChoice) {
	     if (backgroundChoice.getSelectedIndex() == foregroundChoice.getSelectedIndex()) {
		     if (backgroundChoice.getSelectedIndex() != 0) {
		           	infoArea((String)(res.handleGetObject("ConvertErr3")));
		           	backgroundChoice.setBackground(ERROR_COLOR);
		           	foregroundChoice.setBackground(ERROR_COLOR);
	            if (getFinish().isEnabled() == true)
	            {
		        	getFinish().setEnabled(false);
		           	return;
	            }
		       }
		}
		else {
			infoArea(" ");
			backgroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
			foregroundChoice.setBackground(new Color(SystemColor.window.getRGB()));
			// Enable Finish Button if all dialogs are set
			if ((getFinish().isEnabled() == false) 
		 		 && getDirField().getBackground().equals(new Color(SystemColor.window.getRGB()) )) {
				getFinish().setEnabled(true);
		 	}
		}
	}
    	
return;
}

 public void windowClosing(java.awt.event.WindowEvent e) {
       // Saves both field values to the ini file and then ends the process.
       ini_object.setIniValue("LibType",getLibTypeField().getText());
       ini_object.setIniValue("SourceDir",getDirField().getText());
        System.exit(0);
        return;
  }

 public static void resetImport() {
       // Static, so it can run without an instance, but it needs main to have set imports and
       // getRecordPanel to have created recordList. It empties the list and disables Next.
       recordList.removeAll();
       imports.getNext().setEnabled(false);
 }
}
