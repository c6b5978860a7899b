/*
 * Captures the arguments of AddressFormKt.zipCodeField and replays them when Compose invokes this
 * object with a Composer; the second argument is ignored. Two int fields are kept: flags is handed
 * to zipCodeField as an ordinary argument, while modifierFlags is the one ORed with 1 and passed
 * through updateChangedFlags.
 */
package app.address;

import androidx.compose.runtime.Composer;

import address2.AddressData;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusFieldContent implements Function2 {
    public final FocusRequester focusNode;
    public final AddressState state;
    /**
     * Forwarded unchanged as the third zipCodeField argument; this is not the changed-flags value.
     */
    public final int flags;
    public final AddressData callbacks;
    public final boolean enabled;
    public final boolean visible;
    public final FocusManager focusManager;
    public final int modifierFlags;

    public FocusFieldContent(FocusRequester focusNode, AddressState state, int flags,
            AddressData callbacks, boolean enabled, boolean visible, FocusManager focusManager,
            int modifierFlags) {
        this.focusNode = focusNode;
        this.state = state;
        this.flags = flags;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.visible = visible;
        this.focusManager = focusManager;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt.zipCodeField(
            this.focusNode,
            this.state,
            this.flags,
            this.callbacks,
            this.enabled,
            this.visible,
            this.focusManager,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
