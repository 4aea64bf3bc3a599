/*
 * Builds a two-page guide that collects what is needed to generate a Java class that calls a
 * program on an AS400 host, then writes that class from a template. The first page takes the host,
 * library, program, package, class name and output directory. The second page is a multi-column
 * list with one row per parameter: name, type, length and decimals. Key, item, mouse and action
 * listeners check each entry as it changes and record the result in shared condition flags and in
 * list_box_error, which gate the Next, Back and Finish buttons. On Finish the entries can be
 * stored as a one-line history record in prgcall.ini, keyed by program name, and are flattened
 * into a Hashtable for TemplateParser before the process exits. Choosing a history entry parses
 * such a record back into every field.
 */
package com.ibm.as400ad.prgcall;

import com.ibm.as400.access.AS400;
import com.ibm.as400ad.imports.ImportResourceBundle;
import com.ibm.as400ad.sg.SmartGuideBase;
import com.ibm.as400ad.sg.SmartGuidePage;
import com.ibm.as400ad.util.ADResourceBundle;
import com.ibm.as400ad.util.AS400FileDialog;
import com.ibm.as400ad.util.BorderPanel;
import com.ibm.as400ad.util.IniInformation;
import com.ibm.as400ad.util.ListboxColumn;
import com.ibm.as400ad.util.ListboxEvent;
import com.ibm.as400ad.util.ListboxListener;
import com.ibm.as400ad.util.MultiColumnListbox;
import com.ibm.as400ad.util.NumericEntryField;
import com.ibm.as400ad.util.PCFileDialog;
import com.ibm.as400ad.util.ProgressIndicator;
import com.ibm.as400ad.util.SGError;
import com.ibm.as400ad.util.SGQuestion;
import com.ibm.as400ad.util.TemplateParser;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Registers itself as the listener for its own fields, choices, buttons and list, so every check
 * below runs on the event thread in reaction to user input.
 */
public class GenericProgramCall extends SmartGuideBase implements MouseListener,
KeyListener, ListboxListener, ItemListener, ActionListener {
  
  /**
   * Every type label is padded to 16 characters. Rows keep the padded text, and the history record
   * and every equals() test use it, so the padding must match exactly; the Sample record in
   * mouseEntered uses the same padded labels.
   */
  static private String CHARACTER= "Character       ";
  static private String GRAPHIC=   "Graphic         ";
  static private String BINARY=	   "Binary          ";
  static private String INTEGER=   "Integer         ";
  static private String PACKED=	   "Packed Decimal  ";
  static private String ZONED=	   "Zoned           ";
  static private String UNSIGNED=  "Unsigned        ";
  static private String FLOAT=	   "Float           ";
  static private String DATE=      "Date            ";
  static private String TIME=      "Time            ";
  static private String TIMESTAMP= "Timestamp       ";
  /**
   * Default package, placed in pack_field at start-up and again whenever the reset entry is
   * chosen.
   */
  static private String DEFAULT_PACKAGE= "as400ad.PG";
  
  /**
   * Set only by main; the Next handler in actionPerformed reads the page number through it.
   */
  private static SmartGuideBase progcall;
  
  //***********************************************************************
  //******************************* GLOBALS *******************************
  //***********************************************************************
  private Button delete_row, back_button, next_button, finish_button;
  /**
   * Shared by doConnection, the browse handler and the host-field key handler. It is dropped
   * whenever the host text changes or a connect fails, so the next browse builds a new AS400
   * object for the current host.
   */
  private AS400 connection_object;
  private IniInformation ini_object;
  /**
   * Makes mouseEntered fill the history choice only on the first hover over it.
   */
  private boolean history_first_time= true;
  private Font font;
  /**
   * One flag per first-page entry. checkNextButton enables Next only when all five are true.
   * save_field_condition starts true because save_field is filled with a default directory;
   * list_box_error is set by the length and decimal checks while the selected row is invalid.
   */
  private boolean as400_field_condition= false, lib_field_condition= false,
      pgm_field_condition= false, name_field_condition= false,
      save_field_condition= true, list_box_error= false;
  /**
   * Row that was selected when checkLength last ran. rowSelected forces the selection back to it
   * while list_box_error is set.
   */
  private int current_row;
  private Label history_label;
  private Choice history_choice;
  private Checkbox save_checkbox;
  private Label pack_label;
  private TextField pack_field;
  private Label name_label;
  private TextField name_field;
  private Label save1_label, save2_label;
  private TextField save_field;
  private Button save_dialog;
  private TextField as400_field;
  private Label as400_label;
  private TextField pgm_field;
  private TextField lib_field;
  private Label pgm_label, lib_label;
  private Button as400_browse_button;
  private MultiColumnListbox list_box;
  private ListboxColumn column1, column2, column3, column4;
  private TextField var_name;
  private Choice var_type;
  private NumericEntryField var_len;
  private NumericEntryField var_dec;
  /**
   * Reused buffer of name, type, length and decimals for the selected row, refilled before each
   * replaceRow call.
   */
  private String[] matrix_info= new String[4];
  /**
   * Built by processFinish and handed to TemplateParser; its keys are the names the template
   * expects.
   */
  private Hashtable guide_data;
  private Vector file_buffer;
  
  /**
   * Builds both pages, hooks the listeners and then calls resetSmartGuide. The history choice
   * starts with only the reset entry, so that call clears every field and leaves Next disabled.
   */
  public GenericProgramCall() {
    
    //Setting the Smart Guide Title
    setTitle((String) res.handleGetObject("SG_TITLE"));
    
    font= new Font("SansSerif", Font.PLAIN, 11);
    
    //***********************************************************************
    //********************* beginning of first panel ************************
    //***********************************************************************
    SmartGuidePage page0= new SmartGuidePage();
    
    Container history_panel1= new Panel();
    history_panel1.setLayout(new GridLayout(1, 2));
    history_choice= new Choice();
    history_choice.addMouseListener(this);
    history_choice.addItemListener(this);
    // The reset entry is the LABEL_2 text plus 27 spaces; resetSmartGuide finds it by comparing
    // against this exact padded string.
    history_choice.add(((String) res.handleGetObject("LABEL_2")) + "                           ");
    history_label= new Label(" " + ((String) res.handleGetObject("LABEL_3")));
    history_panel1.add(history_label);
    history_panel1.add(history_choice);
    page0.addPart(history_panel1, 0, 3, 9, 3); //first part (history)
    //--------------------------------------------------------------------
    GridBagLayout layout0= new GridBagLayout();
    GridBagConstraints gbc0= new GridBagConstraints();
    gbc0.weightx= 100;
    gbc0.weighty= 100;
    gbc0.fill= GridBagConstraints.NONE;
    gbc0.anchor= GridBagConstraints.WEST;
    
    Container panel0= new Panel();	// Second part of the Panel
    panel0.setLayout(layout0);
    
    gbc0.gridx= 0;
    gbc0.gridy= 0;
    gbc0.gridwidth= 6;
    gbc0.gridheight= 1;
    Label connection_label= new Label(" " + ((String) res.handleGetObject("LABEL_4")));
    layout0.setConstraints(connection_label, gbc0);
    panel0.add(connection_label);
    //--------------------------------------------------------------------
    gbc0.gridx= 0;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    Label empty00= new Label("     ");
    layout0.setConstraints(empty00, gbc0);
    panel0.add(empty00);
    //----------
    gbc0.gridx= 1;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    as400_label= new Label((String) res.handleGetObject("LABEL_5"));
    layout0.setConstraints(as400_label, gbc0);
    panel0.add(as400_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    as400_field= new TextField(25);
    as400_field.setBackground(new Color(SystemColor.window.getRGB()));
    layout0.setConstraints(as400_field, gbc0);
    panel0.add(as400_field);
    as400_field.addKeyListener(this);
    //--------------------------------------------------------------------
    gbc0.gridx= 1;
    gbc0.gridy= 3;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    lib_label= new Label((String) res.handleGetObject("LABEL_6"));
    layout0.setConstraints(lib_label, gbc0);
    panel0.add(lib_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 3;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    lib_field= new TextField(25);
    lib_field.setBackground(new Color(SystemColor.window.getRGB()));
    lib_field.addKeyListener(this);
    layout0.setConstraints(lib_field, gbc0);
    panel0.add(lib_field);
    //----------
    //----------
    gbc0.gridx= 1;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    pgm_label= new Label((String) res.handleGetObject("LABEL_7"));
    layout0.setConstraints(pgm_label, gbc0);
    panel0.add(pgm_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    pgm_field= new TextField(25);
    pgm_field.setBackground(new Color(SystemColor.window.getRGB()));
    pgm_field.addKeyListener(this);
    layout0.setConstraints(pgm_field, gbc0);
    panel0.add(pgm_field);
    //----------
    gbc0.gridx= 4;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    Label empty06= new Label(" ");
    layout0.setConstraints(empty06, gbc0);
    panel0.add(empty06);
    //----------
    gbc0.gridx= 5;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    as400_browse_button = new Button((String) res.handleGetObject("LABEL_8"));
    as400_browse_button.addActionListener(this);
    layout0.setConstraints(as400_browse_button, gbc0);
    panel0.add(as400_browse_button);
    page0.addPart(panel0, 0, 6, 9, 4); //second part (Connection to the AS400)
    //--------------------------------------------------------------------
    Container panel1= new Panel();	// Third part of the Panel
    panel1.setLayout(layout0);
    
    gbc0.gridx= 0;
    gbc0.gridy= 0;
    gbc0.gridwidth= 6;
    gbc0.gridheight= 1;
    Label package_label= new Label(" " + ((String) res.handleGetObject("LABEL_9")));
    layout0.setConstraints(package_label, gbc0);
    panel1.add(package_label);
    //--------------------------------------------------------------------
    gbc0.gridx= 0;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    Label empty10= new Label("     ");
    layout0.setConstraints(empty10, gbc0);
    panel1.add(empty10);
    //----------
    gbc0.gridx= 1;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    pack_label= new Label((String) res.handleGetObject("LABEL_10"));
    layout0.setConstraints(pack_label, gbc0);
    panel1.add(pack_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 2;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    pack_field= new TextField(35);
    pack_field.setBackground(new Color(SystemColor.window.getRGB()));
    layout0.setConstraints(pack_field, gbc0);
    panel1.add(pack_field);
    // Unlike the other first-page fields, pack_field has no key listener, so it is never validated
    // and takes no part in enabling Next.
    pack_field.setText(DEFAULT_PACKAGE);
    //--------------------------------------------------------------------
    gbc0.gridx= 1;
    gbc0.gridy= 3;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    name_label= new Label((String) res.handleGetObject("LABEL_11"));
    layout0.setConstraints(name_label, gbc0);
    panel1.add(name_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 3;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    name_field= new TextField(35);
    name_field.setBackground(new Color(SystemColor.window.getRGB()));
    name_field.addKeyListener(this);
    layout0.setConstraints(name_field, gbc0);
    panel1.add(name_field);
    //--------------------------------------------------------------------
    gbc0.gridx= 1;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    save2_label= new Label((String) res.handleGetObject("LABEL_12"));
    layout0.setConstraints(save2_label, gbc0);
    panel1.add(save2_label);
    //----------
    gbc0.gridx= 3;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    save_field= new TextField(35);
    save_field.setBackground(new Color(SystemColor.window.getRGB()));
    save_field.addKeyListener(this);
    layout0.setConstraints(save_field, gbc0);
    panel1.add(save_field);
    // Default output directory, the drive root; the same value is restored on reset.
    save_field.setText("C:" + File.separator);
    //----------
    gbc0.gridx= 4;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    Label empty16= new Label(" ");
    layout0.setConstraints(empty16, gbc0);
    panel1.add(empty16);
    //----------
    gbc0.gridx= 5;
    gbc0.gridy= 6;
    gbc0.gridwidth= 1;
    gbc0.gridheight= 1;
    save_dialog= new Button((String) res.handleGetObject("LABEL_8"));
    save_dialog.addActionListener(this);
    layout0.setConstraints(save_dialog, gbc0);
    panel1.add(save_dialog);
    page0.addPart(panel1, 0, 11, 9, 4); //third part (Package naming)
    //--------------------------------------------------------
    this.addPage("Page 1", page0);
    
    //***********************************************************************
    //*********************** beginning of second panel *********************
    //***********************************************************************
    SmartGuidePage page1= new SmartGuidePage();
    
    page1.addPart(new Label((String) res.handleGetObject("LABEL_13")), 0, 2, 9, 1);
    
    Container list_box_big_panel = new Panel();
    list_box_big_panel.setLayout(new BorderLayout());
    
    BorderPanel list_box_panel = new BorderPanel();
    list_box_panel.setLayout(new BorderLayout());
    list_box_panel.setFont(font);
    
    var_name = new TextField(20);
    var_name.setBackground(new Color(SystemColor.window.getRGB()));
    var_name.addKeyListener(this);
    var_type= new Choice();
    var_type.addItemListener(this);
    var_type.addItem(CHARACTER);
    var_type.addItem(GRAPHIC);
    var_type.addItem(BINARY);
    var_type.addItem(INTEGER);
    var_type.addItem(PACKED);
    var_type.addItem(ZONED);
    var_type.addItem(UNSIGNED);
    var_type.addItem(FLOAT);
    var_type.addItem(DATE);
    var_type.addItem(TIME);
    var_type.addItem(TIMESTAMP);
    var_len = new NumericEntryField(9);
    var_len.setBackground(new Color(SystemColor.window.getRGB()));
    var_len.addKeyListener(this);
    var_dec = new NumericEntryField(8);
    var_dec.setBackground(new Color(SystemColor.window.getRGB()));
    var_dec.addKeyListener(this);
    // The row editors stay disabled until rowSelected loads a row into them.
    var_name.setEnabled(false);
    var_type.setEnabled(false);
    setFieldEditable(var_len, false);
    setFieldEditable(var_dec, false);
    
    Panel var_panel = new Panel(new FlowLayout(FlowLayout.LEFT));
    var_panel.setFont(font);
    var_panel.add(var_name);
    var_panel.add(var_type);
    var_panel.add(var_len);
    var_panel.add(var_dec);
    list_box_panel.add("North",var_panel);
    
    Container checkbox_panel_big= new Panel(new BorderLayout());
    Container delete_panel= new Panel(new FlowLayout());
    delete_row= new Button((String) res.handleGetObject("LABEL_14"));
    delete_row.setEnabled(false);
    delete_row.addActionListener(this);
    delete_panel.add(delete_row);
    checkbox_panel_big.add("North", delete_panel);
    
    Container checkbox_panel= new Panel(new GridLayout(1, 1));
    save_checkbox= new Checkbox((String) res.handleGetObject("LABEL_15"), true);
    checkbox_panel.add(save_checkbox);
    checkbox_panel_big.add("South", checkbox_panel);
    
    list_box_big_panel.add("South", checkbox_panel_big);
    
    list_box = new MultiColumnListbox();
    list_box_panel.add("Center",list_box);
    list_box.addListboxListener(this);
    list_box_big_panel.add("Center", list_box_panel);
    
    // The first column is added before the 25 blank rows and the other three after them, so every
    // row starts as an empty array; an empty array is how the rest of the code recognises an
    // unused row.
    column1 = list_box.addColumn((String)res.handleGetObject("LABEL_16"));
    column1.setWidth(150);
    for(int i= 0; i < 25; i ++)
      list_box.addRow(new String[0]);
    
    column2 = list_box.addColumn((String)res.handleGetObject("LABEL_17"));
    column2.setWidth(120);
    column3 = list_box.addColumn((String)res.handleGetObject("LABEL_18"));
    column3.setWidth(80);
    column4 = list_box.addColumn((String)res.handleGetObject("LABEL_19"));
    column4.setWidth(80);
    
    list_box.setVerticalSeparatorVisible(true);
    list_box.setHorizontalSeparatorVisible(true);
    
    page1.addPart(list_box_big_panel, 0, 3, 9, 20, 100.0, 700.0,
    GridBagConstraints.BOTH, GridBagConstraints.WEST);
    
    this.addPage("Page 2", page1);
    //--------------------------------------------------------
    back_button = getBack();
    next_button = getNext();
    // Next stays off until every first-page condition flag is true; see checkNextButton.
    next_button.setEnabled(false);
    finish_button = getFinish();
    // Finish is routed to actionPerformed here, which saves, generates and exits.
    finish_button.addActionListener(this);
    
    if (ini_object == null)
      ini_object= new IniInformation("prgcall.ini");
    
    resetSmartGuide();
    
  }//end constructor
  
  /**
   * Instance initializers run before the constructor body, so res and resAD are ready when the
   * constructor reads its labels.
   */
  private GPResourceBundle res= (GPResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.prgcall.GPResourceBundle");
  private ADResourceBundle resAD= (ADResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ADResourceBundle");
  
  /**
   * Creates the guide, sets two pages and picks a wider window when isThisLargerThanEnu reports
   * true, 640 instead of 590 pixels, with the same height of 410.
   */
  public static void main(String args[]) {
    
    //Creating the Smart Guide
    progcall= new GenericProgramCall();
    //Setting the number of pages of the Smart Guide
    progcall.setNumberOfPages(2);
    progcall.complete();
    if(progcall.isThisLargerThanEnu()) {
      progcall.setSize(640, 410);
    } else {
      progcall.setSize(590, 410);
    }
    progcall.show();
    
  }

  /**
   * Loads the entry currently selected in history_choice. The reset entry clears everything and
   * returns early. Any other entry is looked up in the ini file and parsed back into the fields,
   * and then all five condition flags are set to true.
   */
  private void resetSmartGuide() {
    
    String temp_string= history_choice.getSelectedItem();
    int temp_int0= 0, temp_int1= 0;
    String []temp= new String[4];
    
    //case that the user choose to reset the window
    if(temp_string.equals(((String) res.handleGetObject("LABEL_2")) + "                           ")) {
      
      as400_field.setText(null);
      pgm_field.setText(null);
      lib_field.setText(null);
      for(int i= 0; i < list_box.getRowCount(); i ++)
        list_box.replaceRow(new String[0], i);
      var_name.setText(null);
      var_type.select(0);
      var_len.setText(null);
      var_dec.setText(null);
      pack_field.setText(DEFAULT_PACKAGE);
      save_field.setText("C:" + File.separator);
      as400_field_condition= false;
      lib_field_condition= false;
      pgm_field_condition= false;
      name_field_condition= false;
      name_field.setText(null);
      checkNextButton();
      
      // save_field_condition is left as it was here, unlike the other four flags.
      return;
      
    }
    
    // The history key is the program name that saveSmartGuide used when it stored the record.
    String temp_info= ini_object.getIniValue(temp_string);
    
    //If there are not these history settings... (shouldn't happen)
    if(temp_info == null)
      return;
    
    // The record layout is "400=host lib=library vars=:n,t,l,d:...: save=... pack=...
    // classname=... dir=...". The host runs up to the first space, and each later value up to the
    // next space after its key.
    pgm_field.setText(temp_string);
    
    //Setting the as400 field
    temp_string= temp_info.substring(temp_info.indexOf("400=") + 4, temp_info.indexOf(" "));
    as400_field.setText(temp_string);
    
    //Setting the library field
    temp_int0= temp_info.indexOf("lib=");
    // Searching for the space from the start of "lib=" means the value stops at the space before "
    // vars=". For "lib=MYLIB vars=..." this gives MYLIB.
    temp_string= temp_info.substring(temp_int0 + 4, temp_info.indexOf(" ", temp_int0));
    lib_field.setText(temp_string);
    
    // Every existing row is emptied first, so rows left over from the previous selection don't
    // survive when the new record has fewer parameters.
    int row_count= list_box.getRowCount();
    for(temp_int1= 0; temp_int1 < row_count; temp_int1 ++)
      list_box.replaceRow(new String[0], temp_int1);
    
    // The record always starts with "400=", so "vars=::" can never sit at index 0. This test
    // therefore succeeds only when "vars=::" is absent, that is, when the record holds at least
    // one parameter.
    if(temp_info.indexOf("vars=::") <= 0) {
      
      temp_int0= 0;
      temp_int1= 0;
      int temp_int2= 0;
      int temp_int3= 0;
      boolean continu= true;
      // position points at the colon that opens the first parameter. Each pass reads up to three
      // commas and the next colon from there.
      int position= temp_info.indexOf("vars=:") + 5;
      int i;
      
      // Reads at most 500 parameters. For ":A,Character       ,10,:" the pass yields A, the padded
      // type, 10 and an empty decimals field, and the closing colon becomes the new position.
      for(i= 0; i < 500 && continu; i ++) {
        
        temp_int0= temp_info.indexOf(",", position);
        temp[0]= temp_info.substring(position + 1, temp_int0);
        temp_int1= temp_info.indexOf(",", temp_int0 + 1);
        temp[1]= temp_info.substring(temp_int0 + 1, temp_int1);
        temp_int2= temp_info.indexOf(",", temp_int1 + 1);
        temp[2]= temp_info.substring(temp_int1 + 1, temp_int2);
        temp_int3= temp_info.indexOf(":", temp_int2);
        temp[3]= temp_info.substring(temp_int2 + 1, temp_int3);
        // Existing rows are overwritten first, and rows are appended only once the parameters
        // outnumber the rows.
        if(i < row_count)
          list_box.replaceRow(temp, i);
        else
          list_box.addRow(temp);
        // The loop ends when no comma follows the current colon. This holds after the last
        // parameter as long as the pack, classname and dir values contain no comma.
        if(temp_info.indexOf(",", temp_int3) == -1)
          continu= false;
        else
          position= temp_int3;
        
      }//end for
      
      // i now equals the number of parameters read. When rows had to be appended, 25 blank rows
      // are added so there is still room to enter more. With 25 rows and 3 parameters nothing is
      // added.
      if(i > row_count)
        for(temp_int0= 0; temp_int0 < 25; temp_int0 ++)
          list_box.addRow(new String[0]);
      
    }
    save_checkbox.setState(true);
    
    //Setting the package field
    temp_int0= temp_info.indexOf("pack=");
    // The package value runs from "pack=" to the next space, so a package name can't contain a
    // space.
    temp_string= temp_info.substring(temp_int0 + 5, temp_info.indexOf(" ", temp_int0));
    pack_field.setText(temp_string);
    
    //Setting the name field
    temp_int0= temp_info.indexOf("classname=");
    temp_string= temp_info.substring(temp_int0 + 10, temp_info.indexOf(" ", temp_int0));
    name_field.setText(temp_string);
    
    //Setting the directory field
    int temp_len= temp_info.indexOf("dir=") + 4;
    // The directory is taken to the end of the record and is stored last, so it is the only value
    // that may contain spaces.
    temp_string= temp_info.substring(temp_len);
    save_field.setText(temp_string);
    
    // Values loaded from history are treated as valid without re-running the key checks.
    as400_field_condition= true;
    lib_field_condition= true;
    pgm_field_condition= true;
    name_field_condition= true;
    save_field_condition= true;
    checkNextButton();
    
  }//end resetSmartGuide
  
  /**
   * Writes the current entries as one record under the program name, in the layout that
   * resetSmartGuide parses. Rows that are empty or have an empty name are left out.
   */
  private void saveSmartGuide() {
    
    boolean flag= false;
    int temp1= 0;
    String program_name, temp_string0= " ", temp_string1= " ";
    Object[] temp_array;
    
    //getting the program name
    program_name= pgm_field.getText().trim();
    
    //building the value
    temp1= list_box.getRowCount();
    // Built in order as host, library and then the parameter list. resetSmartGuide relies on that
    // order and on the single spaces between keys.
    temp_string1= "400=" + as400_field.getText().trim() + " lib=" + lib_field.getText().trim()
    + " vars=";
    // The list opens with a colon and each row closes with one. For example, rows A,Character,10
    // and B,Packed Decimal,5,2 give ":A,Character       ,10,:B,Packed Decimal  ,5,2:".
    temp_string0= ":";
    
    for(int i= 0; i < temp1; i ++) {
      temp_array= list_box.getRow(i);
      // A row counts only if its array is non-empty and it has a name. Its four cells are joined
      // with commas.
      if(temp_array.length != 0 && ((String) temp_array[0]).length() > 0) {
        for(int j= 0; j < 4; j ++) {
          temp_string0= temp_string0.concat((String) temp_array[j]);
          if(j < 3)
            temp_string0= temp_string0.concat(",");
        }//end for (j)
        temp_string0= temp_string0.concat(":");
        flag= true;
      }
    }//end for (i)
    
    // With no rows the list becomes "::", which is the marker resetSmartGuide tests for an empty
    // parameter list.
    if(!flag)
      temp_string0= temp_string0.concat(":");
    
    temp_string1= temp_string1.concat(temp_string0);
    if(save_checkbox.getState())
      temp_string1= temp_string1.concat(" save=true");
    else
      temp_string1= temp_string1.concat(" save=false");
    // The directory goes last on purpose; see resetSmartGuide.
    temp_string1= temp_string1.concat(" pack=" + pack_field.getText().trim() +
    " classname=" + name_field.getText().trim()+ " dir=" + save_field.getText().trim());
    // A record already stored under the same program name is replaced by this one.
    ini_object.setIniValue(program_name, temp_string1);
    
  }//end saveSmartGuide
  
  /**
   * Shows the message in the info area and paints the field in the error colour. Callers also
   * clear the matching condition flag.
   */
  private void errorSituation(TextField field, String message) {
    
    infoArea(message);
    field.setBackground(SmartGuideBase.ERROR_COLOR);
    
  }//end errorSituation
  
  /**
   * Restores the normal window colour and blanks the info area.
   */
  private void clearErrorSituation(TextField field) {
    
    field.setBackground(new Color(SystemColor.window.getRGB()));
    infoArea(" ");
    
  }//end clearErrorSituation
  
  /**
   * Next is enabled only when all five first-page flags are true; list_box_error plays no part
   * here.
   */
  private void checkNextButton() {
    
    if(lib_field_condition && pgm_field_condition && as400_field_condition && name_field_condition &&
    save_field_condition)
      next_button.setEnabled(true);
    else
      next_button.setEnabled(false);
    
  }//end checkNextButton
  
  //EVENTS
  
  public void mouseClicked(MouseEvent e) {
  }
  
  public void mousePressed(MouseEvent e) {
  }
  
  public void mouseReleased(MouseEvent e) {
  }
  
  /**
   * The history list is filled lazily, on the first time the mouse enters the history choice.
   */
  public void mouseEntered(MouseEvent e) {
    if(e.getSource() == history_choice && history_first_time) {
      
      history_first_time= false;
      //The ini file is loaded only once
      if(ini_object == null)
        ini_object= new IniInformation("prgcall.ini");
      
      // A null list is treated as no history. A Sample record covering every type is stored, and
      // only "Sample" is added to the choice.
      String []histArray= ini_object.getIniList();
      if(histArray == null) {
        history_choice.add("Sample");
        ini_object.setIniValue("Sample", "400=AS400 lib=Library vars=:" +
        "Variable1,Character       ,200,:Variable2,Graphic         ,25," +
        ":Variable3,Binary          ,1,:Variable4,Binary          ,9," +
        ":Variable5,Integer         ,5,:Variable6,Integer         ,10," +
        ":Variable7,Packed Decimal  ,20,5:Variable8,Zoned           ,20,5" +
        ":Variable9,Unsigned        ,5,:Variable10,Unsigned        ,10," +
        ":Variable11,Float           ,4,:Variable12,Float           ,8," +
        ":Variable13,Date            ,,:Variable14,Time            ,," +
        ":Variable15,Timestamp       ,,: save=true pack=as400ad.PG classname=Sample" +
        " dir=c:" + File.separator);
        // Returning here skips the loop, which has nothing to add because histArray is null.
        return;
      }
      for(int i= 0; i < histArray.length; i ++)
        history_choice.add(histArray[i]);
    }
  }
  
  public void mouseExited(MouseEvent e) {
  }
  
  public void keyPressed(KeyEvent e) {
  }
  
  /**
   * The branch depends on getPageNumber(). When it reports 2, the edit fields are copied into the
   * selected row. Otherwise the first-page field that fired the event is validated, and Next is
   * re-evaluated.
   */
  public void keyReleased(KeyEvent e) {
    
    if(getPageNumber() == 2) {
      // With no row selected nothing is written; -1 means no selection.
      int selected= list_box.getSelectedIndex();
      if(selected != -1) {
        // checkLength runs before checkDecimals so that a decimal error is not wiped out by the
        // noErrorLength call inside checkLength.
        checkLength();
        checkDecimals();
        matrix_info[0]= var_name.getText().trim();
        matrix_info[1]= var_type.getSelectedItem();
        matrix_info[2]= var_len.getText().trim();
        matrix_info[3]= var_dec.getText().trim();
        // The row is written even when the length or decimals were just flagged as invalid, so the
        // list shows what the user typed.
        list_box.replaceRow(matrix_info, selected);
        return;
      }
    } else {
      
      // Empty text is an error. An entry of two or more characters is accepted only if its drive
      // or first character exists as a path.
      if(e.getSource() == save_field) {
        String temp= save_field.getText().trim();
        if(temp.length() <= 0) {
          errorSituation(save_field, (String) res.handleGetObject("ERR_1"));
          save_field_condition= false;
        } else if(temp.length() >= 2) {
          // Only the drive, such as "C:", or else the first character, such as the root "/", is
          // checked for existence. A one-character entry is accepted without any check.
          File x= new File(temp.substring(0, temp.indexOf(':') == 1 ? 2 : 1));
          if(x.exists()) {
            clearErrorSituation(save_field);
            save_field_condition= true;
          } else {
            errorSituation(save_field, (String) resAD.handleGetObject("ERR_7"));
            save_field_condition= false;
          }
        } else {
          clearErrorSituation(save_field);
          save_field_condition= true;
        }
        
      } else if(e.getSource() == name_field) {
        if(name_field.getText().trim().length() <= 0) {
          errorSituation(name_field, (String) res.handleGetObject("ERR_2"));
          name_field_condition= false;
        } else {
          clearErrorSituation(name_field);
          name_field_condition= true;
        }
        
      } else if(e.getSource() == as400_field) {
        String temp= as400_field.getText().trim();
        // Any edit to the host drops the open connection, so a later browse connects to the new
        // host and not the old one.
        if(connection_object != null) {
          connection_object.disconnectAllServices();
          connection_object= null;
        }
        if(temp.length() > 0)
          as400_field_condition= true;
        else
          as400_field_condition= false;
        
      } else if(e.getSource() == lib_field) {
        String temp= lib_field.getText().trim();
        // Library names longer than 10 characters are rejected. For example, "LIBRARY12345" (12
        // characters) sets the error, while an empty field clears the error colour but still keeps
        // Next off.
        if(temp.length() > 10) {
          errorSituation(lib_field, (String) res.handleGetObject("ERR_3"));
          lib_field_condition= false;
        } else if(temp.length() > 0) {
          clearErrorSituation(lib_field);
          lib_field_condition= true;
        } else {
          clearErrorSituation(lib_field);
          lib_field_condition= false;
        }
        
      } else if(e.getSource() == pgm_field) {
        String temp= pgm_field.getText().trim();
        // The same 10-character and empty-text rules as the library field apply to the program
        // name.
        if(temp.length() > 10) {
          errorSituation(pgm_field, (String) res.handleGetObject("ERR_4"));
          pgm_field_condition= false;
        } else if(temp.length() > 0) {
          clearErrorSituation(pgm_field);
          pgm_field_condition= true;
        } else {
          clearErrorSituation(pgm_field);
          pgm_field_condition= false;
        }
      }
      // Runs after every first-page key release, including keys in fields that no branch above
      // handles.
      checkNextButton();
    }
  }
  
  public void keyTyped(KeyEvent e) {}
  
  /**
   * Called by the list and also directly by the delete handler. While list_box_error is set, the
   * selection is forced back to current_row, so the user can't leave an invalid row.
   */
  public void rowSelected(ListboxEvent e) {
    
    if(list_box_error) {
      list_box.selectRow(current_row);
      return;
    }
    
    // An empty array means a blank row. In that case the editors keep their previous state and
    // text, and only the checks, focus and delete button below are applied.
    Object[] temp_array = list_box.getSelectedRow();
    if (temp_array.length != 0) {
      
      String type= (String) temp_array[1];
      
      var_name.setEnabled(true);
      var_type.setEnabled(true);
      setFieldEditable(var_len, true);
      
      var_name.setText((String) temp_array[0]);
      // A row without a type shows the first entry, Character.
      if(type.length() > 0)
        var_type.select((String) temp_array[1]);
      else
        var_type.select(0);
      var_len.setText((String) temp_array[2]);
      var_dec.setText((String) temp_array[3]);
      
      // Each time a filled row is selected, one blank row is appended to the end of the list, so
      // it keeps growing.
      list_box.addRow(new String[0]);
    }
    // Re-checks the loaded values, which also sets which of the length and decimals editors are
    // enabled for this type.
    checkLength();
    checkDecimals();
    var_name.requestFocus();
    delete_row.setEnabled(true);
  }
  
  public void rowDeselected(ListboxEvent e) {}
  
  /**
   * Enabled fields get the window colour and disabled ones dark gray.
   */
  private void setFieldEditable(NumericEntryField field, boolean flag) {
    
    if(flag) {
      field.setBackground(new Color(SystemColor.window.getRGB()));
      field.setEnabled(true);
    } else {
      field.setBackground(Color.darkGray);
      field.setEnabled(false);
    }
    
  }//end setFieldEditable
  
  /**
   * Flags the length, sets list_box_error and disables Back and Finish until noErrorLength runs.
   */
  private void errorLength(String info) {
    
    infoArea(info);
    var_len.setBackground(SmartGuideBase.ERROR_COLOR);
    list_box_error= true;
    back_button.setEnabled(false);
    finish_button.setEnabled(false);
    
  }//end errorLength
  
  /**
   * Clears the length error and list_box_error, and re-enables Back and Finish. Because it clears
   * the shared flag, a decimal error must be set after it has run.
   */
  private void noErrorLength() {
    
    var_len.setBackground(new Color(SystemColor.window.getRGB()));
    infoArea(" ");
    list_box_error= false;
    back_button.setEnabled(true);
    finish_button.setEnabled(true);
    
  }//end noErrorLength
  
  /**
   * Checks the length against the selected type and enables the length editor when the type takes
   * a length. Date, Time and Timestamp clear and disable it.
   */
  private void checkLength() {
    
    String temp0= var_name.getText().trim();
    String temp1= var_type.getSelectedItem();
    int temp_int= 0;
    
    // These three types are checked before the name test, so a date type always clears the length,
    // even on an unnamed row.
    if ( temp1.equals(DATE) || temp1.equals(TIME) || temp1.equals(TIMESTAMP) ) {
      noErrorLength();
      setFieldEditable(var_len, false);
      var_len.setText("");
      infoArea((String) res.handleGetObject("ERR_10"));
      return;
    }
    
    // With no name, the row is treated as unused: no error is raised and current_row is not
    // updated.
    if((temp0.length() <= 0 || temp0 == null))
      return;
    
    // Text that isn't a number counts as 0, which every range below rejects.
    try {
      temp_int= new Integer(var_len.getText().trim()).intValue();
    } catch(Exception e) {
      temp_int= 0;
    }
    
    // Remembered so rowSelected can return to this row if the check below fails.
    current_row= list_box.getSelectedIndex();
    
    if(temp1.equals(CHARACTER) || temp1.equals(GRAPHIC)) {
      setFieldEditable(var_len, true);
      // Character and Graphic accept lengths from 1 to 16711568; 0 or anything larger is an error.
      if(temp_int > 16711568 || temp_int == 0) {
        errorLength((String) res.handleGetObject("ERR_5"));
      } else {
        noErrorLength();
      }
    } else if(temp1.equals(BINARY)) {
      setFieldEditable(var_len, true);
      // Binary accepts 1 to 9; 10 is rejected.
      if(temp_int > 9 || temp_int == 0) {
        errorLength((String) res.handleGetObject("ERR_6"));
      } else {
        noErrorLength();
      }
    } else if(temp1.equals(INTEGER) || temp1.equals(UNSIGNED)) {
      setFieldEditable(var_len, true);
      // Integer and Unsigned accept exactly 5 or 10. For example, 4 is rejected.
      if(temp_int != 5 && temp_int != 10) {
        errorLength((String) res.handleGetObject("ERR_7"));
      } else {
        noErrorLength();
      }
    } else if(temp1.equals(PACKED) || temp1.equals(ZONED)) {
      setFieldEditable(var_len, true);
      // Packed and Zoned accept 1 to 30.
      if(temp_int > 30 || temp_int == 0) {
        errorLength((String) res.handleGetObject("ERR_8"));
      } else {
        noErrorLength();
      }
    } else if(temp1.equals(FLOAT)) {
      setFieldEditable(var_len, true);
      // Float accepts exactly 4 or 8.
      if(temp_int != 4 && temp_int != 8) {
        errorLength((String) res.handleGetObject("ERR_9"));
      } else {
        noErrorLength();
      }
    } else {
      // Reached for any label that none of the checks above matches; it behaves like the date
      // types.
      noErrorLength();
      setFieldEditable(var_len, false);
      var_len.setText("");
      infoArea((String) res.handleGetObject("ERR_10"));
    }
    
  }//end checkLength
  
  /**
   * Only Packed and Zoned take decimals, and for them the decimals must parse and be smaller than
   * the length. Every other type clears and disables the decimals editor.
   */
  private void checkDecimals() {
    
    String temp0= var_type.getSelectedItem();
    int temp1= -1, temp2= -1;
    
    // Text that doesn't parse becomes -1 for both values.
    if(temp0.equals(PACKED) || temp0.equals(ZONED)) {
      
      try {
        temp1= new Integer(var_len.getText().trim()).intValue();
      } catch(Exception e) {
        temp1 = -1;
      }
      
      try {
        temp2= new Integer(var_dec.getText().trim()).intValue();
      } catch(Exception e) {
        temp2= -1;
      }
      
      setFieldEditable(var_len, true);
      setFieldEditable(var_dec, true);
      // For example, length 20 with decimals 5 passes. Decimals 20 with length 20 fails, and so do
      // empty decimals, which read as -1.
      if(temp2 < temp1 && temp2 != -1) {
        var_dec.setBackground(new Color(SystemColor.window.getRGB()));
      } else {
        infoArea((String) res.handleGetObject("ERR_11"));
        var_dec.setBackground(SmartGuideBase.ERROR_COLOR);
        // Sets the same list_box_error flag and disables the same buttons as errorLength. On
        // success only the colour is restored here; the flag and buttons were already reset by
        // checkLength.
        list_box_error= true;
        back_button.setEnabled(false);
        finish_button.setEnabled(false);
      }
    } else {
      setFieldEditable(var_dec, false);
      var_dec.setText("");
    }
  }//end checkDecimals
  
  /**
   * A type change re-runs both checks and rewrites the selected row. A history change reloads
   * every field.
   */
  public void itemStateChanged(ItemEvent e) {
    
    if(e.getSource() == var_type) {
      // The row index is read before the checks run.
      int selected= list_box.getSelectedIndex();
      String name_field_text= var_name.getText().trim();
      checkLength();
      checkDecimals();
      matrix_info[0]= var_name.getText().trim();
      matrix_info[1]= var_type.getSelectedItem();
      matrix_info[2]= var_len.getText().trim();
      matrix_info[3]= var_dec.getText().trim();
      // Rows without a name are not written, so choosing a type on a blank row leaves it blank in
      // the list.
      if(name_field_text.length() > 0)
        list_box.replaceRow(matrix_info, selected);
    } else if(e.getSource() == history_choice) {
      
      // Called for both the reset entry and any stored program name.
      resetSmartGuide();
      
    }
    
  }//end itemStateChanged
  
  /**
   * Handles the browse, directory, delete, Next and Finish buttons. Every path that does not
   * return early ends in super.actionPerformed(e).
   */
  public void actionPerformed (ActionEvent e) {
    
    File x;
    String origin, resto;
    
    // The window position and size place the question and error dialogs over the guide.
    Point point_temp= this.getLocation();
    Dimension dim_temp= this.getSize();
    
    if(e.getSource() == as400_browse_button) {
      
      String temp1= " ";
      origin= as400_field.getText().trim();
      // When the connection fails doConnection has already shown an error, and the method returns
      // without calling the base class.
      if(!doConnection())
        return;
      
      if(connection_object != null) {
        
        AS400FileDialog as400_dialog= new AS400FileDialog (this, 3,
        5, "PGM", connection_object, (String) res.handleGetObject("PGM_DIALOG"));
        // The chosen program comes back as "LIBRARY/PROGRAM" and is split at the first slash. An
        // empty string leaves the fields as they were, and null skips the updates below entirely.
        temp1 = as400_dialog.getInfo();
        
        if (temp1 != null) {
          if (temp1.length() > 0) {
            String oldname= name_field.getText().trim();
            lib_field.setText(temp1.substring(0, temp1.indexOf("/")));
            clearErrorSituation(lib_field);
            lib_field_condition= true;
            pgm_field.setText(temp1.substring(temp1.indexOf("/") + 1));
            clearErrorSituation(pgm_field);
            pgm_field_condition= true;
            // The class name defaults to the program name only when the user has not typed one.
            if(oldname == null || oldname.length() <= 0) {
              name_field.setText(pgm_field.getText().trim());
              clearErrorSituation(name_field);
              name_field_condition= true;
            }
          }
          // The host field is refreshed from the connection and marked valid even when no program
          // was picked.
          as400_field.setText(connection_object.getSystemName());
          as400_field_condition= true;
          checkNextButton();
        }
      }
      
    } else if(e.getSource() == save_dialog) {
      
      // A local variable shadows the save_dialog button inside this branch. The chosen directory
      // is accepted without re-running the key check.
      PCFileDialog save_dialog= new PCFileDialog(this, 1,
      null, (String) res.handleGetObject("DIR_DIALOG"));
      if(save_dialog.getInfo().length() > 0) {
        save_field.setText(save_dialog.getInfo());
        clearErrorSituation(save_field);
        save_field_condition= true;
      }
      checkNextButton();
      
    } else if(e.getSource() == delete_row) {
      
      // With no selection the delete button just disables itself.
      int selected= list_box.getSelectedIndex();
      // The flag is cleared before the row is removed, so the rowSelected call below is not
      // bounced back to the old row.
      list_box_error= false;
      if(selected == -1) {
        delete_row.setEnabled(false);
      } else {
        var_type.select(0);
        // Builds a list event for the same index, so the editors load the row that moves up into
        // the deleted position.
        ListboxEvent listevent = new ListboxEvent(list_box, 2000, selected, 1, 1, InputEvent.BUTTON1_MASK);
        noErrorLength();
        list_box.removeRow(selected);
        list_box.selectRow(selected);
        // Calling rowSelected directly refreshes the editors and appends a blank row as usual.
        rowSelected(listevent);
      }
      
    } else if (e.getSource() == next_button) {
      
      // On page 2 the first row is selected and its name put in focus for editing.
      if(progcall.getPageNumber() == 2) {
        list_box.selectRow(0);
        var_name.requestFocus();
        var_name.selectAll();
      } else {
        // Otherwise the output directory must exist and be writable. A trailing separator is added
        // first, so "C:\out" is tested as "C:\out\".
        origin= save_field.getText().trim();
        if(!origin.endsWith(File.separator))
          origin= origin + File.separator;
        x= new File(origin);
        // A missing directory leads to a question: on yes all missing parent directories are
        // created, and on no the method returns.
        if(!x.exists()) {
          ListResourceBundle res1= (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");
          SGQuestion quest= new SGQuestion(this, (String) res1.handleGetObject("DirCreateQues"),
          point_temp.x, point_temp.y, dim_temp.width, dim_temp.height);
          if(quest.getYesClicked())
            x.mkdirs();
          else
            return;
        } else if(!x.canWrite()) {
          // An existing directory that can't be written to shows an error.
          ListResourceBundle res1= (ADResourceBundle )ResourceBundle.getBundle("com.ibm.as400ad.util.ADResourceBundle");
          SGError error= new SGError(this, (String) res1.handleGetObject("ERR_1"),
          point_temp.x, point_temp.y, dim_temp.width, dim_temp.height);
          // Returning skips super.actionPerformed(e), so the base class never sees this Next
          // click.
          return;
        }
      }
      
    } else if(e.getSource() == finish_button) {
      
      // The steps here run in a fixed order: save history, build the output path, fill guide_data,
      // run the template and exit.
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      origin = save_field.getText().trim();
      // The history record is written before generation starts, so it is kept even if generation
      // fails.
      if (save_checkbox.getState()) {
        saveSmartGuide();
      }
      if(!origin.endsWith(File.separator))
        origin= origin + File.separator;
      // The file name comes from the class name. For example, directory "C:\out" and class "Pay"
      // give "C:\out\Pay.java".
      resto= origin + name_field.getText().trim() + ".java";
      // Must come before the TemplateParser is built, because processFinish replaces guide_data
      // with a new table and the parser takes the current reference.
      processFinish();
      TemplateParser pgm_template= new TemplateParser(this, "templates" + File.separator +
      "pgm.template", resto, guide_data);
      pgm_template.runParser();
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // Ends the whole process once the file is generated; the call to the base class below is
      // never reached for Finish.
      System.exit(0);
      
    }
    // Reached for every other source, including Back, Next and the buttons above when they do not
    // return.
    super.actionPerformed(e);
  }//end actionPerformed
  
  /**
   * Connects the command service to the host named in the field. It returns true on success. On
   * failure it stops the progress display, shows an error, drops the connection object and returns
   * false.
   */
  private boolean doConnection() {
    
    Point point_temp= this.getLocation();
    Dimension dim_temp= this.getSize();
    String host;
    host= as400_field.getText().trim();
    
    // An existing connection object is reused, so its host is the one it was built with. The key
    // handler clears it whenever the host text changes.
    if (connection_object == null) {
      connection_object = new AS400(host);
    }
    
    ProgressIndicator prog = new ProgressIndicator(this, point_temp.x,
    point_temp.y, dim_temp.width, dim_temp.height);
    prog.setDisplayMessage((String) resAD.handleGetObject("LABEL_12"));
    prog.start();
    try {
      // An unknown host gets its own message (ERR_6); any other failure gets the general one
      // (ERR_2).
      connection_object.connectService(AS400.COMMAND);
    } catch (UnknownHostException u) {
      prog.stop();
      SGError sgerror= new SGError(this, (String) resAD.handleGetObject("ERR_6"));
      // Cleared so the next attempt starts with a new AS400 object.
      connection_object = null;
      return(false);
      
    } catch (Exception e) {
      prog.stop();
      SGError sgerror= new SGError(this, (String) resAD.handleGetObject("ERR_2"));
      connection_object = null;
      return(false);
    }
    prog.stop();
    return(true);
    
  }//end doConnection
  
  /**
   * Flattens the entries into guide_data for the template. Each parameter goes into a family
   * chosen by its type, numbered from 0 within that family, and each also records its position
   * across all rows in a parmnumber key.
   */
  private void processFinish() {
    
    // temp0 and temp2 to temp15 are the per-family counters, one for each key prefix below.
    int row_count= -1, temp0= 0, temp2= 0, temp3= 0, temp4= 0, temp5= 0,
    temp6= 0, temp7= 0, temp8= 0, temp9= 0, temp10= 0, temp11= 0, temp12= 0,
    temp13= 0, temp14= 0, temp15= 0;
    // Key names are built as prefix+index for the name, prefix+"size"+index for the length,
    // prefix+"dec"+index for the decimals and prefix+"parmnumber"+index for the position. For
    // example, the first Character row gives parmtext0, parmtextsize0 and parmtextparmnumber0.
    String important_name= "parmtext", length_name= "size", dec_name="dec",
    important_graphic= "parmgraphic", important_int_2= "parminttwo",
    important_int_4= "parmintfour", important_bin_2= "parmbintwo",
    important_bin_4= "parmbinfour", important_pack= "parmpackdec",
    important_zoned= "parmzoned", important_us_bin_2= "parmusbintwo",
    important_us_bin_4= "parmusbinfour", important_float_4= "parmfloatfour",
    important_float_8= "parmfloateight", important_date= "parmdate",
    important_time= "parmtime", important_timestamp= "parmtimestamp";
    
    row_count= list_box.getRowCount();
    
    // A new table is built on every call, so no keys remain from an earlier run.
    guide_data= new Hashtable(100);
    guide_data.put("programname", pgm_field.getText().trim());
    guide_data.put("classname", name_field.getText().trim());
    guide_data.put("library", lib_field.getText().trim());
    String temp_package= pack_field.getText().trim();
    // The packagename key is added only when a package is given, so the template sees no key at
    // all for an empty package.
    if(temp_package.length() > 0)
      guide_data.put("packagename", temp_package);
    guide_data.put("as400name", as400_field.getText().trim());
    
    Object[] temp;
    String name, type, length, decimals;
    int pos= -1;
    Integer pos1;
    Integer position_parm= null;
    // Walks every row in list order. For rows A Character 10, B Packed Decimal 5,2 and C Character
    // 3 the keys are parmtext0=A and parmtextparmnumber0=0, then parmpackdec0=B,
    // parmpackdecsize0=5, parmpackdecdec0=2 and parmpackdecparmnumber0=1, then parmtext1=C and
    // parmtextparmnumber1=2.
    for(int i= 0; i < row_count; i ++) {
      
      temp= list_box.getRow(i);
      
      // Only empty arrays are skipped here. A row with an empty name but a non-empty array is
      // still numbered, unlike in saveSmartGuide.
      if(temp.length != 0) {
        
        // pos starts at -1, so the first filled row is position 0. It advances even when the type
        // matches no branch below.
        pos ++;
        position_parm= new Integer(pos);
        name= (String) temp[0];
        type= (String) temp[1];
        length= (String) temp[2];
        decimals= (String) temp[3];
        if(type.equals(CHARACTER)) {
          pos1= new Integer(temp0);
          guide_data.put(important_name.concat(pos1.toString()), name);
          guide_data.put(important_name.concat(length_name).concat(pos1.toString()), length);
          guide_data.put(important_name.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp0 ++;
        } else if(type.equals(GRAPHIC)) {
          // graphic characters take two bytes each
          int temp_int= new Integer(length).intValue() * 2;
          // For example, a Graphic length of 25 is stored as size "50".
          Integer important= new Integer(temp_int);
          pos1 = new Integer(temp6);
          guide_data.put(important_graphic.concat(pos1.toString()), name);
          guide_data.put(important_graphic.concat(length_name).concat(pos1.toString()),
          important.toString());
          guide_data.put(important_graphic.concat("parmnumber").concat(pos1.toString()),
          position_parm.toString());
          temp6 ++;
        } else if(type.equals(BINARY)) {
          // Binary lengths up to 4 go to the important_bin_2 family and 5 to 9 to the
          // important_bin_4 family. For example, 3 is stored as parmbintwo0.
          if(new Integer(length).intValue() <= 4) {
            pos1= new Integer(temp4);
            guide_data.put(important_bin_2.concat(pos1.toString()), name);
            guide_data.put(important_bin_2.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_bin_2.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp4 ++;
          } else {
            pos1= new Integer(temp5);
            guide_data.put(important_bin_4.concat(pos1.toString()), name);
            guide_data.put(important_bin_4.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_bin_4.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp5 ++;
          }
        } else if(type.equals(INTEGER)) {
          // Integer lengths of 5 or less go to the important_int_2 family and 10 to the
          // important_int_4 family. Unsigned below uses the same split.
          if(new Integer(length).intValue() <= 5) {
            pos1= new Integer(temp2);
            guide_data.put(important_int_2.concat(pos1.toString()), name);
            guide_data.put(important_int_2.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_int_2.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp2 ++;
          } else {
            pos1= new Integer(temp3);
            guide_data.put(important_int_4.concat(pos1.toString()), name);
            guide_data.put(important_int_4.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_int_4.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp3 ++;
          }
        } else if(type.equals(PACKED)) {
          pos1= new Integer(temp7);
          guide_data.put(important_pack.concat(pos1.toString()), name);
          guide_data.put(important_pack.concat(length_name).concat(pos1.toString()), length);
          // Only Packed and Zoned store decimals, copied as typed, which may be an empty string.
          guide_data.put(important_pack.concat(dec_name).concat(pos1.toString()), decimals);
          guide_data.put(important_pack.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp7 ++;
        } else if(type.equals(ZONED)) {
          pos1= new Integer(temp8);
          guide_data.put(important_zoned.concat(pos1.toString()), name);
          guide_data.put(important_zoned.concat(length_name).concat(pos1.toString()), length);
          guide_data.put(important_zoned.concat(dec_name).concat(pos1.toString()), decimals);
          guide_data.put(important_zoned.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp8 ++;
        } else if(type.equals(UNSIGNED)) {
          if(new Integer(length).intValue() <= 5) {
            pos1= new Integer(temp9);
            guide_data.put(important_us_bin_2.concat(pos1.toString()), name);
            guide_data.put(important_us_bin_2.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_us_bin_2.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp9 ++;
          } else {
            pos1= new Integer(temp10);
            guide_data.put(important_us_bin_4.concat(pos1.toString()), name);
            guide_data.put(important_us_bin_4.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_us_bin_4.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp10 ++;
          }
        } else if(type.equals(FLOAT)) {
          // Float 4 goes to the important_float_4 family and 8 to the important_float_8 family.
          if(new Integer(length).intValue() <= 4) {
            pos1= new Integer(temp11);
            guide_data.put(important_float_4.concat(pos1.toString()), name);
            guide_data.put(important_float_4.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_float_4.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp11 ++;
          } else {
            pos1= new Integer(temp12);
            guide_data.put(important_float_8.concat(pos1.toString()), name);
            guide_data.put(important_float_8.concat(length_name).concat(pos1.toString()), length);
            guide_data.put(important_float_8.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
            temp12 ++;
          }
        } else if(type.equals(DATE)) {
          // The date, time and timestamp families store only a name and a position, with no size.
          pos1= new Integer(temp13);
          guide_data.put(important_date.concat(pos1.toString()), name);
          guide_data.put(important_date.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp13 ++;
        } else if(type.equals(TIME)) {
          pos1= new Integer(temp14);
          guide_data.put(important_time.concat(pos1.toString()), name);
          guide_data.put(important_time.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp14 ++;
        } else if(type.equals(TIMESTAMP)) {
          pos1= new Integer(temp15);
          guide_data.put(important_timestamp.concat(pos1.toString()), name);
          guide_data.put(important_timestamp.concat("parmnumber").concat(pos1.toString()), position_parm.toString());
          temp15 ++;
        }
      }
    }
    
    pos++;
    // The parameter count is the sum of all family counters, which is the number of rows whose
    // type matched a branch. For the three-row example above it is "3".
    position_parm= new Integer(temp0+temp6+temp2+temp3+temp4+temp5+temp7+temp8+temp9+
    temp10+temp11+temp12+temp13+temp14+temp15);
    guide_data.put("num_of_parms", position_parm.toString());
    
  }//end processFinish
  
}//end class
