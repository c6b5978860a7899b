/*
 * Captures the inputs of the drop-location details composable: a navigation controller, location
 * model, store-locator events and state, Android context, selection and content callbacks, and a
 * title. It replays that call each time Compose invokes it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddressPickerComposable implements Function2 {
    public final NavHostController navigator;
    public final DropLocationModel location;
    public final StoreLocatorEvents state;
    public final Context context;
    public final Function1 onSelect;
    public final Function3 content;
    /**
     * Field names and types are crossed here: callbacks holds a StoreLocatorState and state holds
     * a StoreLocatorEvents. dropLocationDetails receives state third and callbacks seventh.
     */
    public final StoreLocatorState callbacks;
    public final String title;

    public AddressPickerComposable(NavHostController navigator, DropLocationModel location, StoreLocatorEvents state, Context context, Function1 onSelect, Function3 content, StoreLocatorState callbacks, String title, int unusedFlags) {
        this.navigator = navigator;
        this.location = location;
        this.state = state;
        this.context = context;
        this.onSelect = onSelect;
        this.content = content;
        this.callbacks = callbacks;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are always the constant 1 passed through updateChangedFlags, whatever integer
        // changedObj holds.
        DropLocationScreenKt.dropLocationDetails(navigator, location, state, context, onSelect, content, callbacks, title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
