/*
 * Computes the lowercase hex MD5 of a file by reading the whole file into memory and digesting it
 * in one call.
 */
package com.android.sns.sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    private static final String[] HEX_DIGITS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private Md5Util() {
    }

    public static String fileMd5(String path) {
        StringBuffer sb = new StringBuffer();
        try {
            // A missing or unreadable file gives an empty string, as an unknown algorithm does.
            byte[] data = readFileBytes(new File(path));
            if (data == null) {
                return sb.toString();
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            for (int i = 0; i < md5.length; i++) {
                // Bytes are signed, so negatives are shifted into 0..255 before being split into
                // high and low nibbles; -16 becomes 240, giving HEX_DIGITS[15] and HEX_DIGITS[0],
                // "f0".
                int d = md5[i];
                if (d < 0) {
                    d += 256;
                }
                sb.append(HEX_DIGITS[d / 16] + HEX_DIGITS[d % 16]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return sb.toString();
        }
    }

    /**
     * Loads the entire file through 1024-byte reads; a missing or unreadable file gives null.
     */
    private static byte[] readFileBytes(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fis.read(buffer);
                if (read == -1) {
                    break;
                }
                baos.write(buffer, 0, read);
            }
            fis.close();
            baos.close();
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
