/*
 * Holds the arguments of one CancelButton call and, when invoked with a composer, repeats that
 * call with the same modifier, scope, view model and callback.
 */
package app.membership3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableSectionLambda implements Function2 {
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final NameEditViewModel viewModel;
    public final Function0 function0;

    /**
     * Change flags from the original call, kept unchanged between invocations.
     */
    public final int changed;

    public ClickableSectionLambda(Modifier modifier, CoroutineScope coroutineScope, NameEditViewModel nameEditViewModel, Function0 function0, int i) {
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.viewModel = nameEditViewModel;
        this.function0 = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; the Integer is only
        // cast, never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, so a stored 4 is
        // passed in as 5.
        EditFullNameScreenKt.CancelButton(this.modifier, this.scope, this.viewModel, this.function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
