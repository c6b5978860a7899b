/*
 * Factory for TooltipModelMapper. Every get() obtains a MembersInjector from the held Provider,
 * lets TooltipModule construct and inject a new mapper, and null-checks it before returning it as
 * Object.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.task.tooltip.TooltipModelMapper;

public final class TooltipConfigProvider
  implements Factory
{
  private final TooltipModule module;
  private final Provider<MembersInjector<TooltipModelMapper>> injectorProvider;
  
  public TooltipConfigProvider(TooltipModule module, Provider<MembersInjector<TooltipModelMapper>> injectorProvider)
  {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }
  
  public static TooltipConfigProvider create(TooltipModule module, Provider<MembersInjector<TooltipModelMapper>> injectorProvider)
  {
    return new TooltipConfigProvider(module, injectorProvider);
  }
  
  public static TooltipModelMapper provideTooltipConfig(TooltipModule module, MembersInjector<TooltipModelMapper> injector)
  {
    // checkNotNull throws NullPointerException with this message instead of returning null.
    return (TooltipModelMapper)Preconditions.checkNotNull(module.provideTooltipConfig(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public TooltipModelMapper getTooltipModelMapper()
  {
    // Nothing is cached here; any reuse of a mapper has to come from whoever holds this factory.
    return provideTooltipConfig(module, injectorProvider.get());
  }
  
  @Override
  public Object get()
  {
    return getTooltipModelMapper();
  }
}
