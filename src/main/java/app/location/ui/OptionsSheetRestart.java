/*
 * Re-invokes OptionsSheet when Compose restarts its recompose scope. It passes the captured
 * scaffold state, option list, coroutine scope, title, subtitle, dismiss callback, enabled flag
 * and content lambda.
 */
package app.location.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OptionsSheetRestart implements Function2 {
    public final BottomSheetScaffoldState sheetState;
    public final List options;
    public final CoroutineScope scope;
    public final String title;
    public final String subtitle;
    public final Function0 onDismiss;
    /**
     * Captured once, so every restart replays this value; a different enabled state needs a new
     * instance.
     */
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    public OptionsSheetRestart(BottomSheetScaffoldState sheetState, List options, CoroutineScope scope, String title, String subtitle, Function0 onDismiss,
            boolean enabled, Function2 content, int changed) {
        this.sheetState = sheetState;
        this.options = options;
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // For changed 8 the force bit turns the argument into 9, so the restarted OptionsSheet
        // runs instead of being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // title and subtitle are both Strings, so swapping them here would compile silently.
        LocationScreenCoreKt.OptionsSheet(this.sheetState, options, this.scope, title, subtitle, onDismiss, enabled, content, composer, flags);
        return Unit.INSTANCE;
    }
}
