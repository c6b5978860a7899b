/*
 * Renders LocationList by passing on the stored navigator, locator state, events, LazyListState,
 * title, content callback, context and view model in constructor order, then the Composer and a
 * changed value.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class PagedLocatorInvoker implements Function2 {
    public final NavHostController navigator;
    public final StoreLocatorState info;
    public final StoreLocatorEvents results;
    /**
     * The same LazyListState instance goes to LocationList on every call, so the scroll position
     * it holds stays the same across re-renders.
     */
    public final LazyListState listState;
    public final String title;
    public final Function3 content;
    public final Context context;
    public final StoreLocatorViewModel theme;

    public PagedLocatorInvoker(NavHostController navigator, StoreLocatorState info, StoreLocatorEvents results, LazyListState listState, String title, Function3 content, Context context, StoreLocatorViewModel theme, int unused) {
        this.navigator = navigator;
        this.info = info;
        this.results = results;
        this.listState = listState;
        this.title = title;
        this.content = content;
        this.context = context;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed value is always updateChangedFlags(1). The second argument is ignored apart
        // from the getClass null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocationListsKt.LocationList(navigator, info, results, listState, title, content, context, theme, composer, changed);
        return Unit.INSTANCE;
    }
}
