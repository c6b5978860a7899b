/*
 * Recomposition lambda holding two untyped values whose meaning depends on kind. Kind 0 treats
 * them as two Function0 callbacks for ProfileScreens.ConfirmDialog. Any other kind treats them as
 * an EditEmailViewModel and an InputWrapper for EditEmailScreenKt.AnimatedLoadingOverlay. Both
 * branches pass updateChangedFlags(1) and return Kotlin's Unit.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coroutines2.EditEmailViewModel;
import app.deleteprofile.EditEmailScreenKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeAction5 implements Function2 {

    public final Object first;

    public final Object second;

    public final int kind;

    /**
     * The int i is dropped, and kind sits between the two values, so calls read first, ignored
     * int, kind, second.
     */
    public ContentRecomposeAction5(Object first, int i, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).getClass();
                // A wrong type in first or second surfaces here as ClassCastException, not at
                // construction.
                Function0 function1 = (Function0)first;
                Function0 function0 = (Function0)second;
                ProfileScreens.ConfirmDialog(function1, function0, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).getClass();
                EditEmailViewModel emailViewmodel = (EditEmailViewModel) this.first;
                InputWrapper inputWrapper = (InputWrapper) this.second;
                EditEmailScreenKt.AnimatedLoadingOverlay(emailViewmodel, inputWrapper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
