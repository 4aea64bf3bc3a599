package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Resource bundle which contains error messages for cobol record classes
 *
 */
public class CobolRecordResourceBundle_ja extends ListResourceBundle implements Serializable
{
   private static String copyrights = "(c) Copyright IBM Corporation 1997, 1998.";
/**
 * CobolRecordResourceBundle_ja constructor.
 */
public CobolRecordResourceBundle_ja() {
    // A public no-argument constructor is required because ResourceBundle.getBundle creates the
    // bundle by reflection for the Japanese locale.
    super();
}
   /**
    * Fixed so a serialized instance stays readable after the class is recompiled; leave it
    * unchanged unless old serialized forms should be rejected.
    */
   static final long serialVersionUID = -6246267107896425774L;
/**
 * Returns the contents of this ResourceBundle.
 *
 * @return the contents of this ResourceBundle.
 */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once,
        // the first time a key is looked up, and keeps its own table after that, so later changes
        // to the array have no effect on a bundle that is already in use.
        return contents;
    }

    /**
     * Each row pairs a lookup key with its Japanese text; ListResourceBundle requires every row to
     * hold exactly two elements, a String key first and the value second. Keys are matched
     * exactly, so a key here that differs from the one the code passes to getString will not be
     * found in this bundle.
     */
    static final Object[][] contents = {
                        {"IVJC0200E", "IVJC0200E: \u30C7\u30FC\u30BF\u4F4D\u7F6E\u5408\u305B\u30A8\u30E9\u30FC\u3002\u30A4\u30F3\u30DD\u30FC\u30C8\u3055\u308C\u3001\u8D77\u52D5\u3055\u308C\u305F CICS \u30D7\u30ED\u30B0\u30E9\u30E0\u306E\u30DF\u30B9\u30DE\u30C3\u30C1\u306E\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"},  //Data positioning error. The imported and the invoked CICS program may not match.
                        {"IVJC0201E", "IVJC0201E: PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u9577\u3059\u304E\u307E\u3059\u3002\u9577\u3055\u304C 30 \u3092\u8D85\u3048\u3066\u307E\u3059\u3002"}, //PIC String too long. The length is over 30.
                        {"IVJC0202E", "IVJC0202E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u9577\u3059\u304E\u307E\u3059 : {0}"}, //PIC string too long : %1
                        {"IVJC0203E", "IVJC0203E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u7121\u52B9\u3067\u3059 : {0}\u3002\u30D6\u30E9\u30B1\u30C3\u30C8\u5185\u306B\u306F\u6570\u5B57\u3057\u304B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093 : "},  //Invalid PIC string : %1. Cannot use non-digits within bracket
                        {"IVJC0204E", "IVJC0204E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u7121\u52B9\u3067\u3059 : {0}\u3002\u6587\u5B57 [.SVE] \u306F 1 \u5EA6\u3060\u3051\u3057\u304B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093"},  //Invalid PIC string : %1. The . SVE character can be used only once
                        {"IVJC0205E", "IVJC0205E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u7121\u52B9\u3067\u3059 : {0}\u3002\u30D6\u30E9\u30B1\u30C3\u30C8\u5185\u306B\u306F\u6570\u5B57\u3057\u304B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093 :"},  //Invalid PIC string : %1. Cannot use non-digits within bracket
                        {"IVJC0206E", "IVJC0206E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u7121\u52B9\u3067\u3059 : {0}\u3002'R' \u306F 'C' \u306E\u5F8C\u306B\u7F6E\u304F\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059 : "},  //Invalid PIC string : %1. 'R' must follow 'C'
                        {"IVJC0207E", "IVJC0207E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u306F\u7121\u52B9\u3067\u3059 : {0}\u3002\u30B9\u30C8\u30EA\u30F3\u30B0\u306B D \u306F 1 \u5EA6\u3060\u3051\u3057\u304B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093 : "},  //Invalid PIC string : %1. D character can be used only once in the string
                        {"IVJC0208E", "IVJC0208E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u304C\u7121\u52B9\u3067\u3059 : {0}\u3002'B' \u306F 'D' \u306E\u5F8C\u306B\u7F6E\u304F\u3088\u3046\u306B\u60F3\u5B9A\u3055\u308C\u3066\u3044\u307E\u3059 : "},  //Invalid PIC string : %1. 'B' must follow 'D'
                        {"IVJC0209E", "IVJC0209E: \u6B21\u306E PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u306B\u306F\u7121\u52B9\u6587\u5B57\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059 : {0}"},  //Invalid characters in PIC string : %1
                        {"IVJC0210E", "IVJC0210E: \u7121\u52B9\u306A PIC \u756A\u53F7\u3067\u3059\u300218 \u6841\u307E\u305F\u306F\u30D1\u30C3\u30C9\u3092\u3053\u3048\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},  //Invalid PIC number. Cannot go beyond 18 digits
                        {"IVJC0211E", "IVJC0211E: \u7121\u52B9\u306A PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u3067\u3059\u3002\u9577\u3055\u306F {0} \u6587\u5B57\u3092\u3053\u3048\u3066\u306F\u3044\u3051\u307E\u305B\u3093\u3002"},  //Invalid PIC string. Length must not be over {0} chars.
                        {"IVJC0212E", "IVJC0212E: \u7121\u52B9\u306A PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u3067\u3059\u3002"},  //Invalid PIC string.
                        {"IVJC0213E", "IVJC0213E: \u5F15\u304D\u6570\u5024{0} \u304C\u3001\u3053\u306E COBOL\u30BF\u30A4\u30D7\u306B\u5BFE\u3057\u3066\u5927\u304D\u3059\u304E\u307E\u3059\u3002"},  //Argument value {0} too big for cobol type
                        {"IVJC0214E", "IVJC0214E: Java \u6D6E\u52D5\u5C0F\u6570\u70B9 {0} \u3092 NTS \u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u306B\u5909\u63DB\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},  //An error occurred while converting Java floating point {0} into NTS format.
                        {"IVJC0215E", "IVJC0215E: \u8CA0\u306E\u6570\u3092\u7B26\u53F7\u306A\u3057 cobol\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},  //Cannot convert negative number into unsigned cobol type.
                        {"IVJC0216E", "IVJC0216E: \u6B21\u306E Java \u30B9\u30C8\u30EA\u30F3\u30B0 {0} \u3092 COBOL PIC \u30B9\u30C8\u30EA\u30F3\u30B0 {1} \u306B\u5909\u63DB\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},  //Cannot convert Java string {0} into COBOL PIC string {1}
                        {"IVJC0217E", "IVJC0217E: \u30B3\u30FC\u30C9\u30FB\u30DA\u30FC\u30B8\u5909\u63DB\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30B3\u30FC\u30C9\u30FB\u30DA\u30FC\u30B8 {0} \u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},  //An error occurred during codepage conversion. Code page {0} is not supported
                        {"IVJC0218E", "IVJC0218E: \u30B3\u30FC\u30C9\u30FB\u30DA\u30FC\u30B8\u5909\u63DB\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F - I/O \u969C\u5BB3\u3067\u3059\u3002"},  //An error occurred during code page conversion - I/O exception
                        {"IVJC0219E", "IVJC0219E: \u7121\u52B9\u306A\u5165\u529B\u30B9\u30C8\u30EA\u30F3\u30B0\u30021 \u30D0\u30A4\u30C8\u6587\u5B57\u30BB\u30C3\u30C8\u3092 DBCS \u306E\u307F\u306E\u30C7\u30FC\u30BF\u5185\u306B\u6E21\u3059\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002"},  //Invalid input string. Cannot pass 1-byte character set into a DBCS-only data
                        {"IVJC0220E", "IVJC0220E: \u7121\u52B9\u306A\u30B3\u30F3\u30D1\u30A4\u30E9\u30FC\u5024 {0}"},  //Invalid compiler value {0}
                        {"IVJC0221E", "IVJC0221E: \u7121\u52B9\u306A\u30DE\u30B7\u30F3\u5024 {0}"},  //Invalid machine value {0}
                        {"IVJC0222E", "IVJC0222E: \u7121\u52B9\u306A\u30EA\u30E2\u30FC\u30C8\u30FB\u30A8\u30F3\u30C7\u30A3\u30A2\u30F3\u5024 {0}"},  // Invalid remoteEndian value {0}
                        {"IVJC0223E", "IVJC0223E: \u7121\u52B9\u306A\u30EA\u30E2\u30FC\u30C8 int \u30A8\u30F3\u30C7\u30A3\u30A2\u30F3\u5024 {0}"},  //Invalid remoteIntEndian value {0}
                        {"IVJC0224E", "IVJC0224E: \u7121\u52B9\u306A\u30B3\u30FC\u30C9\u30FB\u30DA\u30FC\u30B8\u5024 {0}"},  //Invalid codepage value {0}
                        {"IVJC0225E", "IVJC0225E: Java Big Decimal \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from Java Big Decimal to COBOL type
                        {"IVJC0226E", "IVJC0226E: Java BigDecimal \u5F15\u304D\u6570 {0} \u304C\u3001\u3053\u306E COBOL\u30BF\u30A4\u30D7\u306B\u5BFE\u3057\u3066\u5927\u304D\u3059\u304E\u307E\u3059\u3002"},  //Java BigDecimal argument {0} too big for cobol type
                        {"IVJC0227E", "IVJC0227E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java Big decimal \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from COBOL type to Java Big decimal
                        {"IVJC0228E", "IVJC0228E: Java \u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from Java object to COBOL type
                        {"IVJC0229E", "IVJC0229E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java \u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from COBOL type to Java object
                        {"IVJC0230E", "IVJC0230E: Java \u30D0\u30A4\u30C8\u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from Java byte to COBOL type
                        {"IVJC0231E", "IVJC0231E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java \u30D0\u30A4\u30C8\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},  //Cannot convert from COBOL type to Java byte
                        {"IVJC0232E", "IVJC0232E: Java char \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java char to COBOL type
                        {"IVJC0233E", "IVJC0233E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java char \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java char
                        {"IVJC0234E", "IVJC0234E: Java double \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java double to COBOL type
                        {"IVJC0235E", "IVJC0235E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java double \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java double
                        {"IVJC0236E", "IVJC0236E: Java float \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java float to COBOL type
                        {"IVJC0237E", "IVJC0237E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java float \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java float
                        {"IVJC0238E", "IVJC0238E: Java int \u304B\u3089 COBOL \u578b\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java int to COBOL type
                        {"IVJC0239E", "IVJC0239E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java int \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java int
                        {"IVJC0240E", "IVJC0240E: Java long \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java long to COBOL type
                        {"IVJC0241E", "IVJC0241E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java long \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java long
                        {"IVJC0242E", "IVJC0242E: Java short \u304B\u3089 COBOL\u30BF\u30A4\u30D7\u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},//Cannot convert from Java short to COBOL type
                        {"IVJC0243E", "IVJC0243E: COBOL\u30BF\u30A4\u30D7\u304B\u3089 Java short \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093"},   //Cannot convert from COBOL type to Java short
                        {"IVJC0244E", "IVJC0244E: \u7121\u52B9\u306A\u6D6E\u52D5\u5C0F\u6570\u70B9\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u5024\u3067\u3059\u3002"},//Invalid floating point format value
                        {"IVJC0245E", "IVJC0245E: \u3053\u306E augmentor \u306B\u306F\u7121\u52B9\u306A \u30D4\u30AF\u30C1\u30E3\u30FC\u5217\u3067\u3059\u3002"},  //Invalid picture string for this augmentor
                        {"IVJC0246E", "IVJC0246E: \u3053\u306E augmentor \u306B\u306F \u30D4\u30AF\u30C1\u30E3\u30FC\u6587\u7BC0\u306F\u30BB\u30C3\u30C8\u3067\u304D\u307E\u305B\u3093\u3002"},//Cannot set picture fragment for this augmentor
                        {"IVJC0247E", "IVJC0247E: PIC \u30B9\u30C8\u30EA\u30F3\u30B0\u306F\u3001\u3053\u306E SIGN augmentor \u306B\u306F\u7121\u52B9\u3067\u3059\u3002"},//Invalid picture string for SIGN augmentor
                        {"IVJC0248E", "IVJC0248E: \u30EA\u30BF\u30FC\u30F3\u3055\u308C\u305F DBCS \u30C7\u30FC\u30BF\u306F\u7121\u52B9\u306A\u72B6\u614B\u306B\u3042\u308A\u3001UNICODE \u306B\u5909\u63DB\u3067\u304D\u307E\u305B\u3093\u3002"},  //The returned DBCS data is in an invalid state. Cannot convert it to UNICODE.
                        {"IVJC0249E", "IVJC0249E: \u3053\u306E COBOL\u30BF\u30A4\u30D7\u306E\u6700\u5927\u6587\u5B57\u6570\u306F\u3001{0} \u3067\u3059\u3002"}  //The maximum character number for this cobol type is {0}
    };
}
