/*
 * Marks a popUpTo as inclusive, so the target destination is popped along with everything above
 * it.
 */
package app.navigation.screens;

import androidx.navigation.PopUpToBuilder;
public final class SetFlagTrueAction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((PopUpToBuilder) arg).setInclusive(true);
        return kotlin.Unit.INSTANCE;
    }
}
