/*
 * Captures the Context, alert view model, focus requester, input wrapper, phone number,
 * preferences data model, syleRix list, and shared error and focus states. On each Compose
 * invocation it replays them into TextNotificationsScreenKt2.PhoneNumberScreen. Unlike the
 * callbacks that merge stored flags, it always passes updateChangedFlags(385), a fixed constant,
 * so every restart uses identical flags whatever int the constructor received.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.ui.focus.FocusRequester;

import app.flags.PhoneAlertViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesListContent implements Function2 {
    public final Context context;
    public final PhoneAlertViewModel viewModel;
    public final FocusRequester focusDirectionHandler;
    public final InputWrapper inputWrapper;
    public final String phoneNumber;

    public final PreferencesDataModel preferencesDataModel;

    /**
     * Assigned directly rather than copied, so changes the creator makes to the list appear on the
     * next invocation.
     */
    public final ArrayList syleRix;

    /**
     * errorState and focusState are MutableState objects held by reference; any write through them
     * is visible to every holder.
     */
    public final MutableState errorState;

    public final MutableState focusState;

    public PreferencesListContent(Context context, PhoneAlertViewModel phoneAlertViewModel, FocusRequester focusDirectionHandler, InputWrapper inputWrapper, String phoneNumber,
            PreferencesDataModel preferencesDataModel, ArrayList syleRix, MutableState errorState, MutableState focusState, int i) {
        this.context = context;
        this.viewModel = phoneAlertViewModel;
        this.focusDirectionHandler = focusDirectionHandler;
        this.inputWrapper = inputWrapper;
        this.phoneNumber = phoneNumber;
        this.preferencesDataModel = preferencesDataModel;
        this.syleRix = syleRix;
        this.errorState = errorState;
        this.focusState = focusState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The constant is used as given, independent of the incoming changed value and the
        // constructor's int.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        TextNotificationsScreenKt2.PhoneNumberScreen(this.context, this.viewModel, this.focusDirectionHandler, this.inputWrapper, this.phoneNumber, this.preferencesDataModel, this.syleRix, this.errorState, this.focusState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
