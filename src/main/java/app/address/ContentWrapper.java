/*
 * Captures the arguments of AddressFormKt2.dropdownField so Compose can run it again. invoke casts
 * its first argument to Composer, ignores the second, and passes the stored state, label, item
 * list and onDismiss, followed by the stored flags with the lowest bit set after
 * updateChangedFlags.
 */
package app.address;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final AddressState state;
    public final String label;
    /**
     * A raw List passed to dropdownField as it is; nothing here checks its element type.
     */
    public final List items;
    public final Function0 onDismiss;
    public final int flags;

    public ContentWrapper(AddressState state, String label, List items, Function0 onDismiss, int flags) {
        this.state = state;
        this.label = label;
        this.items = items;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt2.dropdownField(
            this.state,
            this.label,
            this.items,
            this.onDismiss,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
