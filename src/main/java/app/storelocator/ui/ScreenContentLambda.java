/*
 * Keeps the full argument set for one SearchScreen call, from the navigation controller, three
 * strings, state and events through the value-change, back, confirm, dismiss and toggle callbacks
 * and the enabled flag, and replays it as a (Composer, Integer) function. invoke forwards the
 * fields in constructor order, appending the composer and flags derived from 1.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final NavHostController navController;
    public final String text;
    public final String title;
    public final String subtitle;
    public final StoreLocatorState state;
    public final StoreLocatorEvents events;
    public final Function1 onValueChange;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Passed to SearchScreen unchanged on every invoke; the field is final, so a different value
     * needs a new instance.
     */
    public final boolean enabled;
    public final Function1 onToggle;

    public ScreenContentLambda(NavHostController navController2, String text, String title, String subtitle, StoreLocatorState storeLocatorState, StoreLocatorEvents storeLocatorEvents, Function1 onValueChange, Function0 onBack, Function0 onConfirm, Function0 onDismiss, boolean enabled, Function1 onToggle, int i) {
        this.navController = navController2;
        this.text = text;
        this.title = title;
        this.subtitle = subtitle;
        this.state = storeLocatorState;
        this.events = storeLocatorEvents;
        this.onValueChange = onValueChange;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The same twelve stored values go out on each call, followed by the composer and flags
        // from updateChangedFlags(1); the changed argument is only cast.
        StoreLocatorComposables.SearchScreen(this.navController, this.text, this.title, this.subtitle, this.state, this.events, this.onValueChange, this.onBack, this.onConfirm, this.onDismiss, this.enabled, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
