/*
 * Recomposition body for ValueChangeContent, replaying the captured value-change and item-click
 * callbacks and the caller's changed mask with the composer from invoke. The second invoke
 * argument is ignored.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueChangeLambda implements Function2 {
    public final Function1 $onValueChange;
    public final Function0 $onItemClick;
    /**
     * Last constructor argument. Unlike the callbacks, it is adjusted before reuse.
     */
    public final int $$changed;

    public ValueChangeLambda(Function1 k2, Function0 a2, int n10) {
        this.$onValueChange = k2;
        this.$onItemClick = a2;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The stored mask is ORed with 1 before updateChangedFlags. For example, 8 becomes 9.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ValueChangeContentKt.ValueChangeContent(this.$onValueChange, this.$onItemClick, composer, n10);
        return Unit.INSTANCE;
    }
}
