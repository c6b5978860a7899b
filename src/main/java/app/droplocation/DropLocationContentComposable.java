/*
 * Replays the location options dialog composable with the captured inputs: a coroutine scope,
 * selection callback, store-locator state and events, location model, content lambda and Android
 * context. Compose can call it again with a fresh composer to recompose the dialog from the same
 * values.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropLocationContentComposable implements Function2 {
    public final CoroutineScope scope;
    public final Function1 onSelect;
    /**
     * Holds a StoreLocatorState, while state holds StoreLocatorEvents; locationOptionsDialog
     * receives callbacks before state.
     */
    public final StoreLocatorState callbacks;
    public final StoreLocatorEvents state;
    public final DropLocationModel location;
    public final Function3 content;
    public final Context context;

    public DropLocationContentComposable(CoroutineScope scope, Function1 onSelect, StoreLocatorState callbacks, StoreLocatorEvents state, DropLocationModel location, Function3 content, Context context, int unusedFlags) {
        this.scope = scope;
        this.onSelect = onSelect;
        this.callbacks = callbacks;
        this.state = state;
        this.location = location;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags sent on are always updateChangedFlags(1), regardless of the integer in
        // changedObj.
        DropLocationScreenKt.locationOptionsDialog(scope, onSelect, callbacks, state, location, content, context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
