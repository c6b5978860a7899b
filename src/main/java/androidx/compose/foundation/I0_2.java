/*
 * Appends Color.i(color) and then custom to sb, in that order.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Color;

public final class I0_2 {
    public static void a(long color, String custom, StringBuilder sb) {
        sb.append(Color.i(color));
        sb.append(custom);
    }
}
