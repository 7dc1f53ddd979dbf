/*
 * Stand-in for the decoder of the SDK's hidden strings, which stay hidden: decode hands its text
 * back unchanged.
 */
package com.android.sns.sdk;

public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
