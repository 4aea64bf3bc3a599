package com.ibm.as400ad.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * Modal dialog for browsing a system's IFS directories or its libraries and picking a path, a
 * location or an object. getInfo returns the result, which is null when the dialog is cancelled or
 * closed.
 */
public class AS400FileDialog extends Dialog implements WindowListener, ActionListener, ItemListener, KeyListener {

// Get the directory associated with physical files only.
  public final static int SYSTEM_IFS = 1;
  /**
   * These system levels select between IFS browsing and library browsing, and the IFS and Java
   * variants act the same throughout this class.
   */
  public final static int SYSTEM_IFS_JAVA = 2;
  public final static int SYSTEM_LIBRARY = 3;

// Dialog Modes, determine the user's options in the dialog
// 'Location' allows user to select a directory
// 'File' determines that the user must select a file
  public final static int GET_LOCATION = 4;
  /**
   * In GET_FILE mode the result comes only from the object list, and Select stays disabled until
   * an item is picked.
   */
  public final static int GET_FILE = 5;

  //
  // Private labels and directory list items for building the UI
  //
  private Label label1;
  private AS400Directory directoryList;
  private Label label2;
  private AS400Objects fileList;
  private Label label3;

  private Label label4;
  private Button select;
  private Button cancel;

  private Label label5; // options or library drop down heading

  private TextField lookIn; // Used in choosing libraries, outputs chosen library
  private TextField locationField;
  private Choice typeChoice; // libraries to search from, or file types to return
  private TextField status;

  private AS400FileResourceBundle res;
  private PopupMenu popup;

  private int systemLevel;
  private int getType;
  private AS400 sys_;

  private String fileType;

  /**
   * Constructs an AS400FileDialog.
   *
   */
  public AS400FileDialog(Frame parent, int system, int Mode, String filter, String SystemName, String title)
  {
    super(parent, title, true);

    // The connection opened here is dropped again in windowClosed.
    sys_ = new AS400(SystemName);

    try
    {
      // If the connection fails, the dialog is disposed before the GUI is built, so locationField
      // stays null and getInfo returns null.
      sys_.connectService(0);
    } catch (Exception e)
    {
      new SGError(parent, e.getMessage());
      this.dispose();
      return;
    }

    systemLevel = system;
    getType = Mode;

    // A null filter becomes "*.*". The filter is only shown in the type choice for IFS browsing.
    if (filter == null)
      fileType = "*.*";
    else
      fileType = filter;
    buildGUI(parent, Mode);
  }

  /**
   * Constructs an AS400FileDialog.
   *
   */
  public AS400FileDialog(Frame parent, int system, int Mode, String filter, AS400 sys, String title)
  {
    super(parent, title, true);

    sys_ = sys;

    try
    {
      // Also connects a caller-supplied system, and windowClosed later disconnects this service on
      // it.
      sys_.connectService(0);
    } catch (Exception e)
    {
      new SGError(parent, e.getMessage());
      this.dispose();
      return;
    }

    systemLevel = system;
    getType = Mode;

    if (filter == null)
      fileType = "*.*";
    else
      fileType = filter;
    buildGUI(parent, Mode);
  }

  /**
   * Responds to button clicking.
   *
   */
  public void actionPerformed(ActionEvent event)
  {
    // Which button was clicked?
    Object source = event.getSource();

    // One of the UI controls was clicked
    if (source == cancel){
      // 'Cancel' was clicked, user wants no input.
      locationField.setText(null);
      // Cancel clears the text before disposing, so getInfo reports no choice.
      dispose();
    }

    if (source == select){
      // 'Open' or 'Select' was clicked
      dispose();
    }

    if (source == directoryList)  // Having been double-clicked within 'directory list'.
      selectDirList();

    if (source == fileList)  // Having been double-clicked will open the object
    {
         // Library list items and object items carry a type suffix, which is stripped: "MYLIB.LIB"
         // and "PROG.PGM" give "MYLIB/PROG". A library item without a "." is used whole.
         if (systemLevel==SYSTEM_LIBRARY)
        {
          String item = ((List)fileList).getSelectedItem();
          String dir = ((List)directoryList).getSelectedItem();
          if (dir.indexOf(".")==-1)
            locationField.setText(dir+"/"+item.substring(0,item.indexOf(".")));
          else
            locationField.setText(dir.substring(0,dir.indexOf("."))+"/"+item.substring(0,item.indexOf(".")));
        } else
        {
          String item = ((List)fileList).getSelectedItem();
          String dir = directoryList.getPath();
          // Avoids a doubled slash when the parent directory is the root.
          if(dir.equals("/"))
            locationField.setText(dir+item);
          else
            locationField.setText(dir+"/"+item);
        }

      dispose();
    }

  }

  /**
   * Build the GUI.
   *
   */
  private void buildGUI(Frame parent, int Mode)
  {
    res = (AS400FileResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.AS400FileResourceBundle");
    Color systemColor = new Color(SystemColor.activeCaptionBorder.getRGB());
    setBackground(systemColor);
    setLayout(new BorderLayout());
    setSize(400, 300);
    // Creates the native peer before the components are added and sized.
    this.addNotify();

    // Top level panel holding the whole dialog content
    BorderPanel rootPanel = new BorderPanel();
    rootPanel.setStyle(BorderPanelStyle.SOLID);
    rootPanel.setColor(systemColor);
    rootPanel.setGap(1);
    rootPanel.setLayout(new BorderLayout(5,5));
    // Build the three parts of this dialog box: North, Center and South.

    // North.
    Panel topPanel = new Panel();
    topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    label1 = new Label((String)res.handleGetObject("400_LOOK_CHOICE"));
    lookIn = new TextField(30);
    lookIn.setEditable(false);
    topPanel.add(label1);
    topPanel.add(lookIn);
    rootPanel.add("North", topPanel);

    // Center.
    Panel mainPanel = new Panel();
    GridLayout gridLayout = new GridLayout(1,2);
    gridLayout.setHgap(10);
       mainPanel.setLayout(gridLayout);

    directoryList = new AS400Directory(parent, systemLevel);
    Panel leftPanel = new Panel();
    leftPanel.setLayout(new BorderLayout());
    if ((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
        label2 = new Label((String)res.handleGetObject("400_DIRECTORY_LIST")); // Set label to Directory List
    else
        label2 = new Label((String)res.handleGetObject("400_LIBRARY_LIST")); // Set label to Library List
    leftPanel.add("North", label2);
    leftPanel.add("Center", directoryList);

    fileList = new AS400Objects();
    Panel rightPanel = new Panel();
    rightPanel.setLayout(new BorderLayout());
    if ((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
        label3 = new Label((String)res.handleGetObject("400_FILE_LIST")); // Set label to File
    else
    {
      label3 = new Label((String)res.handleGetObject("400_OBJECT_LIST"));
      // In library mode the object list shows only program objects.
      fileList.setFilter(".PGM"); // set the filter for Objects
    }
    rightPanel.add("North", label3);
    rightPanel.add("Center", fileList);

    mainPanel.add(leftPanel);
    mainPanel.add(rightPanel);
    rootPanel.add("Center", mainPanel);

    // South.
    Panel bottomPanel = new Panel();
    bottomPanel.setLayout(new BorderLayout(10, 10));
    Panel labelPanel = new Panel();
    labelPanel.setLayout(new GridLayout(2, 1));
    if((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
    {
      if (getType==GET_LOCATION)
        label4 = new Label((String)res.handleGetObject("400_PATH_FIELD")); // Set label to Path name
      else
        label4 = new Label((String)res.handleGetObject("400_FILE_FIELD")); // Set label to File name
      label5 = new Label((String)res.handleGetObject("400_TYPE_LIST")); // Set label to File type
    } else
    {
      if (getType==GET_LOCATION)
        label4 = new Label((String)res.handleGetObject("400_LOOK_CHOICE")); // The location to search from
      else
        label4 = new Label((String)res.handleGetObject("400_OBJECT_FIELD")); // Set label to Object name

      label5 = new Label((String)res.handleGetObject("400_LIBRARY_CHOICE")); // Show "List libraries to search"
    }

    labelPanel.add(label4);
    labelPanel.add(label5);
    bottomPanel.add("West", labelPanel);

    Panel fieldPanel = new Panel();
    fieldPanel.setLayout(new GridLayout(2, 1));
    locationField = new TextField(30);
    locationField.setEditable(false);
    typeChoice = new Choice();
    typeChoice.addItemListener(this);
    typeChoice.setSize(locationField.getSize());
    if ((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
    {
      typeChoice.addItem(fileType);
    } else
    {
       // check for VAJ library here.
         try
         {

          // If this program exists, the library filter defaults to *USRLIBL. If it is missing or
          // the check fails, the default is *NONE and no libraries are loaded when the dialog
          // opens.
          IFSFile vaJavaLib = new IFSFile(sys_, "/QSYS.LIB/QGPL.LIB/VAJAVALIB.PGM");
           if(vaJavaLib.exists())
              typeChoice.addItem("*USRLIBL"); // fill typeChoice with '*USRLIBL'
           else
            typeChoice.addItem("*NONE");
         } catch(Exception e)
         {
            typeChoice.addItem("*NONE");
         }
         // Added second, so the check above decides which item is selected at first.
         typeChoice.addItem("*ALL"); // add the *ALL to the list, it isn't default
    }

    fieldPanel.add(locationField);
    fieldPanel.add(typeChoice);
    bottomPanel.add("Center", fieldPanel);

    Panel buttonPanel = new Panel();
    buttonPanel.setLayout(new GridLayout(2, 1));
    select = new Button("     " + (String)res.handleGetObject("400_SELECT_BUTTON") + "     ");
    // Select is left without a result of its own; it only disposes, and whatever locationField
    // holds becomes the result.
    if (getType!=GET_FILE)
    {
      select.setEnabled(true);
    } else
    {
      select.setEnabled(false); // Disable open button until user chooses a file
    }
    cancel = new Button((String)res.handleGetObject("400_CANCEL_BUTTON"));
    // Cancel gets this listener added a second time below, so its events are delivered twice;
    // dispose runs twice as a result.
    cancel.addActionListener(this);
    buttonPanel.add(select);
    buttonPanel.add(cancel);
    bottomPanel.add("East", buttonPanel);

    rootPanel.add("South", bottomPanel);

    add("Center", rootPanel);

    status = new TextField(80);
    status.setEditable(false);
    add("South", status);

    directoryList.setSystem(sys_);
    fileList.setSystem(sys_);
    directoryList.setSort(true);
    fileList.setSort(true);
    // Add listeners for window deactivate, buttons (open/cancel)
    select.addActionListener(this);
    cancel.addActionListener(this);
    ((List)directoryList).addActionListener(this);
    // Item and double-click events on the object list are wired only in GET_FILE mode, so in other
    // modes picking an object never sets the result.
    if (getType==GET_FILE)
    {
      ((List)fileList).addItemListener(this); // Add listener for fileList onSelect items only!
      ((Component)fileList).addKeyListener(this); // Add listener for keypresses
      ((List)fileList).addActionListener(this);
    }
    this.addWindowListener(this);
    ((Component)directoryList).addKeyListener(this);
    ((List)directoryList).addItemListener(this);
    select.addKeyListener(this);
    cancel.addKeyListener(this);
    this.addKeyListener(this);

    lookIn.setText(sys_.getSystemName());
    status.setText((String)res.handleGetObject("400_STATUS_READY"));
    setResizable(false);
    // The dialog is modal, so show() here blocks the constructor until the dialog is disposed.
    displayDialog();
  }

  /**
   * Called to display the dialog.
   *
   */
  private void displayDialog()
  {
    // Change status to notify
    if (!typeChoice.getSelectedItem().equals("*NONE"))
    {
      if ((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
      {
        status.setText((String)res.handleGetObject("400_STATUS_DIR"));
        directoryList.setPath("/");
        status.setText((String)res.handleGetObject("400_STATUS_FILE"));
        fileList.setPath("/");
      } else
      {
        status.setText((String)res.handleGetObject("400_STATUS_LIBRARY"));
        directoryList.setKeyWord(typeChoice.getSelectedItem());
      }
    }
    // Display the dialog
    status.setText((String)res.handleGetObject("400_STATUS_READY"));
    if (getType==GET_LOCATION)
      showCurrentDir(directoryList.getPath());
    show();
  }

  /**
   * Return the directory of the object we retrieved.
   * @return File Directory.
   */
  public String getInfo()
  {
    // Null only when the constructor returned early because the connection failed.
    if (locationField!=null)
    {
      return locationField.getText();
    } else
    {
      return null;
    }
  }

  /**
   * Response to a item being edited
   * in the above choice components
   *
   */
  public void itemStateChanged(ItemEvent event)
  {
    // When an item for 'select' is chosen
    if (event.getSource() == fileList)
    {
      if (getType==GET_FILE)  // -enforce that file selection only done through 'file' choices
      {
        if (systemLevel==SYSTEM_LIBRARY)
        {
          String item = ((List)fileList).getSelectedItem();
          String dir = ((List)directoryList).getSelectedItem();
          // A library item without a "." is used whole; otherwise its suffix is cut, as in the
          // double-click case.
          if (dir.indexOf(".")==-1) // user doesn't want library
            locationField.setText(dir+"/"+item.substring(0,item.indexOf(".")));
          else
            locationField.setText(dir.substring(0,dir.indexOf("."))+"/"+item.substring(0,item.indexOf(".")));
        } else
        {
          String item = ((List)fileList).getSelectedItem();
          String dir = directoryList.getPath();
          if(dir.equals("/"))
            locationField.setText(dir+item);
          else
            locationField.setText(dir+"/"+item);
        }
        select.setEnabled(true);
      }
      return;
    }

    if (event.getSource() == typeChoice)
    {
      // Changing the library filter clears the current choice and the object list, then reloads
      // the libraries for the new keyword.
      if (systemLevel==SYSTEM_LIBRARY)
      {
         setCursor(new Cursor(Cursor.WAIT_CURSOR)); // wait
         locationField.setText(null);
       ((List)fileList).removeAll(); // remove all from list
       status.setText((String)res.handleGetObject("400_STATUS_LIBRARY"));

       // Get selected item from Choice
       String key = typeChoice.getSelectedItem();

      directoryList.setKeyWord(key);

      status.setText((String)res.handleGetObject("400_STATUS_READY"));
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } return;
    }

    if (event.getSource() == directoryList)
    {
      String dir = directoryList.getPath();
      String item = ((List)directoryList).getSelectedItem();

        // If it is a library, we must add '.LIB'
        if ((item.indexOf(".") == -1)&&(systemLevel==SYSTEM_LIBRARY))
            item+=".LIB";

      // In GET_FILE mode, selecting a directory neither changes the result nor enables Select.
      if (getType!=GET_FILE) // show user new directory, unless we are locking them to file selection
      {
        if (dir.equals("/"))
          showCurrentDir(dir+item);
        else
          showCurrentDir(directoryList.getPath()+"/"+item);
        select.setEnabled(true);
      }
      return;
    }
  }

  public void keyPressed(KeyEvent event)
  {

  }

  public void keyReleased(KeyEvent event)
  {

  }

  public void keyTyped(KeyEvent event)
  {

  }

  /**
   * Select an item or directory from the AS400DirectoryList or AS400ObjectList
   */
  private void selectDirList()
  {
    String currentDir = directoryList.getPath();
    String item = ((List)directoryList).getSelectedItem();
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    // If it is a library, we must add '.LIB'
    if ((item.indexOf(".") == -1)&&(systemLevel==SYSTEM_LIBRARY))
      item+=".LIB";

    // If we are in file only mode, we don't want user to be able to select the directory anyway
    if (getType!=GET_FILE)
      select.setEnabled(true);
    else
      select.setEnabled(false);

    // "." reloads only the object list, and it passes the bare "." as the path.
    if (item.compareTo(".") == 0)
    {
      status.setText((String)res.handleGetObject("400_STATUS_FILE"));
      fileList.setPath(item);
      status.setText((String)res.handleGetObject("400_STATUS_READY"));
    } else if (item.compareTo("..") == 0)
    {
      // Path is always a child of its parent.
      int idx = currentDir.lastIndexOf("/");
      String parentDir;

      if (idx != 0) // There's more than one "/".
        parentDir = currentDir.substring(0, idx);
      else
        parentDir = "/";

      status.setText((String)res.handleGetObject("400_STATUS_DIR"));
      directoryList.setPath(parentDir);
      status.setText((String)res.handleGetObject("400_STATUS_FILE"));
      fileList.setPath(parentDir);
      status.setText((String)res.handleGetObject("400_STATUS_READY"));
      showCurrentDir(parentDir);
    } else
    {
      String currentPath;

      if (currentDir.compareTo("/") != 0)
        currentPath = currentDir +"/"+ item;
      else
        currentPath = currentDir + item;

      // In library mode the directory list keeps showing libraries, and only the object list
      // follows the new path.
      if ((systemLevel==SYSTEM_IFS)||(systemLevel==SYSTEM_IFS_JAVA))
      {
        // This is a directory.  Get the subdirectories below it.
        status.setText((String)res.handleGetObject("400_STATUS_DIR"));
        directoryList.setPath(currentPath);
      }

      // Get the object list below it too.
      status.setText((String)res.handleGetObject("400_STATUS_FILE"));
      fileList.setPath(currentPath);
      status.setText((String)res.handleGetObject("400_STATUS_READY"));
      showCurrentDir(currentPath);
    }

    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void showCurrentDir(String dir)
  {
    if (systemLevel==SYSTEM_LIBRARY)
    {
      // Paths outside QSYS.LIB leave the field unchanged.
      if (dir.indexOf("/QSYS.LIB")==-1) // Only paths below QSYS.LIB are shown as a library
        return;
      else
      {
        // Skips "QSYS.LIB/" (9 characters) and keeps the next name without its suffix:
        // "/QSYS.LIB/MYLIB.LIB" gives "MYLIB". A remainder without a "." would throw.
        dir = dir.substring(dir.indexOf("QSYS.LIB")+9);
        locationField.setText(dir.substring(0,dir.indexOf(".")));
      }
    } else // show path separator, no junk dir
      locationField.setText(dir);
  }

  /**
   * Causes window to close when the close button is pushed.
   */
  public void windowClosing(WindowEvent e)
  {
    // Closing the window counts as a cancel, and the result is null.
    locationField.setText(null);
    dispose();
  }

  /**
   * Called when the window is activated.
   */
  public void windowActivated(WindowEvent e)
  {
    // Do nothing.
  }

  /**
   * Disconnects from the system when the window is closed.
   */
  public void windowClosed(WindowEvent e)
  {
    // Before we exit, disconnect.
    sys_.disconnectService(0);
  }

  /**
   * Called when the window is deactivated.
   */
  public void windowDeactivated(WindowEvent e)
  {
    // Do nothing.
  }

  /**
   * Called when the window is de-iconified.
   */
  public void windowDeiconified(WindowEvent e)
  {
    // Do nothing.
  }

  /**
   * Called when the window is iconified.
   */
  public void windowIconified(WindowEvent e)
  {
    // Do nothing.
  }

  /**
   * Called when the window is opened.
   */
  public void windowOpened(WindowEvent e)
  {
    // Do nothing.
  }


}
