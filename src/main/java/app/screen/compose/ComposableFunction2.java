/*
 * Captures a DataStateHandler.render call, with its DataState, four Function2 lambdas and two int
 * masks, so it can be composed again in a restarted scope. invoke passes the Composer it receives
 * plus both masks, but treats the two masks differently.
 */
package app.screen.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code DataStateHandler.render} with the captured
 * {@code DataState}, the four content lambdas and the updated changed flags.
 */
public final class ComposableFunction2 implements Function2 {

    public final DataState state;
    public final Function2 content;
    public final Function2 footer;
    public final Function2 header;
    public final Function2 actions;
    /**
     * The mask that is adjusted before being passed on; changedFlags is the one forwarded as is.
     */
    public final int flags;

    public ComposableFunction2(DataState state,
                               Function2 content,
                               Function2 footer,
                               Function2 header,
                               Function2 actions,
                               int flags,
                               int changedFlags) {
        this.state = state;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.actions = actions;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Declared after the constructor but assigned there like the other fields; it is passed to
     * render as the last argument without change.
     */
    public final int changedFlags;

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // Only flags gets its lowest bit set and goes through updateChangedFlags, so a stored 6
        // becomes 7 before that call, while changedFlags reaches render untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The four lambdas share the type Function2, so keep content, footer, header and actions
        // in this order; swapping them compiles but renders into the wrong slot.
        DataStateHandler.render(
                state,
                content,
                footer,
                header,
                actions,
                c,
                changedFlags,
                this.changedFlags);
        return Unit.INSTANCE;
    }
}
