/*
 * Reruns DalleNorScreen.renderPaymentSection with only the composer, since that composable takes
 * no captured arguments.
 */
package app.ui.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for {@link DalleNorScreen#renderPaymentSection}.
 */
public final class EmptyRecomposeLambda implements Function2<Composer, Integer, Unit> {

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Fails with NullPointerException on a null Integer; the mask is always built from the
        // constant 1.
        num.getClass();
        DalleNorScreen.renderPaymentSection(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
