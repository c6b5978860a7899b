/*
 * Recomposition callback that redraws a group of tracked items with TrackTabKt.TrackGroupItems. It
 * hands over the captured scope, navigation host, home view model, count, item list, content
 * lambda and flags. The two int fields play separate roles: flags is an ordinary argument to that
 * function, while changed becomes its changed-flags.
 */
package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackListRenderer implements Function2 {
    public TrackListRenderer(CoroutineScope scope, NavController navigator, HomeViewModel host, int count, List items, Function3 content, int flags, int changed) {
        this.scope = scope;
        this.navigator = navigator;
        this.host = host;
        this.count = count;
        this.items = items;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changedArg) {
        Composer composer = (Composer)rawComposer;
        ((Number)changedArg).intValue();
        // changed 16 becomes 17 after the forced bit is OR-ed in, then goes through
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The navigator field is cast to NavHostController, so at runtime it must be a
        // NavHostController.
        TrackTabKt.TrackGroupItems(this.scope, (NavHostController) this.navigator, this.host, this.count, this.items, this.content, this.flags, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final CoroutineScope scope;
    public final NavController navigator;
    public final HomeViewModel host;
    public final int count;
    public final List items;
    public final Function3 content;
    public final int flags;
    public final int changed;
}
