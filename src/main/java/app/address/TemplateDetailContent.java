/*
 * Captures nine arguments of AddressFormKt2.templateDetailForm, plus flags, so that Compose can
 * run the form again with the same values. invoke casts its first argument to Composer, ignores
 * the second, and calls templateDetailForm with the fields in constructor order. The last argument
 * is the stored flags ORed with 1 and passed through updateChangedFlags.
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

public final class TemplateDetailContent implements Function2 {
    public final TemplateDetail template;
    public final AddressState state;
    public final FocusRequester focusNode;
    /**
     * Typed NavController and passed as the fourth templateDetailForm argument.
     */
    public final NavController viewModel;
    public final AddressData callbacks;
    public final FocusManager focusManager;
    public final Function0 onSave;
    /**
     * errorState comes before onCancel here, unlike the order in TemplateEditContent, so
     * constructor arguments must follow this class's own order.
     */
    public final MutableState errorState;
    public final Function0 onCancel;
    public final int flags;

    public TemplateDetailContent(TemplateDetail template, AddressState state, FocusRequester focusNode,
            NavController viewModel, AddressData callbacks, FocusManager focusManager, Function0 onSave,
            MutableState errorState, Function0 onCancel, int flags) {
        this.template = template;
        this.state = state;
        this.focusNode = focusNode;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.focusManager = focusManager;
        this.onSave = onSave;
        this.errorState = errorState;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        AddressFormKt2.templateDetailForm(this.template, this.state, this.focusNode, this.viewModel, this.callbacks, this.focusManager, this.onSave, this.errorState, this.onCancel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
