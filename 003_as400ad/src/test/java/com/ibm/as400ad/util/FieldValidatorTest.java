/*
 * Builds FieldValidator objects from FieldAttributes that vary data type, length, decimals, check
 * type and comparison, and checks isValid on boundary values. validator passes fixed values for
 * the other constructor arguments, so each test states only what it checks.
 */
package com.ibm.as400ad.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The range and comparison checks that subfile cells and entry fields run. */
public class FieldValidatorTest {

    private static FieldValidator validator(int dataType, int length, int decimals, int checkType,
            int comparisonType, String comparison, String minimum, String maximum) {
        // Comparison, minimum and maximum are passed as strings even for numeric fields.
        return new FieldValidator(new FieldAttributes("", comparison, "$", ".", "", minimum, maximum, ",",
                comparisonType, length, dataType, decimals, 0, 0, checkType, false, false));
    }

    @Test
    public void numericRangeIncludesBothEndsAndOrdersNegatives() {
        FieldValidator range = validator(FieldAttributes.data_type_numeric, 5, 0,
                FieldAttributes.validity_type_range, FieldAttributes.comparison_type_none, "", "-10", "100");
        assertTrue(range.isValid("42"));
        // Both bounds count as valid, and negative values compare as numbers: -5 lies above -10,
        // and -11 lies below it.
        assertTrue(range.isValid("100"));
        assertTrue(range.isValid("-10"));
        assertTrue(range.isValid("-5"));
        assertFalse(range.isValid("101"));
        assertFalse(range.isValid("-11"));
    }

    @Test
    public void numericComparisonValueHoldsImpliedDecimals() {
        // "100000" with two decimals is 1000.00
        FieldValidator lessThan = validator(FieldAttributes.data_type_numeric, 14, 2,
                FieldAttributes.validity_type_comparison, FieldAttributes.comparison_type_lt, "100000", "", "");
        assertTrue(lessThan.isValid("999.99"));
        assertFalse(lessThan.isValid("1000.00"));
        FieldValidator notLess = validator(FieldAttributes.data_type_numeric, 14, 2,
                FieldAttributes.validity_type_comparison, FieldAttributes.comparison_type_nl, "100000", "", "");
        // 1000 equals the comparison value 1000.00, so a not-less check accepts it, while -2000
        // lies below it.
        assertTrue(notLess.isValid("1000"));
        assertFalse(notLess.isValid("-2000"));
    }

    @Test
    public void characterRangeAndLength() {
        FieldValidator range = validator(FieldAttributes.data_type_character, 3, 0,
                FieldAttributes.validity_type_range, FieldAttributes.comparison_type_none, "", "aa", "az");
        assertTrue(range.isValid("ab"));
        // "b" sorts after "az", so it falls outside the range aa to az.
        assertFalse(range.isValid("b"));
        assertFalse(range.isValid("aab1")); // longer than the field
        assertTrue(validator(FieldAttributes.data_type_character, 3, 0, FieldAttributes.validity_type_none,
                FieldAttributes.comparison_type_none, "", "", "").isValid("anything"));
    }
}
