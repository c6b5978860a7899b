/*
 * Start-up action for the package ID screen. It launches a refresh coroutine in the captured scope
 * with the form and that scope, then submits the shipper number held in the form's additional
 * option through the event object's submit callback.
 */
package app.shipping;

import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStartEffect implements Function0 {
    public final CoroutineScope scope;

    public final AdditionalOptionsUserEvent actions;

    public final AdditionalOptionsUserState form;

    public ScreenStartEffect(CoroutineScope scope, AdditionalOptionsUserEvent actions, AdditionalOptionsUserState form) {
        this.scope = scope;
        this.actions = actions;
        this.form = form;
    }

    @Override
    public final Object invoke() {
        AdditionalOptionsUserState additionaloptionsuserstate = this.form;
        CoroutineScope coroutinescope = this.scope;
        // The same scope serves both as the launch scope and as an argument to RefreshCoroutine.
        CoroutineLauncher.launch(coroutinescope, null, null, new PackageIdScreenKt.RefreshCoroutine(additionaloptionsuserstate, coroutinescope, null), 3);
        // This step runs after the launch call returns, and the shipper number is read from the
        // form at this point.
        this.actions.getOnSubmit().invoke(additionaloptionsuserstate.getAdditionalOption().shipperNumber);
        return (Object) Unit.INSTANCE;
    }
}
