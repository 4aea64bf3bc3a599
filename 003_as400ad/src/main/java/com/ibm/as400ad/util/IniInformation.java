package com.ibm.as400ad.util;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 * IniInformation contains methods for storing Keys of session
 * information in an .ini file.
 */
public class IniInformation {

   private String filename;

   public IniInformation(String args) {

      super();
      // The path is relative to the working directory, in the form config/<args>.
      filename = new StringBuffer("config").append(File.separator).append(args).toString();
   }

   /** The keys stored in the .ini file; the file is closed again after reading. */
   private Properties load() throws IOException {
      Properties props = new Properties();
      IniRead iniRead = new IniRead(filename);
      try {
         props.load(iniRead);
      } finally {
         iniRead.close();
      }
      return props;
   }

   /**
    * setIniValue receives a key and value and sets them into the
    * .INI file. A maximum of 30 keys can be contained in a given ini
    * file. If the 30 key limit is reached the key stored in the ini
    * file with the oldest timestamp value will be dropped and the new
    * key value pair added in its place.
    */
   public void setIniValue(String keyReceived, String valueReceived) {

      try { // Start TryA

         Date now = new Date();
         Long nowString = new Long(now.getTime());
         // The old contents must be loaded before IniWrite is opened, because opening the
         // FileOutputStream truncates the file.
         Properties props = load();

         // Enforce the 30 key limit in the ini file
         if (props.size() == 30 && !props.containsKey(keyReceived)) {

            String oldestTimestampKey = null;
            long oldestLongTimestamp = 0; // value initialized to zero first time around
            long nextLongTimestamp = 0;
            String nextTimestamp = null;
            boolean firstTime = true;
            Enumeration propsKeys = props.keys();

            for (int i = 0; i < props.size(); i++) { // Start For Loop

               String currentKey = (String)propsKeys.nextElement();
               String currentValue = props.getProperty(currentKey);

               // Find timestamp
               nextTimestamp =
                  currentValue.substring(
                     currentValue.indexOf("timestampvalue=") + 15,
                     currentValue.lastIndexOf("z"));

               nextLongTimestamp = new Long(nextTimestamp);

               // Hold the oldest key and its timestamp, which is not the sample key
               if (((nextLongTimestamp < oldestLongTimestamp) || firstTime)
                  && (!currentKey.equals("Sample"))) { // Start If Statement
                  firstTime = false;
                  oldestLongTimestamp = nextLongTimestamp;
                  oldestTimestampKey = currentKey;
               } // End If Statement

            } // End For Loop

            // Delete the Key with the oldest timestamp that is not the sample
            props.remove(oldestTimestampKey);

         } // End If props.size() = 30

         // Put the new Key, Value in the ini  - format: Key=Value timestampvalue=<timestamp>z
         props.put(
            keyReceived,
            new StringBuffer(String.valueOf(valueReceived))
               .append(" timestampvalue=")
               .append(nowString.toString())
               .append("z")
               .toString());

         // The output stream is opened only once the new contents are ready, and is closed after saving.
         IniWrite iniWrite = new IniWrite(filename);
         try {
            props.save(iniWrite, "Guide Information");
         } finally {
            iniWrite.close();
         }

      } // End TryA
      catch (Exception e) {
         return;
      }
      return;

   }

   /**
    * getIniValue attempts to look up the key it was passed as a
    * parameter. If the key is found its corresponding value will be
    * returned.  Stored values are in the following format:
    * Value=Value-Stored timestampvalue=<Long.toString((new
    * Date()).getTime())>z. All in one line of the .INI file and
    * separated by a space.
    */
   public String getIniValue(String keyReceived) {

      String nameValPairStripped = null;

      try { // Start try1

         Properties props = load();

         String nameValPairHolder = props.getProperty(keyReceived);

         // The stored value is everything before the first " timestampvalue=". A missing key or
         // malformed entry falls into the catch and returns null.
         nameValPairStripped =
            nameValPairHolder.substring(0, nameValPairHolder.indexOf(" timestampvalue="));

      } // End try1

      catch (Exception e) {
         return null; // The key was not found or the file does not exist
      }

      return nameValPairStripped;
   }

   /**
    * getIniList retrieves all keys contained in the .INI file, sorts
    * them and places the key names in a string array.
    */
   public String[] getIniList() {

      String[] propsStringArray = null;
      int indx = 0;

      try { // Start try2

         Properties props = load();

         if (props.size() > 0) { // Start If Statement a
            propsStringArray = new String[props.size()];
         } // End If Statement a
         else {
            // An empty file returns null rather than an empty array. A read failure also returns
            // null, or a partially filled array.
            return null;
         }

         Enumeration e = props.propertyNames();

         while (e.hasMoreElements()) {
            propsStringArray[indx] = (String)e.nextElement();
            indx++;
         }

         sortKeys(propsStringArray);

      } // End try2

      catch (Exception e) {}

      return propsStringArray;
   }

   /**
    * sortKeys alphabetizes the array of keys passed as a parameter.
    */
   private void sortKeys(String[] keysReceived) {

      String tempKey;
      int N = keysReceived.length;
      int h;

      // This is a Shell sort with halving gaps, giving ascending order by String.compareTo. It is
      // case-sensitive and not stable.
      for (h = N / 2; h >= 1; h = h / 2) {
         for (int i = h; i < N; i++) {
            tempKey = keysReceived[i];
            int j = i;
            while ((j >= h) && (tempKey.compareTo(keysReceived[j - h]) < 0)) {
               keysReceived[j] = keysReceived[j - h];
               j = j - h;
            }
            keysReceived[j] = tempKey;
         }
      }
   }
}
