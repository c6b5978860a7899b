/*
 * When called with a Composer, renders LocationPager for the stored list, index and PagerState,
 * with updateChangedFlags(1) as the changed value.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerInvoker implements Function2 {
    public final ArrayList items;
    /**
     * Passed to LocationPager as its second argument, between the item list and the PagerState.
     */
    public final int index;
    public final PagerState pagerState;

    public PagerInvoker(ArrayList items, int index, PagerState pagerState, int unused) {
        this.items = items;
        this.index = index;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is null-checked through getClass and its value is dropped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocatorComposablesKt.LocationPager(items, index, pagerState, composer, changed);
        return Unit.INSTANCE;
    }
}
