/*
 * Composable callback that draws one of two screens depending on kind. Kind 0 draws
 * ChangeDeliveryScreens.FeatureTitle with first as the title string and second as the modifier.
 * Any other kind draws BalanceDueScreens.BalanceDueList with first as the list and second as its
 * callback.
 */
package app.ui.delivery;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.balancedue.BalanceDueScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The middle int is not stored; only i2 becomes the kind.
   */
  public ComposableDispatchLambda(Object obj, int i, int i2, Object obj2) {
    this.kind = i2;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    switch (this.kind) {
        case 0:
            ChangeDeliveryScreens.FeatureTitle(RecomposeScopeImplKt.updateChangedFlags(1), currentComposer, (Modifier)this.second, (String)this.first);
            return Unit.INSTANCE;

        default:
            BalanceDueScreens.BalanceDueList((List)this.first, (Function1)this.second, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
    }
  }
}
