package app.changedelivery2;

import state.ComposeUtils;
import state.MutableState2;

import navigation.HostRouteController;

import app.deliveraddress.DeliverToAnotherAddressInitialValue;
import app.deliveraddress.EditDeliverNewAddressUserEvent;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showAddressSection. The changed argument is discarded and flag 1 is always
 * used.
 */
public final class ProfileLambda implements Function2 {
    public final HostRouteController navController;
    public final DeliverToAnotherAddressInitialValue settings;
    public final EditDeliverNewAddressUserEvent userEvent;
    public final MutableState2 firstState;
    public final MutableState2 secondState;
    public final MutableState2 thirdState;
    public final String firstText;
    public final String secondText;
    public final UserDataPreference userDataPreference;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();

        int changedFlags = ComposeUtils.updateChangedFlags(1);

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

    public ProfileLambda(HostRouteController navController, DeliverToAnotherAddressInitialValue settings, EditDeliverNewAddressUserEvent userEvent, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, String firstText, String secondText, UserDataPreference userDataPreference, int changed) {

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
