/*
 * A no-argument action that launches a coroutine built from the options state and scope, then
 * calls navigateUp on the stored navigation controller and returns Unit.
 */
package app.shipping;

import app.additionaloptions.AdditionalOptionsUserState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController model;
    public final AdditionalOptionsUserState state;

    public ModelAction(NavHostController model, AdditionalOptionsUserState state, CoroutineScope scope) {
        this.scope = scope;
        this.model = model;
        this.state = state;
    }

    @Override
    public Object invoke() {
        final AdditionalOptionsUserState s = this.state;
        final CoroutineScope sc = this.scope;
        UserStateLauncherAlt b = new UserStateLauncherAlt(s, sc, null);
        // The launcher gets the scope, two nulls, the block and 3, and its returned value is not
        // kept; navigateUp is only called after this.
        CoroutineLauncher.launch(sc, null, null, b, 3);
        this.model.navigateUp();
        return Unit.INSTANCE;
    }
}
