/*
 * Static helpers for prefixed console logging, Base64 conversion of strings and HMAC-SHA1 signing.
 * Encoding failures are printed and turned into an empty string or null rather than thrown.
 */
package com.calnerio.service.invoice;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    static final int logLevel = 0;
    /**
     * log, warn and error all write to standard output with their own prefix, and none of them
     * stops execution.
     */
    public static void log(String message){
        System.out.println("log:" + message);
    }

    public static void warn(String message){
        System.out.println("warn:" + message);
    }

    public static void error(String message){
        System.out.println("error:" + message);
    }
    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so the result has no line breaks; for example, "abc"
     * becomes "YWJj". Returns "" if the charset lookup fails.
     */
    public static String  base64Encode(String text){
        String ret="";
        try {
            byte[] array = Base64.encode(text.getBytes("utf-8"), Base64.NO_WRAP);
            ret = new String(array, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return  ret;
    }

    /**
     * The input bytes come from the platform default charset, but the decoded bytes are read as
     * UTF-8.
     */
    public static String  base64Decode(String text){
        String ret="";
        try {
            ret =  new String (Base64.decode(text.getBytes(), Base64.NO_WRAP),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Key and data use the platform default charset. Returns the raw 20-byte digest, or null when
     * the algorithm or the key is rejected.
     */
    public static byte[] hmacSHA1(String data,String key){
        String HMAC_SHA1 = "HmacSHA1";
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1);
        Mac mac;
        try {
            mac = Mac.getInstance(HMAC_SHA1);
            try {
                mac.init(signingKey);
                return mac.doFinal(data.getBytes());
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return null;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
