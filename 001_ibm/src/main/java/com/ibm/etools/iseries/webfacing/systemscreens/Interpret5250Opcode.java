/*
 * Formats a CFA opcode byte as two-digit lower-case hex, prefixed by its name when it is one of
 * the listed opcodes.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

public class Interpret5250Opcode
{
    
    
    public static final String COPYRIGHT = new String("(c) Copyright Example Corporation 2005, all rights reserved");

    public static String toString(byte opcode)
    {
        // Masking makes the byte unsigned, so codes from 0xC1 up match their labels; for example,
        // (byte)0xF3 becomes 243.
        int i = (opcode & 0xFF); // Un-Sign Opcode
        
        String retVal = Integer.toHexString(i);
        
        // Pads single-digit values, so opcode 0 becomes 00.
        if (retVal.length() < 2)
            retVal = "0" + retVal;
        
        String strOpcode = null;
        
        switch (i)
        {
            // CFA Opcodes
            case 0xF1: // Invite
                strOpcode = "Invite";
                break;
            case 0xC1:
                strOpcode = "Cancel invite";
                break;
            case 0xF4:
                strOpcode = "Save display";
                break;
            case 0xF5:
                strOpcode = "Restore display";
                break;
            case 0xF8:
                strOpcode = "Read display";
                break;
            case 0xF2:
                strOpcode = "Put";
                break;
            case 0xF3:
                strOpcode = "Put-Get";
                break;
            case 0xC2:
                strOpcode = "Turn on message light";
                break;
            case 0xC3: // Turn off message light
                strOpcode = "Turn off message light";
                break;
            case 0xF6:
                strOpcode = "Read immediate";
                break;
            default:
                break;
        }
        // Known opcodes read as name(hex), such as Put-Get(f3); any other opcode returns the hex
        // alone.
        if (null != strOpcode)
        {
            retVal = strOpcode + "(" + retVal + ")";
        }
        return retVal;
    }

}
