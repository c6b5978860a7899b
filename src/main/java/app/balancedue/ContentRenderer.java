/*
 * Compose lambda that, when invoked with a Composer, renders the balance-due content from the
 * navigation controller, item list and coroutine scope captured at construction; the fourth
 * constructor argument is not stored.
 */
package app.balancedue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda (Composer, Integer) that renders the balance-due content.
public final class ContentRenderer implements Function2 {
    public final NavController navController;
    public final List items;
    public final CoroutineScope scope;

    public ContentRenderer(NavController camera, List items, CoroutineScope scope, int unused) {
        this.navController = camera;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The change flags passed in are read but discarded; updateChangedFlags(1) supplies the
        // flags handed to BalanceDueContent, with 0 as its final argument.
        int c1 = RecomposeScopeImplKt.updateChangedFlags(1);
        BalanceDueScreens.BalanceDueContent(navController, items, scope, $composer, c1, 0);
        return Unit.INSTANCE;
    }
}
