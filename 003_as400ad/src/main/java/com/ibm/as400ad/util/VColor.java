/*
 * Converts java.awt.Color values to and from three encodings: an index into a fixed 16-entry RGB
 * palette, an int packing the three channels into 24 bits, and a "red:green:blue" decimal string.
 * The int and string forms round-trip the exact channel values, while colorToIndex maps any color
 * to its nearest palette entry, which colorFromIndex then turns back into that entry's exact RGB.
 * All methods are static and share no state.
 */
package com.ibm.as400ad.util;

import java.awt.Color;

public class VColor {
    /**
     * Returns the palette entry for indexColor; any value outside 0 to 15, negatives included,
     * falls to default and gives 0,0,0, the same as index 1.
     */
    public static Color colorFromIndex(int indexColor) {
        int red;
        int green;
        int blue;

        switch (indexColor) {
        case 0  :
            red   = 255;
            green = 255;
            blue  = 255;
            break;
        case 1  :
            red   = 0;
            green = 0;
            blue  = 0;
            break;
        case 2  :
            red   = 0;
            green = 0;
            blue  = 255;
            break;
        case 3  :
            red   = 255;
            green = 0;
            blue  = 0;
            break;
        case 4  :
            red   = 255;
            green = 0;
            blue  = 255;
            break;
        case 5  :
            red   = 0;
            green = 255;
            blue  = 0;
            break;
        case 6  :
            red   = 0;
            green = 255;
            blue  = 255;
            break;
        case 7  :
            red   = 255;
            green = 255;
            blue  = 0;
            break;
        case 8  :
            red   = 85;
            green = 85;
            blue  = 85;
            break;
        case 9  :
            red   = 0;
            green = 0;
            blue  = 128;
            break;
        case 10 :
            red   = 128;
            green = 0;
            blue  = 0;
            break;
        case 11 :
            red   = 128;
            green = 0;
            blue  = 128;
            break;
        case 12 :
            red   = 0;
            green = 128;
            blue  = 0;
            break;
        case 13 :
            red   = 0;
            green = 128;
            blue  = 128;
            break;
        case 14 :
            red   = 128;
            green = 128;
            blue  = 0;
            break;
        case 15 :
            red   = 170;
            green = 170;
            blue  = 170;
            break;
        default :
            red   = 0;
            green = 0;
            blue  = 0;
            break;
        }
        return new Color(red, green, blue);

    }

    /**
     * Takes bits 16 to 23 as red, 8 to 15 as green and 0 to 7 as blue, ignoring the top byte, so
     * 0x123456 gives red 0x12, green 0x34 and blue 0x56.
     */
    public static Color colorFromInt(int iColor) {
        return new Color((iColor>>16) & 0xFF, (iColor>>8) & 0xFF, iColor & 0xFF);
    }

    // Receives a "red:green:blue" string
    public static Color colorFromString(String strColor) {
        Integer red;
        Integer green;
        Integer blue;

        // Red is the text before the first colon and green the text between the first and second;
        // with fewer than two colons indexOf returns -1 and substring throws, and a non-numeric
        // part throws NumberFormatException.
        int k = 0;
        int firstDelimiter = strColor.indexOf(':');
        red = new Integer(strColor.substring(k,firstDelimiter));

        k = firstDelimiter;
        int secondDelimiter = strColor.indexOf(':',k+1);
        green = new Integer(strColor.substring(k+1,secondDelimiter));

        k = secondDelimiter;
        strColor.indexOf(':',k+1);
        // Blue is everything after the second colon, so "10:20:30" gives 10, 20 and 30; a value
        // outside 0 to 255 makes the Color constructor throw IllegalArgumentException.
        blue = new Integer(strColor.substring(k+1));

        return new Color(red.intValue(), green.intValue(), blue.intValue());
    }

    /**
     * Picks the palette index whose RGB values have the smallest sum of absolute channel
     * differences from color.
     */
    public static int colorToIndex(Color color) {
        int red;
        int green;
        int blue;

        int index = 0;
        red = color.getRed();
        green = color.getGreen();
        blue = color.getBlue();
        // Starts at 765, the largest possible distance, with index 0 kept if nothing beats it; the
        // strict less-than tests keep the lower index whenever two entries tie.
        int minDist  = 255 + 255 + 255;
        int diff;

        // 0 -- 255 255 255
        diff   = (red - 255 < 0 ? -(red-255) : (red-255));
        diff  += (green - 255 < 0 ? -(green-255) : (green-255));
        diff  += (blue - 255 < 0 ? -(blue-255) : (blue-255));
        if (diff < minDist) {
            minDist = diff;
            index = 0;
        }

        // 1 --   0   0   0
        diff   = (red < 0 ? -red : red);
        diff  += (green < 0 ? -green : green);
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 1;
        }

        // 2 --   0   0 255
        diff   = (red < 0 ? -red : red);
        diff  += (green < 0 ? -green : green);
        diff  += (blue-255 < 0 ? -(blue-255) : (blue-255));
        if (diff < minDist) {
            minDist = diff;
            index = 2;
        }

        // 3 -- 255   0   0
        diff   = (red - 255 < 0 ? -(red-255) : (red-255));
        diff  += (green < 0 ? -green : green);
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 3;
        }

        // 4 -- 255   0 255
        diff   = (red - 255 < 0 ? -(red-255) : (red-255));
        diff  += (green < 0 ? -green : green);
        diff  += (blue - 255 < 0 ? -(blue-255) : (blue-255));
        if (diff < minDist) {
            minDist = diff;
            index = 4;
        }

        // 5 --   0 255   0
        diff   = (red < 0 ? -red : red);
        diff  += (green-255 < 0 ? -(green-255) : (green-255));
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 5;
        }

        // 6 --   0 255 255
        diff   = (red < 0 ? -red : red);
        diff  += (green-255 < 0 ? -(green-255) : (green-255));
        diff  += (blue-255 < 0 ? -(blue-255) : (blue-255));
        if (diff < minDist) {
            minDist = diff;
            index = 6;
        }

        // 7 -- 255 255   0
        diff   = (red-255 < 0 ? -(red-255) : (red-255));
        diff  += (green-255 < 0 ? -(green-255) : (green-255));
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 7;
        }

        // 8 --  85  85  85
        diff   = (red - 85 < 0 ? -(red-85) : (red-85));
        diff  += (green - 85 < 0 ? -(green-85) : (green-85));
        diff  += (blue - 85 < 0 ? -(blue-85) : (blue-85));
        if (diff < minDist) {
            minDist = diff;
            index = 8;
        }

        // 9 --   0   0 128
        diff   = (red < 0 ? -red : red);
        diff  += (green < 0 ? -green : green);
        diff  += (blue - 128 < 0 ? -(blue-128) : (blue-128));
        if (diff < minDist) {
            minDist = diff;
            index = 9;
        }

        // 10 -- 128   0   0
        diff   = (red - 128 < 0 ? -(red-128) : (red-128));
        diff  += (green < 0 ? -green : green);
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 10;
        }

        // 11 -- 128   0 128
        diff   = (red - 128 < 0 ? -(red-128) : (red-128));
        diff  += (green < 0 ? -green : green);
        diff  += (blue - 128 < 0 ? -(blue-128) : (blue-128));
        if (diff < minDist) {
            minDist = diff;
            index = 11;
        }

        // 12 --   0 128   0
        diff   = (red < 0 ? -red : red);
        diff  += (green - 128 < 0 ? -(green-128) : (green-128));
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 12;
        }

        // 13 --   0 128 128
        diff   = (red < 0 ? -red : red);
        diff  += (green - 128 < 0 ? -(green-128) : (green-128));
        diff  += (blue - 128 < 0 ? -(blue-128) : (blue-128));
        if (diff < minDist) {
            minDist = diff;
            index = 13;
        }

        // 14 -- 128 128   0
        diff   = (red - 128 < 0 ? -(red-128) : (red-128));
        diff  += (green - 128 < 0 ? -(green-128) : (green-128));
        diff  += (blue < 0 ? -blue : blue);
        if (diff < minDist) {
            minDist = diff;
            index = 14;
        }

        // 15 -- 170 170 170
        diff   = (red - 170 < 0 ? -(red-170) : (red-170));
        diff  += (green - 170 < 0 ? -(green-170) : (green-170));
        diff  += (blue - 170 < 0 ? -(blue-170) : (blue-170));
        if (diff < minDist) {
            minDist = diff;
            index = 15;
        }

        // Always 0 to 15, so the result can be passed straight back to colorFromIndex.
        return index;
    }

    /**
     * Packs red into bits 16 to 23, green into 8 to 15 and blue into 0 to 7, dropping alpha, so
     * colorFromInt restores the same RGB; 18,52,86 gives 0x123456.
     */
    public static int colorToInt(Color color) {
        return (color.getRed()<<16) + (color.getGreen()<<8) + (color.getBlue());
    }

    // Returns a "red:green:blue" string representing a color value
    public static String colorToString(Color color) {
        // Builds the layout colorFromString parses, decimal and unpadded, for example "0:128:255".
        StringBuffer strColor = new StringBuffer();
        strColor.append(new Integer(color.getRed()).toString());
        strColor.append(':');
        strColor.append(new Integer(color.getGreen()).toString());
        strColor.append(':');
        strColor.append(new Integer(color.getBlue()).toString());

        return strColor.toString();
    }
}
