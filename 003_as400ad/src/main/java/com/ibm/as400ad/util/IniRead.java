/*
 * Feeds an .ini file's bytes to a caller such as Properties.load; if the file cannot be opened,
 * the stream is left null instead of an error being thrown.
 */
package com.ibm.as400ad.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IniRead extends InputStream {

   private File iniObject;
   private FileInputStream stream;
   private String fullIniName;

   public IniRead(String pathAndFileName) {

      super();

      try { // Start try1

         iniObject = new File(pathAndFileName);
         stream = new FileInputStream(iniObject);

      } // End try1
      catch (Exception e) {
         return;
      }

      return;
   }

   public int read() {

      int holder = -1;

      try { // Start try2

         // Any exception, a null stream included, leaves holder at -1, which readers treat as end
         // of input.
         holder = stream.read();

      } // End try2
      catch (Exception e) {}

      return holder;
   }

   public void close() throws IOException {

      if (stream != null) {
         stream.close();
      }
   }


}
