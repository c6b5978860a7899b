/*
 * Recomposition callback that redraws the home screen through HomeScreenKt4.HomeScreen. It passes
 * ten values captured at construction: the navigation host, home view model, content lambda,
 * back-stack entry, feature view model, two environments, a visibility state, a globalization
 * event and a coroutine scope. All fields are final and are passed in constructor order, so each
 * invocation repeats the same call and only the composer and changed-flags differ.
 */
package app.home;

import app.account3.HomeViewModel;
import app.globalization.GlobalizationEvent;
import app.settings4.FeatureViewModel;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class TrackingContentRenderer implements Function2 {
    public TrackingContentRenderer(NavController host, HomeViewModel navigator, Function3 content, NavBackStackEntry tracker, FeatureViewModel request, DefaultEnvironment status, DefaultVAEnvironment details, MutableState visible, GlobalizationEvent theme, CoroutineScope scope, int flags) {
        this.host = host;
        this.navigator = navigator;
        this.content = content;
        this.tracker = tracker;
        this.request = request;
        this.status = status;
        this.details = details;
        this.visible = visible;
        this.theme = theme;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The changed argument is unboxed but not used. Instead, the captured flags with bit 1
        // forced are normalised by updateChangedFlags, so flags 2 gives 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Unlike the other home renderers, this one passes host as a NavController without a cast.
        HomeScreenKt4.HomeScreen(this.host, this.navigator, this.content, this.tracker, this.request, this.status, this.details, this.visible, this.theme, this.scope, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final NavController host;
    public final HomeViewModel navigator;
    public final Function3 content;
    public final NavBackStackEntry tracker;
    public final FeatureViewModel request;
    public final DefaultEnvironment status;
    public final DefaultVAEnvironment details;
    public final MutableState visible;
    public final GlobalizationEvent theme;
    public final CoroutineScope scope;
    public final int flags;
}
