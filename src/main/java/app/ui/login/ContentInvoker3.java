/*
 * When called with a Composer, renders LoginScreens.LazyListContent for the stored content
 * callback, LabelState and event callbacks. The trailing int constructor argument is not stored.
 */
package app.ui.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import label.ui.GetLabelUserEvents;
import label.ui.LabelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentInvoker3 implements Function2 {
    public final Function3 content;
    public final LabelState state;
    public final GetLabelUserEvents callbacks;

    public ContentInvoker3(Function3 content, LabelState state, GetLabelUserEvents callbacks, int unused) {
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Unlike ContentInvoker1 and ContentInvoker2, this class keeps no flags, so the changed
        // value is always updateChangedFlags(1). The second argument only gets a null check.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreens.INSTANCE.LazyListContent(content, state, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
