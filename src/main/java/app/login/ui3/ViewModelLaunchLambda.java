/*
 * A no-argument callback that launches a coroutine in the captured scope, running FwsNavigator
 * with the captured SheetState. It returns whatever CoroutineLauncher.launch gives back rather
 * than Unit.
 */
package app.login.ui3;

import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchLambda implements Function0 {
    public final CoroutineScope scope;
    public final SheetState colors;

    /**
     * Note the parameter order: the SheetState comes first and the scope second, the reverse of
     * the field order.
     */
    public ViewModelLaunchLambda(SheetState enrollmentDialogState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.colors = enrollmentDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        SheetState enrollmentDialogState = this.colors;
        return CoroutineLauncher.launch(coroutineScope, null, null, new FwsNavigator(enrollmentDialogState, null), 3);
    }
}
