/*
 * Holds the arguments of one SaveButton call, with its one-argument callback, modifier, scope and
 * view model, and repeats that call with a given composer each time it is invoked.
 */
package app.membership3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionLambda implements Function2 {
    public final Function1 function1;
    public final Modifier modifier;
    public final CoroutineScope scope;
    public final NameEditViewModel viewModel;

    /**
     * Flags from the original call; the same value is reused on every invocation.
     */
    public final int changed;

    public ComposeSectionLambda(Function1 function1, Modifier modifier, CoroutineScope coroutineScope, NameEditViewModel nameEditViewModel, int i) {
        this.function1 = function1;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.viewModel = nameEditViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the second argument is cast to Integer and otherwise ignored,
        // so anything else fails the cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the lowest bit, so a stored 0 becomes 1, before the value goes through
        // updateChangedFlags.
        EditFullNameScreenKt.SaveButton(this.function1, this.modifier, this.scope, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
