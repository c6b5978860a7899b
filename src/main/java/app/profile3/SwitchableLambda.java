/*
 * One restart-lambda class serving two screens, chosen by the constructor used to build it. The
 * constructor taking ReviewAndPay types sets mode 1, and invoke then replays
 * ShipmentOptionsKt.ShipmentOptionsCard. The constructor taking saved-card types sets mode 0, and
 * invoke then replays PaymentScreensKt.PaymentBody. Both paths OR 1 into the stored changed mask
 * and pass along the Composer from Compose.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import app.shipping3.ShipmentOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchableLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the saved-card one and 1 for the ReviewAndPay one.
     * invoke casts state and event according to this value.
     */
    public final int mode;
    public final NavHostController navController;
    public final Function3 content;
    /**
     * Typed as Object because it holds either a SavedCardUserState or a
     * ReviewAndPayInitialUserState, depending on mode.
     */
    public final Object state;
    /**
     * Typed as Object because it holds either a SavedCardUserEvent or a ReviewAndPayEvent,
     * matching state.
     */
    public final Object event;
    public final int changed;

    public SwitchableLambda(int changed, NavHostController navController, Function3 content, ReviewAndPayEvent event, ReviewAndPayInitialUserState state) {
        this.mode = 1;
        this.state = state;
        this.navController = navController;
        this.event = event;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PaymentScreensKt.PaymentBody(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (SavedCardUserEvent) this.event, (SavedCardUserState) this.state, this.navController, composer, this.content);
                return Unit.INSTANCE;
            // Every mode other than 0 lands here. Since only the two constructors set mode, this
            // branch always receives the ReviewAndPay objects.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ShipmentOptionsKt.ShipmentOptionsCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, composer2, this.content, (ReviewAndPayEvent) this.event, (ReviewAndPayInitialUserState) this.state);
                return Unit.INSTANCE;
        }
    }

    public SwitchableLambda(int changed, SavedCardUserEvent event, SavedCardUserState state, NavHostController navController, Function3 content) {
        this.mode = 0;
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.event = event;
        this.changed = changed;
    }
}
