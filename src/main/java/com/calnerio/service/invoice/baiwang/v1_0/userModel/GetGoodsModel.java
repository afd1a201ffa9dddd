/*
 * Request body for a goods-list query that carries only the jsbh string, which the no-argument
 * constructor leaves empty.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.io.Serializable;

public class GetGoodsModel implements Serializable {
    public String jsbh = "";          //加税编号

    /**
     * 请求报文模型：queryGoodsList
     */
    public GetGoodsModel(String jsbh){
        this.jsbh = jsbh;
    }
    public GetGoodsModel(){
    }
}
