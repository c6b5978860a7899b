/*
 * Compose content callback with two modes chosen by kind. Kind 0 draws the country dropdown from a
 * view model, a list and a string. Any other kind draws the login prompt from a navigator, a
 * back-stack entry and a mutable state.
 */
package app.addressbook2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;
import app.ship.ui.BoxSizeScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int kind;
    /**
     * The three payload slots are typed only by kind, so the casts in invoke throw
     * ClassCastException if the constructor was given values of the wrong types for that kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;


    public ListContentLambda(Object param1, Object param2, Object param3, int param4, int param5) {
        this.kind = param5;
        this.first = param1;
        this.second = param2;
        this.third = param3;
    }

    /**
     * param1 is the Composer; param2 is not read in either branch, and each branch passes fixed
     * changed flags: 1 for the dropdown and 385 for the login prompt.
     */
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0: {
                AddressEditViewModel addressEditViewModel = (AddressEditViewModel) this.first;
                List list = (List) this.second;
                String str = (String) this.third;

                AddressBookScreenKt2.CountryDropdown(
                        addressEditViewModel,
                        list,
                        str,
                        (Composer) param1,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            default: {
                NavHostController navigator = (NavHostController) this.first;
                NavBackStackEntry entry = (NavBackStackEntry) this.second;
                MutableState state = (MutableState) this.third;

                BoxSizeScreens.LoginPrompt(
                        navigator,
                        entry,
                        state,
                        (Composer) param1,
                        RecomposeScopeImplKt.updateChangedFlags(385)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
