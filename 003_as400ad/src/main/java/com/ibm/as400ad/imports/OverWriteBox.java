/*
 * Modal AWT dialog that asks whether an existing generated Java source file should be overwritten
 * or written under a new name. Two radio-style checkboxes switch the static
 * WriteJavaClass.overWrite flag and enable or disable the name field. Key events on that field
 * keep the Done button enabled only while it holds text. Done refuses a name whose .java file
 * already exists in userOptions.javaSourceDir; otherwise it may store the new name in
 * WriteJavaClass.newFile and then closes. Results leave the dialog only through static fields, and
 * cancelPressed records whether Cancel closed it.
 */
package com.ibm.as400ad.imports;

import com.ibm.as400ad.util.WriteLog;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ResourceBundle;

public class OverWriteBox extends Dialog
   implements ActionListener, ItemListener, KeyListener
  { // GUI Classes
  private Button doneButton;
  private Button cancelButton;
  private Checkbox yesCheckbox;
  private Checkbox noCheckbox;
  private CheckboxGroup overwriteGroup;
  private Label overwriteLabel1;
  private Label overwriteLabel2;
  private TextField newNameField;
  // Properties
  private WriteJavaClass aFile;
  private String fileName;
  private UIInfoStruct userOptions;
  // MRI
  private Panel infoAreaPanel;
  private Label infoAreaText;
  private ImportResourceBundle res;
  private WriteLog errorLog;
 
  /**
   * Pure red, used as the name field background whenever the entered name is missing or already
   * taken.
   */
  public static final Color ERROR_COLOR = new Color(255,0,0);
  /**
   * Static, so the value outlives the disposed dialog and is shared by every instance.
   * initConnections resets it to false, and only the Cancel button sets it to true.
   */
  public static boolean cancelPressed;
  
  public OverWriteBox(WriteJavaClass tmpClass1, Frame tmpFrame, String tmpFileName,
                       UIInfoStruct tmpOptions, 
                       int parentLocationX, int parentLocationY, 
                       int parentSizeWidth, int parentSizeHeight)
    {
    // Passing true makes the dialog modal over tmpFrame.
    super(tmpFrame,true);
    int xLoc = 0;
    int yLoc = 0;
    
    res = (ImportResourceBundle)ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

    errorLog = new WriteLog("OverWriteBox");
    errorLog.appendLog("=== Start error log ===\n");

    userOptions = tmpOptions;
    fileName = tmpFileName;
    aFile = tmpClass1;
    setLayout(null);
    setSize(500,240);
    // center the dialog over the parent window
    xLoc = parentLocationX + (parentSizeWidth/2 - 250);
    yLoc = parentLocationY + (parentSizeHeight/2 - 120);
    setLocation(xLoc,yLoc);
    setTitle((String)res.handleGetObject("YesCheckbox"));
    // The layout is null, so the name strings given to add have no effect on placement. Each
    // getter creates its component on first call and sets its absolute location and size. fileName
    // is assigned above because getOverwriteLabel1 reads it.
    add("overwriteLabel1", getOverwriteLabel1());
    add("yesCheckbox", getYesCheckbox());
    add("noCheckbox", getNoCheckbox());
    add("overwriteLabel2", getOverwriteLabel2());
    add("newNameField", getNewNameField());
    add("doneButton", getDoneButton());
    add("cancelButton", getCancelButton());
    
    // MRI Code For Showing messages to user
    infoAreaText = new Label("                                                  ");
    infoAreaPanel = new Panel();
    infoAreaPanel.setLayout(new GridLayout(1,2));
    infoAreaPanel.setLocation(9,200);
    infoAreaPanel.setSize(490,30);
    infoAreaPanel.add(infoAreaText);
    add("South",infoAreaPanel);
    
    // Must run after the getters have built the components it wires. It also resets the static
    // flags, so every new dialog starts in the Yes state.
    initConnections();
    
    errorLog.appendLog("=== End error log ===\n");
    // The log is opened and closed within the constructor.
    errorLog.closeLog();
    } // constructor


  /**
   * Same layout as the first constructor, but placed at a fixed screen position (50,250) and
   * logging under a different log name. aFile is left null here.
   */
  public OverWriteBox(Frame tmpFrame,String tmpFileName,UIInfoStruct tmpOptions)
    {
    super(tmpFrame,true);
    
    res = (ImportResourceBundle)ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

    errorLog = new WriteLog("ImportTaskGuide");
    errorLog.appendLog("=== Start error log ===\n");

    userOptions = tmpOptions;
    fileName = tmpFileName;
    setLayout(null);
    setLocation(50,250);
    setSize(500,240);
    setTitle((String)res.handleGetObject("YesCheckbox"));
    add("overwriteLabel1", getOverwriteLabel1());
    add("yesCheckbox", getYesCheckbox());
    add("noCheckbox", getNoCheckbox());
    add("overwriteLabel2", getOverwriteLabel2());
    add("newNameField", getNewNameField());
    add("doneButton", getDoneButton());
    add("cancelButton", getCancelButton());
    
    // MRI Code For Showing messages to user
    infoAreaText = new Label("                                                  ");
    infoAreaPanel = new Panel();
    infoAreaPanel.setLayout(new GridLayout(1,2));
    infoAreaPanel.setLocation(9,200);
    infoAreaPanel.setSize(490,30);
    infoAreaPanel.add(infoAreaText);
    add("South",infoAreaPanel);
    
    initConnections();
    
    errorLog.appendLog("=== End error log ===\n");
    errorLog.closeLog();    
    } // constructor
 
  /**
   * The existence check runs whichever checkbox is selected. With javaSourceDir "src/" and field
   * text "Foo", the path tested is "src/Foo.java". An existing file shows a message, turns the
   * field red and disables Done until a later edit re-enables it.
   */
  public void actionPerformed(ActionEvent evt){
    File openFile;
 
    if( evt.getSource() == getDoneButton() )
      {
      // This is for overwrite
      openFile = new File(userOptions.javaSourceDir+getNewNameField().getText()+".java");
      if(openFile.exists())
        {
        // MRI
        dialogInfo((String)res.handleGetObject("NewFileMessage"));
        getNewNameField().setBackground(this.ERROR_COLOR);
        getDoneButton().setEnabled(false);
        }
      else
        {
        // The name is copied to WriteJavaClass.newFile only when No is selected. In the overwrite
        // case newFile is left untouched.
        if( ! WriteJavaClass.overWrite )
           {
           // A new filename has been entered.
           WriteJavaClass.newFile = getNewNameField().getText();
           }
        this.dispose();
        }
      } // Ending evt.getSource() == Done Button
 
    if( evt.getSource() == getCancelButton() )
      {
      // overWrite keeps whatever value the checkboxes last gave it, so callers must check
      // cancelPressed before trusting it.
      cancelPressed = true;
      this.dispose();
      } // Cancel button

  } // ActionPerformed
 
  public void dialogInfo(String message)
    {
    // MRI
    infoAreaText.setText(message);
    } // dialogInfo
 
  /**
   * Each component getter uses the same lazy pattern: it builds the component once and reuses it
   * on later calls. If construction throws, it logs the resource message and the exception, and
   * returns null.
   */
  private Button getCancelButton()
    {
    if( cancelButton == null)
      {
      try
        {
        cancelButton = new Button((String)res.handleGetObject("CancelButton"));
        cancelButton.setLocation(270,167);
        cancelButton.setSize(80,28);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("CancelCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return cancelButton;
    } // Cancel button
 
  private Button getDoneButton()
    {
    if( doneButton == null)
      {
      try
        {
        doneButton = new Button((String)res.handleGetObject("DoneButton"));
        doneButton.setLocation(150,167);
        doneButton.setSize(80,28);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("DoneCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return doneButton;
    } // Done button
 
  private TextField getNewNameField()
    {
    if( newNameField == null)
      {
      try
        {
        // Zero columns, so the visible width comes only from setSize. The field starts disabled
        // because Yes is preselected.
        newNameField = new TextField(0);
        newNameField.setBackground(new Color(SystemColor.window.getRGB()));
        newNameField.setLocation(130,124);
        newNameField.setSize(129,22);
        newNameField.setEnabled(false);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("NewNameCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return newNameField;
    } // New Name Field


  private Checkbox getNoCheckbox()
    {
    if( noCheckbox == null)
      {
      try
        {
        noCheckbox = new Checkbox((String)res.handleGetObject("NoCheckbox"));
        noCheckbox.setLocation(33,85);
        noCheckbox.setSize(300,35);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("NoCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return noCheckbox;
    } // No checkbox
 
  private CheckboxGroup getOverwriteGroup()
    {
    if( overwriteGroup == null)
      {
      try
        {
        overwriteGroup = new CheckboxGroup();
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("OverwriteCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return overwriteGroup;
    } // overwriteGroup
 
  private Label getOverwriteLabel1()
    {
    if( overwriteLabel1 == null)
      {
      try
        {
        // The label text is a resource prefix, then fileName, then a resource suffix, captured
        // once when the label is first built.
        overwriteLabel1 = new Label((String)res.handleGetObject("OverWriteLabel1")+fileName+(String)res.handleGetObject("OverWriteLabel11"));
        overwriteLabel1.setLocation(9,15);
        overwriteLabel1.setSize(360,41);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("Overwrite1CrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return overwriteLabel1;
    } // overwriteLabel1
 
  private Label getOverwriteLabel2()
    {
    if( overwriteLabel2 == null)
      {
      try
        {
        overwriteLabel2 = (new Label((String)res.handleGetObject("OverWriteLabel2")));
        overwriteLabel2.setLocation(10,119);
        overwriteLabel2.setSize(101,33);
        // Starts disabled to match the preselected Yes option.
        overwriteLabel2.setEnabled(false);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("Overwrite2CrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return overwriteLabel2;
    } // overwriteLabel2
 
  private Checkbox getYesCheckbox()
    {
    if( yesCheckbox == null)
      {
      try
        {
        yesCheckbox = (new Checkbox((String)res.handleGetObject("YesCheckbox")));
        yesCheckbox.setLocation(33,50);
        yesCheckbox.setSize(300,35);
        }
      catch(Throwable e)
        {
        errorLog.appendLog((String)res.handleGetObject("YesCrtErr"));
        errorLog.appendLog(e.toString()+"\n");
        }
      }
    return yesCheckbox;
    } // Yes checkbox
 
  private void initConnections()
    {
    getDoneButton().addActionListener(this);
    getCancelButton().addActionListener(this);
 
    getYesCheckbox().addItemListener(this);
    getNoCheckbox().addItemListener(this);

    getNewNameField().addKeyListener(this);
 
    // Sharing one CheckboxGroup makes Yes and No mutually exclusive. Selecting Yes in code does
    // not fire itemStateChanged, so overWrite is set directly below.
    getYesCheckbox().setCheckboxGroup(getOverwriteGroup());
    getNoCheckbox().setCheckboxGroup(getOverwriteGroup());

    getOverwriteGroup().setSelectedCheckbox(getYesCheckbox());
 
    WriteJavaClass.overWrite = true;
 
    cancelPressed = false;
    } // initConnections
 
  /**
   * Yes restores the overwrite state: flag true, name field disabled and cleared, message and
   * colour reset, Done enabled. No sets the flag false, enables the field, shows the missing-name
   * message, turns the field red and disables Done until keyReleased sees text.
   */
  public void itemStateChanged(ItemEvent evt)
    {
    if(evt.getSource() == getYesCheckbox())
      {
      WriteJavaClass.overWrite = true;
      getOverwriteLabel2().setEnabled(false);
      getNewNameField().setText(" ");
      getNewNameField().setEnabled(false);
      dialogInfo(" ");
      getNewNameField().setBackground(new Color(SystemColor.window.getRGB()));
      getDoneButton().setEnabled(true);
      }
    if(evt.getSource() == getNoCheckbox())
      {
      WriteJavaClass.overWrite = false;
      getOverwriteLabel2().setEnabled(true);
      getNewNameField().setEnabled(true);
      dialogInfo((String)res.handleGetObject("FileMissingErr"));
      getNewNameField().setBackground(this.ERROR_COLOR);
      getDoneButton().setEnabled(false);
      getNewNameField().requestFocus();
      }
    } // ItemStateChanged
 
  /**
   * Left empty because only key releases are handled, but KeyListener requires the method.
   */
  public void keyPressed(KeyEvent evt)
    {
    } // KeyPressed
 
  /**
   * Checks the text after every key release. Typing "A" then Backspace leaves length 0, so Done is
   * disabled again. Any non-empty text, even spaces, re-enables Done and restores the window
   * colour.
   */
  public void keyReleased(KeyEvent evt)
    {
    if(evt.getSource() == getNewNameField())
      {
      if( getNewNameField().getText().length() <= 0 )
        {
        dialogInfo((String)res.handleGetObject("FileMissingErr"));
        getNewNameField().setBackground(this.ERROR_COLOR);
        getDoneButton().setEnabled(false);
        }
      else
        {
        dialogInfo(" ");
        getNewNameField().setBackground(new Color(SystemColor.window.getRGB()));
        getDoneButton().setEnabled(true);
        }
      }
    } // KeyReleased
 
  /**
   * Also left empty, as KeyListener requires it.
   */
  public void keyTyped(KeyEvent evt)
    {
    } // KeyTyped
 
  }
