package com.android.sns.sdk;

/**
 * Stand-in for the SDK's decoder of the strings that its code hides. No hidden string is decoded
 * here: each is handed back as it was given.
 */
public class StringDecoder {

    public static String decode(String hidden) {
        return hidden;
    }
}
