package com.ibm.as400ad.webfacing.runtime.view;

import java.util.HashMap;
import java.util.Map;

/**
 * The 5250 attention identifier (AID) byte of each command key, by its names: ENTER, HELP,
 * PAGEUP (roll down), PAGEDOWN (roll up), PRINT, CLEAR and the function keys 1 to 24 as "01",
 * "F1" or "CA01".
 */
public class AIDKeyDictionary
{
	private static final Map<String, Byte> CODES = new HashMap<String, Byte>();

	static
	{
		CODES.put("ENTER", Byte.valueOf((byte) 0xF1));
		CODES.put("HELP", Byte.valueOf((byte) 0xF3));
		CODES.put("PAGEUP", Byte.valueOf((byte) 0xF4));
		CODES.put("PAGEDOWN", Byte.valueOf((byte) 0xF5));
		CODES.put("PRINT", Byte.valueOf((byte) 0xF6));
		CODES.put("CLEAR", Byte.valueOf((byte) 0xBD));
		for (int key = 1; key <= 24; key++)
		{
			// F1 to F12 are 0x31 to 0x3C, F13 to F24 are 0xB1 to 0xBC
			Byte code = Byte.valueOf((byte) (key <= 12 ? 0x30 + key : 0xB0 + key - 12));
			String number = (key < 10 ? "0" : "") + key;
			CODES.put(number, code);
			CODES.put("F" + key, code);
			CODES.put("CA" + number, code);
		}
	}

	/** The AID byte of the key name, in any case; an unknown name fails. */
	public static byte getKeyCode(String keyName)
	{
		Byte code = CODES.get(keyName.trim().toUpperCase());
		if (code == null)
			throw new IllegalArgumentException(keyName);
		return code.byteValue();
	}
}
