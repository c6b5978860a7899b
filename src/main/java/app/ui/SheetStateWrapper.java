/*
 * Re-renders UploadModalSheet from a captured SheetState, dismiss callback, UploadConfig content
 * and state-change callback each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetStateWrapper implements Function2 {
    public final SheetState sheetState;
    public final Function0 onDismiss;
    /**
     * An UploadConfig, passed as the sheet's third argument between the dismiss and state-change
     * callbacks.
     */
    public final UploadConfig sheetContent;
    public final Function1 onStateChange;

    // The trailing int is accepted but not stored; invoke always uses fixed flags.
    public SheetStateWrapper(SheetState sheetState, Function0 onDismiss, UploadConfig sheetContent, Function1 onStateChange, int changed) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.sheetContent = sheetContent;
        this.onStateChange = onStateChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fixed value 1 goes through updateChangedFlags, so the sheet gets the same flags on
        // every call.
        UploadSheetsKt.UploadModalSheet(this.sheetState, this.onDismiss, this.sheetContent, this.onStateChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
