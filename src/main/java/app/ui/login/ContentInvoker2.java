/*
 * Renders LoginScreens.LoginContent with the stored NavHostController, content callback,
 * LabelState and event callbacks. It matches ContentInvoker1 except for the function it calls and
 * the intValue unboxing of the second argument.
 */
package app.ui.login;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import label.ui.GetLabelUserEvents;
import label.ui.LabelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentInvoker2 implements Function2 {
    /**
     * Typed NavHostController despite the name modifier. It is LoginContent's first argument.
     */
    public final NavHostController modifier;
    public final Function3 content;
    public final LabelState state;
    public final GetLabelUserEvents callbacks;
    public final int flags;

    public ContentInvoker2(NavHostController modifier, Function3 content, LabelState state, GetLabelUserEvents callbacks, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on, so stored flags 2 reach updateChangedFlags as 3. intValue throws on
        // a null second argument, and its value is discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginScreens.INSTANCE.LoginContent(modifier, content, state, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
