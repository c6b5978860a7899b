/*
 * When called with a Composer, renders LoginScreens.LoginContentWithDefaults with the stored
 * NavHostController, content callback, LabelState and event callbacks. The stored flags are passed
 * with bit 0 set.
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

public final class ContentInvoker1 implements Function2 {
    /**
     * Named modifier but typed NavHostController. It is LoginContentWithDefaults' first argument.
     */
    public final NavHostController modifier;
    public final Function3 content;
    public final LabelState state;
    public final GetLabelUserEvents callbacks;
    public final int flags;

    public ContentInvoker1(NavHostController modifier, Function3 content, LabelState state, GetLabelUserEvents callbacks, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // For example, stored flags 8 become 9 before updateChangedFlags. The Integer argument
        // only gets a getClass null check, and its value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginScreens.INSTANCE.LoginContentWithDefaults(modifier, content, state, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
