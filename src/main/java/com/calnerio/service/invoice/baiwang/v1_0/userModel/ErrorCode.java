/*
 * Maps numeric error codes to message text in a shared static map.
 */
package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.util.HashMap;

public class ErrorCode {

    public static final String connectEC = "连接服务器异常";
    public static final int connectEC_Code = 10086;
    public static HashMap<Integer, String> errorMap;

    static {
        errorMap = new HashMap<>();
        // Runs once at class load, so every lookup sees this entry.
        errorMap.put(connectEC_Code, connectEC);

    }
}
