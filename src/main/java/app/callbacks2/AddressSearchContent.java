/*
 * Compose content lambda that calls PhoneEnrollmentScreens.showEnrollmentStatus with a captured
 * add/edit state, phone view model, navigator, content lambda, context and preferences, plus the
 * Composer it receives. The Integer argument is only checked for null.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.membership2.AddEditEmailPhoneState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import membership.emailedit.PhoneNumberViewModel;

import androidx.navigation.NavController;

public final class AddressSearchContent implements Function2 {
    public final AddEditEmailPhoneState state;
    public final PhoneNumberViewModel viewModel;
    public final NavController navigator;
    public final Function3 content;
    public final Context context;
    /**
     * Passed on unchanged to showEnrollmentStatus; this lambda never reads it.
     */
    public final PreferencesDataModel preferences;

    /**
     * The trailing int argument is not stored, so two instances that differ only in that value
     * behave the same way.
     */
    public AddressSearchContent(AddEditEmailPhoneState addEditEmailPhoneState, PhoneNumberViewModel phoneNumberViewModel, NavController navController, Function3 function3, Context context, PreferencesDataModel preferencesDataModel, int i) {
        this.state = addEditEmailPhoneState;
        this.viewModel = phoneNumberViewModel;
        this.navigator = navController;
        this.content = function3;
        this.context = context;
        this.preferences = preferencesDataModel;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags always come from updateChangedFlags(1), whatever Integer the caller passes in.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PhoneEnrollmentScreens.showEnrollmentStatus(this.state, this.viewModel, this.navigator, this.content, this.context, this.preferences, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
