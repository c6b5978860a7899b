/*
 * Re-renders TutorialPage.ScreenHeader with a held title string, navigation controller and mutable
 * state.
 */
package app.home;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final int $$changed;
    public final MutableState f$0;
    public final NavController f$1;
    public final String f$2;

    /**
     * The constructor takes the string, controller, state and changed value in the same order the
     * call in invoke uses.
     */
    public TitleContent(String str, NavController navController, MutableState mutableState2, int i) {
        this.f$0 = mutableState2;
        this.f$1 = navController;
        this.f$2 = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed value first; e.g. 2 becomes 3 before
        // updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NavController navController = this.f$1;
        String str = this.f$2;
        TutorialPage.ScreenHeader(str, navController, this.f$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
