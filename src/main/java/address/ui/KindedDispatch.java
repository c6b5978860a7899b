/*
 * Adapts two page-content composables to a callback taking a Composer and an int. The constructor
 * used decides the kind. The one taking the label-created events and state sets kind 0, which
 * later renders ShipmentResultContent. The one taking the review-and-pay event and state sets kind
 * 1, which renders ReviewAndPayContent. The state and events fields are typed Object and cast back
 * in invoke according to kind, so they must hold the types the constructor stored.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.label.ui.LabelCreatedPageState;
import app.label.ui.TorroTorCreatedPageUserEvents;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.payment.shipping.ReviewAndPayEvent;
import app.shipping3.ReviewAndPaySections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class KindedDispatch implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final Function3 content;
    public final Object state;
    public final Object events;

    public KindedDispatch(int i, TorroTorCreatedPageUserEvents labelCreatedPageUserEvents, LabelCreatedPageState labelCreatedPageState, NavHostController navController2, Function3 function3) {
        this.kind = 0;
        this.content = function3;
        this.state = labelCreatedPageState;
        this.events = labelCreatedPageUserEvents;
        this.navController = navController2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the review-and-pay branch; only the two constructors set
        // kind, and they set it to 0 or 1.
        switch (this.kind) {
            case 0:
                LabelCreatedPageState state = (LabelCreatedPageState) this.state;
                TorroTorCreatedPageUserEvents viewModel = (TorroTorCreatedPageUserEvents) this.events;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed mask passed on is always updateChangedFlags(1); the int received as
                // the second invoke argument does not change it.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                // Argument order differs from field order: flags first, then view model, state,
                // navController, composer and content.
                LabelCreatedScreenKt.ShipmentResultContent(a, viewModel, state, this.navController, composer, this.content);
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState state2 = (ReviewAndPayInitialUserState) this.state;
                ReviewAndPayEvent viewModel2 = (ReviewAndPayEvent) this.events;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here navController and composer come before content, and the view model and
                // state come last, which is a different order from the shipment-result call above.
                ReviewAndPaySections.ReviewAndPayContent(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer2, this.content, viewModel2, state2);
                return Unit.INSTANCE;
        }
    }

    public KindedDispatch(int i, NavHostController navController2, Function3 function3, ReviewAndPayEvent reviewAndPayEvent, ReviewAndPayInitialUserState reviewAndPayInitialUserState) {
        this.kind = 1;
        this.state = reviewAndPayInitialUserState;
        this.events = reviewAndPayEvent;
        this.navController = navController2;
        this.content = function3;
    }
}
