package com.ibm.as400ad.exports;

import com.ibm.as400.access.AS400;
import com.ibm.as400ad.sg.SmartGuideBase;
import com.ibm.as400ad.sg.SmartGuidePage;
import com.ibm.as400ad.util.ADResourceBundle;
import com.ibm.as400ad.util.AS400FileDialog;
import com.ibm.as400ad.util.CopyPcTo400;
import com.ibm.as400ad.util.IniInformation;
import com.ibm.as400ad.util.PCFileDialog;
import com.ibm.as400ad.util.ProcessCaller;
import com.ibm.as400ad.util.ProgressIndicator;
import com.ibm.as400ad.util.SGError;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

/**
 * Export to the integrated file system SmartGuide
 */
public class ExportJava extends SmartGuideBase implements MouseListener,
		ActionListener, TextListener, ItemListener, KeyListener,
		ProcessCaller {

	// Choice and Label for page 1
	private Choice history_choice;

	private Label history_label;

	// Textfields and Labels for page 2
	private TextField as400_field, userid_field, password_field;
	private Label as400_label, userid_label, password_label;

	private CheckboxGroup group1;

	private Checkbox radio1, radio2, radio3, radio4;

	private Checkbox save_checkbox;
	
	private Checkbox save_password_checkbox;

	// Buttons on page 1

	private Button localbut;
	
	// Button on page 2
	private Button as400_browse_button;

	// Text fields on page 1

	private TextField package_field;

	private TextField localfile_field;

	// Text fields on page 2

	private TextField ifs_field;

	private TextField location_field;

	private Label location_label;

	private ExportResourceBundle res;
	
	private ADResourceBundle resAD;

	private static SmartGuideBase exportSG;

	private AS400 connection_object;

	private Button back_button, next_button, finish_button;

	private IniInformation ini_object;

	private boolean history_first_time = true; // flag to indicate that the
												// history choice box
												// hasn't been displayed before

	private ProgressIndicator pi;

	private CopyPcTo400 copier;
	
	// characters of a history entry and their replacements in the ini key
	private char TMP_COLON_CHAR = '_';
	private char REAL_COLON_CHAR = ':';
	private char TMP_SLASH_CHAR = '_';
	private char REAL_SLASH_CHAR = File.separatorChar;
	private char TMP_SPACE_CHAR = '_';
	private char REAL_SPACE_CHAR = ' ';
	
	/**
	 * The constructor for the exportSG class pulls the title from the resource
	 * bundle and creates the two pages. The user can advance to page two once a
	 * valid local file is entered. On the final page the user can decide whether
	 * to save the information entered.
	 */
	public ExportJava() {

		res = (ExportResourceBundle) ResourceBundle
				.getBundle("com.ibm.as400ad.exports.ExportResourceBundle");
		
		resAD = (ADResourceBundle) ResourceBundle
		.getBundle("com.ibm.as400ad.util.ADResourceBundle");
		
		setTitle((String) res.handleGetObject("SG_TITLE"));

		SmartGuidePage page;
		page = new SmartGuidePage();

		//
		//
		// History List
		//
		//
		Container choiceContainer = new Panel();
		choiceContainer.setLayout(new GridLayout(1, 2));

		history_choice = new Choice();
		history_choice.addMouseListener(this);

		history_choice.addItemListener(this);
		// The trailing spaces widen the choice box; resetSmartGuide compares against this exact
		// padded string to recognise the default entry.
		history_choice
				.add((String) res.handleGetObject("DEFAULT_CHOICE")
						+ "                           ");

		history_label = new Label((String) res.handleGetObject("CHOICE_LABEL"));
		choiceContainer.add(history_label);
		choiceContainer.add(history_choice);

		page.addPart(choiceContainer, 0, 3, 9, 3);

		GridBagLayout this_gbl = new GridBagLayout();
		GridBagConstraints gbl = new GridBagConstraints();
		gbl.weightx = 100;
		gbl.weighty = 100;
		gbl.fill = GridBagConstraints.NONE;
		gbl.anchor = GridBagConstraints.WEST;

		// ------------------------------------------------------------
		// panel to hold the java components
		// ------------------------------------------------------------
		Container javaContainer = new Panel();
		javaContainer.setLayout(this_gbl);

		//
		//
		// Local Options Label
		//
		//

		gbl.gridx = 0;
		gbl.gridy = 0;
		gbl.gridwidth = 6;
		gbl.gridheight = 1;
		Label files_label = new Label((String) res
				.handleGetObject("FILES_LABEL"));
		this_gbl.setConstraints(files_label, gbl);
		javaContainer.add(files_label);

		gbl.gridx = 0;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label spaceLabel = new Label("     ");
		this_gbl.setConstraints(spaceLabel, gbl);
		javaContainer.add(spaceLabel);
		//
		//
		// Package Label Textfield
		//
		//

		gbl.gridx = 1;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label package_label = new Label((String) res
				.handleGetObject("P2_JAVA_PCK"));
		this_gbl.setConstraints(package_label, gbl);
		javaContainer.add(package_label);

		gbl.gridx = 3;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		package_field = new TextField(40);
		package_field.setBackground(new Color(SystemColor.window.getRGB()));
		package_field.addTextListener(this);

		this_gbl.setConstraints(package_field, gbl);
		javaContainer.add(package_field);

		gbl.gridx = 1;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label local_File_label = new Label((String) res
				.handleGetObject("P2_JAVA_FILE"));
		this_gbl.setConstraints(local_File_label, gbl);
		javaContainer.add(local_File_label);

		gbl.gridx = 3;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		localfile_field = new TextField(40);
		localfile_field.setBackground(new Color(SystemColor.window.getRGB()));
		localfile_field.addKeyListener(this);
		localfile_field.addTextListener(this);
		this_gbl.setConstraints(localfile_field, gbl);
		javaContainer.add(localfile_field);

		gbl.gridx = 4;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label spacelabel4 = new Label(" ");
		this_gbl.setConstraints(spacelabel4, gbl);
		javaContainer.add(spacelabel4);

		gbl.gridx = 5;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		localbut = new Button((String) res.handleGetObject("BROWSE_BUTTON"));
		localbut.addActionListener(this);
		this_gbl.setConstraints(localbut, gbl);
		javaContainer.add(localbut);

		page.addPart(javaContainer, 0, 7, 9, 4);

		addPage("Page 1", page);

		page = new SmartGuidePage();
		
		// ------------------------------------------------------------
		// panel to hold the 400 components
		// ------------------------------------------------------------

		Container dbContainer = new Panel();
		dbContainer.setLayout(this_gbl);

		//
		//
		// 400 Input Label
		//
		//

		gbl.gridx = 0;
		gbl.gridy = 0;
		gbl.gridwidth = 6;
		gbl.gridheight = 1;
		Label IFS_label = new Label(" "
				+ (String) res.handleGetObject("IFS_LABEL"));
		this_gbl.setConstraints(IFS_label, gbl);

		dbContainer.add(IFS_label);		
		
		gbl.gridx = 0;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label spaceLabel2 = new Label("     ");
		this_gbl.setConstraints(spaceLabel2, gbl);
		dbContainer.add(spaceLabel2);		

		//
		//
		// 400 Name Label / Field
		//
		//
		gbl.gridx = 1;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		as400_label = new Label((String) res
				.handleGetObject("P2_400_NAME"));
		this_gbl.setConstraints(as400_label, gbl);
		dbContainer.add(as400_label);

		gbl.gridx = 3;
		gbl.gridy = 2;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		as400_field = new TextField(35);
		as400_field.addKeyListener(this);
		as400_field.setBackground(new Color(SystemColor.window.getRGB()));
		this_gbl.setConstraints(as400_field, gbl);
		dbContainer.add(as400_field);

		//
		//
		// User ID Label / Field
		//
		//
		gbl.gridx = 1;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		userid_label = new Label((String) res
				.handleGetObject("P2_400_USER"));
		this_gbl.setConstraints(userid_label, gbl);
		dbContainer.add(userid_label);

		gbl.gridx = 3;
		gbl.gridy = 3;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		userid_field = new TextField(35);
		userid_field.setBackground(new Color(SystemColor.window.getRGB()));
		userid_field.addKeyListener(this);
		this_gbl.setConstraints(userid_field, gbl);
		dbContainer.add(userid_field);

		//
		//
		// Password Label / Field
		//
		//
		gbl.gridx = 1;
		gbl.gridy = 4;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		password_label = new Label((String) res
				.handleGetObject("P2_400_PASS"));
		this_gbl.setConstraints(password_label, gbl);
		dbContainer.add(password_label);

		gbl.gridx = 3;
		gbl.gridy = 4;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		password_field = new TextField(35);
		password_field.setBackground(new Color(SystemColor.window.getRGB()));
		password_field.addKeyListener(this);
		password_field.setEchoChar('*');
		this_gbl.setConstraints(password_field, gbl);
		dbContainer.add(password_field);
		
		gbl.gridx = 0;
		gbl.gridy = 5;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label spaceLabel4 = new Label("     ");
		this_gbl.setConstraints(spaceLabel4, gbl);
		dbContainer.add(spaceLabel4);		
		

		gbl.gridx = 1;
		gbl.gridy = 6;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label IFSDIR_label = new Label((String) res.handleGetObject("P2_IFS_DIR"));
		this_gbl.setConstraints(IFSDIR_label, gbl);
		dbContainer.add(IFSDIR_label);

		gbl.gridx = 3;
		gbl.gridy = 6;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		ifs_field = new TextField(35);
		ifs_field.setBackground(new Color(SystemColor.window.getRGB()));
		ifs_field.addTextListener(this);
		ifs_field.addKeyListener(this);
		ifs_field.setText("/");
		this_gbl.setConstraints(ifs_field, gbl);
		dbContainer.add(ifs_field);

		gbl.gridx = 4;
		gbl.gridy = 6;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		Label spacelabel3 = new Label(" ");
		this_gbl.setConstraints(spacelabel3, gbl);
		dbContainer.add(spacelabel3);

		gbl.gridx = 5;
		gbl.gridy = 6;
		gbl.gridwidth = 1;
		gbl.gridheight = 1;
		as400_browse_button = new Button((String) res.handleGetObject("BROWSE_BUTTON"));
		as400_browse_button.addActionListener(this);
		this_gbl.setConstraints(as400_browse_button, gbl);
		dbContainer.add(as400_browse_button);
		
		// add the panel to the page
		page.addPart(dbContainer, 0, 1, 9, 6);

		//
		//
		// Destination label and text field
		//
		//
		Container labelContainer = new Panel();
		labelContainer.setLayout(new GridLayout(2, 1));

		location_label = new Label(" "
				+ (String) res.handleGetObject("P2_EXPORT_TO"));
		location_field = new TextField(80);
		location_field.setBackground(new Color(SystemColor.window.getRGB()));
		location_field.setEditable(false);

		labelContainer.add(location_label);
		labelContainer.add(location_field);

		page.addPart(labelContainer, 0, 9, 9, 2);

		Panel save = new Panel(new FlowLayout(FlowLayout.LEFT));
		
		save_checkbox = new Checkbox((String) res
				.handleGetObject("SAVE_SG"), true);

		save.add(save_checkbox);
		
		page.addPart(save, 0, 14, 10, 1);

		addPage("Page 2", page);
		
		back_button = getBack();
		next_button = getNext();
		next_button.setEnabled(false);
		finish_button = getFinish();
		finish_button.addActionListener(this);
		
		if (ini_object == null) {
			ini_object = new IniInformation("export.ini");
		}

		resetSmartGuide();
	}

	/**
	 * This main routine creates an exportSG object, sets the number of pages in
	 * the smart guide, and then completes the panel. It also selects the appropriate
	 * size of the smart guide based on the resource bundle used for the class.
	 */
	public static void main(String[] args) 
	{
		exportSG = new ExportJava();
		exportSG.setNumberOfPages(2);
		exportSG.complete();
		
		
		if (exportSG.isThisLargerThanEnu())
			exportSG.setSize(710, 355);
		else
			exportSG.setSize(660, 355);
		
		
		exportSG.show();
	}

	/**
	 * This routine fills the fields from the selected history entry, or resets
	 * them to their default state when the default entry is selected.
	 */
	private void resetSmartGuide() {

		String keynamestring = history_choice.getSelectedItem();
		int lSelectedIndex = 0;

		// Must use the same padding as the item added in the constructor, otherwise the default
		// entry would be treated as a saved key.
		if (keynamestring
				.equals((String) res.handleGetObject("DEFAULT_CHOICE")
						+ "                           ")) {
			// New selection chosen
			package_field.setText(null);
			localfile_field.setText(null);
			as400_field.setText(null);
			userid_field.setText(null);
			password_field.setText(null);
			ifs_field.setText("/");
			location_field.setText("/");
			save_checkbox.setState(true);
			return;
		} else {
			// Existing selection chosen
			String keyName = keynamestring.replace(REAL_COLON_CHAR,TMP_COLON_CHAR).replace(REAL_SLASH_CHAR,TMP_SLASH_CHAR).replace(REAL_SPACE_CHAR,TMP_SPACE_CHAR);
			// The ini key is the local path with colon, separator and space each replaced by '_',
			// so two paths differing only in those characters share one key and the later save
			// overwrites the earlier entry.
			String selectedvalue = ini_object.getIniValue(keyName);

			if (selectedvalue == null) {
				return;
			}

			localfile_field.setText( keynamestring);

			// Package, system and user are each read from its "name=" tag up to the next space, so
			// a value containing a space would be cut short there; a missing tag gives index -1 and
			// the substring starts at the wrong place.
			lSelectedIndex = selectedvalue.indexOf("pack=");
			String java_pack = selectedvalue.substring(lSelectedIndex + 5,
					selectedvalue.indexOf(" ", lSelectedIndex));
			package_field.setText(java_pack);

			lSelectedIndex = selectedvalue.indexOf("400=");
			String as400_name = selectedvalue.substring(lSelectedIndex + 4,
					selectedvalue.indexOf(" ", lSelectedIndex));
			as400_field.setText(as400_name);

			lSelectedIndex = selectedvalue.indexOf("user=");
			String as400_usr = selectedvalue.substring(lSelectedIndex + 5,
					selectedvalue.indexOf(" ", lSelectedIndex));
			userid_field.setText(as400_usr);

			// the password is not stored, so the field is left empty
			password_field.setText(null);

			// The IFS directory is read up to the location tag that always follows it, so it may
			// hold spaces.
			lSelectedIndex = selectedvalue.indexOf("ifs=");
			String ifs_dir = selectedvalue.substring(lSelectedIndex + 4,
					selectedvalue.indexOf(" location=", lSelectedIndex));
			ifs_field.setText(ifs_dir);
			// The location is always stored last and read to the end of the string, so it may
			// hold spaces.
			lSelectedIndex = selectedvalue.indexOf("location=") + 9;
			String destinationvalue = selectedvalue.substring(lSelectedIndex);
			location_field.setText(destinationvalue);

			clearErrorSituation(localfile_field);

			next_button.setEnabled(true);
		}
	}

	/**
	 * This routine is called when the Finish button is pressed and saving is
	 * selected. It will save the template entered to the export.ini file.
	 */
	private void saveSmartGuide() {
		String localstring = localfile_field.getText().trim();

		// The entry is stored as space-separated name=value pairs in this fixed order, with
		// location last; resetSmartGuide and mouseEntered parse it by those tags and by the spaces
		// between them.
		String thisstring = "realkey="
				+ localfile_field.getText().trim() + " pack="
				+ package_field.getText().trim() + " 400="
				+ as400_field.getText().trim() + " user="
				+ userid_field.getText().trim();

		String temp = thisstring;

		thisstring = temp + " ifs=" + ifs_field.getText().trim()
				+ " location=" + location_field.getText().trim();

		// Same key transformation as in resetSmartGuide; the two must match or a saved entry can
		// no longer be found from its history item.
		temp = localstring.replace(REAL_COLON_CHAR,TMP_COLON_CHAR).replace(REAL_SLASH_CHAR,TMP_SLASH_CHAR).replace(REAL_SPACE_CHAR,TMP_SPACE_CHAR);

		ini_object.setIniValue(temp, thisstring);
	}

	/**
	 * This routine handles the selections from the history choice box. The
	 * program simply resets the SmartGuide.
	 */
	public void itemStateChanged(ItemEvent in_event) {

		if (in_event.getSource() == history_choice) {

			resetSmartGuide();
		}
	}

	/**
	 * The mouse listeners for the history choice box. None are implemented.
	 */
	public void mouseClicked(MouseEvent m) {
	}

	public void mousePressed(MouseEvent m) {
	}

	public void mouseReleased(MouseEvent m) {
	}

	/**
	 * This routine reads the saved entries from the ini file the first time the
	 * mouse enters the history choice box and adds them to the box.
	 */
	public void mouseEntered(MouseEvent m) {

		// The history is loaded lazily, once, on the first mouse entry rather than in the
		// constructor, so the box holds only the default item until then.
		if (m.getSource() == history_choice && history_first_time) {
			
			
			history_first_time = false;
			if (ini_object == null) {
				ini_object = new IniInformation("export.ini");
			}

			String ini_ar[] = ini_object.getIniList();

			// When the ini file has no list, one sample entry is written so that later runs show
			// it in the history.
			if (ini_ar == null) {
				// no export.ini... add default "sample":
				String thisstring = "C:" + File.separator + "dir1"
						+ File.separator + "dir2" + File.separator
						+ "*.class";

				history_choice.add(thisstring);
				
				// The sample key has no spaces, so only separators and the colon are replaced;
				// this matches the key resetSmartGuide builds for the same string.
				String temp = thisstring.replace(REAL_SLASH_CHAR,TMP_SLASH_CHAR).replace(REAL_COLON_CHAR,TMP_COLON_CHAR);
				
				ini_object.setIniValue(temp, "realkey=" + thisstring
						+ " pack=dir1.dir2 400=AS400" + " user=Userid"
						+ " save=true" + " ifs=/mydir"
						+ " location=/mydir/dir1/dir2/*.class");
				return;
			}

			for (int i = 0; i < ini_ar.length; i++) {
				
				String temp = ini_ar[i];
				String value = ini_object.getIniValue(temp);
				int begin_index = value.indexOf("realkey=");
				// The pack tag ends the realkey value, so this relies on realkey being the first
				// pair in the stored string, directly followed by pack; a local path may hold
				// spaces.
				int end_index = value.indexOf(" pack=", begin_index);

				String realKey = value.substring(begin_index + 8, end_index);

				history_choice.add(realKey);

			}
		}
	}

	public void mouseExited(MouseEvent m) {
	}

	/**
	 * This routine fills in the java package, if it is still empty, based on the
	 * path that has been entered in the java class location field. The
	 * directories after the drive become the package components. For example, a
	 * path of C:\mydir\java\java.awt\Button.class would give a package name of
	 * mydir.java.java.awt
	 */
	private void updatePackage(String path) {
		
		// An existing package is never overwritten, so a typed or restored package survives
		// browsing.
		if( package_field.getText().trim().length() > 0 ) return;
			
		if (path != null) {

			String buffer = null;
			int j = 0;
			int k = 0;

			// check to see if it has more than 1 separator char
			
			if (path.indexOf(File.separator) != path.lastIndexOf(File.separator)) {
				
				// Skips the drive and the separator that follows it, e.g. in C:\a\b\X.class the
				// first component "a" starts at the colon index plus 2.
				j = path.indexOf(File.separator, path.indexOf(":") + 2);
				k = path.indexOf(File.separator, j + 1);
				buffer = path.substring(path.indexOf(":") + 2, j);

				// Each loop adds the text between two separators; the last segment after the final
				// separator is the file name and is never added because k is then -1.
				while (j >= 0) {
					if ((k < path.length()) && (k > 0)) {
						buffer = buffer + "."
								+ path.substring(j + 1, k);
					}
					j = k;
					k = path.indexOf(File.separator, j + 1);

				}
			} else {
				// With a single separator the path is drive plus file name, such as C:\X.class,
				// and the buffer is left null so the package is cleared.
				if ((path.indexOf(":") + 1) != (path.lastIndexOf(File.separator))) {
					buffer = path.substring(path.indexOf(":") + 2);
				}
			}
			package_field.setText(buffer);
		}
	}

	/**
	 * The action performed routine handles the actions for buttons on this
	 * page. If selection for the browse button is made then the Java class file
	 * location is changed. If the Finish button is pressed then the files are
	 * copied to the AS/400. Finally, if the next button is pressed on the first
	 * page, then the local directory is verified before the user can advance.
	 */
	public void actionPerformed(ActionEvent in_event) {

		String buffer = null;

		if (in_event.getSource() == localbut) {
			// Select a local file
			PCFileDialog selFile = new PCFileDialog(this, 2, null,
					(String) res.handleGetObject("DIALOG_TITLE"));
			buffer = selFile.getInfo();

			if (buffer.length() > 0) {
				// A path with a space is not turned into a package, since spaces are not valid in
				// a package name.
				if (buffer.indexOf(" ") == -1)
					updatePackage(buffer);
				localfile_field.setText(buffer);
				clearErrorSituation(localfile_field);

				next_button.setEnabled(true);
			}
		} else if (in_event.getSource() == as400_browse_button) {
			
			if (doConnection() == false) return;
			
			if (connection_object != null) {
				
				AS400FileDialog selDir = new AS400FileDialog(this, 1,
						4, "*", connection_object,
						(String) res.handleGetObject("IFS_DIALOG_TITLE"));
				buffer = selDir.getInfo();
				if( buffer != null ) {

					if (buffer.length() > 0) {
						ifs_field.setText(buffer);
						clearErrorSituation(ifs_field);
						finish_button.setEnabled(true);
					}

					if (connection_object != null) {
						// Show the system and user of the connection
						as400_field.setText(connection_object.getSystemName());

						userid_field.setText(connection_object.getUserId());
					}
				}
			}
		} else if (in_event.getSource() == exportSG.getFinish() ) {
			
			String targetValue = location_field.getText().trim();
			String targetDirName = targetValue.substring(0, targetValue
					.lastIndexOf("/") + 1);

			// The connection is made before saving, so a failed connection leaves the history
			// unchanged.
			if (doConnection() == false) return;

			if (save_checkbox.getState() == true)
				saveSmartGuide();

			// pi was created by doConnection just above, so this runs only after a successful
			// connection.
			pi.setDisplayMessage((String) resAD.handleGetObject("LABEL_11"));
			pi.start();

			copier = new CopyPcTo400( connection_object, this);
			copier.setProgressIndicator(pi);
			copier.setFromTo( localfile_field.getText().trim(),	targetDirName);

			copier.start();
		} else if( in_event.getSource() == this.getNext() ) {
			
			if( getPageNumber() == 1 ) {
				
				String pathName = localfile_field.getText().trim();
				// Only the directory part is checked; the file name itself may be a wildcard such
				// as *.class.
				String dir = pathName.substring(0, pathName.lastIndexOf(File.separator) + 1);

				if( new File(dir).exists() == false ) {
					new SGError(this, (String) res.handleGetObject("ERR_INVALID_DIR"));
					return;
				}
			}
		}

		// Every event, including Next and Finish after their checks, is passed on so the base
		// class still moves between pages.
		super.actionPerformed(in_event);
	}

	/*
	 * @see ProcessCaller#processStopPerformed()
	 */
	public void processStopPerformed() {
		System.exit(0);
	}
	
	/**
	 * Connects to the AS/400 system named in the fields with the user and
	 * password entered. Returns false and shows an error if the connection
	 * fails.
	 */
	private boolean doConnection() {

		final Point location = getLocation();
		final Dimension size = getSize();

		
		String AS400_text = as400_field.getText().trim();
		String UserID_text = userid_field.getText().trim();
		String Password_text = password_field.getText().trim();

		// An existing connection is reused; editing the system name drops it in keyReleased, but
		// changing only user or password does not.
		if( connection_object == null ) {
			connection_object = new AS400(AS400_text, UserID_text,	Password_text);
		}
		
		pi = new ProgressIndicator(this, this, location.x, location.y, size.width,size.height);
		pi.setDisplayMessage((String) resAD.handleGetObject("LABEL_12"));
		pi.start();

		try {
			
			connection_object.connectService(2);
			
		} catch (UnknownHostException e) {
			
			pi.stop();
			new SGError(this, (String) resAD.handleGetObject("ERR_6"));
			// Clearing the connection makes the next attempt build a new one with the current
			// field values.
			connection_object = null;
			return false;
		} catch (Exception e) {
			
			pi.stop();
			new SGError(this, (String) resAD.handleGetObject("ERR_2"));
			connection_object = null;
			return false;
		}

		pi.stop();
		
	    return true;
	}
	
	/**
	 * The Text value change listener listens for changes in the fields and
	 * generates an IFS destination. The package name becomes the directory
	 * structure below the IFS directory, followed by the local file name. As an
	 * example - if you entered dir1.dir2 in the java package location and the
	 * IFS directory is "/" then the destination will be "/" + "dir1/dir2/" +
	 * file name.
	 */
	public void textValueChanged(TextEvent e) {

		String package_text = package_field.getText().trim();
		String directory_text = ifs_field.getText().trim();
		String dest_string = "";

		if (directory_text != null) {
			// Ensures the directory both starts and ends with '/', e.g. "mydir" becomes "/mydir/".
			if (directory_text.lastIndexOf("/") != directory_text.length() - 1)
				directory_text = directory_text + ("/");
			if (directory_text.indexOf("/") != 0)
				directory_text = "/" + directory_text;

		}
		if (package_text.length() > 0) {
			String temp;
			int index = 0;
			int index2 = 0;

			index = package_text.indexOf(".");
			if (index == -1) {
				dest_string = package_text;
			} else {
				index2 = package_text.indexOf(".", index + 1);
				temp = package_text.substring(0, index);

				dest_string = dest_string + temp;
				// Turns each dot into a '/', e.g. dir1.dir2 becomes dir1/dir2, and the trailing
				// '/' is added below.
				while (index >= 0) {
					if ((index2 < package_text.length()) && (index2 > 0)) {
						temp = package_text.substring(index + 1, index2);
						dest_string = dest_string + "/" + temp;
					} else if (index2 == -1) {
						temp = package_text.substring(index + 1);
						dest_string = dest_string + "/" + temp;
					}
					index = index2;
					index2 = package_text.indexOf(".", index + 1);
				}
			}
			if (dest_string.lastIndexOf("/") != dest_string.length() - 1)
				dest_string = dest_string + ("/");
		}

		String file_text = localfile_field.getText().trim();

		// Only the file name after the last local separator is appended; the local directories do
		// not appear in the destination.
		location_field.setText(directory_text + dest_string
				+ file_text.substring(file_text
						.lastIndexOf(File.separator) + 1));
	}

	/**
	 * The Key press listeners set up the error conditions on this page. If
	 * there is an error condition for a text field on the page the field will
	 * change colors and an error message will be displayed. The next or finish
	 * button will also not be enabled unless there are no error conditions on
	 * this page.
	 */
	public void keyPressed(KeyEvent in_event) {
	}

	public void keyTyped(KeyEvent in_event) {
	}

	public void keyReleased(KeyEvent in_event) {
		
		if( getPageNumber() == 1 ) {
			
			if (in_event.getSource() == localfile_field) {
				
				String buffer = localfile_field.getText().trim();
				
				if( buffer.length() <= 0 ) {
					errorSituation(localfile_field, (String) res.handleGetObject("ERR_INVALID_JAVA"));
					next_button.setEnabled(false);
					return;
				}
				
				// Only the drive, such as "C:", or else the first character, such as the root "/", is
				// checked for existence; a single character is accepted without any check.
				if (buffer.length() >= 2) {				
				
					if (new File(buffer.substring(0, buffer.indexOf(':') == 1 ? 2 : 1)).exists() == false) {
						errorSituation(localfile_field, (String) res.handleGetObject("ERR_INVALID_FILE"));
						next_button.setEnabled(false);
						return;
					}
					
				} else {
					clearErrorSituation(localfile_field);
					next_button.setEnabled(true);
					return;
				}

				clearErrorSituation(localfile_field);
				
				next_button.setEnabled(true);
				return;
			}
		} else {
		
			if (in_event.getSource() == ifs_field) {
				if (ifs_field.getText().trim().length() <= 0) {
					errorSituation(ifs_field, (String) res.handleGetObject("ERR_INVALID_IFS"));
					finish_button.setEnabled(false);
					return;
				}
				clearErrorSituation(ifs_field);
				finish_button.setEnabled(true);
				return;
			}
			
			if( in_event.getSource() == as400_field ) {
				
				// Changing the system name drops the current connection so the next browse or
				// finish connects to the new system.
				if( connection_object != null ) {
					
					connection_object.disconnectAllServices();
					connection_object = null;
				}
				return;
			}
			
			if( in_event.getSource() == userid_field ) {
				// User IDs and passwords longer than 10 characters are rejected and disable
				// Finish.
				if (userid_field.getText().trim().length() > 10) {
					errorSituation(userid_field, (String) res.handleGetObject("ERR_INVALID_USER"));
					finish_button.setEnabled(false);
					return;
				}
				clearErrorSituation(userid_field);
				finish_button.setEnabled(true);
				return;
			}
			if( in_event.getSource() == password_field ) {
				if (password_field.getText().trim().length() > 10) {
					errorSituation(password_field, (String) res.handleGetObject("ERR_INVALID_PASS"));
					finish_button.setEnabled(false);
					return;
				}
				clearErrorSituation(password_field);
				finish_button.setEnabled(true);
				return;
			}
		}
	}

	/**
	 * Displays an error in the error display area and sets a textfield to the
	 * error color.
	 */
	private void errorSituation( TextField in_field, String in_error) {
		infoArea(in_error);
		in_field.setBackground(ERROR_COLOR);
	}

	/**
	 * Removes an error from the error display area and sets a textfield back to
	 * the window color.
	 */
	private void clearErrorSituation( TextField in_field) {
		in_field.setBackground(new Color(SystemColor.window.getRGB()));
		infoArea(" ");
	}
	
}
