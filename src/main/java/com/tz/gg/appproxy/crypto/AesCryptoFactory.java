/*
 * Declares the Crypto encrypt and decrypt contract and hands out the package-private AES
 * implementation behind it.
 */
package com.tz.gg.appproxy.crypto;

public final class AesCryptoFactory {

    public interface Crypto {

        byte[] encrypt(byte[] bytes);

        byte[] decrypt(byte[] bytes);
    }

    public static final Crypto create(byte[] k, byte[] iv) {
        return new AesCrypto(k, iv);
    }

}
