/*
 * Captures everything the address section needs: a nav controller, initial values, a user event
 * handler, three MutableStates, two strings and the user's data preference. On invoke it passes
 * them in that order to showAddressSection, along with the composer. The flags are always
 * updateChangedFlags(1), and the second argument is only unboxed and must be a non-null Integer.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.deliveraddress.DeliverToAnotherAddressInitialValue;
import app.deliveraddress.EditDeliverNewAddressUserEvent;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileLambda implements Function2 {
    public final NavHostController navController;
    public final DeliverToAnotherAddressInitialValue settings;
    public final EditDeliverNewAddressUserEvent userEvent;
    /**
     * The three states are passed by position as first, second and third. Swapping them in the
     * constructor changes which showAddressSection parameter receives each state.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * The two strings also map by position: firstText fills the first string parameter and
     * secondText the second.
     */
    public final String firstText;
    public final String secondText;
    public final UserDataPreference userDataPreference;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();

        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        ChangeDeliveryComposables.showAddressSection(
          navController,
          settings,
          userEvent,
          firstState,
          secondState,
          thirdState,
          firstText,
          secondText,
          userDataPreference,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }

    public ProfileLambda(NavHostController navController, DeliverToAnotherAddressInitialValue settings, EditDeliverNewAddressUserEvent userEvent, MutableState firstState, MutableState secondState, MutableState thirdState, String firstText, String secondText, UserDataPreference userDataPreference, int changed) {

        this.navController = navController;
        this.settings = settings;
        this.userEvent = userEvent;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.userDataPreference = userDataPreference;
    }
}
