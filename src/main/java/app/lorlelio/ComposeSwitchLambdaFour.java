/*
 * Adapts a two-argument Compose function to a call of ScreenContent. It passes the stored
 * preferences, callbacks and content, the Composer from the first argument, and a changed value
 * built from the stored flags. The second argument is not read.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.lambda.PreferenceCallbacks;
import preferencestate.PreferenceScreenState;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSwitchLambdaFour implements Function2 {

    public final PreferenceScreenState preferences;
    public final PreferenceCallbacks uiState;
    public final Function3 content;
    public final int flags;

    public ComposeSwitchLambdaFour(PreferenceScreenState preferences,
                                   PreferenceCallbacks uiState,
                                   Function3 content,
                                   int flags) {
        this.preferences = preferences;
        this.uiState = uiState;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Sets the lowest bit of the stored flags before calling updateChangedFlags; for example,
        // flags 6 becomes 7, and flags 7 stays 7.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LorleLioScreenKt.ScreenContent(this.preferences, this.uiState, this.content,
                (Composer) arg1,
                changed);
        return Unit.INSTANCE;
    }
}
