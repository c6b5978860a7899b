/*
 * Keeps every argument of one LocationCard call, from the drop location and its index through the
 * navigation controller, events, action callback, context and view model, so Compose can replay
 * the card as a (Composer, Integer) function. Nothing is computed here; invoke passes each field
 * through in constructor order and adds the composer and adjusted flags.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.melronix.viewmodel.StoreLocatorViewModel;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

import storelocator.StoreLocatorEvents;

public final class DropLocationScreenLambda implements Function2 {
    public final DropLocationModel dropLocation;
    public final int index;
    public final NavHostController navController;
    public final int position;
    public final String label;
    public final StoreLocatorEvents events;
    public final Function3 onAction;
    public final Context context;
    public final StoreLocatorViewModel viewModel;
    /**
     * Changed mask supplied by the creator; it is reused on every invoke instead of the argument
     * Compose passes in.
     */
    public final int changed;

    public DropLocationScreenLambda(DropLocationModel dropLocationModel, int index, NavHostController navController, int position, String label, StoreLocatorEvents storeLocatorEvents, Function3 onAction, Context context, StoreLocatorViewModel storeLocatorViewModel, int changed) {
        this.dropLocation = dropLocationModel;
        this.index = index;
        this.navController = navController;
        this.position = position;
        this.label = label;
        this.events = storeLocatorEvents;
        this.onAction = onAction;
        this.context = context;
        this.viewModel = storeLocatorViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 keeps the stored bits and sets the lowest one, so 0 becomes 1 and 6 becomes
        // 7, before updateChangedFlags processes it.
        StoreLocationListsKt.LocationCard(this.dropLocation, this.index, this.navController, this.position, this.label, this.events, this.onAction, this.context, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
