/*
 * Builds a fixed-position AWT window where the user picks an ODG file through a file dialog, a
 * Java code directory, a positioning mode, an output kind and two colors, then on Finish hands
 * those settings to ODGToAWT. Each component is created lazily by its own getter and cached in a
 * field, so the constructor, initConnections and the event code all work on the same instances.
 * The options stay in the widgets until Finish, when conn14 copies them into the shared
 * UIInfoStruct and starts the conversion. Browse fills the two text fields, while Cancel and
 * Finish both end the process with System.exit.
 */
package com.ibm.as400ad.imports;

import com.ibm.as400ad.util.AS400ADWinListener;
import com.ibm.as400ad.util.BorderPanel;
import com.ibm.as400ad.util.FileFilter;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**  
 * Frame for choosing an ODG display file and the options used to
 * convert it into AWT source code.
 */
public class TestScreen extends Frame implements ActionListener, ItemListener {


    //--------------------------------------------------
    // UI Elements
    //--------------------------------------------------

    private Button ivjButton1 = null;
    /**
     * Each ivj field starts null and is filled on the first call to its getter; ivjChoice2 and
     * ivjChoice3 have no getter of their own and are created inside getBorderPanel1.
     */
    private Button ivjButton2 = null;
    private Button ivjButton3 = null;
    private Button ivjButton4 = null;
    private Button ivjButton5 = null;
    private Checkbox ivjCheckbox0 = null;
    private Checkbox ivjCheckbox1 = null;
    private Checkbox ivjCheckbox2 = null;
    private Checkbox ivjCheckbox3 = null;
    private Checkbox ivjCheckbox4 = null;
    private Choice ivjChoice1 = null;
    private Choice ivjChoice2 = null;
    private Choice ivjChoice3 = null;
    private FileDialog ivjFileDialog1 = null;
    private Label ivjLabel1 = null;
    private Label ivjLabel2 = null;
    private Label ivjLabel3 = null;
    private Label ivjLabel4 = null;
    private TextField ivjTextField1 = null;
    private TextField ivjTextField2 = null;
    private BorderPanel ivjBorderPanel1 = null;
    
    /**
     * Settings object passed to ODGToAWT; it is created in the constructor with its defaults and
     * overwritten from the widgets only in conn14.
     */
    public UIInfoStruct ivjUInfo;


    //--------------------------------------------------
    // Main Method
    //--------------------------------------------------
    
    /**
     * Standard StartUp Method
     *
     * @param args java.lang.String[]
     */
    public static void main(String[] args) {
    
        // Any Throwable from building or showing the frame is reduced to one fixed line on stderr,
        // without the exception text.
        try {
            TestScreen aTestScreen = new TestScreen();
            aTestScreen.addWindowListener(new AS400ADWinListener());
            aTestScreen.setVisible(true);
        }
        catch (Throwable exception) {
            System.err.println("Exception occurred in main() of Screen1");
        }
    }
    

    //--------------------------------------------------
    // Constructor
    //--------------------------------------------------
    
    /**
     * Create and initialize the frame
     */
    public TestScreen() {
        
        super("SmartGuide - Display file to AWT convertor");
        // With a null layout nothing is arranged automatically, so each getter's setLocation and
        // setSize decide where its component sits inside the 650 by 470 frame.
        setLayout(null);
        setLocation(25, 25);
        setSize(650, 470);
        // Created before the components and listeners exist, so conn14 always has an object to
        // fill.
        ivjUInfo = new UIInfoStruct();

        // add the UI components to the application
        this.add("ivjLabel1", getLabel1());
        // Container.add with a string hands the string to the layout manager, and with the null
        // layout there is none, so these names do not affect placement.
        this.add("ivjChoice1", getChoice1());
        this.add("ivjLabel2", getLabel2());
        this.add("ivjTextField1", getTextField1());
        this.add("ivjButton11", getButton1());
        this.add("ivjLabel3", getLabel3());
        this.add("ivjTextField11", getTextField2());
        this.add("ivjLabel4", getLabel4());
        this.add("ivjCheckbox0", getCheckbox0());
        this.add("ivjCheckbox1", getCheckbox1());
        this.add("ivjCheckbox2", getCheckbox2());
        this.add("ivjCheckbox3", getCheckbox3());
        // This call is what creates ivjChoice2 and ivjChoice3, which conn14 reads through the
        // fields rather than through getters, so the panel must be built before Finish can work.
        this.add("ivjBorderPanel1", getBorderPanel1());
        this.add("ivjButton2", getButton2());
        this.add("ivjButton3", getButton3());
        this.add("ivjButton4", getButton4());
        this.add("ivjButton5", getButton5());
    
        // set up the checkbox radio buttons
        CheckboxGroup cg1 = new CheckboxGroup();
        // Sharing a CheckboxGroup turns the two checkboxes into radio buttons, where selecting one
        // clears the other; the preselected Relative option matches the UIInfoStruct default.
        getCheckbox1().setCheckboxGroup(cg1);
        getCheckbox0().setCheckboxGroup(cg1);
        cg1.setSelectedCheckbox(getCheckbox0());
    
        // Second group for the output kind, preselecting the Bean option to match the
        // UIInfoStruct.create default.
        CheckboxGroup cg2 = new CheckboxGroup();
        getCheckbox2().setCheckboxGroup(cg2);
        getCheckbox3().setCheckboxGroup(cg2);
        cg2.setSelectedCheckbox(getCheckbox2());
    
        // Runs after every getter above, so the listeners attach to the same cached instances
        // already added to the frame.
        initConnections();
    
    }


    //--------------------------------------------------
    // Method Implementations
    //--------------------------------------------------
    
    /**
     * Action Performed Method.  Called when a button is clicked.
     *
     * @param e java.awt.event.ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
    
        // Order matters: the file dialog is modal, so show in conn0 returns only after the user
        // closes it, and conn8 can then read the chosen directory and file; conn3 in between
        // overwrites the Java code directory field with a fixed path.
        if (e.getSource() == getButton1()) {
            conn0(e);
            conn3(e);
            conn8(e);
        }
    
        // Cancel exits the JVM at once without running the import.
        if (e.getSource() == getButton2()) {
            conn1(e);
        }
    
        // Next is created disabled in getButton4, so this branch runs only once the button is
        // enabled; conn21 then only hides the frame.
        if (e.getSource() == getButton4()) {
            conn21(e);
        }
    
        // The window is hidden first, then the import runs, then the process exits whether or not
        // the import succeeded, because conn14 catches every Throwable; the ODGToAWT it returns is
        // discarded.
        if (e.getSource() == getButton5()) {
            conn11(e);
            conn14(e);
            System.exit(0);
        }
    }
    

    /**
     * AddConstraint
     * Add constraint for grid bag layout manager.
     *
     * @param container java.awt.Container
     * @param component java.awt.Component
     * @param gridx int
     * @param gridy int
     * @param gridwidth int
     * @param gridheight int
     * @param fill int
     * @param anchor int
     * @param weightx double
     * @param weighty double
     * @param top int
     * @param left int
     * @param bottom int
     * @param right int
     */
    public void addConstrain(Container container, Component component
            , int gridx, int gridy, int gridwidth, int gridheight
            , int fill, int anchor, double weightx
            , double weighty, int top, int left, int bottom, int right ) 
        {
            // A fresh constraints object per call keeps one component's settings from carrying
            // over to the next; the container must already use a GridBagLayout, or the cast below
            // throws ClassCastException.
            GridBagConstraints gbc = new GridBagConstraints( );
    
            gbc.gridx = gridx;
            gbc.gridy = gridy;
            gbc.gridwidth = gridwidth;
            gbc.gridheight = gridheight;
            gbc.fill = fill;
            gbc.anchor = anchor;
            gbc.weightx = weightx;
            gbc.weighty = weighty;
    
            // Insets are replaced only when some margin is positive, and all zeros keeps the
            // default zero insets; for example the label calls pass 1, 1, 1, 0, which sums to 3
            // and gives one pixel at top, left and bottom.
            if( ( top + bottom + left + right ) > 0 ) 
                gbc.insets = new Insets( top, left, bottom, right );
 
            ( ( GridBagLayout )container.getLayout( ) ).setConstraints(
                                                        component, gbc );
    
            // Added without a constraints argument, so the constraints registered just above are
            // the ones the layout uses.
            container.add(component);
    }


    /**
     * Blocks until the modal dialog closes; a failure here is swallowed, and actionPerformed still
     * goes on to conn3 and conn8.
     */
    private void conn0(ActionEvent e) {
    	try {
    		this.getFileDialog1().show();
    	} catch (java.lang.Throwable ivjExc) {}
    }


    /**
     * Called for Cancel; exits with status 0, the same status Finish uses.
     */
    private void conn1(ActionEvent e) {
    	try {
    		System.exit(0);
    	} catch (java.lang.Throwable ivjExc) {
    	}
    }


    /**
     * Hides the frame before conn14, so the window is gone while the import runs.
     */
    private void conn11(ActionEvent e) {
    	try {
    		this.setVisible(false);
    	} catch (java.lang.Throwable ivjExc) {
    	}
    }


    /**
     * Copies the selected options into the UI info and runs the import.
     */
    private ODGToAWT conn14(ActionEvent e) {
        // Stays null if anything below throws, and in that case null is returned.
        ODGToAWT o2a = null;
        try {
            // The directory text is copied as typed; Browse fills it with a fixed path, but the
            // user may edit it afterwards.
            ivjUInfo.javaSourceDir = this.getTextField2().getText();
            // The radio group keeps one box selected, so one branch sets the value; if neither
            // were selected the constructor default would stay.
            if (getCheckbox0().getState())
                ivjUInfo.positioning = "Relative";
            else if (getCheckbox1().getState())
                ivjUInfo.positioning = "Absolute";
            // Same pattern for the output kind: Checkbox2 gives Bean and Checkbox3 gives Applet.
            if (getCheckbox2().getState())
                ivjUInfo.create = "Bean";
            else if (getCheckbox3().getState())
                ivjUInfo.create = "Applet";
    
            // get the selected background color
            String bgColor = ivjChoice2.getSelectedItem();
            // Maps the display name to Java expression text, e.g. "Dark Gray" becomes
            // "Color.darkGray"; each name must match an item added in getBorderPanel1 exactly, and
            // an unmatched name leaves the previous value in place.
            if (bgColor.equals("Black"))
                ivjUInfo.bgColor = "Color.black";
            else if (bgColor.equals("Blue"))
                ivjUInfo.bgColor = "Color.blue";
            else if (bgColor.equals("Cyan"))
                ivjUInfo.bgColor = "Color.cyan";
            else if (bgColor.equals("Dark Gray"))
                ivjUInfo.bgColor = "Color.darkGray";
            else if (bgColor.equals("Gray"))
                ivjUInfo.bgColor = "Color.gray";
            else if (bgColor.equals("Green"))
                ivjUInfo.bgColor = "Color.green";
            else if (bgColor.equals("Light Gray"))
                ivjUInfo.bgColor = "Color.lightGray";
            else if (bgColor.equals("Magenta"))
                ivjUInfo.bgColor = "Color.magenta";
            else if (bgColor.equals("Orange"))
                ivjUInfo.bgColor = "Color.orange";
            else if (bgColor.equals("Pink"))
                ivjUInfo.bgColor = "Color.pink";
            else if (bgColor.equals("Red"))
                ivjUInfo.bgColor = "Color.red";
            else if (bgColor.equals("White"))
                ivjUInfo.bgColor = "Color.white";
            else if (bgColor.equals("Yellow"))
                ivjUInfo.bgColor = "Color.yellow";
    
            // get the selected foreground color
            String fgColor = ivjChoice3.getSelectedItem();
            // Same thirteen names as the background list; the default selection Black yields
            // "Color.black".
            if (fgColor.equals("Black"))
                ivjUInfo.fgColor = "Color.black";
            else if (fgColor.equals("Blue"))
                ivjUInfo.fgColor = "Color.blue";
            else if (fgColor.equals("Cyan"))
                ivjUInfo.fgColor = "Color.cyan";
            else if (fgColor.equals("Dark Gray"))
                ivjUInfo.fgColor = "Color.darkGray";
            else if (fgColor.equals("Gray"))
                ivjUInfo.fgColor = "Color.gray";
            else if (fgColor.equals("Green"))
                ivjUInfo.fgColor = "Color.green";
            else if (fgColor.equals("Light Gray"))
                ivjUInfo.fgColor = "Color.lightGray";
            else if (fgColor.equals("Magenta"))
                ivjUInfo.fgColor = "Color.magenta";
            else if (fgColor.equals("Orange"))
                ivjUInfo.fgColor = "Color.orange";
            else if (fgColor.equals("Pink"))
                ivjUInfo.fgColor = "Color.pink";
            else if (fgColor.equals("Red"))
                ivjUInfo.fgColor = "Color.red";
            else if (fgColor.equals("White"))
                ivjUInfo.fgColor = "Color.white";
            else if (fgColor.equals("Yellow"))
                ivjUInfo.fgColor = "Color.yellow";
                
    
                
            // The ODGToAWT constructor call is the only step between the two progress messages; it
            // receives this frame, the ODG path from TextField1 and the filled settings.
            System.out.println("Starting import");
            o2a = new ODGToAWT(this,getTextField1().getText(),ivjUInfo);            
            System.out.println("Import complete");
    	}
    	catch (java.lang.Throwable ivjExc)
    	{
            // Only the exception's toString goes out, to stdout, with no stack trace.
            System.out.println(ivjExc.toString());
    	}
        
        // Null when construction failed; actionPerformed ignores the value either way.
        return o2a;
    }


    /**
     * Handler for Next; it only hides the frame and leaves the process running.
     */
    private void conn21(ActionEvent e) {
    	try {
    		this.setVisible(false);
    	} catch (java.lang.Throwable ivjExc) {
    	}
    }


    private void conn3(ActionEvent e) {
    	try {
    		// Replaces whatever the user typed in the Java code directory field with a fixed path
    		// each time Browse is clicked.
    		this.getTextField2().setText("E:\\temp\\");
    	} catch (java.lang.Throwable ivjExc) {}
    }


    private void conn8(ActionEvent e) {
    	try {
    		// FileDialog.getFile returns null when the dialog is cancelled, and string
    		// concatenation then writes the text null into the field.
    		String dir = getFileDialog1().getDirectory();
            String file = getFileDialog1().getFile();
            getTextField1().setText(dir + file);
    
    	} catch (java.lang.Throwable ivjExc) {}
    }


    /**
     * Public, unlike the other getters, but built the same lazy way; the panel holds a two-by-two
     * grid with labels in column 0 and the color choices in column 1.
     */
    public BorderPanel getBorderPanel1() {
        if (ivjBorderPanel1 == null) {
            try {
    
                // One shared 10-point font for the panel caption, both labels and both choices.
                Font newFont = new Font("Helvetica", Font.PLAIN,10);
    
                ivjBorderPanel1 = new BorderPanel("Color Options");
                GridBagLayout gbl1 = new GridBagLayout();
                ivjBorderPanel1.setLayout(gbl1);
                ivjBorderPanel1.setTextFont(newFont);
    
                /* local variables */
                Label bgLabel = new Label("Background");
                // The labels are kept in locals because nothing reads them after layout.
                bgLabel.setFont(newFont);
    
                Label fgLabel = new Label("Foreground");
                fgLabel.setFont(newFont);
    
                // add the components to the border panel
                addConstrain(ivjBorderPanel1, bgLabel,
                        0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                        1.0, 1.0, 1, 1, 1, 0);
    
                // Row 1, under the background label; weights of 1.0 on every cell split spare
                // space evenly across rows and columns.
                addConstrain(ivjBorderPanel1, fgLabel,
                        0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                        1.0, 1.0, 1, 1, 1, 0);
    
                // The item text here must stay in step with the name checks in conn14.
                ivjChoice2 = new Choice();
                ivjChoice2.setFont(newFont);
                ivjChoice2.addItem("Black");
                ivjChoice2.addItem("Blue");
                ivjChoice2.addItem("Cyan");
                ivjChoice2.addItem("Dark Gray");
                ivjChoice2.addItem("Gray");
                ivjChoice2.addItem("Green");
                ivjChoice2.addItem("Light Gray");
                ivjChoice2.addItem("Magenta");
                ivjChoice2.addItem("Orange");
                ivjChoice2.addItem("Pink");
                ivjChoice2.addItem("Red");
                ivjChoice2.addItem("White");
                ivjChoice2.addItem("Yellow");
                // Light Gray corresponds to UIInfoStruct's default Color.lightGray, so an
                // untouched choice gives the same setting as the default.
                ivjChoice2.select("Light Gray");
    
    
                ivjChoice3 = new Choice();
                ivjChoice3.setFont(newFont);
                ivjChoice3.addItem("Black");
                ivjChoice3.addItem("Blue");
                ivjChoice3.addItem("Cyan");
                ivjChoice3.addItem("Dark Gray");
                ivjChoice3.addItem("Gray");
                ivjChoice3.addItem("Green");
                ivjChoice3.addItem("Light Gray");
                ivjChoice3.addItem("Magenta");
                ivjChoice3.addItem("Orange");
                ivjChoice3.addItem("Pink");
                ivjChoice3.addItem("Red");
                ivjChoice3.addItem("White");
                ivjChoice3.addItem("Yellow");
                // Black corresponds to UIInfoStruct's foreground default Color.black.
                ivjChoice3.select("Black");
    
                // HORIZONTAL fill stretches each choice across its cell while the labels keep
                // their natural size with fill NONE; these insets put the one-pixel gap on the
                // right instead of the left.
                addConstrain(ivjBorderPanel1, ivjChoice2, 1,0, 1, 1, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,1.0, 1.0, 1, 0, 1, 1);
    
                addConstrain(ivjBorderPanel1, ivjChoice3, 1,1, 1, 1, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,1.0, 1.0, 1, 0, 1, 1);    
    
                    
                // Position and size within the frame's null layout; the GridBagLayout only
                // arranges the components inside the panel.
                ivjBorderPanel1.setLocation(24, 250);
                ivjBorderPanel1.setSize(570, 100);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating BorderPanel1");
            }
        }
        return ivjBorderPanel1;
    }


    /**
     * Every getter follows one pattern: build once, cache in the field, print a fixed message to
     * stderr on failure and return whatever the field then holds.
     */
    private Button getButton1() {
        if (ivjButton1 == null) {
            try {
                // Browse routes to conn0, conn3 and conn8 in actionPerformed.
                ivjButton1 = new Button("Browse ...");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjButton1.setFont(newFont);
                ivjButton1.setLocation(434, 62);
                ivjButton1.setSize(89, 28);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Button1");
            }
        }
        return ivjButton1;
    }


    /**
     * Cancel routes to conn1 in actionPerformed.
     */
    private Button getButton2() {
        if (ivjButton2 == null) {
            try {
                ivjButton2 = new Button("Cancel");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjButton2.setFont(newFont);
                ivjButton2.setLocation(249, 365);
                ivjButton2.setSize(75, 30);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Button2");
            }
        }
        return ivjButton2;
    }


    private Button getButton3() {
        if (ivjButton3 == null) {
            try {
                ivjButton3 = new Button("< Previous");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjButton3.setFont(newFont);
                ivjButton3.setLocation(343, 365);
                ivjButton3.setSize(75, 30);
                // Created disabled and not registered in initConnections, so clicks on Previous
                // reach no handler.
                ivjButton3.setEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Button3");
            }
        }
        return ivjButton3;
    }


    private Button getButton4() {
        if (ivjButton4 == null) {
            try {
                ivjButton4 = new Button("Next >");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjButton4.setFont(newFont);
                ivjButton4.setLocation(418, 365);
                ivjButton4.setSize(75, 30);
                // Created disabled; once enabled, actionPerformed routes it to conn21.
                ivjButton4.setEnabled(false);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Button4");
            }
        }
        return ivjButton4;
    }


    /**
     * Finish is the only button that runs the import, through conn11, conn14 and then System.exit.
     */
    private Button getButton5() {
        if (ivjButton5 == null) {
            try {
                ivjButton5 = new Button("Finish");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjButton5.setFont(newFont);
                ivjButton5.setLocation(510, 365);
                ivjButton5.setSize(75, 30);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Button5");
            }
        }
        return ivjButton5;
    }


    /**
     * Preselected member of the positioning group; conn14 maps it to "Relative".
     */
    private Checkbox getCheckbox0() {
        if (ivjCheckbox0 == null) {
            try {
                ivjCheckbox0 = new Checkbox("Relative Positioning");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjCheckbox0.setFont(newFont);
                ivjCheckbox0.setLocation(65, 180);
                ivjCheckbox0.setSize(220, 25);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Checkbox0");
            }
        }
        return ivjCheckbox0;
    }


    /**
     * conn14 maps this option to "Absolute".
     */
    private Checkbox getCheckbox1() {
        if (ivjCheckbox1 == null) {
            try {
                ivjCheckbox1 = new Checkbox("Absolute Positioning");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjCheckbox1.setFont(newFont);
                ivjCheckbox1.setLocation(65, 210);
                ivjCheckbox1.setSize(220, 25);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Checkbox1");
            }
        }
        return ivjCheckbox1;
    }


    /**
     * Preselected member of the output group; conn14 maps it to "Bean".
     */
    private Checkbox getCheckbox2() {
        if (ivjCheckbox2 == null) {
            try {
                ivjCheckbox2 = new Checkbox("Create Runable Bean");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjCheckbox2.setFont(newFont);
                ivjCheckbox2.setLocation(290, 180);
                ivjCheckbox2.setSize(200, 30);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Checkbox2");
            }
        }
        return ivjCheckbox2;
    }


    /**
     * conn14 maps this option to "Applet".
     */
    private Checkbox getCheckbox3() {
        if (ivjCheckbox3 == null) {
            try {
                ivjCheckbox3 = new Checkbox("Create Application and Applet");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjCheckbox3.setFont(newFont);
                ivjCheckbox3.setLocation(290, 210);
                ivjCheckbox3.setSize(200, 30);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Checkbox3");
            }
        }
        return ivjCheckbox3;
    }


    /**
     * Holds two fixed items, and no code in this class reads its selection, so it does not reach
     * UIInfoStruct.
     */
    private Choice getChoice1() {
        if (ivjChoice1 == null) {
            try {
                ivjChoice1 = new Choice();
                ivjChoice1.setLocation(210, 33);
                ivjChoice1.setSize(205, 29);
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjChoice1.setFont(newFont);
                ivjChoice1.addItem("TORAS001");
                ivjChoice1.addItem("TORAS180");
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Choice1");
            }
        }
        return ivjChoice1;
    }


    /**
     * Only conn0 and conn8 call this getter, so the dialog is first built on the first Browse
     * click rather than in the constructor.
     */
    private FileDialog getFileDialog1() {
        if (ivjFileDialog1 == null) {
            try {
                
                FileFilter filter = new FileFilter("odg");
    
                // FileDialog(Frame) creates a modal load dialog owned by this frame, which is why
                // show in conn0 blocks.
                ivjFileDialog1 = new FileDialog(this);
                // Prefills the name field with a path and a wildcard pattern for .odg files.
                ivjFileDialog1.setFile("e:\\temp\\ODG\\*.odg");
                ivjFileDialog1.setFilenameFilter(filter);
                ivjFileDialog1.setLayout(null);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating FileDialog1");
            }
        }
        return ivjFileDialog1;
    }


    private Label getLabel1() {
        if (ivjLabel1 == null) {
            try {
                ivjLabel1 = new Label("AS/400 System Name");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjLabel1.setFont(newFont);
                ivjLabel1.setLocation(48, 29);
                ivjLabel1.setSize(145, 36);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Label1");
            }
        }
        return ivjLabel1;
    }


    private Label getLabel2() {
        if (ivjLabel2 == null) {
            try {
                ivjLabel2 = new Label("ODG File Name");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjLabel2.setFont(newFont);
                ivjLabel2.setLocation(88, 60);
                ivjLabel2.setSize(110, 33);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Label2");
            }
        }
        return ivjLabel2;
    }


    private Label getLabel3() {
        if (ivjLabel3 == null) {
            try {
                ivjLabel3 = new Label("Java Code Directory");
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjLabel3.setFont(newFont);
                ivjLabel3.setLocation(65, 94);
                ivjLabel3.setSize(145, 30);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Label3");
            }
        }
        return ivjLabel3;
    }


    private Label getLabel4() {
        if (ivjLabel4 == null) {
            try {
                ivjLabel4 = new Label("Code Generation Options:");
                // Bold, unlike the other labels, so it stands out as the heading of the options
                // section.
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.BOLD,10);
                ivjLabel4.setFont(newFont);
                ivjLabel4.setLocation(24, 150);
                ivjLabel4.setSize(160, 31);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating Label4");
            }
        }
        return ivjLabel4;
    }


    /**
     * Holds the ODG path that conn8 builds and conn14 passes to ODGToAWT.
     */
    private TextField getTextField1() {
        if (ivjTextField1 == null) {
            try {
                // Zero columns gives no text-based preferred width; setSize alone fixes the
                // field's size.
                ivjTextField1 = new TextField(0);
                ivjTextField1.setLocation(210, 65);
                ivjTextField1.setSize(205, 24);
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjTextField1.setFont(newFont);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating TextField1");
            }
        }
        return ivjTextField1;
    }


    /**
     * Holds the Java code directory; Browse overwrites it and conn14 copies it into javaSourceDir.
     */
    private TextField getTextField2() {
        if (ivjTextField2 == null) {
            try {
                ivjTextField2 = new TextField(0);
                ivjTextField2.setLocation(210, 99);
                ivjTextField2.setSize(205, 24);
                Font newFont =  new java.awt.Font("Helvetica", java.awt.Font.PLAIN,10);
                ivjTextField2.setFont(newFont);
            }
            catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating TextField2");
            }
        }
        return ivjTextField2;
    }


    /**
     * Initialize the listeners for the Buttons and Checkboxes.
     */
    private void initConnections() {
    
        // action listeners for the buttons
        getButton1().addActionListener(this);
        getButton2().addActionListener(this);
        getButton4().addActionListener(this);
        getButton5().addActionListener(this);
    
        // item event listeners for the checkboxes
        getCheckbox0().addItemListener(this);
        // Checkbox changes are delivered to itemStateChanged.
        getCheckbox1().addItemListener(this);
        getCheckbox2().addItemListener(this);
        getCheckbox3().addItemListener(this);
    }

    /**
     * Empty: checkbox changes are ignored here, and their states are read only when Finish runs
     * conn14.
     */
    public void itemStateChanged(ItemEvent e) {
    }
}
