package app.account.ui;

import composestate.ComposeUtils;

import androidx.compose.runtime.Composer;

import navigation.NavController2;

import tasks.TaskScope;

import quatetor.QuateTorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper for ActionButton. The trailing int is ignored and only bit 1 is passed.
 */
public final class NavigatorScopeScreen implements Function2 {
    public final NavController2 navController;
    public final TaskScope scope;
    public final QuateTorState state;

    public NavigatorScopeScreen(NavController2 navController2, TaskScope taskScope, QuateTorState quateTorState, int i) {
        this.navController = navController2;
        this.scope = taskScope;
        this.state = quateTorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(1);
        ActivationScreensKt.ActionButton(this.navController, this.scope, this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
