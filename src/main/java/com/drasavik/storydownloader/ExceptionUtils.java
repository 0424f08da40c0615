/*
 * Combines a response decrypter with small unrelated helpers. decrypt splits one Base64 blob into
 * salt, IV and cipher text, derives the AES key and returns the UTF-8 plain text. The static
 * helpers toList, evaluateColor, permitsRequestBody and checkNotNull depend on nothing else here.
 * The instance methods only return fixed values or throw.
 */
package com.drasavik.storydownloader;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ExceptionUtils {

    /**
     * Decrypts the "response" of the ads-config server: Base64 of a 16-byte salt, a 16-byte IV and
     * the AES/CBC/PKCS5Padding cipher text. The AES key is PBKDF2WithHmacSHA1 (10000 rounds, 256
     * bits) of the key the setting storydownloader.ads_key holds, which the server shares.
     */
    public static String decrypt(String encrypted) throws InvalidKeySpecException, NoSuchAlgorithmException,
            BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            NoSuchPaddingException, IllegalBlockSizeException {
        // Layout of the decoded blob: bytes 0 to 15 are the salt, 16 to 31 the IV, and 32 onward
        // the cipher text. For example, a 64-byte blob leaves 32 bytes of cipher text, which is
        // two AES blocks.
        byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
        byte[] salt = Arrays.copyOfRange(data, 0, 16);
        byte[] iv = Arrays.copyOfRange(data, 16, 32);
        // The password is read from the JVM system property on every call, so a change to the
        // property takes effect on the next decrypt.
        char[] key = System.getProperty("storydownloader.ads_key", "").toCharArray();
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // The same password, salt and round count always derive the same 32-byte key. The 10000
        // rounds make each call do noticeable work.
        byte[] aesKey = factory.generateSecret(new PBEKeySpec(key, salt, 10000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs the IV that was used to encrypt. A wrong IV garbles only the first block,
        // while a wrong key usually fails the padding check with BadPaddingException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        // doFinal decrypts from offset 32 to the end and strips the PKCS5 padding before the bytes
        // are read as UTF-8.
        return new String(cipher.doFinal(data, 32, data.length - 32), StandardCharsets.UTF_8);
    }

    // Library members: R8 merged several library classes into this one, which library files extend
    // (a constructor taking the merged-class id, Firebase Performance configuration flags, Gson's
    // unsafe allocator) or call (Kotlin, Lottie, OkHttp and Glide helpers).

    public ExceptionUtils() {
    }

    public ExceptionUtils(int kind) {
    }

    /** Gson's UnsafeAllocator: a new instance of type without running a constructor. */
    public Object allocate(Class type) throws Exception {
        // Always throws, with the type in the message, so no object is ever allocated through this
        // method.
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }

    /** Firebase Performance configuration flag names; each flag overrides the ones it has. */
    public String getCacheKey() {
        // Returns null, as does each of the flag-name getters that follow.
        return null;
    }

    public String getMetadataKey() {
        return null;
    }

    public String getRemoteConfigKey() {
        return null;
    }

    public String getMetadataFlag() {
        return null;
    }

    public String getRemoteConfigFlag() {
        return null;
    }

    public String getPerfKey() {
        return null;
    }

    public String getConfigKey() {
        return null;
    }

    public String getFlagKey() {
        return null;
    }

    /** Kotlin's toList: the elements of iterable in a new list. */
    public static java.util.List toList(Iterable iterable) {
        java.util.ArrayList list = new java.util.ArrayList();
        // Copies the elements once, in iteration order. An empty iterable gives an empty list, and
        // a null iterable throws NullPointerException in the for-each loop.
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** Lottie's GammaEvaluator: the colour fraction of the way from startColor to endColor. */
    public static int evaluateColor(float fraction, int startColor, int endColor) {
        // A new ArgbEvaluator is made on each call, and its boxed Integer result is unboxed on
        // return. A fraction of 0 gives startColor and a fraction of 1 gives endColor.
        return (Integer) new android.animation.ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    /** OkHttp's HttpMethod.permitsRequestBody: every method but GET and HEAD may carry a body. */
    public static boolean permitsRequestBody(String method) {
        // The comparison is exact and case-sensitive, so "get" counts as allowing a body, and a
        // null method throws NullPointerException.
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /** Glide's Preconditions.checkNotNull. */
    public static Object checkNotNull(Object value) {
        // The same reference is returned on success, so the call can wrap an argument inline.
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
