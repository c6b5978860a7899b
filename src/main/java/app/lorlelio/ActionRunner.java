/*
 * Zero-argument callback that runs one of two actions, chosen by the id given at construction. Id
 * 0 clears a text state and reports the empty text to the preference callbacks. Any other id
 * starts a home refresh coroutine in the given scope. invoke casts the two Object fields by that
 * id, so each id must be paired with matching argument types.
 */
package app.lorlelio;

import app.account3.HomeViewModel;
import app.home.MembershipHoldTracker;
import app.lambda.PreferenceCallbacks;

import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int $classId;
    public final Object $firstArg;
    public final Object $secondArg;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.$classId = i;
        this.$firstArg = obj;
        this.$secondArg = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A wrong pairing of id and arguments fails here with ClassCastException, not at
        // construction.
        switch (this.$classId) {
            case 0:
                PreferenceCallbacks preferenceCallbacks = (PreferenceCallbacks) this.$firstArg;
                ((MutableState) this.$secondArg).setValue("");
                preferenceCallbacks.onTextChanged.invoke("");
                return Unit.INSTANCE;
            default:
                CoroutineScope launchScope = (CoroutineScope) this.$firstArg;
                HomeViewModel homeViewModel = (HomeViewModel) this.$secondArg;
                CoroutineLauncher.launch(launchScope, null, null, new MembershipHoldTracker.RefreshCoroutine(homeViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
