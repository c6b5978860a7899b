/*
 * Calls HomeTutorialKt.TutorialBottomButton with a stored navigation controller, coroutine scope,
 * home view model and two booleans each time Compose invokes it with a Composer.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionB implements Function2 {
    public final NavController item;
    public final boolean enabled;
    public final boolean expanded;
    public final CoroutineScope model;
    public final HomeViewModel listener;

    public ComposableActionB(int changed, NavController item, CoroutineScope model, HomeViewModel listener, boolean enabled, boolean expanded) {
        this.item = item;
        this.enabled = enabled;
        this.expanded = expanded;
        this.model = model;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The second argument is only cast to Integer, so a non-Integer throws ClassCastException
        // and null throws NullPointerException; its value does not reach the callee.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 1 | 1 is 1, so the mask passed through updateChangedFlags is the same whatever the
        // caller sends.
        int flags = 1 | 1;
        HomeTutorialKt.TutorialBottomButton(this.item, this.model, this.listener, this.enabled, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
