/*
 * Holds a ResourceState, DeliveryCallbacks, CheckoutState and UserDataPreference and, each time
 * Compose invokes it with a composer, renders GuidContent with those four values in that order.
 * All four are final, so every call renders from the same captured values.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import app.checkout3.CheckoutState;
import app.checkout3.DeliveryCallbacks;
import app.checkout3.ResourceState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContentFunction implements Function2 {
  public final ResourceState claimState;
  public final DeliveryCallbacks addressInfo;
  public final CheckoutState formState;
  public final UserDataPreference userPreference;

  public ProfileContentFunction(ResourceState resourceState, DeliveryCallbacks deliveryCallbacks, CheckoutState checkoutState, UserDataPreference userDataPreference, int i) {
    this.claimState = resourceState;
    this.addressInfo = deliveryCallbacks;
    this.formState = checkoutState;
    this.userPreference = userDataPreference;
  }

  @Override
  public final Object invoke(Object composer, Object m) {
    // Flags are always derived from 1, whatever changed value Compose passes as the second
    // argument, which is ignored.
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    PaymentComposables2.GuidContent(this.claimState, this.addressInfo, this.formState, this.userPreference, (Composer) composer, flags);
    return Unit.INSTANCE;
  }
}
