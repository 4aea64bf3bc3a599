package com.ibm.as400ad.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This filter accepts a single type of file.
 */
public class FileFilter extends Object implements FilenameFilter {

   private String extension;

   /**
    * FileFilter
    * @param args java.lang.String
    */
   public FileFilter(String args) {

      super();
      this.extension = args;
   }

   /**
    * accept
    * @param dir java.io.File
    * @param fileName java.lang.String
    */
   public boolean accept(File dir, String fileName) {

      // The match is a plain suffix test, so ".txt" also accepts a name such as "a.txt" and is
      // case-sensitive; dir is ignored.
      if (fileName.endsWith(extension)) {
         return true;
      }

      return false;
   }
}
