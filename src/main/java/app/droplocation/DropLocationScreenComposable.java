/*
 * Captures all inputs of the store location card composable. These are the navigation controller,
 * location model, store-locator events and state, Android context, a bottom sheet state with a
 * coroutine scope, selection and content callbacks, a title and change flags. Invoking it with a
 * composer reruns storeLocationCard with those same values, so Compose can restart the card on
 * recomposition.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropLocationScreenComposable implements Function2 {
    public final NavHostController navigator;
    public final DropLocationModel location;
    public final StoreLocatorEvents state;
    public final Context context;
    /**
     * Named scaffoldState but typed SheetState; it goes to storeLocationCard just before scope.
     */
    public final SheetState scaffoldState;
    public final CoroutineScope scope;
    public final Function1 onSelect;
    public final Function3 content;
    /**
     * callbacks is a StoreLocatorState and state is a StoreLocatorEvents; the card receives state
     * third and callbacks ninth.
     */
    public final StoreLocatorState callbacks;
    public final String title;
    public final int changed;

    public DropLocationScreenComposable(NavHostController navigator, DropLocationModel location, StoreLocatorEvents state, Context context, SheetState scaffoldState, CoroutineScope scope, Function1 onSelect, Function3 content, StoreLocatorState callbacks, String title, int changed) {
        this.navigator = navigator;
        this.location = location;
        this.state = state;
        this.context = context;
        this.scaffoldState = scaffoldState;
        this.scope = scope;
        this.onSelect = onSelect;
        this.content = content;
        this.callbacks = callbacks;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest bit of the stored flags is always set, so a stored 6 reaches
        // updateChangedFlags as 7.
        DropLocationScreenKt.storeLocationCard(navigator, location, state, context, scaffoldState, scope, onSelect, content, callbacks, title, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
