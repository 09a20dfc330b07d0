package com.tz.gg.appproxy.config;

import com.tz.gg.appproxy.crypto.AesCryptoFactory;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Decrypts the base64 `data` of online-config responses with the AES key and IV set here. No key
 * ships with the app: until one is set, every decrypt fails.
 */
public final class AesCrypto {
    private static volatile byte[] key = new byte[0];
    private static volatile byte[] iv = new byte[0];

    private AesCrypto() {
    }

    public static void setKey(byte[] aesKey, byte[] aesIv) {
        key = aesKey;
        iv = aesIv;
    }

    public static String decrypt(String data) {
        byte[] plain = AesCryptoFactory.create(key, iv).decrypt(Base64.getDecoder().decode(data));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
