/*
 * Compose calls invoke with the Composer and an Integer, and invoke hands the stored painter,
 * callback, two strings and color back to ShipperComponents.NavigationIconButton, so the
 * composable can run again with the same values.
 */
package app.ui;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShipperComponents.NavigationIconButton.
 */
public final class ColoredActionUpdater implements Function2 {
    public final /* synthetic */ Painter textStyle;
    // Captured callback / target.
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ Color description;
    public final /* synthetic */ int changedFlags;

    /**
     * The ignored int is dropped. packageNames and activityNames become title and subtitle,
     * minimumDurationMs becomes description, and updateChangedFlags is kept as the trailing flag
     * argument.
     */
    public ColoredActionUpdater(Painter textStyle, Function0 onClick, String packageNames, String activityNames, Color minimumDurationMs, int ignored, int updateChangedFlags) { this.textStyle = textStyle; this.onClick = onClick; this.title = packageNames; this.subtitle = activityNames; this.description = minimumDurationMs; this.changedFlags = updateChangedFlags; }

    /**
     * The Integer argument is only unboxed and is otherwise unused. The first flag argument is
     * always updateChangedFlags(1), while changedFlags is passed unchanged as the last argument.
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); ShipperComponents.NavigationIconButton(textStyle, onClick, title, subtitle, description, composer2, RecomposeScopeImplKt.updateChangedFlags(1), changedFlags); return Unit.INSTANCE; }
}
