/*
 * Serializable list of TaxGoodsModel lines plus a count. The constructor and setGoods both set
 * count to the list's size, keeping the two equal; only setCount can make them differ, and a null
 * list passed to either throws NullPointerException.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodList implements Serializable{


    public GoodList(ArrayList<TaxGoodsModel> taxGoodsModels) {
        this.count = taxGoodsModels.size();
        this.goods = taxGoodsModels;
    }

    public GoodList() {

    }

    private int count =0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TaxGoodsModel> getGoods() {
        return goods;
    }

    public void setGoods(List<TaxGoodsModel> goods) {
        count =goods.size();
        this.goods = goods;
    }

    private List<TaxGoodsModel> goods = new ArrayList<>();

}
