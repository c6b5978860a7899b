/*
 * Reads four attributes from a context's Material theme, plus the display density, into immutable
 * fields at construction.
 */
package app.ui.theme;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    public final boolean enabled;
    public final int maxWidth;
    public final int minHeight;
    public final int iconSize;
    public final float density;

    /**
     * Math.round(5.1) gives the long 5, which the cast narrows to the int 5.
     */
    public static final int FIVE = (int)Math.round(5.1);

    public ThemeAttributes(Context context) {
        TypedValue enabledValue = MaterialAttributes.resolve(context, 2130968970);
        // type 18 is TypedValue.TYPE_INT_BOOLEAN
        boolean e = enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0;
        this.enabled = e;
        TypedValue maxWidthValue = MaterialAttributes.resolve(context, 2130968969);
        // The three integer attributes take the raw data word when resolved and fall back to 0
        // when resolution returns null.
        int mw = maxWidthValue != null ? maxWidthValue.data : 0;
        this.maxWidth = mw;
        TypedValue minHeightValue = MaterialAttributes.resolve(context, 2130968968);
        int mh = minHeightValue != null ? minHeightValue.data : 0;
        this.minHeight = mh;
        TypedValue iconSizeValue = MaterialAttributes.resolve(context, 2130968839);
        this.iconSize = iconSizeValue != null ? iconSizeValue.data : 0;
        // density is the display scale factor, for example 2.0 on a 320 dpi screen, since it
        // equals dpi divided by 160.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
