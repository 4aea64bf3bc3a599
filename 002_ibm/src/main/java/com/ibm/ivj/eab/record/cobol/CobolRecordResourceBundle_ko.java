/*
 * Supplies Korean-language error messages for COBOL record conversion, keyed by the message codes
 * IVJC0200E through IVJC0249E. The class is a ListResourceBundle, so ResourceBundle.getBundle
 * picks it for a Korean locale by the _ko suffix on the bundle's base name. Lookups by key are
 * answered from the static two-column table that getContents hands back. The table is built once
 * in the static initializer and never changes, so every lookup reads that same array. A key
 * missing here is looked up in the parent bundle, if getBundle found one.
 */
package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * ListResourceBundle does not itself implement Serializable, so the Serializable declared here
 * means deserialization runs that superclass's no-argument constructor. The message table is
 * static, so it is never part of any serialized state.
 */
public class CobolRecordResourceBundle_ko extends ListResourceBundle implements Serializable
{
	/**
	 * A notice string held as a private static field. It is not one of the table's rows, so
	 * getObject and getKeys never return it.
	 */
	private static String copyrights = "(c) Copyright Example Vendor 1997, 1998."; //$NON-NLS-1$
	
	/**
	 * Fixed stream identifier that Java serialization compares against the one in a serialized
	 * instance. Changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException. Package-private access is enough, because serialization reads the
	 * field whatever its modifier.
	 */
	static final long serialVersionUID = -6246267107896425774L;
	/**
	 * Each row is a key/value pair: column 0 is the message code and column 1 the localized text.
	 * The text starts with that same code and a colon, so the code stays visible in any language.
	 * The 50 codes run without gaps from IVJC0200E to IVJC0249E. Many texts carry a {0}
	 * placeholder in MessageFormat style; IVJC0216E has {0} and {1}, and some, such as IVJC0212E,
	 * have none. ListResourceBundle throws NullPointerException for a null key or value when
	 * building its lookup, and a repeated key keeps only the later row.
	 */
	static final Object[][] contents = {
		{"IVJC0200E", "IVJC0200E: \uB370\uC774\uD130 \uC815\uB82C \uC624\uB958. \uBC18\uC785\uB418\uC5B4 \uD638\uCD9C\uB41C CICS \uD504\uB85C\uADF8\uB7A8\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0201E", "IVJC0201E: PIC \uBB38\uC790\uC5F4\uC774 \uB108\uBB34 \uAE41\uB2C8\uB2E4. \uAE38\uC774\uAC00 30\uC790\uB97C \uCD08\uACFC\uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0202E", "IVJC0202E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC774 \uB108\uBB34 \uAE41\uB2C8\uB2E4. {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0203E", "IVJC0203E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. \uAD04\uD638 \uB0B4\uC5D0\uB294 \uB2E4\uC74C \uBB38\uC790\uB9CC \uD5C8\uC6A9\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0204E", "IVJC0204E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC740 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. [.SVE] \uBB38\uC790\uB294 \uD55C\uBC88\uB9CC \uD5C8\uC6A9\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0205E", "IVJC0205E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. \uAD04\uD638 \uB0B4\uC5D0\uB294 \uB2E4\uC74C \uBB38\uC790\uB9CC \uD5C8\uC6A9\uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0206E", "IVJC0206E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. 'R'\uC740 'C' \uB2E4\uC74C\uC5D0 \uC640\uC57C \uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0207E", "IVJC0207E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC740 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. \uBB38\uC790\uC5F4\uC5D0\uB294 \uD558\uB098\uC758 D\uB9CC \uD5C8\uC6A9\uB429\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0208E", "IVJC0208E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC740 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 {0}\uC785\uB2C8\uB2E4. \uC608\uC0C1\uB418\uB294 'B'\uB294 'D' \uB2E4\uC74C\uC5D0 \uC640\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0209E", "IVJC0209E: \uB2E4\uC74C PIC \uBB38\uC790\uC5F4\uC5D0\uB294 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 \uBB38\uC790\uAC00 \uB4E4\uC5B4\uC788\uC2B5\uB2C8\uB2E4. {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0210E", "IVJC0210E: \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 PIC \uBC88\uD638\uB294 18 \uBB38\uC790 \uB610\uB294 \uD328\uB4DC\uB97C \uCD08\uACFC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0211E", "IVJC0211E: PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uAE38\uC774\uB294 {0} \uC790\uB97C \uCD08\uACFC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0212E", "IVJC0212E: PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$
		{"IVJC0213E", "IVJC0213E: {0} \uC778\uC218 \uAC12\uC774 COBOL \uC720\uD615\uC5D0 \uB108\uBB34 \uD07D\uB2C8\uB2E4." }, //$NON-NLS-1$
		{"IVJC0214E", "IVJC0214E: {0} Java \uBD80\uB3D9 \uC18C\uC218\uC810\uC744 NTS \uD615\uC2DD\uC73C\uB85C \uBCC0\uD658\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$
		{"IVJC0215E", "IVJC0215E: \uC74C\uC218\uB97C \uBD80\uD638 \uBE44\uD2B8\uAC00 \uC5C6\uB294 COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0216E", "IVJC0216E: {0} Java \uBB38\uC790\uC5F4\uC744 {1} COBOL PIC \uBB38\uC790\uC5F4\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0217E", "IVJC0217E: \uCF54\uB4DC \uD398\uC774\uC9C0 \uBCC0\uD658 \uC624\uB958. {0} \uCF54\uB4DC \uD398\uC774\uC9C0\uB97C \uC9C0\uC6D0\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0218E", "IVJC0218E: \uCF54\uB4DC \uD398\uC774\uC9C0 \uBCC0\uD658 \uC624\uB958 - I/O \uC2E4\uD328. " }, //$NON-NLS-1$
		{"IVJC0219E", "IVJC0219E: \uC785\uB825 \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uB2E8\uC77C \uBB38\uC790\uB97C DBCS \uB0B4\uBD80\uB85C \uC804\uB2EC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0220E", "IVJC0220E: {0} \uCEF4\uD30C\uC77C\uB7EC \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0221E", "IVJC0221E: {0} \uAE30\uACC4 \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0222E", "IVJC0222E: {0} \uC6D0\uACA9 \uC5D4\uB514\uC548 \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0223E", "IVJC0223E: {0} \uC6D0\uACA9 \uC815\uC218 \uC5D4\uB514\uC548 \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0224E", "IVJC0224E: {0} \uCF54\uB4DC\uD398\uC774\uC9C0 \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0225E", "IVJC0225E: Java BigDecimal\uB97C COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0226E", "IVJC0226E: {0} Java BigDecimal \uC778\uC218\uAC00 COBOL \uC720\uD615\uC5D0 \uB108\uBB34 \uD07D\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0227E", "IVJC0227E: COBOL \uC720\uD615\uC744 Java BigDecimal\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0228E", "IVJC0228E: Java \uAC1D\uCCB4\uB97C COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0229E", "IVJC0229E: COBOL \uC720\uD615\uC744 Java \uAC1D\uCCB4\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0230E", "IVJC0230E: Java byte\uB97C COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0231E", "IVJC0231E: COBOL \uC720\uD615\uC744 Java byte\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0232E", "IVJC0232E: Java char\uC744 COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0233E", "IVJC0233E: COBOL \uC720\uD615\uC744 Java char\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0234E", "IVJC0234E: Java double\uC744 COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0235E", "IVJC0235E: COBOL \uC720\uD615\uC744 Java double\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0236E", "IVJC0236E: Java float\uB97C COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0237E", "IVJC0237E: COBOL \uC720\uD615\uC744 Java float\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0238E", "IVJC0238E: Java int\uB97C COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0239E", "IVJC0239E: COBOL \uC720\uD615\uC5D0\uC11C Java int\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0240E", "IVJC0240E: Java long\uC744 COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0241E", "IVJC0241E: COBOL \uC720\uD615\uC744 Java long\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0242E", "IVJC0242E: Java short\uC744 COBOL \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0243E", "IVJC0243E: COBOL \uC720\uD615\uC744 Java short\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IVJC0244E", "IVJC0244E: \uBD80\uB3D9 \uC18C\uC218\uC810 \uD615\uC2DD \uAC12\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
		{"IVJC0245E", "IVJC0245E: \uC778\uC218\uC758 PICTURE \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
		{"IVJC0246E", "IVJC0246E: \uC778\uC218\uC758 PICTURE \uC808\uC774 \uC124\uC815\uB420 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
		{"IVJC0247E", "IVJC0247E: SIGN \uC778\uC218\uC758 PIC \uBB38\uC790\uC5F4\uC774 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
		{"IVJC0248E", "IVJC0248E: \uB9AC\uD134\uB41C DBCS \uB370\uC774\uD130\uAC00 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 \uC0C1\uD0DC\uC5D0 \uC788\uC5B4 UNICODE\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
		{"IVJC0249E", "IVJC0249E: COBOL \uC720\uD615\uC758 \uCD5C\uB300 \uBB38\uC790 \uC218\uB294 {0}\uC785\uB2C8\uB2E4."} //$NON-NLS-1$ //$NON-NLS-2$
	};
	/**
	 * ListResourceBundle calls this the first time a key is looked up or the keys are listed, then
	 * turns the rows into its own lookup table. This method only supplies the data and does no
	 * searching itself.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than building a new one, so every call on
		// every instance yields the same array object with the same 50 rows in declaration order.
		return contents;
	}
}
