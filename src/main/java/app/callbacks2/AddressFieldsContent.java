/*
 * Compose content lambda that calls PhoneEnrollmentScreens.showCountryPicker with captured
 * preferences, a phone view model, a list and three mutable states, plus the Composer it receives.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import membership.emailedit.PhoneNumberViewModel;

public final class AddressFieldsContent implements Function2 {
    public final PreferencesDataModel preferences;
    public final PhoneNumberViewModel viewModel;
    public final List items;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    /**
     * The trailing int is accepted but not stored. The flags come only from the constant below.
     */
    public AddressFieldsContent(PreferencesDataModel preferencesDataModel, PhoneNumberViewModel phoneNumberViewModel, List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.preferences = preferencesDataModel;
        this.viewModel = phoneNumberViewModel;
        this.items = list;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags are built from the fixed value 3073, so the caller's Integer argument has no
        // effect on them.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        PhoneEnrollmentScreens.showCountryPicker(this.preferences, this.viewModel, this.items, this.stateA, this.stateB, this.stateC, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
