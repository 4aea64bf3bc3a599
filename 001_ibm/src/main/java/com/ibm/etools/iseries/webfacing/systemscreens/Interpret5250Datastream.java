package com.ibm.etools.iseries.webfacing.systemscreens;

/**
 * Decode a 5250 Datastream and produce a readable version
 */
public class Interpret5250Datastream
{

    /**
     *      Convert datastream byte[] to a readable 5250 datastream
     */
    public static String toString(byte[] byteArr)
    {
        // Null or empty input gives an empty string.
        String retVal = "";
        
        if (null != byteArr)
        {
            if (byteArr.length > 0)
            {
                int curIndex = 0;
                while ((curIndex < byteArr.length))
                {
                    // Seek to next 5250 command....
                    while ((byteArr.length > curIndex) && (4 != byteArr[curIndex]))
                    {
                        curIndex++;
                    }

                    if (curIndex < byteArr.length)
                    {
                        if (4 == byteArr[curIndex])
                        {
                            curIndex++;
                        }

                        // A trailing escape byte has no command after it
                        if (curIndex >= byteArr.length)
                        {
                            break;
                        }

                        // Interpret Paragraph
                        int startIx = curIndex;
                        // Each command starts a new line labelled with its index, e.g. "[5] 11
                        // WRITE TO DISPLAY".
                        retVal += startline (curIndex) + byte2hex(byteArr[curIndex]) + " ";
                        
                        int iPreFix = 0; // Bytes to skip
                        
                        // The prefix length is worked out here, but the scan still resumes by
                        // looking for the next 0x04.
                        switch (byteArr[curIndex++] & 0xFF)
                        {
                        case (byte) 0x11: // Write to Display
                            iPreFix = 2;
                            break;
                        case (byte) 0x20: // Clear Unit Alternate
                            iPreFix = 1;
                            break;
                        default:
                            break;
                        }

                        // Prettyprint command
                        retVal += Interpret5250Command.commandAsString (byteArr[startIx]);
                    }
                }
            }
        }
        return retVal;
    }

    /**
     *      Start a new output line labelled with the given index
     */
    private static String startline (int i)
    {
        return "\n[" + i + "] ";
    }

    /**
     *      Convert a byte to a 2 digit hex representation
     */
    private static String byte2hex(byte b)
    {
        // Masking with 0xFF keeps negative bytes to two digits, e.g. (byte)0xF3 gives "F3" rather
        // than "fffffff3".
        String retVal = Integer.toHexString(b&0xFF);
        if (retVal.length() < 2)
        {
            retVal = "0" + retVal;
        }
        return retVal.toUpperCase();
    }
    
    private static String processAdditionalBytes(int iPfxLen, byte[] byteArr, int startIx)
    {
        String retVal = "";

        for (int i = 0; i < iPfxLen; i++)
        {
            startIx++;
        }
        
        return retVal;
    }
}
