/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, using the key and IV
 * given at construction for every call. Each call builds a fresh Cipher and parameter object.
 * Errors while setting up the cipher are rethrown unchecked. Errors inside doFinal return an empty
 * array instead.
 */
package com.tz.gg.appproxy.crypto;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCrypto implements AesCryptoFactory.Crypto {

    private final byte[] key;
    private final byte[] iv;

    public AesCrypto(byte[] k, byte[] iv) {
        this.key = k;
        this.iv = iv;
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        try {
            // getInstance throws if the active security provider does not know the PKCS7Padding
            // transformation name; that error is rethrown unchecked below.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec secretKey = new SecretKeySpec(this.key, "AES");

            AlgorithmParameters ape = AlgorithmParameters.getInstance("AES");
            // The IV reaches the cipher through AlgorithmParameters. For AES in CBC mode it must
            // be 16 bytes long, or init fails.
            ape.init(new IvParameterSpec(this.iv));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ape);
            try {
                byte[] encryptData = cipher.doFinal(bytes);
                return encryptData;
            } catch (Exception e) {
                return new byte[0];
            }
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public byte[] decrypt(byte[] bytes) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec secretKey = new SecretKeySpec(this.key, "AES");
            AlgorithmParameters ape = AlgorithmParameters.getInstance("AES");
            ape.init(new IvParameterSpec(this.iv));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ape);
            try {
                byte[] decryptData = cipher.doFinal(bytes);
                return decryptData;
            } catch (Exception e) {
                // A wrong key or corrupted ciphertext usually fails the padding check and ends
                // here, so the caller gets an empty array rather than an exception.
                return new byte[0];
            }
        } catch (GeneralSecurityException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
