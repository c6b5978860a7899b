/*
 * Adapts a two-argument Compose function to one of two composables chosen by kind. Kind 0 renders
 * PreferenceToggle with target as a PreferenceFormState and content as a Function1; any other kind
 * renders EntryScreen. The Composer comes from the first argument, the second argument is not
 * read, and both calls pass updateChangedFlags(1).
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import entryscreen.EntryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;

import preferencestate.PreferenceFormState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import sharedstate.ScreenState;

public final class ComposeSwitchLambdaThree implements Function2 {

    public final Object target;
    public final Object content;
    public final int kind;

    /**
     * Parameter order is target, changed, kind, content. The changed value is not kept, and kind
     * decides which types target and content must hold.
     */
    public ComposeSwitchLambdaThree(Object target, int changed, int kind, Object content) {
        this.target = target;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg3) {
        switch (this.kind) {
            case 0:
                PreferenceFormKt.PreferenceToggle((PreferenceFormState) this.target, (Function1) this.content,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this path content is the NavBackStackEntry and target the ScreenState, the reverse of
                // what the field names suggest.
                EntryScreenKt.EntryScreen(
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        (NavBackStackEntry) this.content, (ScreenState) this.target, (Composer) arg1);
                return Unit.INSTANCE;
        }

    }
}
