/*
 * Replays the four-value EditFullNameScreen overload, with the name edit view model, a
 * one-argument callback, a coroutine scope and a zero-argument callback, each time it is invoked
 * with a composer.
 */
package app.membership3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.enrollment2.NameEditViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionActionLambda implements Function2 {
    public final NameEditViewModel viewModel;
    public final Function1 function1;
    public final Function0 function0;
    public final CoroutineScope scope;

    // The int argument is not kept; invoke passes fixed flags
    public SectionActionLambda(NameEditViewModel nameEditViewModel, Function1 function1, CoroutineScope coroutineScope, Function0 function0, int i) {
        this.viewModel = nameEditViewModel;
        this.function1 = function1;
        this.scope = coroutineScope;
        this.function0 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; a second argument that is not an Integer fails the cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored values go out in the constructor's order, and the flags come from the constant 1
        // via updateChangedFlags.
        EditFullNameScreenKt.EditFullNameScreen(this.viewModel, this.function1, this.scope, this.function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
