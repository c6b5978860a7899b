/*
 * Replays ReviewAndPayContent.FooterSection with a Modifier and the view state captured at
 * construction; it has the same shape as ModifierUpdater0 but targets the footer.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ModifierUpdater1 implements Function2 
{
    public final Modifier modifier;
    public final ReviewAndPayInitialUserState viewState;
    /**
     * Change bits from the original call, reused as they are as the base for every replay.
     */
    public final int changedFlags;

    public ModifierUpdater1(int changedFlags, Modifier modifier, ReviewAndPayInitialUserState viewState) 
   {
        this.modifier = modifier;
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

   @Override
   public final Object invoke(Object composer, Object changed) 
   {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Bit 0 forces the body to run; updateChangedFlags normalises the other bits, and
        // FooterSection receives the result first, ahead of the composer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewAndPayContent.FooterSection(changedFlags, composer2, modifier, viewState);
        return Unit.INSTANCE;
    }
}
