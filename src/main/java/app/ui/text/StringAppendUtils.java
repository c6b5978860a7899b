package app.ui.text;

import runtime.MutableState2;

public final class StringAppendUtils {
    /**
     * Appends state, text, state, text in that order, using each MutableState2's string form.
     */
    public static void appendPair(StringBuilder sb, MutableState2 mutableState2, String str, MutableState2 mutableState22, String str2) {
        sb.append(mutableState2);
        sb.append(str);
        sb.append(mutableState22);
        sb.append(str2);
    }
}
