/*
 * Replays FilterScreen.filterScreen with a stored NavController, title string and two ints
 * whenever it is invoked with a Composer, returning Unit and ignoring the int argument.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterHeaderComposable implements Function2 {
    public final NavController state;
    public final String title;
    public final int flags;
    public final int extra;

    /**
     * Constructor order differs from field order: the first int becomes flags and the second
     * becomes extra.
     */
    public FilterHeaderComposable(int i, int i2, NavController navController, String str) {
        this.state = navController;
        this.title = str;
        this.flags = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extra is passed unchanged as the last argument, while flags only feeds the changed
        // value.
        FilterScreen.filterScreen(this.state, this.title, composer, updateChangedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
