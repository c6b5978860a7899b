/*
 * A click action that goes back by calling navigateUp on the captured navigation controller; the
 * Boolean that call returns is dropped.
 */
package app.droplocation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackRunner implements Function0 {
    public final NavHostController navigator;

    public NavigateBackRunner(NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        navigator.navigateUp();
        return Unit.INSTANCE;
    }
}
