/*
 * Captures the arguments of AddressFormKt.addressFields, including three Function0 callbacks and a
 * MutableState, and replays them when Compose invokes this object. The first invoke argument is
 * cast to Composer and the second is not read. The stored flags are ORed with 1 and passed through
 * updateChangedFlags as the last argument.
 */
package app.address;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail;

import address2.AddressData;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateEditContent implements Function2 {
    public final TemplateDetail template;
    public final AddressState state;
    public final FocusRequester focusNode;
    public final NavController viewModel;
    public final AddressData callbacks;
    public final FocusManager focusManager;
    /**
     * onSave, onCancel and onDismiss all have the type Function0, so a swapped constructor
     * argument still compiles and silently swaps the callbacks; the order passed on is onSave,
     * onCancel, errorState, onDismiss.
     */
    public final Function0 onSave;
    public final Function0 onCancel;
    public final MutableState errorState;
    public final Function0 onDismiss;
    /**
     * Changed flags recorded when this object was built; the changed argument of invoke is not
     * used in their place.
     */
    public final int flags;

    public TemplateEditContent(TemplateDetail template, AddressState state, FocusRequester focusNode,
            NavController viewModel, AddressData callbacks, FocusManager focusManager, Function0 onSave,
            Function0 onCancel, MutableState errorState, Function0 onDismiss, int flags) {
        this.template = template;
        this.state = state;
        this.focusNode = focusNode;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.focusManager = focusManager;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.errorState = errorState;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt.addressFields(
            this.template,
            this.state,
            this.focusNode,
            this.viewModel,
            this.callbacks,
            this.focusManager,
            this.onSave,
            this.onCancel,
            this.errorState,
            this.onDismiss,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
