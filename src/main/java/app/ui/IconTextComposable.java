/*
 * Replays a TopAppBarWithNavigation call: the fields hold nine arguments plus one changed word,
 * and invoke feeds them back with the composer it is handed, returning Unit.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for TopAppBarWithNavigation. content is a three-argument composable lambda that is carried
 * through unchanged.
 */
public final class IconTextComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final Painter icon;

    /**
     * Stored, not called, here; it reaches the bar unchanged and runs only when the bar triggers
     * it.
     */
    public final Function0 onClick;

    public final String label;

    public final String hint;

    public final String description;

    public final Function3 content;

    public final Color tint;
    public final int changedFlags;

    public IconTextComposable(String title, String subtitle, Painter icon, Function0 onClick, String label, String hint, String description, Function3 content, Color tint, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.label = label;
        this.hint = hint;
        this.description = description;
        this.content = content;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Nine parameters fit in one changed word, so no second word is kept; OR-ing 1 forces the
        // restarted group to recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipperComponents.TopAppBarWithNavigation(this.title, subtitle, icon, onClick, label, hint, description, content, tint, composer, flags);
        return Unit.INSTANCE;
    }
}
