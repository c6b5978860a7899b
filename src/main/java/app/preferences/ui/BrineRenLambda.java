/*
 * Wraps one call to BrineRenScreens.AuthorizeEnrollmentScreen as a function of a Composer and an
 * Int. Every argument is captured at construction, so the Compose runtime can run that screen
 * again with the same inputs when its scope recomposes.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BrineRenLambda implements Function2 {
    public final BrineRenResponse instructions;
    public final NavHostController navigator;
    public final Function3 content;
    public final String title;
    public final boolean enabled;
    /**
     * Changed mask from the original call; it is adjusted before each reuse.
     */
    public final int changedFlags;
    /**
     * Second int handed to the screen exactly as captured, unlike changedFlags.
     */
    public final int stateFlags;

    public BrineRenLambda(BrineRenResponse brineRenResponse, NavHostController navController2, Function3 function3, String str, boolean z, int i, int i2) {
        this.instructions = brineRenResponse;
        this.navigator = navController2;
        this.content = function3;
        this.title = str;
        this.enabled = z;
        this.changedFlags = i;
        this.stateFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BrineRenResponse brineRenResponse = this.instructions;
        NavHostController navController2 = this.navigator;
        Function3 function3 = this.content;
        String str = this.title;
        boolean z = this.enabled;
        // Sets the lowest bit of the captured mask and then normalises it; for example, a captured
        // 6 becomes 7 before it goes through updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BrineRenScreens.AuthorizeEnrollmentScreen(brineRenResponse, navController2, function3, str, z, composer, i, this.stateFlags);
        return Unit.INSTANCE;
    }
}
