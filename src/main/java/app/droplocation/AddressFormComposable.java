/*
 * Holds every argument of the action button row composable: a title, enabled and visible flags,
 * four click callbacks and an address key format. When invoked, it replays that call with a
 * Composer, so the row can be recomposed from the same inputs.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressFormComposable implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final AddressKeyFormatModel format;
    /**
     * Change flags from the original call site; invoke passes them on with the lowest bit set.
     */
    public final int changed;

    public AddressFormComposable(String title, boolean enabled, boolean visible, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, AddressKeyFormatModel format, int changed) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.format = format;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The composer and flags follow the eight captured values, matching actionButtonRow's
        // parameter order. A stored 2, for example, is sent as 3 through updateChangedFlags.
        DropLocationScreenKt.actionButtonRow(title, enabled, visible, onFirst, onSecond, onThird, onFourth, format, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
