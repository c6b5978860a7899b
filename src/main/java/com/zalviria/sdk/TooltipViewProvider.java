/*
 * Creates a new TooltipController per request by passing TooltipModule a MembersInjector fetched
 * from the held Provider and rejecting a null result.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.task.tooltip.TooltipController;

public final class TooltipViewProvider
  implements Factory
{
  private final TooltipModule module;
  private final Provider<MembersInjector<TooltipController>> injectorProvider;
  
  public TooltipViewProvider(TooltipModule module, Provider<MembersInjector<TooltipController>> injectorProvider)
  {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }
  
  public static TooltipViewProvider create(TooltipModule module, Provider<MembersInjector<TooltipController>> injectorProvider)
  {
    return new TooltipViewProvider(module, injectorProvider);
  }
  
  public static TooltipController provideTooltipView(TooltipModule module, MembersInjector<TooltipController> injector)
  {
    // A null from provideTooltipView becomes NullPointerException with this message, so callers
    // can rely on a non-null controller.
    return (TooltipController)Preconditions.checkNotNull(module.provideTooltipView(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public TooltipController getTooltipController()
  {
    // Both the injector and the controller are obtained anew on each call; the factory holds no
    // state beyond its two final fields.
    return provideTooltipView(module, injectorProvider.get());
  }
  
  @Override
  public Object get()
  {
    return getTooltipController();
  }
}
