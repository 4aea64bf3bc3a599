package com.ibm.connector.infrastructure;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Automatically generates a unique session id (20 bytes long)
 * using: 4 bytes for IP address, 8 bytes for current system time (milliseconds),
 * 8 bytes for a counter (shared by all instances and incremented for each new one).
 * <P>
 * The UniqueID constructor produces the session id, and the toBytes or toString methods
 * return that session id in a byte format or String format.
 */
public class UniqueID implements Identifier {
	static final String copyright =
	"(c) Copyright Sample Vendor 1998.";
	/**
	 * Layout: bytes 0-3 host address, 4-11 time in milliseconds, 12-19 counter, all big-endian.
	 */
	private byte[] fieldID = new byte[20];
	private static long counter = 0;
	private static Object counterLock = new Object();

/**
 * Generate a new session id.
 */
public UniqueID() {
	long currentSeed = 0;
	long currentTime = 0;
	byte[] host = null;
	byte[] currentSeedByte = null;
	byte[] currentTimeByte = null;

	try	{
		// An IPv6 address gives 16 bytes; only the first 4 are copied below.
		host = InetAddress.getLocalHost().getAddress();
	}
	catch (UnknownHostException e){
		// Without a known host, the first four bytes are zero.
		host = new byte[4];
	};

	// seeded by current time and a counter for unique id
	synchronized (counterLock) {
		// The counter starts at 1; the modulo keeps it at or below Long.MAX_VALUE.
		currentSeed = (++counter) % (Long.MAX_VALUE);
		currentTime = System.currentTimeMillis();
	}

	currentSeedByte = convertToByte(currentSeed);
	currentTimeByte = convertToByte(currentTime);

	//fill up fieldID byte array with ip address, currenttime, and id
	int i;
	for (i=0;i<4;i++)
		fieldID[i] = host[i];

	for (i=4;i<12;i++)
		fieldID[i] = currentTimeByte[i-4];

	for (i=12;i<20;i++)
		fieldID[i] = currentSeedByte[i-12];
}
/**
 * Converts a long to a byte array.
 */
private byte[] convertToByte(long sb)	{
	byte[] tb = new byte[8];

	// Big-endian order: 0x0102030405060708 gives bytes 01 02 03 04 05 06 07 08.
	tb[0] = (byte) ((sb & 0xff00000000000000L) >>> 56);
	tb[1] = (byte) ((sb & 0x00ff000000000000L) >>> 48);
	tb[2] = (byte) ((sb & 0x0000ff0000000000L) >>> 40);
	tb[3] = (byte) ((sb & 0x000000ff00000000L) >>> 32);
	tb[4] = (byte) ((sb & 0x00000000ff000000L) >>> 24);
	tb[5] = (byte) ((sb & 0x0000000000ff0000L) >>> 16);
	tb[6] = (byte) ((sb & 0x000000000000ff00L) >>> 8 );
	tb[7] = (byte) (sb & 0x00000000000000ffL);

	return tb;
}
/**
 * Get this UniqueID in a byte array format.
 */
public byte[] toBytes() {
	// Returns the internal array itself, so changes by the caller alter this ID.
	return fieldID;
}
/**
 * Get this UniqueID in a String format.
 */
public String toString() {
	try {
		// cp437 maps every byte value to a character, so all 20 bytes come through; the fallback
		// uses the platform charset, which may not.
		return new String(fieldID, "cp437");
	}
	catch (UnsupportedEncodingException e) {
		return new String(fieldID);
	}
}
}
