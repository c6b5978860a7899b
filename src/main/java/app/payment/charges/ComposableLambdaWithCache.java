package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.labelpage.GuestLabelCreatedPageUserState;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A composable Function2 that renders ShipTrackingContent.showContent. It passes the stored
 * NavHostController, content lambda, guest page state and coroutine scope, along with the composer
 * it receives as its first argument. The changed mask comes from updateChangedFlags(1). The
 * constructor's final int is not stored, so it has no effect on rendering.
 */
public final class ComposableLambdaWithCache implements Function2{

    /**
     * The NavHostController, passed as the first argument of showContent.
     */
    public final NavHostController model;
    public final Function3 content;
    public final GuestLabelCreatedPageUserState cache;
    public final CoroutineScope scope;
    public ComposableLambdaWithCache(NavHostController navController2, Function3 function3, GuestLabelCreatedPageUserState cache, CoroutineScope scope, int actionHandler) {
        model = navController2;
        content = function3;
        this.cache = cache;
        this.scope = scope;
    }

    public Object invoke(Object v1, Object v2) {
        // Casts the first argument to Composer; any other type throws ClassCastException.
        Composer composer = (Composer) v1;
        Integer num = (Integer) v2;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipTrackingContent.showContent(model, content, cache, scope, composer, changed);
        return Unit.INSTANCE;
    }
}
