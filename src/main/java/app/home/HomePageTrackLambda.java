/*
 * Keeps every argument of DeliveredContentKt.ShipFromRow so that Compose can run that row again.
 * These include two MutableState holders, the navigator, a context, a tracking item, a coroutine
 * scope, two texts, a click handler, a content slot and the view model. invoke only casts the
 * composer and forwards the captured values with a new changed mask.
 */
package app.home;

import android.content.Context;
import app.account3.HomeViewModel;
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomePageTrackLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final CoroutineScope scope;
    public final Function0 onClick;
    public final NavHostController navigator;
    public final MutableState flagState;
    public final HomeViewModel state;
    public final Context context;
    public final Function3 content;
    public final MutableState visibleState;
    /**
     * Passed to ShipFromRow as its first argument, not as the changed mask.
     */
    public final int changedFlags;
    public final HomePageTrackItem trackItem;

    public HomePageTrackLambda(int changedFlags, int i, MutableState flagState, MutableState visibleState, NavHostController navigator, Context context, HomePageTrackItem trackItem, CoroutineScope scope, String title, String subtitle, Function0 onClick, Function3 content, HomeViewModel state) {
        this.title = title;
        this.subtitle = subtitle;
        this.scope = scope;
        this.onClick = onClick;
        this.navigator = navigator;
        this.flagState = flagState;
        this.state = state;
        this.context = context;
        this.content = content;
        this.visibleState = visibleState;
        this.changedFlags = changedFlags;
        this.trackItem = trackItem;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        // The changed mask is built from the constant 1, and the trailing 0 goes to ShipFromRow's
        // last parameter.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order follows ShipFromRow: the two MutableState values come before the
        // navigator, and the composer and masks come after the view model.
        DeliveredContentKt.ShipFromRow(changedFlags, flagState, visibleState, navigator, context, trackItem, this.scope, this.title, subtitle, onClick, content, state, c, metadata, 0);
        return Unit.INSTANCE;
    }
}
