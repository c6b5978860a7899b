/*
 * Stores the arguments of AddressFormKt2.labeledField and calls it when Compose invokes this
 * object, casting the first argument to Composer and ignoring the second. The stored flags get
 * their lowest bit set and pass through updateChangedFlags, and the other fields go through
 * unchanged in constructor order.
 */
package app.address;

import androidx.compose.runtime.Composer;

import address2.AddressData;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusContent implements Function2 {
    public final FocusRequester focusNode;
    public final AddressState state;
    public final AddressData callbacks;
    public final String label;
    public final boolean enabled;
    /**
     * Changed flags captured when this object was built; each invoke derives the call's flags from
     * this, never from the changed argument.
     */
    public final int flags;

    public FocusContent(FocusRequester focusNode, AddressState state, AddressData callbacks,
            String label, boolean enabled, int flags) {
        this.focusNode = focusNode;
        this.state = state;
        this.callbacks = callbacks;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt2.labeledField(
            this.focusNode,
            this.state,
            this.callbacks,
            this.label,
            this.enabled,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
