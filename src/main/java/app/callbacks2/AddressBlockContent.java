/*
 * Compose content lambda that calls PhoneEnrollmentScreens.showCountrySelector with the captured
 * states, scope, preferences, view model and index, plus the Composer it receives. The Integer
 * second argument is only checked for null and is not otherwise used.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlinx.coroutines.CoroutineScope;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AddressBlockContent implements Function2 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final PreferencesDataModel preferences;
    public final PhoneNumberViewModel viewModel;
    public final int index;
    public final MutableState flag;

    /**
     * The trailing int argument is accepted but not stored, so it has no effect on the call below.
     */
    public AddressBlockContent(MutableState mutableState, CoroutineScope coroutineScope, PreferencesDataModel preferencesDataModel, PhoneNumberViewModel phoneNumberViewModel, int i, MutableState mutableState2, int i2) {
        this.state = mutableState;
        this.scope = coroutineScope;
        this.preferences = preferencesDataModel;
        this.viewModel = phoneNumberViewModel;
        this.index = i;
        this.flag = mutableState2;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The changed flags come from the fixed value 7 and not from the caller's Integer. Every
        // invocation therefore passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        PhoneEnrollmentScreens.showCountrySelector(this.state, this.scope, this.preferences, this.viewModel, this.index, this.flag, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
