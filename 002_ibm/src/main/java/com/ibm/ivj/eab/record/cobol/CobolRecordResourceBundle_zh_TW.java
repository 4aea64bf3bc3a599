/*
 * Supplies the zh_TW message table for the same fifty keys, IVJC0200E to IVJC0249E, that the zh
 * bundle defines. Each value starts with its key followed by a colon and a space. For a zh_TW
 * locale, ResourceBundle.getBundle loads this class and links the zh bundle as its parent, then
 * any base bundle after that. A key dropped from this table would therefore still resolve to the
 * zh text instead of throwing MissingResourceException. ListResourceBundle reads getContents once,
 * on first use, to build its lookup map. The {0} and {1} placeholders are left for the caller to
 * fill.
 */
package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Class CobolRecordResourceBundle_zh_TW This class supplies the traditional Chinese locale content
 * for the resource bundle.
 */
public class CobolRecordResourceBundle_zh_TW extends ListResourceBundle implements Serializable {

  /**
   * Keeps a notice string apart from the contents table, so it is never returned by a key lookup
   * or listed by getKeys.
   */
  private static String copyrights = "(c) Copyright Example Vendor 1997, 1998.";
  /**
   * Fixes the serialization version so that a recompile does not change it. It equals the zh
   * bundle's number, which is allowed because each class is versioned under its own name. Altering
   * it causes InvalidClassException when reading instances written before the change. Only the
   * Serializable marker ties this class to serialization, since ListResourceBundle does not
   * implement it.
   */
  static final long serialVersionUID = -6246267107896425774L;

  /**
   * Rows are {key, message} pairs loaded into a HashMap in array order, so a duplicated key keeps
   * only the last message. A null element throws NullPointerException, and a non-String key throws
   * ClassCastException, on the first lookup. IVJC0213E and IVJC0226E wrap their {0} argument in
   * literal double quotes through the \" escapes, which the zh rows do not. IVJC0216E is the only
   * row with two arguments: {0} is replaced by the first argument and {1} by the second. Under
   * java.text.MessageFormat rules, a single quote starts literal text and a doubled quote prints
   * one, which matters for rows that quote letters.
   */
  static final Object[][] contents = {
      {
          "IVJC0200E",
          "IVJC0200E: \u8CC7\u6599\u6392\u5217\u932F\u8AA4\u3002\u532F\u5165\u7684\u8207\u547C\u53EB\u7684 CICS \u7A0B\u5F0F\u4E0D\u7B26\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0201E",
          "IVJC0201E: PIC \u5B57\u4E32\u592A\u9577\u3002\u9577\u5EA6\u8D85\u904E 30\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0202E", "IVJC0202E: \u4E0B\u5217\u7684 PIC \u5B57\u4E32\u592A\u9577\uFF1A{0}"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0203E",
          "IVJC0203E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0}\uFF0C\u65B9\u62EC\u5F27\uFF08[\uFF09\u5167\u53EA\u5141\u8A31\u6578\u5B57\uFF1A"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0204E",
          "IVJC0204E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0}\uFF0C\u53EA\u5141\u8A31\u4E00\u500B [.SVE] \u5B57\u5143\u51FA\u73FE\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0205E",
          "IVJC0205E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0}\uFF0C\u65B9\u62EC\u5F27\uFF08[\uFF09\u5167\u53EA\u5141\u8A31\u6578\u5B57\uFF1A"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0206E",
          "IVJC0206E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0}\uFF0C'R' \u5FC5\u9808\u5728 'C' \u4E4B\u5F8C\uFF1A"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0207E",
          "IVJC0207E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0}\uFF0C\u5B57\u4E32\u4E2D\u53EA\u5141\u8A31\u4E00\u500B D\uFF1A"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0208E",
          "IVJC0208E: \u4E0B\u5217 PIC \u5B57\u4E32\u662F\u7121\u6548\u7684 {0} 'B' \u9810\u671F\u5728 'D' \u4E4B\u5F8C\u51FA\u73FE\uFF1A"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0209E",
          "IVJC0209E: \u4E0B\u5217 PIC \u5B57\u4E32\u5305\u542B\u7121\u6548\u7684\u5B57\u5143\uFF1A{0}"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0210E",
          "IVJC0210E: \u7121\u6548\u7684 PIC \u865F\u78BC\uFF0C\u4E0D\u80FD\u8D85\u904E 18 \u500B\u4F4D\u6578\u6216\u586B\u88DC\u5B57\u5143"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0211E",
          "IVJC0211E: \u7121\u6548\u7684 PIC \u5B57\u4E32\uFF0C\u5176\u9577\u5EA6\u4E0D\u80FD\u8D85\u904E {0} \u5B57\u5143\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0212E", "IVJC0212E: \u7121\u6548\u7684 PIC \u5B57\u4E32\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0213E", "IVJC0213E: \u5C0D\u6B64 COBOL \u985E\u578B\u800C\u8A00\uFF0C\u5F15\u6578\u503C \"{0}\" \u592A\u5927\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0214E",
          "IVJC0214E: \u8F49\u63DB Java \u6D6E\u9EDE\u6578 {0} \u70BA NTS \u683C\u5F0F\u767C\u751F\u932F\u8AA4\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0215E",
          "IVJC0215E: \u7121\u6CD5\u8F49\u63DB\u8CA0\u6578\u70BA\u7121\u6B63\u8CA0\u865F Cobol \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0216E",
          "IVJC0216E: \u4E0B\u5217 Java \u5B57\u4E32 {0} \u7121\u6CD5\u8F49\u63DB\u70BA COBOL PIC \u5B57\u4E32 {1}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0217E",
          "IVJC0217E: \u8F49\u63DB\u5B57\u78BC\u9801\u671F\u9593\u767C\u751F\u932F\u8AA4\uFF0C\u4E0D\u652F\u63F4\u5B57\u78BC\u9801 {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0218E",
          "IVJC0218E: \u8F49\u63DB\u5B57\u78BC\u9801\u671F\u9593\u767C\u751F\u932F\u8AA4 - I/O \u5931\u6557\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0219E",
          "IVJC0219E: \u7121\u6548\u7684\u8F38\u5165\u5B57\u4E32\uFF0C\u55AE\u4F4D\u5143\u7D44\u5B57\u5143\u7121\u6CD5\u5728\u50C5\u9069\u7528 DBCS \u7684\u8CC7\u6599\u4E2D\u50B3\u905E\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0220E",
          "IVJC0220E: \u7121\u6548\u7684\u7DE8\u8B6F\u5668\u503C {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0221E", "IVJC0221E: \u7121\u6548\u7684\u6A5F\u5668\u503C {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0222E",
          "IVJC0222E: \u7121\u6548\u7684\u9060\u7AEF endian \u503C {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0223E",
          "IVJC0223E: \u7121\u6548\u7684\u9060\u7AEF\u6574\u6578 endian \u503C {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0224E",
          "IVJC0224E: \u7121\u6548\u7684\u5B57\u78BC\u9801\u503C {0}\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0225E",
          "IVJC0225E: \u7121\u6CD5\u81EA Java big decimal \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0226E",
          "IVJC0226E: \u5C0D\u6B64 COBOL \u985E\u578B\u800C\u8A00\uFF0CJava BigDecimal \u5F15\u6578 \"{0}\" \u592A\u5927\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0227E",
          "IVJC0227E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java big decimal"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0228E",
          "IVJC0228E: \u7121\u6CD5\u81EA Java \u7269\u4EF6\u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0229E", "IVJC0229E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java \u7269\u4EF6"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0230E",
          "IVJC0230E: \u7121\u6CD5\u81EA Java \u4F4D\u5143\u7D44\u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0231E", "IVJC0231E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java \u4F4D\u5143\u7D44"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0232E",
          "IVJC0232E: \u7121\u6CD5\u81EA Java \u5B57\u5143\u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0233E", "IVJC0233E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java \u5B57\u5143"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0234E",
          "IVJC0234E: \u7121\u6CD5\u81EA Java double \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0235E",
          "IVJC0235E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java double"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0236E",
          "IVJC0236E: \u7121\u6CD5\u81EA Java float \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0237E", "IVJC0237E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java float"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0238E", "IVJC0238E: \u7121\u6CD5\u81EA Java int \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0239E", "IVJC0239E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java int"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0240E",
          "IVJC0240E: \u7121\u6CD5\u81EA Java long \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0241E",
          "IVJC0241E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java long"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0242E",
          "IVJC0242E: \u7121\u6CD5\u81EA Java short \u8F49\u63DB\u70BA COBOL \u985E\u578B"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0243E",
          "IVJC0243E: \u7121\u6CD5\u81EA COBOL \u985E\u578B\u8F49\u63DB\u70BA Java short"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0244E", "IVJC0244E: \u7121\u6548\u7684\u6D6E\u9EDE\u6578\u683C\u5F0F\u503C\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0245E",
          "IVJC0245E: \u6B64\u66FF\u4EE3\u5143\u7684 PICTURE \u5B57\u4E32\u7121\u6548\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0246E",
          "IVJC0246E: \u6B64\u66FF\u4EE3\u5143\u4E0D\u53EF\u8A2D\u5B9A PICTURE \u5B50\u53E5\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {"IVJC0247E", "IVJC0247E: PIC \u5B57\u4E32\u5C0D\u6B64 SIGN \u66FF\u4EE3\u5143\u7121\u6548\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0248E",
          "IVJC0248E: \u50B3\u56DE\u7684 DBCS \u8CC7\u6599\u72C0\u614B\u7121\u6548\uFF0C\u4E14\u7121\u6CD5\u8F49\u63DB\u70BA UNICODE\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
      {
          "IVJC0249E",
          "IVJC0249E: \u6B64 COBOL \u985E\u578B\u7684\u5B57\u5143\u6578\u4E0A\u9650\u70BA {0}\u3002"} //$NON-NLS-1$ //$NON-NLS-2$

  };

  /**
   * Hands ListResourceBundle the static array directly, so every instance of this class reads the
   * same rows. Each instance caches its map after the first call, so changes to the array made
   * later are not seen by that instance.
   */
  public Object[][] getContents() {
    // For example, a zh_TW lookup of "IVJC0249E" returns this table's text with {0} unfilled. If
    // this table had no such row, the same call would return the zh bundle's text through the
    // parent link.
    return contents;
  }

}
