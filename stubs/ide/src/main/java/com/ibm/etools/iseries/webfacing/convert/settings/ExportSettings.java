/*
 * Stand-in for the DDS conversion engine: the settings of the project that converts (its folders
 * and type), read from its folder when a conversion starts.
 */
package com.ibm.etools.iseries.webfacing.convert.settings;

public class ExportSettings {

    private static String javaSourceFolderName = "JavaSource", webContentFolderName = "WebContent", projectType, projectDir;

    public static void initializeExportSettings(String projectDirectory) {
        projectDir = projectDirectory;
    }

    public static void setJavaSourceFolderName(String name) {
        javaSourceFolderName = name;
    }

    public static void setWebContentFolderName(String name) {
        webContentFolderName = name;
    }

    public static String getWebContentFolderName() {
        return webContentFolderName;
    }

    public static void setProjectType(String type) {
        projectType = type;
    }

    public static void reset() {
        javaSourceFolderName = "JavaSource";
        webContentFolderName = "WebContent";
        projectType = null;
        projectDir = null;
    }
}
