package app.login.ui3;

import androidx.compose.material3.j6_2;
import gs.I_2;
import gs.h_2;

import kotlin.jvm.functions.Function0;

/**
 * Action that launches FwsNavigator in the captured scope and returns the launch result, not Unit.
 */
public final class ViewModelLaunchLambda implements Function0 {
    public final I_2 scope;
    public final j6_2 colors;

    /**
     * Arguments arrive as (state, scope) but are stored as scope and colors.
     */
    public ViewModelLaunchLambda(j6_2 enrollmentDialogState, I_2 coroutineScope) {
        this.scope = coroutineScope;
        this.colors = enrollmentDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        I_2 coroutineScope = this.scope;
        j6_2 enrollmentDialogState = this.colors;
        return h_2.b(coroutineScope, null, null, new FwsNavigator(enrollmentDialogState, null), 3);
    }
}
