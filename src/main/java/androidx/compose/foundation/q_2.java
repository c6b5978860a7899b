/*
 * Function0 with two actions chosen by kind, each using the two captured objects b and c. Kind 0
 * recomputes an r_2's outline from a draw scope and stores it in r_2.i. Any other kind resets a
 * PIN recovery view model's temporary email state, records an analytics event with the stored user
 * data preference, and navigates to the email success screen.
 */
package androidx.compose.foundation;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.quatetor.AnalyticsEvent;
import app.quatetor.MembershipRecoveryTracker;
import androidx.navigation.NavController;
import node.LayoutNodeDrawScope;
import quatetor.SendTempEmailState;
import app.userlogin.flow.PinRecoveryViewModel;

public final class q_2 implements Function0 {

    public final int a;
    public final Object b;
    public final Object c;

    public q_2(int kind, Object field1, Object field2) {
        this.a = kind;
        this.b = field1;
        this.c = field2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                r_2 owner = (r_2) b;
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) c;

                // Recompute the outline for the current size and layout direction
                owner.i = owner.d.a(drawScope.canvasDrawScope.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            }
            default: {
                PinRecoveryViewModel viewModel = (PinRecoveryViewModel) b;
                NavController navController = (NavController) c;

                // The send state is replaced before tracking and navigation, so it no longer holds
                // the earlier send result when the next screen opens.
                viewModel.sendTempEmailState.setValue(new SendTempEmailState(false, null, null, null, 15));
                MembershipRecoveryTracker.track(AnalyticsEvent.E7_7_10_9_TEMP_PASSWORD_SENT_ADD, (UserDataPreference) viewModel.userDataPreference.getValue());
                // The destination carries the user id taken from the view model's emailResponse.
                MembershipDetailsDestination.QuateTorEmailSuccessScreen destination = new MembershipDetailsDestination.QuateTorEmailSuccessScreen(viewModel.emailResponse.getUserId());
                // navigate receives an O_2 built from the same controller and 1, along with the
                // destination.
                navController.navigate(new androidx.compose.material.O_2(navController, 1), destination);
                return Unit.INSTANCE;
            }
        }
    }

}
