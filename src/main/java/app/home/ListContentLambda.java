/*
 * Restart block for TrackTabPartsKt.GroupedTrackingCards that replays the call with the Composer
 * handed to invoke. It captures a navigation controller, a two-argument content function, a list,
 * an index, the view model, a three-argument slot, a coroutine scope and two int masks.
 */
package app.home;

import java.util.List;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentLambda implements Function2 {
    public final NavController navigator;
    public final Function2 content;
    public final List items;
    public final int index;
    public final HomeViewModel viewModel;
    public final Function3 contentSlot;
    public final CoroutineScope scope;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * i2 is later passed unchanged as an ordinary argument, while i3 is the mask that gets its
     * lowest bit set and goes last.
     */
    public ListContentLambda(NavController navController, Function2 function2, List list, int i, HomeViewModel homeViewModel, Function3 function3, CoroutineScope scope, int i2, int i3) {
        this.navigator = navController;
        this.content = function2;
        this.items = list;
        this.index = i;
        this.viewModel = homeViewModel;
        this.contentSlot = function3;
        this.scope = scope;
        this.changedFlags = i2;
        this.extraFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags1) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags1).intValue();

        // extraFlags, not changedFlags, becomes the updated mask, and changedFlags keeps its own
        // argument slot untouched.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
        TrackTabPartsKt.GroupedTrackingCards(this.navigator, this.content, this.items, this.index, this.viewModel, this.contentSlot, this.scope, this.changedFlags, composer, i);
        return Unit.INSTANCE;
    }
}
