/*
 * Converts user invoices with InvoiceConvertor, writes the result to JSON with fastjson and parses
 * it back. Each assertion therefore sees exactly what would be posted, including the keys left out
 * because they were null. The tests vary the type code or one field of a standard goods line, then
 * check prices, flags and line counts. The last test covers the reverse direction, from a
 * catalogue TaxGoodCode to a UserGoodsModel.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.PurchaserInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvoiceConvertorTest {
    /**
     * fppy 02 only reaches the JSON on the roll type 025.
     */
    static final ParameterInfo INFO = new ParameterInfo("s", "t", "T1~~A", "02");

    static JSONObject convert(String fplxdm, UserGoodsModel... lines) {
        UserInvoiceModel model = new UserInvoiceModel(fplxdm, 0, "0", new ArrayList<>(Arrays.asList(lines)), "admin");
        // Address and bank are set so the tests can see which types send them.
        model.purchaserInfo = new PurchaserInfo("t", "buyer", "addr", "bank", "", "");
        return JSON.parseObject(JSON.toJSONString(InvoiceConvertor.userInvoiceModelToTax(model, INFO)));
    }

    static UserGoodsModel line() {
        // 113 with tax at 0.13 nets to 100, and 226 with 26 tax nets to 200; these are the dj and
        // je that the net-price types send.
        return new UserGoodsModel("coal", "113", "226", "0.13", "26");
    }

    static JSONObject good(JSONObject invoice, int i) {
        return invoice.getJSONObject("goodsList").getJSONArray("goods").getJSONObject(i);
    }

    @Test
    public void rollInvoiceSendsTaxInclusivePricesAndTemplate() {
        JSONObject invoice = convert("025", line());
        JSONObject good = good(invoice, 0);
        assertEquals("113", good.getString("hsdj"));
        assertEquals("226", good.getString("hsje"));
        assertFalse(good.containsKey("dj") || good.containsKey("je"));
        assertEquals("02", invoice.getString("fppy"));
        assertFalse(invoice.containsKey("ghdwdzdh") || invoice.containsKey("ghdwyhzh"));
        assertEquals("1", good.getString("spsl"));
    }

    @Test
    public void plainInvoiceComputesNetPriceAndListFlag() {
        JSONObject invoice = convert("007", line());
        JSONObject good = good(invoice, 0);
        // Prices lose trailing zeros while amounts keep two decimals, matching
        // NumberFormatterTest.
        assertEquals("100", good.getString("dj"));
        assertEquals("200.00", good.getString("je"));
        assertFalse(good.containsKey("hsdj"));
        assertEquals("addr", invoice.getString("ghdwdzdh"));
        assertEquals("0", invoice.getString("qdbz"));
        assertFalse(invoice.containsKey("fppy"));

        UserGoodsModel[] nine = new UserGoodsModel[9];
        Arrays.fill(nine, line());
        // One line gives qdbz 0 and nine lines give 1; counts in between are not pinned here.
        assertEquals("1", convert("007", nine).getString("qdbz"));
    }

    @Test
    public void discountedLineBecomesTwoLines() {
        UserGoodsModel discounted = line();
        discounted.zk = "0.1";
        JSONObject invoice = convert("004", discounted, line());
        List<Object> goods = invoice.getJSONObject("goodsList").getJSONArray("goods");
        // The discounted line is followed by its own discount line, so two user lines become
        // three, and count includes the added line.
        assertEquals(3, goods.size());
        assertEquals(3, invoice.getJSONObject("goodsList").getIntValue("count"));
        // fphxz marks the lines: 2 for the discounted line, 1 for its discount line, 0 for the
        // plain line after them.
        assertEquals("2", good(invoice, 0).getString("fphxz"));
        assertEquals("1", good(invoice, 1).getString("fphxz"));
        assertEquals("0", good(invoice, 2).getString("fphxz"));
        assertEquals("100", good(invoice, 0).getString("dj"));
        assertEquals("200.00", good(invoice, 0).getString("je"));
        // The discount line is zk 0.1 of the net 200.00 and of the 26 tax, made negative.
        assertEquals("-20.00", good(invoice, 1).getString("je"));
        assertEquals("-2.60", good(invoice, 1).getString("se"));
        assertEquals("", invoice.getString("tzdbh"));
        // A roll line has no je, so the discount falls on hsje instead.
        assertEquals("-22.60", good(convert("025", discounted), 1).getString("hsje"));
    }

    @Test
    public void electronicInvoiceDropsListFlagAndDescription() {
        JSONObject invoice = convert("026", line());
        assertFalse(invoice.containsKey("qdbz"));
        // Type 026 drops spsm, while 007 sends it as an empty string.
        assertFalse(good(invoice, 0).containsKey("spsm"));
        assertEquals("", good(convert("007", line()), 0).getString("spsm"));
    }

    @Test
    public void taxCodeFieldsFollowSpbm() {
        JSONObject without = good(convert("007", line()), 0);
        // Without spbm, none of the tax-code fields is sent; with spbm, the unset ones go out as
        // empty strings.
        assertFalse(without.containsKey("spbm") || without.containsKey("zxbm") || without.containsKey("lslbs"));

        UserGoodsModel coded = line();
        coded.spbm = "1020102000000000000";
        coded.lslbs = "3";
        JSONObject with = good(convert("007", coded), 0);
        assertEquals("3", with.getString("lslbs"));
        assertEquals("", with.getString("zxbm"));
        assertEquals("", with.getString("yhzcbs"));
    }

    /**
     * Builds a catalogue entry: hsbz says whether dj already includes tax, and kysl lists the
     * usable rates separated by 、.
     */
    static TaxGoodCode code(String dj, String sl, String hsbz, String kysl) {
        TaxGoodCode code = new TaxGoodCode();
        code.spmc = "coal";
        code.dj = dj;
        code.sl = sl;
        code.hsbz = hsbz;
        code.kysl = kysl;
        return code;
    }

    @Test
    public void goodCodeToUserPricesAndRates() {
        // With hsbz N, 100 net at 0.13 becomes hsdj 113; with hsbz Y, dj is copied as it is.
        assertEquals("113", InvoiceConvertor.goodCodeToUser(code("100", "0.13", "N", ""), "007").hsdj);
        assertEquals("100", InvoiceConvertor.goodCodeToUser(code("100", "0.13", "Y", ""), "007").hsdj);

        UserGoodsModel user = InvoiceConvertor.goodCodeToUser(code("1", "0.015", "Y", "0.03、0.015、0.13、0.09"), "007");
        // Under 007 the rates 0.015 and 0.13 are dropped; sl 0.015 is no longer in the list, so it
        // becomes 0.09, the last rate kept.
        assertEquals(Arrays.asList("0.03", "0.09"), user.kysl);
        assertEquals("0.09", user.sl);

        assertEquals(Arrays.asList("0", "0.06"), InvoiceConvertor.goodCodeToUser(code("1", "0.06", "Y", "0、0.06"), "007").kysl);
        UserGoodsModel special = InvoiceConvertor.goodCodeToUser(code("1", "0", "Y", "0、0.06、0.03"), "004");
        // Under 004, rate 0 is dropped although 007 kept it above, and sl 0 becomes 0.03; an empty
        // kysl gives an empty list.
        assertEquals(Arrays.asList("0.06", "0.03"), special.kysl);
        assertEquals("0.03", special.sl);
        assertTrue(InvoiceConvertor.goodCodeToUser(code("1", "0.06", "Y", ""), "004").kysl.isEmpty());
    }
}
