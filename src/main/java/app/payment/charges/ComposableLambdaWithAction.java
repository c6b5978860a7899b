/*
 * A composable Function2 that draws the create-profile button through
 * ShipTrackingContent.showCreateProfileButton with the stored navigation action. The changed mask
 * it passes is always updateChangedFlags(1), regardless of the arguments it is called with.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambdaWithAction implements Function2{

    /**
     * The action the button runs. It is passed straight through to showCreateProfileButton.
     */
    public final Function0 $navigateToCreateProfile;

    public ComposableLambdaWithAction(int i2, Function0 function0) {
        $navigateToCreateProfile = function0;
    }

    public Object invoke(Object v1, Object v2) {
        Composer composer = (Composer) v1;
        Integer num = (Integer) v2;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipTrackingContent.showCreateProfileButton($navigateToCreateProfile, composer, changed);
        return Unit.INSTANCE;
    }
}
