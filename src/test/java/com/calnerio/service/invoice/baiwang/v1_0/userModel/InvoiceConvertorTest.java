/*
 * Checks how the userModel InvoiceConvertor splits a discounted line when it is called with the
 * invoice alone.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnerio.service.invoice.InvoiceProxy;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class InvoiceConvertorTest {

    @Test
    public void discountedLineKeepsItsPriceAndItsDiscountLineTakesZkOff() {
        // The converter takes no ParameterInfo, so the test first sets the static jsbh of
        // com.calnerio.service.invoice.InvoiceProxy; because the field is static, the value
        // outlasts this test.
        InvoiceProxy.jsbh = "T1~~A";
        UserGoodsModel discounted = new UserGoodsModel("coal", "113", "226", "0.13", "26");
        discounted.zk = "0.1";
        UserInvoiceModel model = new UserInvoiceModel("007", 0, "0", new ArrayList<>(Arrays.asList(discounted)), "admin");
        JSONArray goods = JSON.parseObject(JSON.toJSONString(InvoiceConvertor.userInvoiceModelToTax(model)))
                .getJSONObject("goodsList").getJSONArray("goods");
        // The discounted line keeps dj 100 and je 200.00; the next line takes 0.1 off 200.00 and
        // off 26.
        assertEquals("100", goods.getJSONObject(0).getString("dj"));
        assertEquals("200.00", goods.getJSONObject(0).getString("je"));
        assertEquals("-20.00", goods.getJSONObject(1).getString("je"));
        assertEquals("-2.60", goods.getJSONObject(1).getString("se"));
    }
}
