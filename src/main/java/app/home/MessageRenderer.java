/*
 * Captures the arguments of DropdownMenus.MenuItem, which are an id, a title, a subtitle, a
 * painter, a count and a click callback. It calls MenuItem with them on each invocation with a
 * Composer, so the menu entry can be recomposed unchanged.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageRenderer implements Function2 {

    public final int id;

    public final String title;

    public final String subtitle;

    public final Painter painter;

    public final int count;

    public final Function1 onClick;

    public final int changed;

    public MessageRenderer(int id, String title, String subtitle, Painter painter, int count, Function1 onClick, int changed) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.painter = painter;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask is ORed with 1, so 16 becomes 17, and is then passed through
        // updateChangedFlags.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DropdownMenus.MenuItem(this.id, this.title, this.subtitle, this.painter, this.count, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
