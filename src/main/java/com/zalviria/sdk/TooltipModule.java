/*
 * Creates a TooltipController or a TooltipModelMapper with its no-argument constructor and runs
 * the given MembersInjector on it before returning it. Each call yields a separate injected
 * object; TooltipViewProvider and TooltipConfigProvider call these methods.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import com.zalviria.sdk.task.tooltip.TooltipController;
import com.zalviria.sdk.task.tooltip.TooltipModelMapper;

public final class TooltipModule
{

	public final TooltipController provideTooltipView(MembersInjector<TooltipController> injector)
  {
		TooltipController controller = new TooltipController();
		injector.injectMembers(controller);
    return controller;
  }

	public final TooltipModelMapper provideTooltipConfig(MembersInjector<TooltipModelMapper> injector)
  {
		TooltipModelMapper mapper = new TooltipModelMapper();
		injector.injectMembers(mapper);
		return mapper;
  }
}
