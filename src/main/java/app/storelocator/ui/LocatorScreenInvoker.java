/*
 * Renders LocationSheetContent by passing on every stored value in constructor order, followed by
 * the Composer and a changed value. The stored values include the sheet and list state objects, a
 * coroutine scope and two separate flag words. The trailing int constructor argument is not
 * stored.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class LocatorScreenInvoker
        implements Function2 {
    public final String title;
    public final NavHostController navigator;
    public final SheetState sheetState;
    /**
     * This field is a CoroutineScope despite its name. It becomes LocationSheetContent's fourth
     * argument, right after the SheetState.
     */
    public final CoroutineScope state;
    public final StoreLocatorState info;
    public final StoreLocatorEvents results;
    public final LazyListState listState;
    public final Function3 content;
    public final Context context;
    public final StoreLocatorViewModel theme;
    /**
     * flags1 and flags2 go unchanged as LocationSheetContent's eleventh and twelfth arguments.
     * They are separate from the changed value computed in invoke.
     */
    public final int flags1;
    public final int flags2;

    public LocatorScreenInvoker(String title, NavHostController navigator, SheetState sheetState, CoroutineScope state, StoreLocatorState info, StoreLocatorEvents results, LazyListState listState, Function3 content, Context context, StoreLocatorViewModel theme, int flags1, int flags2, int unused) {
        this.title = title;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.state = state;
        this.info = info;
        this.results = results;
        this.listState = listState;
        this.content = content;
        this.context = context;
        this.theme = theme;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed value is always updateChangedFlags(1), no matter what flags1 or flags2 hold.
        // The Integer argument only gets a null check through getClass, and its value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocatorComposablesKt.LocationSheetContent(title, navigator, sheetState, state, info, results, listState, content, context, theme, flags1, flags2, composer, changed);
        return Unit.INSTANCE;
    }
}
