/*
 * Wraps the composable that saves enrollment preferences on the name and address screen. The user
 * state, user event, navigation controller and a text value are captured once. Each call forwards
 * them with the Composer and flags derived from the stored changed value.
 */
package app.ui2;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormStateComposable implements Function2 {
    public final AddAddressUserState userState;
    public final AddAddressUserEvent userEvent;
    public final NavHostController navController;
    public final String text;
    public final int changed;

    public FormStateComposable(AddAddressUserState addAddressUserState, AddAddressUserEvent addAddressUserEvent, NavHostController navController2, String str, int i) {
        this.userState = addAddressUserState;
        this.userEvent = addAddressUserEvent;
        this.navController = navController2;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is added to the stored flags. A stored 2 becomes 3, which forces this call to
        // recompose.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.text;
        NavHostController navController2 = this.navController;
        // Note the order: the controller is passed before the text, which must match the
        // composable's parameter list.
        NameAddressScreenKt.SaveEnrollmentPreferences(this.userState, this.userEvent, navController2, str, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
