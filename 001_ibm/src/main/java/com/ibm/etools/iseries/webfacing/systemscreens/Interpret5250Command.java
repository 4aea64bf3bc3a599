/*
 * Turns one 5250 command byte into text. commandAsString maps known command codes to names and
 * returns null for any other code, and toString joins that name with the byte's two-digit hex
 * value.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

/**
 * Decode 5250 Commands
 */
public class Interpret5250Command
{

    public static final String COPYRIGHT = new String("(c) Copyright Example Corporation 2005, all rights reserved");

    /**
     *      Convert command into a readable string
     */
    public static String toString(byte cmd)
    {
        // Masking with 0xFF reads the byte as unsigned, so (byte)0xF3 gives f3 and not a negative
        // number. Integer.toHexString gives lower-case digits.
        String retVal = Integer.toHexString(cmd&0xFF);
        
        // Pads a single digit, so 0x02 becomes 02.
        if (retVal.length() < 2)
            retVal = "0" + retVal;
        
        String strCmd = commandAsString (cmd);
        // Known codes come out as name(hex); for example, 0x11 gives WRITE TO DISPLAY(11). Unknown
        // codes return the hex alone, such as 05.
        if (null != strCmd)
        {
            retVal = strCmd + "(" + retVal + ")";
        }
        return retVal;
    }
    
    /**
     *      Return 5250 command as a string
     */
    public static String commandAsString (byte cmd)
    {
        // Null means the code is not in the table below, and callers must check for it.
        String retVal = null;
        
        // The switch uses the unsigned value from 0 to 255. The labels cast to byte are all below
        // 0x80 and keep their values, while codes from 0x82 up are written as plain ints to match.
        switch (cmd & 0xFF)
        {
            case (byte) 0x02:
                retVal = "SAVE SCREEN";
                break; // 1|2
            case (byte) 0x03:
                retVal = "SAVE PARTIAL SCREEN";
                break;
            case (byte) 0x11:
                retVal = "WRITE TO DISPLAY";
                break;
            case (byte) 0x12:
                retVal = "RESTORE SCREEN";
                break;
            case (byte) 0x13:
                retVal = "RESTORE PARTIAL SCREEN";
                break;
            case (byte) 0x16:
                retVal = "COPY-TO-PRINTER";
                break;
            case (byte) 0x20:
                retVal = "CLEAR UNIT ALTERNATE";
                break;
            case (byte) 0x21:
                retVal = "WRITE ERROR CODE";
                break;
            case (byte) 0x22:
                retVal = "WRITE ERROR CODE TO WINDOW";
                break;
            case (byte) 0x23:
                retVal = "ROLL";
                break;
            case (byte) 0x40:
                retVal = "CLEAR UNIT";
                break; // 4|0
            case (byte) 0x42:
                retVal = "READ INPUT FIELDS";
                break; // 4|2
            case (byte) 0x50:
                retVal = "CLEAR FORMAT TABLE";
                break; // 5|0
            case (byte) 0x52:
                retVal = "READ MDT FIELDS";
                break; // 5|2
            case (byte) 0x62:
                retVal = "READ SCREEN";
                break; // 6|2
            case (byte) 0x64:
                retVal = "READ SCREEN WITH EXTENDED ATTRIBUTES";
                break; // 6|4
            case (byte) 0x66:
                retVal = "READ SCREEN TO PRINT";
                break;
            case (byte) 0x68:
                retVal = "READ SCREEN TO PRINT WITH EXTENDED ATTRIBUTES";
                break;
            case (byte) 0x6A:
                retVal = "READ SCREEN TO PRINT WITH GRIDLINES";
                break;
            case (byte) 0x6C:
                retVal = "READ SCREEN TO PRINT WITH EXTENDED ATTRIBUTES AND GRIDLINES";
                break;
            case (byte) 0x72:
                retVal = "READ IMMEDIATE";
                break;
            case 0x82:
                retVal = "READ MDT ALTERNATE";
                break;
            case 0x83:
                retVal = "READ MODIFIED IMMEDIATE ALTERNATE";
                break;
            // Write structured Field
            case 0xF3:
                retVal = "WRITE STRUCTURED FIELD";
                break;
            case 0xF4:
                retVal = "WRITE SINGLE STRUCTURED FIELD";
                break;
        }
            
        return retVal;
    }
}
