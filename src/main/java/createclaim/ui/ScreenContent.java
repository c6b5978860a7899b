/*
 * Stores the arguments of one of two composable calls so the Compose runtime can rerun it. The
 * String constructor sets mode 0 for ContactNameField, and the NavHostController constructor sets
 * mode 1 for saveAddressSection. The shared untyped fields change meaning with the mode: action
 * holds an Integer in mode 0 but a Function0 in mode 1, and preference holds a Function1 in mode 0
 * but a UserDataPreference in mode 1.
 */
package createclaim.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.login3.EditAddressScreens;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    public final Object action;
    public final Object first;
    public final int mode;
    public final Object preference;
    public final Object second;

    /**
     * The trailing int is not stored, so both modes use fixed flags.
     */
    public ScreenContent(String str, Function1 function1, Integer num, Function1 function12, int i) {
        this.mode = 0;
        this.first = str;
        this.second = function1;
        this.action = num;
        this.preference = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.mode) {
            case 0:
                invokeContactNameField(composer, num.intValue());
                return Unit.INSTANCE;
            default:
                invokeSaveAddressSection(composer, num.intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The runtime's int is ignored. updateChangedFlags always receives the fixed value 3073 here
     * and 1 in mode 1.
     */
    private void invokeContactNameField(Composer composer, int i) {
        AddressFormScreen.ContactNameField((String) this.first, (Function1) this.second, (Integer) this.action, (Function1) this.preference, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
    }

    private void invokeSaveAddressSection(Composer composer, int i) {
        EditAddressScreens.saveAddressSection((NavHostController) this.first, (Modifier) this.second, (UserDataPreference) this.preference, (Function0) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }

    public ScreenContent(NavHostController navController2, Modifier modifier, UserDataPreference userDataPreference, Function0 function0, int i) {
        this.mode = 1;
        this.first = navController2;
        this.second = modifier;
        this.preference = userDataPreference;
        this.action = function0;
    }
}
