package obnovio.ui;

import androidx.compose.runtime.Composer;

/**
 * Wraps the m1.c_2.a lookup in a group opened with M and closed with G; the two calls must stay
 * paired.
 */
public final class ReplaceableGroupKt {
    public static androidx.compose.ui.graphics.painter.Painter wrapInGroup(Composer composer, int groupKey, int resourceId, Composer contentComposer, int changed) {
        composer.M(groupKey);
        androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(resourceId, contentComposer, changed);
        composer.G();
        return painter;
    }
}
