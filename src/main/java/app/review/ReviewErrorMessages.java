/*
 * Holds two lookup tables for review flow error codes, filled once during class initialization.
 * messages maps each code to a readable explanation, and codes maps it to a short constant name.
 * Both tables use the same boxed Integer keys, -1 and -2.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrorMessages {
    public static final HashMap messages;
    public static final HashMap codes;

    static {
        HashMap map = new HashMap();
        messages = map;
        HashMap map2 = new HashMap();
        codes = map2;
        Integer codePlayStoreNotFound = -1;
        map.put(codePlayStoreNotFound, "The Play Store app is either not installed or not the official version.");
        Integer codeIllegalArgument = -2;
        map.put(codeIllegalArgument, "Call first requestReviewFlow to get the ReviewInfo.");
        map2.put(codePlayStoreNotFound, "PLAY_STORE_NOT_FOUND");
        map2.put(codeIllegalArgument, "INVALID_REQUEST");
    }
}
