package com.ibm.as400ad.util;

import java.io.File;
import java.io.FileOutputStream;

public class WriteLog {
    FileOutputStream destination;

    /**
     * The path is relative to the working directory: TMP/<name>.log, the folder made when missing.
     * If the file cannot be opened, destination stays null, and every append then fails without
     * raising an error.
     */
    public WriteLog(String name) {
        super();
        try {
            System.getProperty("user.dir");
            File file = new File("TMP"+System.getProperty("file.separator")+name+".log");
            file.getParentFile().mkdirs();
            destination = new FileOutputStream(file);
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Each char is cut to its low byte, so only text up to 0xFF keeps its value. No line separator
     * is added, and write errors are swallowed.
     */
    public void appendLog(String textLine) {
        try {
            StringBuffer tempBuffer = new StringBuffer(textLine);
            byte tempByte[] = new byte[tempBuffer.length()];
            for (int x = 0; x < tempBuffer.length(); x++) {
                tempByte[x] = (byte)(tempBuffer.charAt(x));
            };
            destination.write(tempByte,0, tempBuffer.length());
        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Null check covers a constructor that failed to open the file.
     */
    public void closeLog() {
        try {
            if (destination == null) {
                return;
            } else {
                destination.close();
            }
        } catch (Throwable e) {
            return;
        }
    }
}
