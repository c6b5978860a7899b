/*
 * Re-runs UploadSheetsKt.AddFileButton with a stored click callback and a captured changed mask
 * whenever Compose invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContentB implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public CallbackContentB(int changed, Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Setting the lowest bit turns a captured 0 into 1 and leaves an odd mask such as 5 as 5,
        // before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UploadSheetsKt.AddFileButton(this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
