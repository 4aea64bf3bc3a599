package com.ibm.as400ad.webfacing.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Keeps a password out of plain sight while it passes between the forms, the session and the
 * logon: encoded as Base64 of its UTF-8 bytes.
 */
public class Encoder
{
	public static String encodePassword(String password)
	{
		return password == null ? null : Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
	}

	public static String decodePassword(String encoded)
	{
		return encoded == null ? null : new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
	}
}
