package com.ibm.as400ad.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IniWrite extends OutputStream {

   private File iniObject;
   private FileOutputStream stream;
   private String fullIniName;

   public IniWrite(String pathAndFileName) {

      super();

      try { // Start try1

         iniObject = new File(pathAndFileName);
         // The config folder is made when missing. Opening the stream truncates any existing
         // file. If opening fails, the error is passed on to the caller.
         if (iniObject.getParentFile() != null)
            iniObject.getParentFile().mkdirs();
         stream = new FileOutputStream(iniObject);

      } // End try1

      catch (Exception e) {
         throw new RuntimeException(e);
      }

      return;
   }

   public void write(int holder) {
      try { // Start try1
         // Errors are passed on to the caller.
         stream.write(holder);
      } // End try1
      catch (Exception e) {
         throw new RuntimeException(e);
      }
      return;
   }

   public void close() throws IOException {
      if (stream != null)
         stream.close();
   }

}
