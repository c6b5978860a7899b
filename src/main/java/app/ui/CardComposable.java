/*
 * Holds the arguments of one CenterTopAppBarWithActions call so Compose can replay it as a restart
 * lambda: invoke takes the composer from its first argument, rebuilds the changed word from the
 * stored one and calls the bar with the same values.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardComposable implements Function2 {

    public final String title;

    public final String subtitle;

    public final Function3 content;

    public final Color containerColor;

    public final Color contentColor;
    public final int changedFlags;

    public CardComposable(String title, String subtitle, Function3 content, Color containerColor, Color contentColor, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so the replayed group recomposes even when no stored
        // argument has changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipperComponents.CenterTopAppBarWithActions(this.title, subtitle, content, containerColor, contentColor, composer, flags);
        return Unit.INSTANCE;
    }
}
