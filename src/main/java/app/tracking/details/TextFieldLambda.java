/*
 * Restart callback for MoreOptionsRow. It stores an icon painter, title, subtitle, description and
 * click handler, and replays MoreOptionsRow with them.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String title;
    public final androidx.compose.ui.graphics.painter.Painter icon;
    public final Function0 onClick;
    public final String subtitle;
    public final String description;

    public TextFieldLambda(int i, androidx.compose.ui.graphics.painter.Painter icon, String title, String subtitle, String description, Function0 onClick) {
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order is flags, icon, composer, title, subtitle, description, click handler.
        // The flags are always the constant updateChangedFlags(1), so every restart is sent the
        // same forced value.
        TrackingMoreOptionsKt.MoreOptionsRow(RecomposeScopeImplKt.updateChangedFlags(1), this.icon, composer, this.title, this.subtitle, this.description, this.onClick);
        return Unit.INSTANCE;
    }
}
