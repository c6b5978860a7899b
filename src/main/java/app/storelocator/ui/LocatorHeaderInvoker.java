package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

/**
 * When called with a Composer, renders DropLocationList. It passes on the stored navigator,
 * locator state, events, title, content callback, Android context and StoreLocatorViewModel in the
 * order the constructor received them. The trailing int constructor argument is not stored.
 */
public final class LocatorHeaderInvoker implements Function2 {
    public final NavHostController navigator;
    public final StoreLocatorState info;
    public final StoreLocatorEvents results;
    public final String title;
    public final Function3 content;
    public final Context context;
    public final StoreLocatorViewModel theme;

    public LocatorHeaderInvoker(NavHostController navigator, StoreLocatorState info, StoreLocatorEvents results, String title, Function3 content, Context context, StoreLocatorViewModel theme, int unused) {
        this.navigator = navigator;
        this.info = info;
        this.results = results;
        this.title = title;
        this.content = content;
        this.context = context;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Every call uses updateChangedFlags(1) as the changed value, whatever the caller passes.
        // The second argument is only checked to be non-null through getClass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // DropLocationList gets the Composer and the changed value as its last two arguments,
        // after all stored values.
        StoreLocationListsKt.DropLocationList(navigator, info, results, title, content,
                context, theme, composer, changed);
        return Unit.INSTANCE;
    }
}
