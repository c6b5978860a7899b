/*
 * A LifecycleEventObserver that keeps a CheckoutUiState and a DispatchTarget and passes both, in
 * target-then-owner order, to the static dispatchLifecycleEvent on each state change.
 */
package app.util4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Forwards every lifecycle event to CheckoutUiState together with the captured target.
public final class DispatcherLifecycleObserver implements LifecycleEventObserver {

  public final DispatchTarget target;
  public final CheckoutUiState owner;

  public DispatcherLifecycleObserver(final CheckoutUiState owner, final DispatchTarget target) {
    this.target = target;
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
    CheckoutUiState.dispatchLifecycleEvent(this.target, this.owner, lifecycleOwner, event);
  }
}
