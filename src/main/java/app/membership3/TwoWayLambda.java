/*
 * Holds three untyped objects and a kind and, when called with a Composer, casts them for one of
 * two composables. Kind 0 treats them as an InputWrapper, a NameEditViewModel and a FocusRequester
 * for NameVariation2Field. Any other kind treats all three as Function0 actions for
 * HomeScreenKt4.HomeActions.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;
import app.home.HomeScreenKt4;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoWayLambda implements Function2 {
    public final int kind;
    public final java.lang.Object first;
    public final Object second;
    public final java.lang.Object third;
    /**
     * kind is the last constructor argument, and the int just before it is not stored.
     */
    public TwoWayLambda(java.lang.Object a, java.lang.Object object8, java.lang.Object lambdaVar, int i, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = object8;
        this.third = lambdaVar;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        switch(this.kind) {
            case 0:
                EditFullNameScreenKt.NameVariation2Field((InputWrapper)this.first, (NameEditViewModel)this.second, (FocusRequester)this.third, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                // The three objects keep their constructor order, so swapping them at construction
                // swaps the actions passed to HomeActions.
                HomeScreenKt4.HomeActions((Function0)this.first, (Function0)this.second, (Function0)this.third, (Composer)a, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
        }
    }
}
