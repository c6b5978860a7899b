/*
 * Captures every argument of AddressFormKt.AddressScreen so that Compose can call the screen again
 * later with the same values. invoke casts its first argument to Composer and ignores the second.
 * The stored flags are ORed with 1 and passed through RecomposeScopeImplKt.updateChangedFlags, so
 * each call gets the original flags with the lowest bit set.
 */
package app.address;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress;

import app.account.AccountUserEvent;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressContent implements Function2 {
    public final NavController viewModel;
    public final AddressState state;
    public final String title;
    public final AccountUserEvent repository;
    public final DeliveryAddress address;
    public final MutableState errorState;
    public final String label;
    public final Function0 onSave;
    public final Function0 onCancel;
    /**
     * Changed flags captured when this object was built; invoke derives the call's flags from this
     * field, not from its own second argument.
     */
    public final int flags;

    public AddressContent(NavController viewModel, AddressState state, String title, AccountUserEvent repository,
            DeliveryAddress address, MutableState errorState, String label, Function0 onSave, Function0 onCancel,
            int flags) {
        this.viewModel = viewModel;
        this.state = state;
        this.title = title;
        this.repository = repository;
        this.address = address;
        this.errorState = errorState;
        this.label = label;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt.AddressScreen(
            this.viewModel,
            this.state,
            this.title,
            this.repository,
            this.address,
            this.errorState,
            this.label,
            this.onSave,
            this.onCancel,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
