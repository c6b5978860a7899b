/*
 * Performs one of two actions chosen by kind: kind 0 attaches a new LifecycleServiceObserver for
 * the target LifecycleService to that service's lifecycle, and any other kind invokes the target
 * as a Function0.
 */
package app.lifecycle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleAction implements Function0 {
  public final Object target;
  public final int kind;
  public LifecycleAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke() {
    switch(kind) {
      case 0: {
        LifecycleService service = (LifecycleService)this.target;
        service.getLifecycle().addObserver(new LifecycleServiceObserver(service));
        return Unit.INSTANCE;
      }
      default:
        ((Function0)this.target).invoke();
        return Unit.INSTANCE;
    }
  }
}
