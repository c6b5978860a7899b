/*
 * Renders UploadSheetsKt.UploadContent with a stored click callback, item list, UploadConfig and
 * change callback whenever Compose invokes it with a Composer.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentWithState implements Function2 {
    public final Function0 onClick;
    public final List items;
    public final UploadConfig state;
    public final Function1 onChange;

    public ListContentWithState(Function0 onClick, List items, UploadConfig state, Function1 onChange, int changed) {
        this.onClick = onClick;
        this.items = items;
        this.state = state;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 0 | 1 is 1, a fixed mask; the int passed to the constructor does not reach
        // UploadContent.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        // Arguments keep the stored order: onClick, items, state, onChange, then the Composer and
        // the mask.
        UploadSheetsKt.UploadContent(this.onClick, this.items, this.state, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
