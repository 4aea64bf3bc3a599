/*
 * A two-page wizard that collects a host name, user ID, password and class file path, plus three
 * compile options, then runs the CRTJVAPGM command on that host. Page one fields are checked as
 * keys are released. Browse, Next on page one and Finish each first call doConnection, which opens
 * a command-service connection in the shared connection_object field and shows an error dialog on
 * failure. Finish can save the settings under the class file path in crtjvapgm.ini, then builds
 * the command text and hands it to Issue400Command. Saved entries fill the history list on first
 * mouse entry, and choosing one refills the fields through resetSmartGuide.
 */
package com.ibm.as400ad.crtjvapgm;

import com.ibm.as400.access.AS400;
import com.ibm.as400ad.sg.SmartGuideBase;
import com.ibm.as400ad.sg.SmartGuidePage;
import com.ibm.as400ad.util.ADResourceBundle;
import com.ibm.as400ad.util.AS400FileDialog;
import com.ibm.as400ad.util.IniInformation;
import com.ibm.as400ad.util.ProcessCaller;
import com.ibm.as400ad.util.ProgressIndicator;
import com.ibm.as400ad.util.SGError;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

public class CrtJvaPgm 	extends SmartGuideBase
                      	implements MouseListener,
                      	KeyListener,
                      	ItemListener,
                      	ActionListener,
                      	ProcessCaller
{
	// PAGE ONE COMPONENTS

	private Choice history_choice;
	private Label history_label;	 

	private TextField as400_field;
	private Label as400_label;	 

	private TextField userid_field; // LIMITED TO 10 CHARACTERS
	private Label userid_label;

	private TextField password_field; // LIMITED TO 10 CHARACTERS
	private Label password_label;	 

	private TextField pgm_field;
	private Label pgm_label;

	private Button as400_browse_button;	 

	// PAGE TWO COMPONENTS

	private Label optimization_label;
	private Choice optimization_choice;

	private Label replace_label;
	private Choice replace_choice;

	private Label performance_label;
	private Choice performance_choice;

	private Checkbox save_checkbox;
	private Checkbox save_password_checkbox;

	/**
	 * This is appended to the new-entry history item. resetSmartGuide recognises that item only by
	 * comparing against the same label plus padding, so both places must use this exact string.
	 */
	private String padding = "                           ";

	private Button next_button;
	private Button finish_button;

	/**
	 * Null means no connection. doConnection builds a new one from the fields only in that case;
	 * otherwise it reuses the existing object.
	 */
	private AS400 connection_object; // CONNECTION OBJECT

	/**
	 * This is cleared on the first mouse entry over the history list, so saved entries are added
	 * to the list only once.
	 */
	private boolean history_first_time = true;

	// OUR INI FILE OBJECT

	private IniInformation ini_object;

	public CrtJvaPgm()
	{
   	setTitle((String) res.handleGetObject("SG_TITLE"));

   	SmartGuidePage page_one = new SmartGuidePage();

	// PAGE ONE

  	Container history_panel = new Panel();
   	history_panel.setLayout(new GridLayout(1, 2));

   	history_choice = new Choice();
   	history_choice.addMouseListener(this);
   	history_choice.addItemListener(this);

		// ADD THE HISTORY ITEM TO THE CHOICE

 		history_choice.add((String) res.handleGetObject("LABEL_2") + padding);

   	history_label = new Label((String)res.handleGetObject("LABEL_3"));
  	 	history_panel.add(history_label);
  	 	history_panel.add(history_choice);

   	// ADD THIS RIGHT AWAY

   	page_one.addPart(history_panel,0,3,9,3);

   	// USE AN EXTENDED GRID LAYOUT TO DO THIS PAGE

   	GridBagLayout grid_layout;
   	GridBagConstraints constraints;

   	grid_layout = new GridBagLayout();
   	constraints = new GridBagConstraints();

   	// Equal weights share spare space among cells. With fill NONE and anchor WEST, each component
   	// keeps its preferred size and sits at the left of its cell.
   	constraints.weightx = 100.0d;
   	constraints.weighty = 100.0d;

		constraints.fill  = GridBagConstraints.NONE;// CONTENTS SIZE TO THEIR PREFERED SIZE
		constraints.anchor = GridBagConstraints.WEST;

  		Container grid_panel = new Panel();
   	grid_panel.setLayout(grid_layout);

   	// ADD THE INSTRUCTION TEXT FIRST

   	constraints.gridx  = 0;
   	// The instruction spans six columns of row 0, and row 1 stays empty. In the rows below,
   	// spacers in column 0 indent the form, labels sit in column 1, fields in column 3 and the
   	// Browse button in column 5.
   	constraints.gridy  = 0;
   	constraints.gridwidth  = 6;
   	constraints.gridheight  = 1;
	
   	Label instruction_label = new Label((String) res.handleGetObject("LABEL_4"));

   	grid_layout.setConstraints(instruction_label,constraints);
   	grid_panel.add(instruction_label);

   	// SECOND LINE

   	constraints.gridx  = 0;
   	constraints.gridy  = 2;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	Label spacer_label1 = new Label("     ");

   	grid_layout.setConstraints(spacer_label1,constraints);
   	grid_panel.add(spacer_label1);

   	// THIRD LINE

   	constraints.gridx  = 1;
   	constraints.gridy  = 2;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	as400_label = new Label((String) res.handleGetObject("LABEL_5"));

    	grid_layout.setConstraints(as400_label,constraints);
   	grid_panel.add(as400_label);

   	constraints.gridx  = 3;
   	constraints.gridy  = 2;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	as400_field = new TextField(35);
		// The background is copied from the system window colour, the same colour
		// clearErrorSituation restores after errorSituation has painted ERROR_COLOR.
		as400_field.setBackground(new java.awt.Color(SystemColor.window.getRGB()));

   	as400_field.addKeyListener(this);

   	grid_layout.setConstraints(as400_field,constraints);
   	grid_panel.add(as400_field);

   	// FOURTH LINE

   	constraints.gridx  = 1;
   	constraints.gridy  = 3;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	userid_label = new Label((String) res.handleGetObject("LABEL_6"));

	grid_layout.setConstraints(userid_label,constraints);
  	grid_panel.add(userid_label);

   	constraints.gridx  = 3;
   	constraints.gridy  = 3;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

  	userid_field = new TextField(35);
	userid_field.setBackground(new java.awt.Color(SystemColor.window.getRGB()));

   	userid_field.addKeyListener(this);

   	grid_layout.setConstraints(userid_field,constraints);
   	grid_panel.add(userid_field);

   	// FIFTH LINE

   	constraints.gridx  = 1;
   	constraints.gridy  = 4;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	password_label = new Label((String) res.handleGetObject("LABEL_7"));

    	grid_layout.setConstraints(password_label,constraints);
   	grid_panel.add(password_label);

   	constraints.gridx  = 3;
   	constraints.gridy  = 4;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	password_field = new TextField(35);
		password_field.setBackground(new java.awt.Color(SystemColor.
			window.getRGB()));

   	password_field.addKeyListener(this);
   	password_field.setEchoChar( '*');

   	grid_layout.setConstraints(password_field,constraints);
   	grid_panel.add(password_field);

   	// SIXTH LINE

   	constraints.gridx  = 0;
   	constraints.gridy  = 5;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	Label spacer_label2 = new Label("     ");

    	grid_layout.setConstraints(spacer_label2,constraints);
   	grid_panel.add(spacer_label2);

   	// SEVENTH LINE

   	constraints.gridx  = 1;
   	constraints.gridy  = 6;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	pgm_label = new Label((String) res.handleGetObject("LABEL_8"));

    	grid_layout.setConstraints(pgm_label,constraints);
   	grid_panel.add(pgm_label);

   	constraints.gridx  = 3;
   	constraints.gridy  = 6;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	pgm_field = new TextField(35);
		pgm_field.setBackground(new java.awt.Color(SystemColor.window.getRGB()));

   	pgm_field.addKeyListener(this);

   	grid_layout.setConstraints(pgm_field,constraints);
   	grid_panel.add(pgm_field);

   	constraints.gridx  = 4;
   	constraints.gridy  = 6;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	Label spacer_label3 = new Label(" ");

    	grid_layout.setConstraints(spacer_label3,constraints);
   	grid_panel.add(spacer_label3);

   	constraints.gridx  = 5;
   	constraints.gridy  = 6;
   	constraints.gridwidth  = 1;
   	constraints.gridheight  = 1;

   	as400_browse_button = new Button((String) res.handleGetObject("LABEL_9"));
   	as400_browse_button.addActionListener(this);

   	grid_layout.setConstraints(as400_browse_button,constraints);
   	grid_panel.add(as400_browse_button);

   	// INSERT THE GRID PANEL INTO THE INFO PANEL
   
  	page_one.addPart(grid_panel,0,7,9,4);
   
   	// The two addPage calls set the page order that getPageNumber reports: the connection page is
   	// page 1.
   	addPage("Page 1", page_one);

   	/* START OF PAGE TWO */

   	SmartGuidePage page_two = new SmartGuidePage();

   	page_two.addPart(new Label((String) res.handleGetObject("LABEL_10")),0,2,9,1);
   	optimization_label = new Label((String) res.handleGetObject("LABEL_11"));
   	optimization_choice = new Choice();
   	// resetSmartGuide selects index 0 of each Choice for a new entry, giving 10, *YES and *NONE.
   	// Saved entries are reselected by their text, so these strings must match what saveSmartGuide
   	// writes.
   	optimization_choice.add("10");
   	optimization_choice.add("*INTERPRET");
   	optimization_choice.add("20");
   	optimization_choice.add("30");
   	optimization_choice.add("40");

   	replace_label = new Label((String) res.handleGetObject("LABEL_12"));
   	replace_choice = new Choice();
   	replace_choice.add("*YES");
   	replace_choice.add("*NO");

   	performance_label = new Label((String) res.handleGetObject("LABEL_13"));
   	performance_choice = new Choice();
   	performance_choice.add("*NONE");
   	performance_choice.add("*ENTRYEXIT");
   	performance_choice.add("*FULL");

   	// This is a three-row, two-column grid that pairs each label with its Choice in adding order.
   	Container choice_panel = new Panel(new GridLayout(3,2));
   	choice_panel.add(optimization_label);
   	choice_panel.add(optimization_choice);

   	choice_panel.add(replace_label);
   	choice_panel.add(replace_choice);

   	choice_panel.add(performance_label);
   	choice_panel.add(performance_choice);

   	page_two.addPart(choice_panel,1,3,9,3);

   	Container save_panel = new Panel(new FlowLayout( FlowLayout.LEFT));

   	// The box starts checked. Finish saves settings only while it is checked.
   	save_checkbox = new Checkbox((String)res.handleGetObject("LABEL_14"), true);
   	save_checkbox.addItemListener(this);

   	save_panel.add(save_checkbox);

   	page_two.addPart(save_panel,0,14,9,1);

   	addPage("Page 2", page_two);

   	// ENSURE NEXT IS ENABLED FIRST

   	next_button = getNext();
   	next_button.setEnabled(true);

   	// ENSURE FINISH IS DISABLED
   	finish_button = getFinish();
   	// Finish starts disabled. This class also listens to it, so actionPerformed runs the compile
   	// when it is pressed.
   	finish_button.setEnabled(false);
   	finish_button.addActionListener(this);
		
		// GET THE INI FILE
	   if (ini_object == null)
			ini_object = new IniInformation("crtjvapgm.ini");

		// At this point the history list holds only the new-entry item, so the reset takes its
		// initial-state branch and blanks the fields.
		resetSmartGuide();
	}
	
	//	GET THE LOCALIZED VERSION THAT CORRESPONDS TO THE LANGUAGE OF THE PRODUCT		
	private CJPResourceBundle res =  (CJPResourceBundle) ResourceBundle.
		getBundle("com.ibm.as400ad.crtjvapgm.CJPResourceBundle"); 

	/**
	 * Like res above it, this is initialized before the constructor body runs. It supplies the
	 * progress messages and connection error texts.
	 */
	private ADResourceBundle resAD = (ADResourceBundle) ResourceBundle.	getBundle(
		"com.ibm.as400ad.util.ADResourceBundle");	

	// PROGRESS INDICATOR

	private ProgressIndicator progress_indicator;

	// MAIN ROUTINE
	public static void main(String[] arg)
	{
		CrtJvaPgm ajp = new CrtJvaPgm();
		// This must match the two pages added by the constructor.
		ajp.setNumberOfPages(2);
		ajp.complete();

   	// A wider window is used when isThisLargerThanEnu reports true.
   	if (ajp.isThisLargerThanEnu())
      	ajp.setSize(710,355);
   	else
   		ajp.setSize(670,355); // ENU SIZE

		ajp.show();
   }

	// BRING ALL VALUES TO THE POINT WHERE THEY WERE LAST SET
   	private void resetSmartGuide()
	{
		// The selected item decides the branch: the new-entry label restores defaults, and any
		// other text is used as a key in the ini file.
		String history_file_name = history_choice.getSelectedItem();

		String as400 = null;
		String user = null;
		String ini_value = null;
		int index;

		// THE HOST FIELD MAY CHANGE BELOW, SO RELEASE ANY EXISTING CONNECTION
		if (connection_object != null)
		{
			connection_object.disconnectAllServices();
			connection_object = null; // NULL OUT THE OBJECT REFERENCE
		}

		if (history_file_name.equals(((String)res.handleGetObject("LABEL_2")) +
			padding))
		{
		// INITIAL STATE
			as400_field.setText(null);
			userid_field.setText(null);
			password_field.setText(null);
			// This is a placeholder path the user edits or replaces through Browse.
			pgm_field.setText("/*.class");
			optimization_choice.select(0);
			replace_choice.select(0);
			performance_choice.select(0);
			save_checkbox.setState(true);
			next_button.setEnabled(true);

			return;
		}

		// MOVE INFORMATION FOR THE PROGRAM FROM INI FILE
		ini_value = ini_object.getIniValue(history_file_name);

		// An unknown key leaves every field as it was.
		if (ini_value == null)
			return;

		// MOVE THE VALUES APPROPRIATELY
		pgm_field.setText(history_file_name);

		// For "400=SYS1 user=BOB opt=10 replace=*YES perf=*NONE", the host is the text after
		// "400=" up to the first space, giving SYS1. The user, opt and replace values are each
		// read up to the next space after their key, and perf runs to the end. That is the order
		// saveSmartGuide writes.
		index = ini_value.indexOf("400=");
		as400 = ini_value.substring(index + 4, ini_value.indexOf(" "));
		as400_field.setText(as400);

		index = ini_value.indexOf("user=");
		user = ini_value.substring(index + 5, ini_value.indexOf(" ", index));
		userid_field.setText(user);

		index = ini_value.indexOf("opt=");
		user = ini_value.substring(index + 4, ini_value.indexOf(" ", index));
		optimization_choice.select(user);

		index = ini_value.indexOf("replace=");
		user = ini_value.substring(index + 8, ini_value.indexOf(" ", index));
		replace_choice.select(user);

		index = ini_value.indexOf("perf=");
		user = ini_value.substring(index + 5);
		performance_choice.select(user);

		// NEXT IS ENABLED
		next_button.setEnabled(true);
	}

	// THIS SAVES THE SMART GUIDE 
   	private void saveSmartGuide()
	{
		// The trimmed class file path is the ini key, and it comes back as a history list item on
		// later runs.
		String pgm_name = pgm_field.getText().trim();
		// The values are joined by single spaces, which is the delimiter resetSmartGuide parses
		// on. The password is not written.
		String base_value = "400=" + (as400_field.getText().trim()) + " user=" +
			(userid_field.getText().trim());

		String ini_value = base_value + " opt=" + optimization_choice.
			getSelectedItem();
		ini_value += (" replace=" + replace_choice.getSelectedItem());
		ini_value += (" perf=" + performance_choice.getSelectedItem());

		ini_object.setIniValue(pgm_name, ini_value);
	}
   
	/**
	 * The message shows in the wizard's info area and the field is painted in ERROR_COLOR.
	 * clearErrorSituation undoes both.
	 */
	private void errorSituation(TextField field, String text)
	{
		infoArea(text);
		field.setBackground(SmartGuideBase.ERROR_COLOR);
	}
	
	private void clearErrorSituation(TextField field)
	{
		field.setBackground(new Color(SystemColor.window.getRGB()));
		// A single blank replaces the earlier error message.
		infoArea(" ");
	}

	// MOUSE EVENT
	public void mouseClicked(MouseEvent me) {}
	public void mousePressed(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}	
	public void mouseEntered(MouseEvent me) 
	{
		// The ini entries are loaded only when the pointer first enters the history list, not at
		// construction.
		if (me.getSource() == history_choice)
		{
			if (history_first_time)
			{
				String[] ini_contents = null;
				history_first_time = false;
				if (ini_object == null)
					ini_object = new IniInformation("crtjvapgm.ini");

				ini_contents = ini_object.getIniList();

				// With no saved entries, a sample entry is both added to the list and written to
				// the ini file, so it is listed on the next run.
				if (ini_contents == null)
				{
					// SET SOME VALUES FOR FIRST TIME
					String pgm_name = "/directory1/*.class";
					history_choice.add("/directory1/*.class");

					ini_object.setIniValue(pgm_name, "400=AS400 user=UserId  " +
						"opt=10 replace=*YES perf=*NONE");
					return;
				}

				// Saved entries follow the new-entry item, which stays at index 0.
				for (int index = 0; index < ini_contents.length; index++)
	 				history_choice.add(ini_contents[index]);	
			}
		}
	}
	
	public void mouseExited(MouseEvent me) {}

	// KEY EVENT
	public void keyPressed(KeyEvent ke) {}
	public void keyReleased(KeyEvent ke) 
	{
		// Only page one fields are checked as the user types.
		if (getPageNumber() == 1)
		{
			if (ke.getSource() == as400_field)
	      {
		   	// JUST RELEASE ANY EXISTING CONNECTIONS
		   	if (connection_object != null)
		   	{
		      	// Editing the host drops the connection, so the next doConnection builds one for
		      	// the new name.
		      	connection_object.disconnectAllServices();
		      	connection_object = null; // NULL OUT THE OBJECT REFERENCE
				}
	      }
	      else if (ke.getSource() == userid_field)
	      {
				// The text is trimmed first, so a length of 10 passes and 11 shows an error. This
				// check leaves Next as it is.
				if (userid_field.getText().trim().length() > 10)
					errorSituation(userid_field,(String) res.handleGetObject("ERR_1"));
				else
					clearErrorSituation(userid_field);			
			}
	      else if (ke.getSource() == password_field)
	      {
				if (password_field.getText().trim().length() > 10)
					errorSituation(password_field,(String) res.handleGetObject("ERR_2"));
				else
					clearErrorSituation(password_field);			
			}
	   	else if (ke.getSource() == pgm_field)
			{
				// An empty or all-blank path disables Next until a non-blank path is typed again.
				if (pgm_field.getText().trim().length() <= 0)
				{
					errorSituation(pgm_field,(String)res.handleGetObject("ERR_3"));
					next_button.setEnabled(false);
				}
				else
				{
					clearErrorSituation(pgm_field);			
					next_button.setEnabled(true);
				}
			}
		}
	}
	
	public void keyTyped(KeyEvent ke) {}
 
	// ITEM EVENTS
	public void itemStateChanged(ItemEvent ie) 
	{
		// HISTORY ITEMS
	   	if (ie.getSource() == history_choice)
	      	resetSmartGuide();
	}
	
	// ACTION EVENTS
	public void actionPerformed(ActionEvent ae) 
	{
		// The wizard's location and size are passed to each progress indicator for its placement.
		Point center = getLocation();
		Dimension size = getSize();

		if (ae.getSource() == as400_browse_button)
		{
			// WE ARE ACCESSING THE AS400 OBJECT VIA BROWSE
			boolean good_as400 = false;

			good_as400 = doConnection();

			// Returning here skips super.actionPerformed, so SmartGuideBase never sees this press.
			if (!good_as400)
			{
				// THERE WAS A PROBLEM
				return;
			}

			progress_indicator.stop();

			if (connection_object != null)
			{
				// The dialog browses the connected host for class files. An empty result leaves
				// the path unchanged. Any non-null result copies the connection's system name and
				// user ID back into the fields.
				String file_name = (new AS400FileDialog(this, 
					1,5,"class", 
					connection_object,(String) res.handleGetObject("AS400_DIALOG"))).getInfo();

				if (file_name != null)
				{
					if (file_name.length() > 0)
					{
						pgm_field.setText(file_name);
						clearErrorSituation(pgm_field);			
						next_button.setEnabled(true);
					}
					as400_field.setText(connection_object.getSystemName());
					userid_field.setText(connection_object.getUserId());
				}    
			}
      	}
      	else if (ae.getSource() == finish_button)
      	{
			// WE ARE ACCESSING THE AS400 OBJECT VIA CMD
			boolean good_as400 = false;

			good_as400 = doConnection();

			if (!good_as400)
			{
				// THERE WAS A PROBLEM
				return;
			}

			// Settings are saved only after the connection succeeds and before the command is
			// built.
			if (save_checkbox.getState())
				saveSmartGuide();

			// START PROGRESS INDICATOR BEFORE DOING THE THING
			progress_indicator = new
				ProgressIndicator(this,this,center.x,center.y,
				size.width,size.height);
			progress_indicator.setDisplayMessage((String) resAD.handleGetObject("LABEL_8"));
			progress_indicator.start();

         	// CREATE THE COMMAND STRING

         	String command_string = "CRTJVAPGM CLSF('";
         	// With path /dir/A.class, 10, *YES and *NONE, this yields CRTJVAPGM
         	// CLSF('/dir/A.class') OPTIMIZE(10) REPLACE(*YES) ENBPFRCOL(*NONE).
         	command_string += (pgm_field.getText().trim());
			command_string += ("') OPTIMIZE(");
			command_string += optimization_choice.getSelectedItem();
			command_string += (") REPLACE(");
			command_string += replace_choice.getSelectedItem();
			command_string += (") ENBPFRCOL(");
			command_string += performance_choice.getSelectedItem();
			command_string += (")");
			
			// The command runs over the connection that doConnection has just verified.
			issue = new Issue400Command(this, this, connection_object);

			issue.setCommand(command_string);
			issue.start();
		}
		else if (ae.getSource() == getNext())
		{
			// Leaving page one requires a working connection. From page two, Next does nothing
			// extra here.
			if (getPageNumber() == 1)
			{
				// WE ARE ACCESSING THE AS400 OBJECT VIA CMD
				boolean good_as400 = false;

				good_as400 = doConnection();

				if (!good_as400)
				{
					// THERE WAS A PROBLEM
					return;
				}

				progress_indicator.stop();
			}
		}
		
		// Every event that did not return early, including Browse and Finish, is passed on to
		// SmartGuideBase.
		super.actionPerformed(ae);
	}

	private boolean doConnection()
	{
		Point center = getLocation();
		Dimension size = getSize();

		String host = as400_field.getText().trim();
		String user = userid_field.getText().trim();
		String password = password_field.getText().trim();

		// An existing connection is reused as it is. Edits to the user or password take effect
		// only after a host edit, a history change or a failed connect clears it.
		if (connection_object == null)
			connection_object = new AS400(host,user,password);

		// START PROGRESS INDICATING BEFORE DOING THE THING
		progress_indicator = new ProgressIndicator(this,center.x,
			center.y,size.width,size.height);
		progress_indicator.setDisplayMessage((String)resAD.handleGetObject("LABEL_12"));
		progress_indicator.start();

		try
		{
			// Opening the command service checks the host and the sign-on. An unknown host gets
			// its own error text, and any other exception is shown as a sign-on error.
			connection_object.connectService(AS400.COMMAND);
		}
		catch (UnknownHostException uhe)
		{
			progress_indicator.stop();
			// INCORRECT AS400 NAME
			new SGError(this, (String)resAD.handleGetObject("ERR_6"));
			connection_object = null; // NULL OUT THE OBJECT REFERENCE
			return false;
		}
		catch (Exception e)
		{
			progress_indicator.stop();
			// WE ASSUME BAD USER OR PASSWORD
			new SGError(this, (String)resAD.handleGetObject("ERR_2"));
			connection_object = null; // NULL OUT THE OBJECT REFERENCE
			return false;
		}
		// On success the connection stays in connection_object for the caller to use.
		progress_indicator.stop();
	
		return true;
	}

	/**
	 * This holds the command runner created by Finish.
	 */
	private Issue400Command issue;

	// PROCESS CALLER
	
	//process stop
	public void processStopPerformed()
	{
		// it is better for this caller to call exit, if it gets a stop message
		// it should stop all threads

		System.exit(0);
	}

}
