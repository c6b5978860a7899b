/*
 * Keeps the arguments of the drop-location screen composable: a label, navigation controller,
 * content lambda, location model, store-locator state and events, and change flags. It reissues
 * that call with the composer Compose supplies, so the screen can be recomposed from the same
 * inputs.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropLocationComposable implements Function2 {
    public final String label;
    public final NavHostController navigator;
    public final Function3 content;
    public final DropLocationModel location;
    /**
     * Typed StoreLocatorState despite its name, while state beside it is StoreLocatorEvents;
     * dropLocationScreen takes callbacks before state.
     */
    public final StoreLocatorState callbacks;
    public final StoreLocatorEvents state;
    public final int changed;

    public DropLocationComposable(String label, NavHostController navigator, Function3 content, DropLocationModel location, StoreLocatorState callbacks, StoreLocatorEvents state, int changed) {
        this.label = label;
        this.navigator = navigator;
        this.content = content;
        this.location = location;
        this.callbacks = callbacks;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are the stored value with its lowest bit set, so 8 becomes 9, and then pass
        // through updateChangedFlags.
        DropLocationScreenKt.dropLocationScreen(label, navigator, content, location, callbacks, state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
