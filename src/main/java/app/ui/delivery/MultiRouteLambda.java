/*
 * Composable callback in which the kind picks the screen piece drawn with the single captured
 * value. Kind 0 draws a filled button bound to a MutableState, 1 a date card for a string, 2 a
 * privacy option for the sign-up view model, and any other kind a street section for the ship-to
 * view model. The value is cast per branch, so it must match the kind chosen at construction.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.emailverification.SignUpViewModel;
import app.shipping.ui.ShipToViewModel;
import app.signup3.PrivacyScreens;
import app.screens.DateCardKt;
import app.shipping.address.AddressFormScreensKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiRouteLambda implements Function2 {
  public final int kind;
  public final Object value;

  public MultiRouteLambda(int i, int i2, Object obj) {
    this.kind = i2;
    this.value = obj;
  }

  @Override
  public final Object invoke(Object v0, Object v1) {
    Composer currentComposer = (Composer)v0;
    switch (this.kind) {
        case 0:
            // Only this branch passes 7 to updateChangedFlags; the others pass 1.
            TrackingCards.renderFilledButton((MutableState)this.value, currentComposer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;

        case 1:
            DateCardKt.showDateCard((String)this.value, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;

        case 2:
            PrivacyScreens.SelectableOption((SignUpViewModel)this.value, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;

        default:
            AddressFormScreensKt.StreetsSection((ShipToViewModel)this.value, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
    }
  }
}
