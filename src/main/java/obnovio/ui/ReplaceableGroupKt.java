package obnovio.ui;

import androidx.compose.runtime.Composer;

/**
 * Wraps the m1.c_2.a lookup in a group opened with startReplaceGroup and closed with endReplaceGroup; the two calls must stay
 * paired.
 */
public final class ReplaceableGroupKt {
    public static androidx.compose.ui.graphics.painter.Painter wrapInGroup(Composer composer, int groupKey, int resourceId, Composer contentComposer, int changed) {
        composer.startReplaceGroup(groupKey);
        androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(resourceId, contentComposer, changed);
        composer.endReplaceGroup();
        return painter;
    }
}
