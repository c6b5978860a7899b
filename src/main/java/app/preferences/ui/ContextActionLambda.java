/*
 * Action with two bodies chosen by kind. Kind 0 opens the captured String through
 * ExternalLinkOpener in the given Context, then calls setLearseAtState(false) on the
 * DeliveryInstructionsViewModel. Any other kind hands AddPresetTrackingAction to
 * CoroutineLauncher.launch in the captured scope and then navigates to ShipDestination.AddPreset.
 * The three untyped slots change meaning with kind, and their types are checked only when invoke
 * casts them.
 */
package app.preferences.ui;

import android.content.Context;

import app.support.ExternalLinkOpener;
import app.sysator.DeliveryInstructionsViewModel;
import app.ship.ui.AddPresetTrackingAction;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionLambda implements Function0 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments map directly to first, second and third, with kind last.
     */
    public ContextActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Context context = (Context) this.second;
                DeliveryInstructionsViewModel viewModel = (DeliveryInstructionsViewModel) this.third;
                // open runs before the state change, so if open throws, setLearseAtState is never
                // called.
                ExternalLinkOpener.open(context, str);
                viewModel.setLearseAtState(false);
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.first;
                NavController navController = (NavController) this.second;
                UserDataPreference userDataPreference = (UserDataPreference) this.third;
                AddPresetTrackingAction tracking = new AddPresetTrackingAction(userDataPreference);
                // The lambda ignores its scope argument and only forwards the continuation to
                // tracking.invoke. The two nulls and the 3 are passed to launch as given.
                CoroutineLauncher.launch(scope, null, null, (launched, continuation) -> tracking.invoke(continuation), 3);
                navController.navigate(ShipDestination.AddPreset.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
