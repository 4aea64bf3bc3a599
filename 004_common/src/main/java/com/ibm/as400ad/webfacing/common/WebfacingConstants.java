package com.ibm.as400ad.webfacing.common;

import java.util.ResourceBundle;

/**
 * Constants and string helpers shared by the web runtime.
 */
public class WebfacingConstants
{
	/** The runtime's messages, com/ibm/as400ad/webfacing/runtime/rtmessage.properties. */
	public static final ResourceBundle RUNTIME_MRI_BUNDLE = ResourceBundle.getBundle("com.ibm.as400ad.webfacing.runtime.rtmessage");

	/** Prefix of the runtime's client script functions, which are versioned by name. */
	public static final String JS_VERSIONED_PREFIX = "wf_";

	/** The character a page sends back to check that the browser's encoding reached the server intact. */
	public static final char UTF8_CHECK_CHAR = '\u3310';

	/** Record class names hold these words where the DDS name held a character that a Java name can't. */
	private static final String[][] SPECIAL_CHARS = { { "_HASH_", "#" }, { "_AT_", "@" } };

	/** Replaces every occurrence of oldText in text with newText. */
	public static String replaceSubstring(String text, String oldText, String newText)
	{
		return text.replace(oldText, newText);
	}

	/** Replaces the first occurrence of oldText at or after fromIndex. */
	public static String replaceSubstring(String text, String oldText, String newText, int fromIndex)
	{
		int index = text.indexOf(oldText, fromIndex);
		if (index < 0)
			return text;
		return text.substring(0, index) + newText + text.substring(index + oldText.length());
	}

	/** Gives back the DDS characters that a record class name stands for. */
	public static String undoReplaceSpecialChars(String name)
	{
		for (int i = 0; i < SPECIAL_CHARS.length; i++)
			name = name.replace(SPECIAL_CHARS[i][0], SPECIAL_CHARS[i][1]);
		return name;
	}
}
