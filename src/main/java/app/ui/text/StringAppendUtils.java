/*
 * Appends two state-and-string pairs to the builder in argument order: first state, first string,
 * second state, second string, with each state written by its toString.
 */
package app.ui.text;

import androidx.compose.runtime.MutableState;

public final class StringAppendUtils {
    public static void appendPair(StringBuilder sb, MutableState mutableState2, String str, MutableState mutableState22, String str2) {
        sb.append(mutableState2);
        sb.append(str);
        sb.append(mutableState22);
        sb.append(str2);
    }
}
