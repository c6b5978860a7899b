/*
 * Stores a text, title, subtitle, click callback and value-change callback and replays SearchField
 * with them when Compose invokes it with a composer and changed value.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final String text;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int changed;

    public HeaderLambda(String text, String title, String subtitle, Function0 onClick, Function1 onValueChange, int changed) {
        this.text = text;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed in is read only as an Integer; the flags sent on come from the
        // stored changed mask with its lowest bit set, so 2 becomes 3.
        StoreLocatorComposables.SearchField(this.text, this.title, this.subtitle, this.onClick, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
