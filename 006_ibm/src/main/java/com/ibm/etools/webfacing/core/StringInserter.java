package com.ibm.etools.webfacing.core;

/**
 * This convenience class will insert optional parameters into
 * get messages by adding @1 - @<insertparms> to the string; then
 * format the string with this class with each parameter
 * in order.
 */

public class StringInserter {
	
	public static String insert(String message, String[] vars) {
		String newString = "";  //$NON-NLS-1$
		if ((vars == null) || (vars.length == 0)) {
			return message;
		}
	
		String index = ""; //$NON-NLS-1$
		int prevJump = 0;
		int nextJump = 0;
	
		for (int i = 0; i < vars.length; i++) {
			index = new StringBuffer("@").append(Integer.toString(i + 1)).toString(); //$NON-NLS-1$
			nextJump = message.indexOf(index, prevJump);
			if (nextJump == -1) {
				break;
			}
	
			newString = newString.concat(message.substring(prevJump, nextJump));
	
			newString = newString.concat(vars[i]);
	
			prevJump = nextJump + index.length();
	
		}
	
		// Adds the text that follows the last marker that was replaced.
		newString =
			newString.concat(
				message.substring(prevJump));
	
		return newString;
	}

	/**
	 * A null value returns the message without substitution.
	 */
	public static String insert(String message, String value) {
		if (value == null)
			return message;
		String[] vars = { value };
		return insert(message,vars);
	}

	/**
	 * Only first is checked for null before both values are inserted.
	 */
	public static String insert(String message,String first, String second) {
		if (first == null)
			return message;
		String[] vars = { first, second };
		return insert(message,vars);
	}

}
