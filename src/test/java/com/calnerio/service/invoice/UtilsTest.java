/*
 * Pins the two helpers that HttpSender builds its requests with: Base64 of text and HMAC-SHA1.
 */
package com.calnerio.service.invoice;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

public class UtilsTest {

    @Test
    public void base64RoundTripOfChineseText() {
        String encoded = Utils.base64Encode("开具测试 发票");
        // The Chinese text is multi-byte, so this fails unless base64Encode encodes as UTF-8.
        assertEquals(java.util.Base64.getEncoder().encodeToString("开具测试 发票".getBytes(StandardCharsets.UTF_8)), encoded);
        assertEquals("开具测试 发票", Utils.base64Decode(encoded));
    }

    @Test
    public void hmacSha1MatchesRfc2202() {
        byte[] mac = Utils.hmacSHA1("what do ya want for nothing?", "Jefe");
        StringBuilder hex = new StringBuilder();
        // %02x prints each signed byte as two unsigned hex digits, so -17 prints as ef.
        for (byte b : mac) hex.append(String.format("%02x", b));
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex.toString());
    }
}
