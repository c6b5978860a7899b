package app.address;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail;

import address2.AddressData2;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that redraws addressFields with ten captured values; onSave, onCancel and
 * onDismiss keep their positions in that call.
 */
public final class TemplateEditContent implements Function2 {
    public final TemplateDetail template;
    public final AddressState state;
    public final androidx.compose.ui.focus.E_2 focusNode;
    public final W2.m viewModel;
    public final AddressData2 callbacks;
    public final androidx.compose.ui.focus.o_2 focusManager;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final F0.u0_2 errorState;
    public final Function0 onDismiss;
    public final int flags;

    public TemplateEditContent(TemplateDetail template, AddressState state, androidx.compose.ui.focus.E_2 focusNode,
            W2.m viewModel, AddressData2 callbacks, androidx.compose.ui.focus.o_2 focusManager, Function0 onSave,
            Function0 onCancel, F0.u0_2 errorState, Function0 onDismiss, int flags) {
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
            F0.U0_2.a(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
