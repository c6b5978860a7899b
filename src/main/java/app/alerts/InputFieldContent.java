/*
 * Captures everything PhoneNumberField needs and replays it with a Composer on each invocation.
 * That includes a focus requester, the input wrapper, label and hint texts, a Context, shared
 * error and focus states, and a country prefix. Unlike the callbacks that use only the constant 1,
 * it stores the constructor's int and feeds it into the flags it passes on.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.focus.FocusRequester;

import app.flags.PhoneAlertViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldContent implements Function2 {
    public final FocusRequester focusDirectionHandler;
    public final PhoneAlertViewModel viewModel;
    public final InputWrapper inputWrapper;
    public final String label;
    public final String hint;
    public final Context context;

    public final MutableState errorState;
    public final MutableState focusState;
    public final String countryPrefix;

    /**
     * The caller's changed bitmask, kept so that each restart reflects how the original arguments
     * were flagged.
     */
    public final int changedFlags;

    public InputFieldContent(FocusRequester focusDirectionHandler, PhoneAlertViewModel viewModel, InputWrapper inputWrapper, String label, String hint, Context context, MutableState errorState, MutableState focusState, String countryPrefix, int i) {
        this.focusDirectionHandler = focusDirectionHandler;
        this.viewModel = viewModel;
        this.inputWrapper = inputWrapper;
        this.label = label;
        this.hint = hint;
        this.context = context;
        this.errorState = errorState;
        this.focusState = focusState;
        this.countryPrefix = countryPrefix;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing in 1 sets the lowest bit, which Compose's changed-flags convention uses to force
        // the restarted call to run instead of skipping; for example, stored flags 6 become 7
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextNotificationsScreenKt2.PhoneNumberField(this.focusDirectionHandler, this.viewModel, this.inputWrapper, this.label, this.hint, this.context, this.errorState, this.focusState, this.countryPrefix, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
