/*
 * Replays BoxSizeScreens.TabRow with the tab items, the selected tab index and a PagerState.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final List items;

    /**
     * Index passed through as given; this class does not check it against the size of items.
     */
    public final int selectedTab;

    public final PagerState pagerState;

    /**
     * The trailing int is not kept; TabRow always receives the constant flag 1.
     */
    public PagerContent(List items, int selectedTab, PagerState pagerState, int value) {
        this.items = items;
        this.selectedTab = selectedTab;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        BoxSizeScreens.TabRow(items, selectedTab, pagerState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
