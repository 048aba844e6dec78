/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a key and IV
 * fixed in each method. encrypt turns UTF-8 text into Base64 ciphertext, and decrypt reverses each
 * step, so a round trip works only while both methods keep the same key, IV, transformation and
 * charset. Each call builds its own key and Cipher, so no state is shared between calls.
 */
package com.cybedor.konka.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	public static String encrypt(String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
            String secretKey = "REPLACE_WITH_24_BYTE_SECRET_KEY";

            String secretIV = "01234567";

            // DESedeKeySpec takes the first 24 bytes of the key and throws InvalidKeyException if
            // fewer are given; getBytes here uses the platform default charset.
            DESedeKeySpec desKeySpec = new DESedeKeySpec(secretKey.getBytes());

            SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(desKeySpec);

            // With PKCS5 padding the output is the input rounded up to the next multiple of 8
            // bytes, always adding at least one byte: 5 bytes of UTF-8 become 8, and 8 become 16.
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

            // The IV must be 8 bytes, the DES block size, or init throws
            // InvalidAlgorithmParameterException.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(secretIV.getBytes()));

            byte[] plainTextBytes = data.getBytes("utf-8");

            byte [] buf = cipher.doFinal(plainTextBytes);

            // The ciphertext bytes become text through the package's Base64 helper, and decrypt
            // expects the same encoding.
            String encryptedString = Base64.encode(buf);

            return encryptedString;

    }

	public static String decrypt(String encryptedtext) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
         String secretKey = "REPLACE_WITH_24_BYTE_SECRET_KEY";

         String secretIV = "01234567";


         DESedeKeySpec desKeySpec = new DESedeKeySpec(secretKey.getBytes());

         SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(desKeySpec);

         Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

         cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(secretIV.getBytes()));

         String decryptedText=null;

         // Input must be text produced by encrypt; decoding different text gives bytes the cipher
         // will reject.
         byte[] cipherText = Base64.decode(encryptedtext);

         // A ciphertext whose length is not a multiple of 8 throws IllegalBlockSizeException, and
         // padding that does not check out, as with altered data, throws BadPaddingException.
         byte[] plainTextBytes = cipher.doFinal(cipherText);

         decryptedText= new String(plainTextBytes,"utf-8");

         return decryptedText;

    }

}
