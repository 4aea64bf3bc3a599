package com.ibm.as400ad.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** The edit codes of a 9-digit field with 2 decimals, as the subfile and generated screens show them. */
public class EditWordTest {

    @BeforeClass
    public static void usLocale() {
        Locale.setDefault(Locale.US);
    }

    private static String edit(char code, String value) {
        return new EditWord(9, 2, code, 0).getFormattedValue(value);
    }

    @Test
    public void editCodesGroupSignAndBlankZero() {
        assertEquals("1,234,567.50", edit('1', "1234567.5"));
        assertEquals("1,234,567.50", edit('1', "-1234567.5")); // code 1 shows no sign
        assertEquals("         .00", edit('1', "0"));
        assertEquals("", edit('2', "0")); // code 2 blanks a zero value
        assertEquals("1234567.50", edit('3', "1234567.5")); // no grouping
        assertEquals("1,234,567.50CR", edit('A', "-1234567.5"));
        assertEquals("1,234,567.50-", edit('J', "-1234567.5"));
        assertEquals("1,234,567.50", edit('J', "1234567.5"));
        assertEquals("-1,234,567.50", edit('N', "-1234567.5")); // floating minus
        assertEquals("123456750", edit('Z', "-1234567.5")); // digits only
    }

    @Test
    public void dateAsteriskProtectAndFloatingCurrency() {
        assertEquals("12/31/99", new EditWord(6, 0, 'Y', 0).getFormattedValue("123199"));
        assertEquals("*1,234.00", new EditWord(7, 2, '1', 1).getFormattedValue("1234"));
        assertEquals(" $1,234.00", new EditWord(7, 2, '1', 2).getFormattedValue("1234"));
    }
}
