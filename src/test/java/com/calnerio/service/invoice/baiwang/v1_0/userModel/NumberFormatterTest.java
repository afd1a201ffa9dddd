/*
 * Pins NumberFormatter: its parsers answer zero instead of throwing on null, empty, out-of-range
 * or malformed text, and its formatters round amounts to two decimals while prices keep their
 * digits.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

public class NumberFormatterTest {

    @Test
    public void parseGivesZeroOnEmptyOrBadText() {
        assertEquals(0, NumberFormatter.parseInt(""));
        // 3000000000 is beyond the int range, so it parses to 0.
        assertEquals(0, NumberFormatter.parseInt("3000000000"));
        assertEquals(0L, NumberFormatter.parseLong("-"));
        assertEquals(0.0, NumberFormatter.parseDouble("abc"), 0);
        assertEquals(0.0f, NumberFormatter.parseFloat(null), 0);
        // A leading space already counts as malformed.
        assertEquals(BigDecimal.ZERO, NumberFormatter.parseBigDecimal(" 1"));
        assertEquals(12, NumberFormatter.parseInt("12"));
        assertEquals(new BigDecimal("1.50"), NumberFormatter.parseBigDecimal("1.50"));
    }

    @Test
    public void formatAmountKeepsTwoDecimalsAndPricesStayNumbers() {
        NumberFormatter formatter = NumberFormatter.getInstance();
        assertEquals("3.00", formatter.formatAmount(3));
        // 1.235 rounds up to 1.24.
        assertEquals("1.24", formatter.formatAmount(new BigDecimal("1.235")));
        // Prices keep every significant digit but drop trailing zeros, as 1234.50 shows.
        assertEquals("0.333333333", formatter.formatPrice(new BigDecimal("0.333333333")));
        assertEquals("1234.5", formatter.formatPrice(new BigDecimal("1234.50")));
        assertEquals("1.23", formatter.formatWithLength(new BigDecimal("1.234"), 2));
    }
}
