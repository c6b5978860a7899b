/*
 * When called with a Composer, reads the stored payload according to kind. Kind 0 casts the
 * payload to a Function0 and renders SetAsMyStoreButton. Any other kind casts it to InputWrapper
 * and renders InputDescription from the reset-password composables. Both paths use
 * updateChangedFlags(1) and ignore the Integer argument apart from a null check.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.login.ui.ResetPasswordComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapperContentInvoker implements Function2 {
    // 0: payload is a click action, otherwise an input wrapper
    public final int kind;
    /**
     * Typed Object so that one class can carry either payload. A payload that does not match kind
     * fails with ClassCastException when invoke runs.
     */
    public final Object payload;

    /**
     * The first int argument is not stored. Only the second one selects the branch.
     */
    public WrapperContentInvoker(int unused1, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = this.kind;
        switch (k) {
            case 0: {
                Function0 action = (Function0) payload;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StoreLocatorComposablesKt.SetAsMyStoreButton(action, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                InputWrapper wrapper = (InputWrapper) payload;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ResetPasswordComposablesKt.InputDescription(wrapper, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
