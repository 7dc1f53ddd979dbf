/*
 * Reads a whole asset file into a String one character at a time, using the platform default
 * charset.
 */
package com.android.sns.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAsset(Context context, String name) {
        InputStream is;
        String text = "";
        try {
            is = context.getAssets().open(name);
            InputStreamReader isr = new InputStreamReader(is);
            int ch = isr.read();
            while (ch != -1) {
                text += ((char) ch);
                ch = isr.read();
            }
            is.close();
            isr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }
}
