/*
 * Holds the settings a conversion run needs; the constructor sets the defaults, which the screen
 * overwrites before the import.
 */
package com.ibm.as400ad.imports;

public class UIInfoStruct {
    public String library;
    public boolean refresh = false;
    public String odgFileName[];
    public String javaSourceDir;
    public String positioning;
    public String create;
    public String bgColor;
    public String fgColor;
    public String recordString;

    /**
     * Static, yet the constructor resets both to empty strings, so creating any instance clears
     * them class-wide.
     */
    public static String selectedLibrary = null;
    public static String selectedDSPF = null;

    public String packageName;

    // Default Constructor
    public UIInfoStruct() {
        library = new String("*LIBL");
        refresh = false;
        javaSourceDir = new String("C:" + System.getProperty("file.separator"));
        positioning = new String("Relative");
        create = new String("Bean");
        bgColor = new String("Color.lightGray");
        fgColor = new String("Color.black");
        recordString = null;
        selectedDSPF = new String();
        selectedLibrary = new String();
        packageName = new String("as400ad.UI");
    }
}
