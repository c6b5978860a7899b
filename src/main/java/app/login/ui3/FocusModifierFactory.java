/*
 * Chains focus-change listening and focus requesting onto a given modifier.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.jvm.functions.Function1;

public final class FocusModifierFactory {
    public static Modifier focusableModifier(Composer composer, boolean enabled, Modifier baseModifier, Function1 focusListener, FocusRequester focusRequester) {
        // Compares enabled with the value stored at this point of the composition and records it.
        composer.changed(enabled);
        // onFocusChanged is applied to the base first, and focusRequester is appended after it in
        // the chain.
        Modifier modifier = FocusRequesterModifierKt.focusRequester(FocusChangedModifierKt.onFocusChanged(baseModifier, focusListener), focusRequester);
        return modifier;
    }
}
