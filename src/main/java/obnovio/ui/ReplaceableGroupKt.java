package obnovio.ui;

import androidx.compose.runtime.Composer;

/**
 * Wraps the m1.c_2.a lookup in a group opened with M and closed with G; the two calls must stay
 * paired.
 */
public final class ReplaceableGroupKt {
    public static Y0.c_2 wrapInGroup(Composer composer, int groupKey, int resourceId, Composer contentComposer, int changed) {
        composer.M(groupKey);
        Y0.c_2 painter = m1.c_2.a(resourceId, contentComposer, changed);
        composer.G();
        return painter;
    }
}
