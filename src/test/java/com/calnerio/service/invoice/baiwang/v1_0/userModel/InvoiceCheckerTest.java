/*
 * Runs InvoiceChecker on invoices of identical lines under each fppy template to pin the
 * roll-invoice total limit.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class InvoiceCheckerTest {

    static String check(String fppy, String fplxdm, String... hsje) {
        // Built only for its side effect: the checker gets no ParameterInfo, so the template
        // reaches it through this constructor.
        new InvoiceProxy(new ParameterInfo("s", "t", "T1~~A", fppy), 1);
        UserInvoiceModel model = new UserInvoiceModel(fplxdm, 0, "0", new ArrayList<>(), "admin");
        for (String amount : hsje) {
            model.goodList.add(new UserGoodsModel("coal", amount, amount, "0.03", "0"));
        }
        return new InvoiceChecker().check(model);
    }

    @Test
    public void rollInvoiceIsLimitedByTheProxysTemplate() {
        // Under 01 a total of 10000000.00 fails and 9999999.99 passes; under 02 the limit is
        // 99999.99; type 007 is not limited.
        assertEquals("开具金额大于最大金额", check("01", "025", "9999999.00", "1.00"));
        assertEquals("", check("01", "025", "9999998.99", "1.00"));
        assertEquals("开具金额大于最大金额", check("02", "025", "99999.991"));
        assertEquals("", check("02", "025", "99999.99"));
        assertEquals("", check("02", "007", "100000"));
    }
}
