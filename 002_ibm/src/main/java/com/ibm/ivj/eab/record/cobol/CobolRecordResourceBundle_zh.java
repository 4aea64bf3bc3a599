/*
 * Supplies the Chinese-language (zh locale) message table for the COBOL record error codes. It is
 * a ListResourceBundle that maps each key from IVJC0200E to IVJC0249E, fifty keys in all, to a
 * localized text that begins with that same key. ResourceBundle.getBundle picks this class by its
 * _zh name suffix. On the first lookup, ListResourceBundle calls getContents and builds a hash map
 * from the pairs, so no setup call is needed first. Rows that report a value carry a {0}
 * placeholder, and IVJC0216E carries both {0} and {1}; the code that formats the message fills
 * them in.
 */
package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Under ResourceBundle.getBundle's candidate rules, a zh_TW or other zh_* locale falls back to
 * this class for any key its own bundle lacks. ListResourceBundle is not Serializable itself, so
 * serializing an instance writes no bundle state: this class has only static fields. On
 * deserialization the superclass no-arg constructor runs, and the lookup map is rebuilt lazily
 * from getContents.
 */
public class CobolRecordResourceBundle_zh extends ListResourceBundle implements Serializable {

  /**
   * Holds a notice string outside contents, so no key lookup or getKeys call ever returns it.
   */
  private static String copyrights = "(c) \u7248\u6743 Example Vendor 1997\uff0c1998\u3002";
  /**
   * Pins the serialization stream version instead of the compiler-computed default. The zh_TW
   * bundle uses the same number, which does not clash because the check is made per class name.
   * Changing this value makes instances serialized earlier fail to read back with
   * InvalidClassException.
   */
  static final long serialVersionUID = -6246267107896425774L;

  /**
   * Each row is a {key, message} pair. When ListResourceBundle loads the rows, a key that is not a
   * String throws ClassCastException, and a null key or value throws NullPointerException. The
   * rows are put into a HashMap in order, so a repeated key silently keeps the later message. Keys
   * here must stay spelled exactly as in the zh_TW table and in the code that looks them up;
   * otherwise getString throws MissingResourceException once the parent chain is exhausted.
   */
  static final Object[][] contents = {
      {
          "IVJC0200E",
          "IVJC0200E\uFF1A\u6570\u636E\u5BF9\u9F50\u9519\u8BEF\u3002\u5BFC\u5165\u548C\u8C03\u7528\u7684 CICS \u7A0B\u5E8F\u53EF\u80FD\u4E0D\u5339\u914D\u3002"}, //$NON-NLS-1$
      {"IVJC0201E", "IVJC0201E\uFF1APIC \u5B57\u7B26\u4E32\u8FC7\u957F\u3002\u5176\u957F\u5EA6\u8D85\u8FC7 30\u3002"}, //$NON-NLS-1$
      {"IVJC0202E", "IVJC0202E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u8FC7\u957F\uFF1A{0}"}, //$NON-NLS-1$
      {
          "IVJC0203E",
          "IVJC0203E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B\u65B9\u62EC\u53F7\u5185\u4EC5\u5141\u8BB8\u6570\u5B57\uFF1A"}, //$NON-NLS-1$
      {
          "IVJC0204E",
          "IVJC0204E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B\u53EA\u5141\u8BB8\u4E00\u4E2A [.SVE] \u51FA\u73B0"}, //$NON-NLS-1$
      {
          "IVJC0205E",
          "IVJC0205E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B\u65B9\u62EC\u53F7\u5185\u4EC5\u5141\u8BB8\u6570\u5B57\uFF1A"}, //$NON-NLS-1$
      {
          "IVJC0206E",
          "IVJC0206E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B'R' \u5FC5\u987B\u5728 'C' \u540E\u9762\uFF1A"}, //$NON-NLS-1$
      {
          "IVJC0207E",
          "IVJC0207E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B\u5B57\u7B26\u4E32\u4E2D\u4EC5\u5141\u8BB8\u4E00\u4E2A D\uFF1A"}, //$NON-NLS-1$
      {
          "IVJC0208E",
          "IVJC0208E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u662F\u65E0\u6548\u7684 {0}\uFF1B'D' \u540E\u7F3A\u5C11 'B'\uFF1A"}, //$NON-NLS-1$
      {
          "IVJC0209E",
          "IVJC0209E\uFF1A\u4E0B\u5217 PIC \u5B57\u7B26\u4E32\u5305\u542B\u65E0\u6548\u5B57\u7B26\uFF1A{0}"}, //$NON-NLS-1$
      {
          "IVJC0210E",
          "IVJC0210E\uFF1APIC \u6570\u65E0\u6548\uFF0C\u4E0D\u80FD\u8D85\u8FC7 18 \u4F4D\u6570\u5B57\u6216\u586B\u5145\u4F4D"}, //$NON-NLS-1$
      {
          "IVJC0211E",
          "IVJC0211E\uFF1APIC \u5B57\u7B26\u4E32\u65E0\u6548\uFF0C\u5176\u957F\u5EA6\u4E0D\u80FD\u8D85\u8FC7 {0} \u4E2A\u5B57\u7B26\u3002"}, //$NON-NLS-1$
      {
          "IVJC0212E",
          "IVJC0212E\uFF1APIC \u5B57\u7B26\u4E32\u65E0\u6548\u3002"}, //$NON-NLS-1$
      {"IVJC0213E", "IVJC0213E\uFF1A\u81EA\u53D8\u91CF\u503C {0} \u5BF9\u8BE5 COBOL \u7C7B\u578B\u6765\u8BB2\u592A\u5927\u3002"}, //$NON-NLS-1$
      {
          "IVJC0214E",
          "IVJC0214E\uFF1A\u8F6C\u6362 java \u6D6E\u70B9\u6570 {0} \u4E3A NTS \u683C\u5F0F\u65F6\u51FA\u9519\u3002"}, //$NON-NLS-1$
      {
          "IVJC0215E",
          "IVJC0215E\uFF1A\u4E0D\u80FD\u8F6C\u6362\u8D1F\u6570\u4E3A unsigned cobol \u7C7B\u578B"}, //$NON-NLS-1$
      {
          "IVJC0216E",
          "IVJC0216E\uFF1A\u4E0B\u5217 Java \u5B57\u7B26\u4E32 {0} \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL PIC \u5B57\u7B26\u4E32 {1}\u3002"}, //$NON-NLS-1$
      {
          "IVJC0217E",
          "IVJC0217E\uFF1A\u4EE3\u7801\u9875\u8F6C\u6362\u671F\u95F4\u51FA\u9519\uFF0C\u4E0D\u652F\u6301\u4EE3\u7801\u9875 {0}\u3002"}, //$NON-NLS-1$
      {
          "IVJC0218E",
          "IVJC0218E\uFF1A\u4EE3\u7801\u9875\u8F6C\u6362\u671F\u95F4\u51FA\u9519 - I/O \u6545\u969C\u3002"}, //$NON-NLS-1$
      {
          "IVJC0219E",
          "IVJC0219E\uFF1A\u8F93\u5165\u5B57\u7B26\u4E32\u65E0\u6548\uFF0CDBCS (\u4EC5\u6570\u636E) \u5185\u4E0D\u80FD\u4F20\u9001\u5355\u5B57\u8282\u5B57\u7B26\u3002"}, //$NON-NLS-1$
      {
          "IVJC0220E",
          "IVJC0220E\uFF1A\u7F16\u8BD1\u5668\u503C {0} \u65E0\u6548\u3002"}, //$NON-NLS-1$
      {"IVJC0221E", "IVJC0221E\uFF1A\u673A\u5668\u503C {0} \u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0222E",
          "IVJC0222E\uFF1A\u8FDC\u7A0B\u7684\u5B57\u8282\u5B58\u50A8\u6B21\u5E8F\u503C {0} \u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0223E",
          "IVJC0223E\uFF1A\u8FDC\u7A0B\u7684 int \u5B57\u8282\u5B58\u50A8\u6B21\u5E8F\u503C {0} \u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0224E",
          "IVJC0224E\uFF1A\u4EE3\u7801\u9875\u503C {0} \u65E0\u6548\u3002"}, //$NON-NLS-1$
      {"IVJC0225E", "IVJC0225E\uFF1Ajava big decimal \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0226E", "IVJC0226E\uFF1A Java BigDecimal \u53C2\u6570 {0} \u5BF9 COBOL \u7C7B\u578B\u6765\u8BB2\u592A\u5927\u3002"}, //$NON-NLS-1$
      {"IVJC0227E", "IVJC0227E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java big decimal"}, //$NON-NLS-1$
      {"IVJC0228E", "IVJC0228E\uFF1Ajava object \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0229E", "IVJC0229E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java object"}, //$NON-NLS-1$
      {"IVJC0230E", "IVJC0230E\uFF1Ajava byte \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0231E", "IVJC0231E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java byte"}, //$NON-NLS-1$
      {"IVJC0232E", "IVJC0232E\uFF1Ajava char \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0233E", "IVJC0233E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java char"}, //$NON-NLS-1$
      {"IVJC0234E", "IVJC0234E\uFF1Ajava double \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0235E", "IVJC0235E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java double"}, //$NON-NLS-1$
      {"IVJC0236E", "IVJC0236E\uFF1Ajava float \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0237E", "IVJC0237E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java float"}, //$NON-NLS-1$
      {"IVJC0238E", "IVJC0238E\uFF1Ajava int \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0239E", "IVJC0239E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java int"}, //$NON-NLS-1$
      {"IVJC0240E", "IVJC0240E\uFF1Ajava long \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0241E", "IVJC0241E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java long"}, //$NON-NLS-1$
      {"IVJC0242E", "IVJC0242E\uFF1Ajava short \u4E0D\u80FD\u8F6C\u6362\u4E3A COBOL \u7C7B\u578B"}, //$NON-NLS-1$
      {"IVJC0243E", "IVJC0243E\uFF1ACOBOL \u7C7B\u578B\u4E0D\u80FD\u8F6C\u6362\u4E3A java short"}, //$NON-NLS-1$
      {
          "IVJC0244E",
          "IVJC0244E\uFF1A\u6D6E\u70B9\u683C\u5F0F\u503C\u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0245E",
          "IVJC0245E\uFF1A\u589E\u5927\u5668\u7684 PICTURE \u5B57\u7B26\u4E32\u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0246E",
          "IVJC0246E\uFF1A\u589E\u5927\u5668\u7684 PICTURE \u5B50\u53E5\u4E0D\u80FD\u8BBE\u7F6E\u3002"}, //$NON-NLS-1$
      {"IVJC0247E", "IVJC0247E\uFF1APIC \u5B57\u7B26\u4E32\u5BF9\u4E8E\u8BE5 SIGN \u589E\u5927\u5668\u65E0\u6548\u3002"}, //$NON-NLS-1$
      {
          "IVJC0248E",
          "IVJC0248E\uFF1A\u8FD4\u56DE\u7684 DBCS \u6570\u636E\u5904\u4E8E\u65E0\u6548\u72B6\u6001\uFF0C\u4E0D\u80FD\u8F6C\u5316\u4E3A UNICODE \u3002"}, //$NON-NLS-1$
      {
          "IVJC0249E",
          "IVJC0249E\uFF1A COBOL \u7C7B\u578B\u7684\u6700\u5927\u5B57\u7B26\u6570\u662F {0}\u3002"} //$NON-NLS-1$

  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this once per
   * bundle instance, on the first getObject or getKeys, and caches the resulting map. An instance
   * that has already loaded therefore does not see later changes to the array.
   */
  public Object[][] getContents() {
    // For example, getString("IVJC0202E") returns the raw pattern with {0} still in it, and the
    // caller substitutes the reported value. getString("IVJC0212E") returns text with no
    // placeholder, usable as is.
    return contents;
  }

}
