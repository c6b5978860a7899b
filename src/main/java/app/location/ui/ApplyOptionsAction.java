/*
 * Acts as a no-argument click callback that starts the location option selection flow in the
 * background. Invoking it launches a coroutine in the captured scope. That coroutine calls
 * selectLocationAction with the nine captured UI values and its continuation. All fields are
 * final, so each invocation launches a new task with the same inputs.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import androidx.compose.material3.BottomSheetScaffoldState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyOptionsAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final String title;
    public final String subtitle;
    public final BottomSheetScaffoldState sheetState;
    public final String selection;
    public final List options;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Function2 content;

    /**
     * Stores each argument unchanged, with no null checks; a null only shows up when the launched
     * task uses it.
     */
    public ApplyOptionsAction(CoroutineScope scope, Function0 onDismiss, String title, String subtitle, BottomSheetScaffoldState sheetState, String selection,
            List options, String primaryLabel, String secondaryLabel, Function2 content) {
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.title = title;
        this.subtitle = subtitle;
        this.sheetState = sheetState;
        this.selection = selection;
        this.options = options;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passes all captured values to the task, and the launch flag 3 is kept as it stands.
        // Returns as soon as the task is launched; the work finishes later.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> SelectLocationActionKt.selectLocationAction(onDismiss, title, subtitle, sheetState, selection, options, primaryLabel, secondaryLabel, content, continuation), 3);
        return Unit.INSTANCE;
    }
}
