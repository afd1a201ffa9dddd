/*
 * Validates a user invoice before it is issued, for the JUAN_PIAO invoice type only. It sums the
 * tax-inclusive amounts hsje of all goods and compares the sum with a ceiling chosen by the shared
 * static InvoiceProxy.fppy. It returns an error message when the sum is over the ceiling, and an
 * empty string otherwise.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import com.calnerio.service.invoice.InvoiceProxy;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceChecker {
    private final String ONE_MAXAMOUNT = "9999999.99";
    private final String TWO_MAXAMOUNT = "99999.99";
    private final String TOTAL_PRICE = "^\\d{1,7}+(.[0-9]){0,4}$";
    public String check(UserInvoiceModel invoiceModel){
        String result="";
        if (InvoiceProxy.JUAN_PIAO.equals(invoiceModel.fplxdm)) {
            switch (InvoiceProxy.fppy){
                case "01":
                    BigDecimal needCheckTotalAmount  = getTotalAmount(invoiceModel.goodList);
                    BigDecimal maxJe = new BigDecimal(ONE_MAXAMOUNT);
                    // Only a strictly greater sum fails. With fppy "02", goods of 60000.00 and
                    // 40000.00 sum to 100000.00, which is above 99999.99, so the message is
                    // returned; a sum of exactly 99999.99 passes.
                    if (needCheckTotalAmount.compareTo(maxJe) == 1){
                        return "开具金额大于最大金额";
                    }
                    break;
                case "02":
                    BigDecimal needCheckTotalAmount2  = getTotalAmount(invoiceModel.goodList);
                    BigDecimal maxJe2 = new BigDecimal(TWO_MAXAMOUNT);
                    if (needCheckTotalAmount2.compareTo(maxJe2) == 1){
                        return "开具金额大于最大金额";
                    }
                    break;
                // Any other fppy value skips the limit check, so the result stays empty.
                default:break;
            }
        }
        return result;
    }
    private BigDecimal getTotalAmount(List<UserGoodsModel> userGoodsModels){
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (UserGoodsModel userGoodsModel : userGoodsModels){
            // Each hsje must parse as a decimal, or BigDecimal throws NumberFormatException; an
            // empty goods list sums to zero.
            totalPrice = totalPrice.add(new BigDecimal(userGoodsModel.hsje));
        }
        return totalPrice;
    }

}
