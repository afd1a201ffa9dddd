/*
 * Turns one action number and its request JSON into a single signed POST and returns the reply
 * text, or null on any failure, so callers must treat null as no answer. Nothing is retried, and
 * no state is kept between sends except the ParameterInfo.
 */
package com.calnerio.service.invoice.baiwang.v1_0.Invoicemodel;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.calnerio.service.invoice.Utils;
import com.calnerio.service.invoice.baiwang.v1_0.userModel.ParameterInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one request to ParameterInfo's url: the JSON of a BusinessModel whose id is the ACTIONS
 * code and whose body input is the Base64 of the request JSON, signed in the header sign with the
 * Base64 of its HMAC-SHA1 under appScret.
 */
class HttpSender {

    /**
     * Kept by reference and read on every send, so a url or secret changed on it later applies to
     * the next request.
     */
    ParameterInfo parameterInfo;

    public HttpSender(ParameterInfo info){
        this.parameterInfo = info;
    }

    /**
     * Returns the reply's text (UTF-8), or null when the server can't be reached or answers other
     * than 200.
     */
    public String sendHttps(int action, String json){
        // The sign covers exactly this string, and this same string is written as UTF-8, so the
        // server can recompute the sign from the raw body.
        String body = JSON.toJSONString(new BusinessModel(String.valueOf(action), new BodyModel(Utils.base64Encode(json))));
        // NO_WRAP keeps the value on one line, since a header value can hold no line break.
        String sign = Base64.encodeToString(Utils.hmacSHA1(body, parameterInfo.getAppScret()), Base64.NO_WRAP);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(parameterInfo.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A connect or read timeout raises an IOException, so it also ends in null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setRequestProperty("appID", String.valueOf(parameterInfo.getAppID()));
            connection.setRequestProperty("taxpayerID", parameterInfo.getTaxpayerID());
            connection.setRequestProperty("sign", sign);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("utf-8"));
            out.close();
            if(connection.getResponseCode() != 200){
                Utils.error("sendHttps answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while((n = in.read(buffer)) != -1){
                reply.write(buffer, 0, n);
            }
            in.close();
            return new String(reply.toByteArray(), "utf-8");
        } catch (IOException e) {
            Utils.error("sendHttps failed: " + e);
            return null;
        } finally {
            // Runs on every path, including both early returns.
            if(connection != null){
                connection.disconnect();
            }
        }
    }
}
