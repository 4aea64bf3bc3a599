package com.ibm.as400ad.examples;

import com.ibm.as400ad.util.AS400VisualSubfile;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class SubfileExample extends Frame
	                    implements ActionListener, WindowListener
{private AS400VisualSubfile _Subfile;						// subfile object

 private TextField tf_AddRecord1;
 private TextField tf_AddRecord2;							// main panel components

 private TextField tf_FontName;
 private TextField tf_FontSize;								// font panel components

 private TextField tf_Red;
 private TextField tf_Green;
 private TextField tf_Blue;									// color panel components

 private TextField tf_FontScale;

 private TextField tf_RecordViewed;

 private Label lbl_Field1;
 private Label lbl_Field2;									// record display

 private Label lbl_Valid;									// validity display

 private Label lbl_Changed;									// changed records display

 private Label lbl_Selected;								// selected records display

 /**
  * Starts at 1 and is pre-incremented before use, so the first generated name is "Record2" after
  * the initial "Record1".
  */
 private int i_RecordNumber = 1;							// used to increment record numbers

 public SubfileExample()
 {
	// Window displays
  this.addWindowListener(this);									// listen for window events
  this.setTitle("AS400VisualSubfile Sample Application");		// set the title of the window
  this.setVisible(false);										// keep the window hidden while it is built
  Container c = new Panel(); c.setLayout(null);					// new container, size of the Frame window
  this.add(c);													// add the container to the Frame window

  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();	// determine screen size
  // Centres a 640 by 480 window; on a 1024 by 768 screen the origin is (192, 144).
  this.setBounds((d.width - 640)/2, (d.height - 480)/2, 640, 480);
																// set the window size and postion to the center
																// of the screen

  // Display subfile
  _Subfile = new AS400VisualSubfile(2);							// create a new subfile with two columns

  _Subfile.setBounds(10,10,320,270);								// position the subfile component
  _Subfile.setHeadingBackgroundColor(Color.gray);				// set heading background color
  _Subfile.setHeadingForegroundColor(Color.yellow);				// set heading foreground color
  _Subfile.setHorizontalRule(true);								// set horizontal rule
  _Subfile.setVerticalRule(true);								// set vertical rule

  c.add(_Subfile);												// add subfile to container

  // The two numeric values without comments are passed as given; their meaning rests on
  // AS400VisualSubfile.
  _Subfile.addSubfileColumn("Column1", "Text", "Column",

																// title, help text, heading
   					      false, false, false,					// read only, hidden, required
						  1,									// allow blanks
						  14,									// display length
						  2,
						  0,									// decimal precision
						  "",									// editword
						  "0",									// fill character
						  0,
						  "$",									// currency symbol
						  ".",									// decimal symbol
						  ",",									// grouping symbol
						  2,									// grouping increment
						  -1,									// display negative signed fields with this character
						  "",									// display zero and blank signed fields with this string
						  "aa",									// low range
						  "az");								// high range

  _Subfile.addSubfileColumn("Column2", "Numeric column", null,
   					      false, false, false,					// read only, hidden, required
						  0,									// do not allow blanks
						  14,									// display length
						  2,
						  1,									// scaling decimal precision
						  "",									// editword
						  "1",									// fill character
						  2,
						  "$",									// currency symbol
						  ".",									// decimal symbol
						  ",",									// grouping symbol
						  1,									// grouping increment
						  2,									// display negative signed fields with right-most character
						  "100000",								// display zero and blank signed fields with this string
						  "",									// low range
						  "");									// high range

  // One entry per column; the array length must match the two columns created above.
  String[] temp = new String[2]; 
  temp[0] = new String("aa");
  temp[1] = new String("99900");
  _Subfile.addSubfileRecord(temp);

  this.setVisible(true);										// show the window
  _Subfile.requestFocus();										// set initial focus on the subfile

  Button but;													// general button reference

  // Button to add records
  but = new Button("Add record");								// create button
  but.setBounds(340,115,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  tf_AddRecord1 = new TextField("Record1");						// add field for field 1 contents
  tf_AddRecord1.setBounds(440,115,90,24);						// position field
  c.add(tf_AddRecord1);											// place field on container

  tf_AddRecord2 = new TextField("1234567890");					// add field for field 2 contents
  tf_AddRecord2.setBounds(540,115,90,24);						// position field
  c.add(tf_AddRecord2);											// place field on container

  // Button to set record
  but = new Button("Set record");								// create button
  but.setBounds(340,140,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to remove record
  but = new Button("Remove record");							// create button
  but.setBounds(440,140,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to remove all records
  but = new Button("Remove all");								// create button
  but.setBounds(540,140,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to insert record
  but = new Button("Insert record");							// create button
  but.setBounds(340,165,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get record
  but = new Button("Get record");								// create button
  but.setBounds(340,190,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  lbl_Field1 = new Label();										// add field for field 1 contents
  lbl_Field1.setBounds(440,165,190,24);							// position label
  c.add(lbl_Field1);											// place label on container

  lbl_Field2 = new Label();										// add field for field 2 contents
  lbl_Field2.setBounds(440,190,190,24);							// position label
  c.add(lbl_Field2);											// place label on container

  // Button to test record validity
  but = new Button("Record valid?");							// create button
  but.setBounds(340,220,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to test cell validity
  but = new Button("Cell valid?");								// create button
  but.setBounds(440,220,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  lbl_Valid = new Label("true");								// initialize label
  lbl_Valid.setBounds(540,220,90,24);							// position label
  c.add(lbl_Valid);												// place label on container

  // Button to get changed records
  but = new Button("Get changed");								// create button
  but.setBounds(340,245,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  lbl_Changed = new Label();									// initialize label
  lbl_Changed.setBounds(440,245,180,24);						// position label
  c.add(lbl_Changed);

  // Button to get selected rows
  but = new Button("Get selected");								// create button
  but.setBounds(340,270,90,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  lbl_Selected = new Label();									// initialize label
  lbl_Selected.setBounds(440,270,180,24);						// position label
  c.add(lbl_Selected);



  // Color entry fields
  Label r = new Label("Red");									// red label
  r.setBounds(10,295,50,24);									// position label
  c.add(r);														// place label on container
  tf_Red = new TextField("0");									// red entry field
  tf_Red.setBounds(65,295,50,24);								// position field
  c.add(tf_Red);												// place field on container

  Label g = new Label("Green");									// green label
  g.setBounds(120,295,50,24);									// position label
  c.add(g);														// place label on container
  tf_Green = new TextField("0");								// green entry field
  tf_Green.setBounds(175,295,50,24);							// position field
  c.add(tf_Green);												// place field on container

  Label b = new Label("Blue");									// blue label
  b.setBounds(230,295,50,24);									// position label
  c.add(b);														// place label on container
  tf_Blue = new TextField("0");									// blue entry field
  tf_Blue.setBounds(280,295,50,24);								// position field
  c.add(tf_Blue);												// place field on container

  // Button to set subfile font
  but = new Button("Set font");									// create button
  but.setBounds(10,345,55,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  tf_FontName = new TextField("monospaced");					// initialize name field
  tf_FontName.setBounds(70,345,100,24);							// position field
  c.add(tf_FontName);											// place field on container

  tf_FontSize = new TextField("14");							// initialize size field
  tf_FontSize.setBounds(175,345,50,24);							// position field
  c.add(tf_FontSize);											// place field on container

  // Button to set subfile font scale
  but = new Button("Set font scale");							// create button
  but.setBounds(10,370,160,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  tf_FontScale = new TextField("100");							// initialize field
  tf_FontScale.setBounds(175,370,50,24);						// position field
  c.add(tf_FontScale);											// place field on container

  // Button to set record viewed
  but = new Button("Set record viewed");						// create button
  but.setBounds(10,420,160,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  tf_RecordViewed = new TextField("0");							// initialize field
  tf_RecordViewed.setBounds(175,420,50,24);						// position field
  c.add(tf_RecordViewed);										// place field on container

  // Button to get cell background color
  but = new Button("Get cell background");						// create button
  but.setBounds(340,295,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set cell background color
  but = new Button("Set cell background");						// create button
  but.setBounds(480,295,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get cell foreground color
  but = new Button("Get cell foreground");						// create button
  but.setBounds(340,320,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set cell foreground color
  but = new Button("Set cell foreground");						// create button
  but.setBounds(480,320,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get heading background color
  but = new Button("Get heading background");					// create button
  but.setBounds(340,345,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set heading background color
  but = new Button("Set heading background");					// create button
  but.setBounds(480,345,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get heading foreground color
  but = new Button("Get heading foreground");					// create button
  but.setBounds(340,370,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set heading foreground color
  but = new Button("Set heading foreground");					// create button
  but.setBounds(480,370,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get subfile background color
  but = new Button("Get subfile background");					// create button
  but.setBounds(340,395,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set subfile background color
  but = new Button("Set subfile background");					// create button
  but.setBounds(480,395,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to get subfile foreground color
  but = new Button("Get subfile foreground");					// create button
  but.setBounds(340,420,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to set subfile foreground color
  but = new Button("Set subfile foreground");					// create button
  but.setBounds(480,420,140,24);								// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to toggle horizontal and vertical rules
  but = new Button("Horizontal rule");							// create button
  but.setBounds(340,10,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  but = new Button("Vertical rule");							// create button
  but.setBounds(340,35,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to toggle column separator space
  but = new Button("Column separator");							// create button
  but.setBounds(340,60,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to turn on record selection
  but = new Button("Single select");							// create button
  but.setBounds(480,10,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to turn on record selection
  but = new Button("Extended select");							// create button
  but.setBounds(480,35,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button to turn on record selection
  but = new Button("Multiple select");							// create button
  but.setBounds(480,60,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button for editing
  but = new Button("Begin edit");								// create button
  but.setBounds(340,85,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container

  // Button for editing
  but = new Button("End edit");									// create button
  but.setBounds(480,85,140,24);									// position button
  but.addActionListener(this);									// add listener
  c.add(but);													// add button to container
 }

 // Process entry field and button presses
 public void actionPerformed(ActionEvent e)
 {
  String s_command = e.getActionCommand();						// get the command that caused the event

  // Each command string must match a button label exactly, since the labels double as action
  // commands.
  if (s_command.compareTo("Add record")==0)						// add a new record
  {String s_field1 = tf_AddRecord1.getText();					// get data fields
   String s_field2 = tf_AddRecord2.getText();

   String[] temp = new String[2]; temp[0] = s_field1; temp[1] = s_field2;
   _Subfile.addSubfileRecord(temp);								// add new object to subfile

   // Pre-increment keeps each suggested name unique across both Add and Insert, which share the
   // same counter.
   tf_AddRecord1.setText(new StringBuffer("Record").append(new
    Integer(++i_RecordNumber).toString()).toString());			// prepare next add for succeeding unique number

   return;														// done
  }

  if (s_command.compareTo("Remove record")==0)					// remove a record
  {int I = _Subfile.getFocusRecordNumber();						// determine record associated with most recent focus
   _Subfile.removeSubfileRecord(I);								// remove the deleted object from the subfile

   return;														// done
  }

  if (s_command.compareTo("Set record")==0)						// set a record
  {int I = _Subfile.getFocusRecordNumber();						// determine record associated with most recent focus
   String s_field1 = tf_AddRecord1.getText();					// get data fields
   String s_field2 = tf_AddRecord2.getText();

   String[] temp = new String[2]; temp[0] = s_field1; temp[1] = s_field2;
   _Subfile.setSubfileRecord(I,temp);							// set record object associated with record number

   return;
  }

  if (s_command.compareTo("Insert record")==0)					// insert a record
  {int I = _Subfile.getFocusRecordNumber();						// determine record associated with most recent focus
   String s_field1 = tf_AddRecord1.getText();					// get data fields
   String s_field2 = tf_AddRecord2.getText();

   String[] temp = new String[2];
   temp[0] = s_field1; temp[1] = s_field2;
   _Subfile.insertSubfileRecord(I,temp);						// insert record associated with record number

   tf_AddRecord1.setText(new StringBuffer("Record").append(new Integer(++i_RecordNumber).toString()).toString());

   return;
  }

  if (s_command.compareTo("Remove all")==0)						// removes all records
  {_Subfile.removeAllSubfileRecords();

   return;
  }

  if (s_command.compareTo("Record valid?")==0)					// tests a record for validity
  {int I = _Subfile.getFocusRecordNumber();						// determine focus record
   boolean success = _Subfile.isRecordValid(I);

   lbl_Valid.setText((success) ? "true" : "false");

   return;
  }

  if (s_command.compareTo("Cell valid?")==0)					// tests a cell for validity
  {int J = _Subfile.getFocusColumnNumber();						// determine focus column
   int I = _Subfile.getFocusRecordNumber();						// determine focus record
   // Column comes first and record second here, matching the cell getters and setters below.
   boolean success = _Subfile.isCellValid(J,I);

   lbl_Valid.setText((success) ? "true" : "false");

   return;
  }

  if (s_command.compareTo("Get record")==0)						// get a record
  {int I = _Subfile.getFocusRecordNumber();						// determine record associated with most recent focus
   String[] temp = _Subfile.getRecordAsStrings(I);				// get record

   // A null result leaves both labels showing their previous values.
   if (temp!=null)
   {lbl_Field1.setText(temp[0]);
    lbl_Field2.setText(temp[1]);
   }

   return;
  }

  if (s_command.compareTo("Get changed")==0)					// get changed records
  {int i = -1;													// get next changed record number
   StringBuffer str_return = new StringBuffer();				// String buffer to hold contents

   do
   {i = _Subfile.getNextChangedRecordNumber(i);

    if (i!=-1)
    {str_return.append(new Integer(i).intValue()); str_return.append(" ");}
   }										while (i!=-1);

   lbl_Changed.setText(str_return.toString());					// display results

   return;
  }

  if (s_command.compareTo("Get selected")==0)					// get selected records
  {int i = -1;													// get next selected record number
   StringBuffer str_return = new StringBuffer();				// String buffer to hold contents

   do
   {i = _Subfile.getNextSelectedRecordNumber(i);

    if (i!=-1)
    {str_return.append(new Integer(i).intValue()); str_return.append(" ");}
   }										while (i!=-1);

   lbl_Selected.setText(str_return.toString());					// display results

   return;
  }

  if (s_command.compareTo("Set font")==0)						// set subfile font
  {String s_fontname = this.tf_FontName.getText();				// get font name
   String s_fontsize = this.tf_FontSize.getText();				// get font size

   try
   {Integer I = new Integer(s_fontsize);						// extract font size into an integer
    Font f = new Font(s_fontname, Font.PLAIN, I.intValue());	// form new font
    _Subfile.setFont(f);										// set font on subfile

   }
   catch(NumberFormatException nfe)								// catch formatting
   {Toolkit.getDefaultToolkit().beep();							// send beep to screen for invalid format
   }

   return;
  }

  if (s_command.compareTo("Set font scale")==0)					// set subfile font scale
  {String s_fontScale = this.tf_FontScale.getText();			// get font scale

   try
   {Integer I = new Integer(s_fontScale);						// extract font scale into an integer
    // Non-numeric scale text beeps; the scale is passed as an Integer object, not an int.
    _Subfile.setFontScalePercentage(I);							// set font scale on subfile
   }
   catch(NumberFormatException nfe)								// catch formatting
   {Toolkit.getDefaultToolkit().beep();							// send beep to screen for invalid format
   }

   return;
  }

  if (s_command.compareTo("Set record viewed")==0)				// set record viewed
  {String s_recordViewed = this.tf_RecordViewed.getText();		// get record number

   try
   {Integer I = new Integer(s_recordViewed);					// extract record number into an integer
    _Subfile.setRecordViewed(I);								// set record viewed on subfile
   }
   catch(NumberFormatException nfe)								// catch formatting
   {Toolkit.getDefaultToolkit().beep();							// send beep to screen for invalid format
   }

   return;
  }

  if (s_command.compareTo("Get subfile background")==0)			// get subfile background color
  {setColor(_Subfile.getBackgroundColor());						// displays the color currently used by the subfile

   return;
  }

  if (s_command.compareTo("Get subfile foreground")==0)			// get subfile foreground color
  {setColor(_Subfile.getForegroundColor());						// displays the color currently used by the subfile

   return;
  }

  if (s_command.compareTo("Get heading background")==0)			// get heading background color
  {setColor(_Subfile.getHeadingBackgroundColor());				// displays the color currently used by the subfile

   return;
  }

  if (s_command.compareTo("Get heading foreground")==0)			// get heading foreground color
  {setColor(_Subfile.getHeadingForegroundColor());				// displays the color currently used by the subfile

   return;
  }

  if (s_command.compareTo("Get cell background")==0)			// get cell background color
  {int Col = _Subfile.getFocusColumnNumber();					// column
   int Rec = _Subfile.getFocusRecordNumber();					// record

   // setColor shows "n/a" in all three fields when the cell has no color of its own.
   setColor(_Subfile.getCellBackgroundColor(Col,Rec));
																// displays the color currently used by the subfile
   return;														
  }

  if (s_command.compareTo("Get cell foreground")==0)			// get cell foreground color
  {int Col = _Subfile.getFocusColumnNumber();					// column
   int Rec = _Subfile.getFocusRecordNumber();					// record

   setColor(_Subfile.getCellForegroundColor(Col,Rec));
																// displays the color currently used by the subfile

   return;
  }

  if (s_command.compareTo("Set subfile background")==0)			// set subfile background color
  {Color c = getColor();										// uses the current panel color

   _Subfile.setBackgroundColor(c);								// change the color for the subfile background
   return;
  }

  if (s_command.compareTo("Set subfile foreground")==0)			// set subfile foreground color
  {Color c = getColor();										// uses the current panel color

   _Subfile.setForegroundColor(c);								// change the color for the subfile
   return;
  }

  if (s_command.compareTo("Set heading background")==0)			// set heading background color
  {Color c = getColor();										// uses the current panel color

   _Subfile.setHeadingBackgroundColor(c);						// change the color for the heading background
   return;
  }

  if (s_command.compareTo("Set heading foreground")==0)			// set heading foreground color
  {Color c = getColor();										// uses the current panel color

   _Subfile.setHeadingForegroundColor(c);						// change the color for the heading
   return;
  }

  if (s_command.compareTo("Set cell background")==0)			// set cell background color
  {int Col = _Subfile.getFocusColumnNumber();					// column
   int Rec = _Subfile.getFocusRecordNumber();					// record
   // Bad text in any color field yields mid-gray rather than leaving the cell unchanged.
   Color c = getColor();										// uses the current panel color

   _Subfile.setCellBackgroundColor(Col,Rec,c);					// change the color for the subfile element

   return;
  }

  if (s_command.compareTo("Set cell foreground")==0)			// set cell foreground color
  {int Col = _Subfile.getFocusColumnNumber();					// column
   int Rec = _Subfile.getFocusRecordNumber();					// record
   Color c = getColor();										// uses the current panel color

   _Subfile.setCellForegroundColor(Col,Rec,c);					// change the color for the subfile element
   return;
  }

  if (s_command.compareTo("Horizontal rule")==0)				// horizontal rule
  {boolean b = _Subfile.getHorizontalRule();

   _Subfile.setHorizontalRule(!b);								// change the setting
   return;
  }

  if (s_command.compareTo("Vertical rule")==0)					// vertical rule
  {boolean b = _Subfile.getVerticalRule();

   _Subfile.setVerticalRule(!b);								// change the setting
   return;
  }

  if (s_command.compareTo("Column separator")==0)				// column separator
  {boolean b = _Subfile.getColumnSeparatorSpace();

   _Subfile.setColumnSeparatorSpace(!b);						// change the setting
   return;
  }

  if (s_command.compareTo("Single select")==0)					// single record selection
  {_Subfile.setSingleSelect();

   return;
  }

  if (s_command.compareTo("Extended select")==0)					// extended record selection
  {_Subfile.setExtendedSelect();

   return;
  }

  if (s_command.compareTo("Multiple select")==0)				// multiple record selection
  {_Subfile.setMultipleSelect();

   return;
  }

  if (s_command.compareTo("Begin edit")==0)						// begin editing
  {int Col = _Subfile.getFocusColumnNumber();					// column
   int Rec = _Subfile.getFocusRecordNumber();					// record

   _Subfile.beginEdit(Col,Rec);									// edits the element with the focus

   return;
  }

  if (s_command.compareTo("End edit")==0)						// end editing
  {_Subfile.endEdit();

   return;
  }
 }

 /**
  * Reads the three entry fields as one RGB color; any non-integer beeps and returns gray
  * (128,128,128).
  */
 private Color getColor()
 {Color c = null;

  try
  {Integer R = new Integer(tf_Red.getText());
   Integer G = new Integer(tf_Green.getText());
   Integer B = new Integer(tf_Blue.getText());

   // Integers outside 0 to 255 pass the parse but make the Color constructor throw
   // IllegalArgumentException, which this catch also handles.
   c = new Color(R.intValue(),G.intValue(),B.intValue());
  }
  catch(IllegalArgumentException nfe)
  {Toolkit.getDefaultToolkit().beep();							// send beep to screen for invalid format
   c = new Color(128,128,128);
  }

  return c;
 }

 static public void main(String args[])
 {new SubfileExample();
 }

 /**
  * Writes a color back into the entry fields so a later Set uses it; null shows "n/a", which
  * getColor would then reject.
  */
 private void setColor(Color c)
 {if (c!=null)
  {int iRed = c.getRed();
   int iBlue = c.getBlue();
   int iGreen = c.getGreen();

   tf_Red.setText(new Integer(iRed).toString());
   tf_Green.setText(new Integer(iGreen).toString());
   tf_Blue.setText(new Integer(iBlue).toString());
  }
  else
  {tf_Red.setText("n/a");
   tf_Green.setText("n/a");
   tf_Blue.setText("n/a");
  }
 }

// Process window events
 public void windowActivated(WindowEvent e) {}					// activated
 public void windowClosed(WindowEvent e) {}						// closed
 /**
  * Closing the window ends the whole JVM, not just this frame.
  */
 public void windowClosing(WindowEvent e) {System.exit(0);}		// window is closing
 public void windowDeactivated(WindowEvent e) {}				// deactivated
 public void windowDeiconified(WindowEvent e) {}				// de-iconified
 public void windowIconified(WindowEvent e) {}					// iconified
 public void windowOpened(WindowEvent e) {}						// opened
}
