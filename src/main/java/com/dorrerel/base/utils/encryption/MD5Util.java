/*
 * Hashes strings to lowercase hexadecimal MD5, through an instance created by newInstance.
 */
package com.dorrerel.base.utils.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    private MD5Util() {
    }

    public static MD5Util newInstance() {
        return new MD5Util();
    }

    /**
     * Lowercase 32-character hex MD5 of the UTF-8 bytes of str.
     */
    public String getkeyBeanofStr(String str) {
        try {
            // A null str throws NullPointerException from getBytes before any hashing happens.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as ff; %02x
                // pads each of the 16 bytes to two characters, giving 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
