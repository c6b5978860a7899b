/*
 * Holds the inputs of PackageReviewKt.PackageProtectionSection (options state, event callbacks, a
 * FocusRequester and a click action) together with a changed-flag value. Whenever it is invoked
 * with a Composer it redraws that section from them, ignoring the second argument.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRendererWithFocus implements Function2 {
    /**
     * Taken as the last constructor argument, but used only to derive the flags in invoke.
     */
    public final int changedFlags;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callback;
    public final FocusRequester focusModifier;
    public final Function0 onClick;

    public ContentRendererWithFocus(AdditionalOptionsUserState state,
                                    AdditionalOptionsUserEvent callback,
                                    FocusRequester focusModifier,
                                    Function0 onClick,
                                    int changedFlags) {
        this.state = state;
        this.callback = callback;
        this.focusModifier = focusModifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer changed = (Composer) first;
        // The lowest bit is set before updateChangedFlags; for example, a stored 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PackageReviewKt.PackageProtectionSection(this.state, this.callback, this.focusModifier, this.onClick, changed, flags);
        return Unit.INSTANCE;
    }
}
