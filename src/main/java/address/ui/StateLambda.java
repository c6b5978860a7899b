/*
 * Composable callback that shows the user-state section. It passes the captured page state and
 * events object, the received Composer and the fixed changed mask updateChangedFlags(1) to
 * UserStateContent.showUserState.
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.label.ui.LabelCreatedPageState;
import app.label.ui.TorroTorCreatedPageUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final LabelCreatedPageState state;
    public final TorroTorCreatedPageUserEvents viewModel;

    public StateLambda(LabelCreatedPageState labelCreatedPageState, TorroTorCreatedPageUserEvents labelCreatedPageUserEvents, int i) {
        this.state = labelCreatedPageState;
        this.viewModel = labelCreatedPageUserEvents;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first invoke argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException.
        UserStateContent.showUserState(this.state, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
