/*
 * Builds sample input in memory: one goods line with spbm and lslbs set, wrapped in a
 * UserInvoiceModel with a purchaser, the shape of model makeOutInvoice expects.
 */
package com.calnerio.service.invoice;

import com.calnerio.service.invoice.baiwang.v1_0.userModel.PurchaserInfo;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserGoodsModel;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.UserInvoiceModel;

import java.util.ArrayList;

public class Test {
    public String fppy  ="";
    public static void main(String []args){
        UserGoodsModel userGoodsModel = new UserGoodsModel("洗煤","156.00", "156.00", "0","0");
        // With spbm set, formatGoodParameter keeps lslbs and sends any unset code field as an
        // empty string.
        userGoodsModel.spbm = "1020102000000000000";
        userGoodsModel.lslbs = "3";
        ArrayList<UserGoodsModel> userGoodsModels = new ArrayList<>();
        userGoodsModels.add(userGoodsModel);

        UserInvoiceModel model = new UserInvoiceModel(InvoiceProxy.JUAN_PIAO, 0, "0", userGoodsModels,"管理员");
        // purchaserInfo must be set before conversion, since userInvoiceModelToTax reads its
        // fields for every invoice type.
        model.purchaserInfo = new PurchaserInfo("开具测试");

    }


}
