/*
 * Recomposition callback that redraws one date group through TrackTabKt.DateGroup, passing the map
 * entry, home view model, navigation host, scope, content lambda, index and count it captured. The
 * view model is held in a field named state. The host is kept as a NavController but cast to
 * NavHostController on each call, so a plain NavController fails there.
 */
package app.home;

import java.util.Map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HomeSectionRenderer implements Function2 {
    public HomeSectionRenderer(Map.Entry entry, HomeViewModel state, NavController host, CoroutineScope scope, Function3 content, int index, int count, int flags) {
        this.entry = entry;
        this.state = state;
        this.host = host;
        this.scope = scope;
        this.content = content;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The forced bit is added to the captured flags, so flags 2 gives 3 before
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TrackTabKt.DateGroup(this.entry, this.state, (NavHostController) this.host, this.scope, this.content, this.index, this.count, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final Map.Entry entry;
    public final HomeViewModel state;
    public final NavController host;
    public final CoroutineScope scope;
    public final Function3 content;
    public final int index;
    public final int count;
    public final int flags;
}
