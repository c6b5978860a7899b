/*
 * Builds each presentation object the same way: reject a null injector, construct it with the
 * no-argument constructor, inject members and return it, so every call yields a new object. The
 * five transition providers add a resolveActivity call after injection. Whatever that call reads
 * must therefore be ready when the transition is provided, and if it throws, the caller gets no
 * instance. The mapper, bounds layout factory, manager and selector skip that step.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;
import com.zalviria.sdk.presentation.BoundsLayoutFactory;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.PresentationMapper;

public final class PresentationModule {
	public final PresentationMapper providePresentationMapper(MembersInjector<PresentationMapper> injector) {
		// checkNotNullParameter fails fast with an exception naming the injector parameter when it
		// is null, before any object is built.
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		PresentationMapper presentation = new PresentationMapper();
		// Injection happens after construction, so the constructor cannot rely on injected
		// members.
		injector.injectMembers(presentation);
		return presentation;
	}
	

	public final BoundsLayoutFactory provideBoundsLayoutFactory(MembersInjector<BoundsLayoutFactory> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		BoundsLayoutFactory presentation = new BoundsLayoutFactory();
		injector.injectMembers(presentation);
		return presentation;
	}
	

	public final PresentationManager providePresentationManager(MembersInjector<PresentationManager> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		PresentationManager presentation = new PresentationManager();
		injector.injectMembers(presentation);
		return presentation;
	}
	

	public final TransitionSelector provideTransitionSelector(MembersInjector<TransitionSelector> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		TransitionSelector transition = new TransitionSelector();
		injector.injectMembers(transition);
		return transition;
	}
	

	public final DismissTransition provideDismissTransition(MembersInjector<DismissTransition> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		DismissTransition transition = new DismissTransition();
		injector.injectMembers(transition);
		// Runs after injectMembers so the injected members are in place when the activity is
		// resolved; swapping the two calls would resolve against unset fields.
		transition.resolveActivity();
		return transition;
	}
	

	public final RemoveContentTransition provideRemoveContentTransition(MembersInjector<RemoveContentTransition> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		RemoveContentTransition transition = new RemoveContentTransition();
		injector.injectMembers(transition);
		transition.resolveActivity();
		return transition;
	}
	

	public final PresentTransition providePresentTransition(MembersInjector<PresentTransition> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		PresentTransition transition = new PresentTransition();
		injector.injectMembers(transition);
		transition.resolveActivity();
		return transition;
	}
	

	public final ResizeTransition provideResizeTransition(MembersInjector<ResizeTransition> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		ResizeTransition transition = new ResizeTransition();
		injector.injectMembers(transition);
		transition.resolveActivity();
		return transition;
	}
	

	public final ShowContentTransition provideShowContentTransition(MembersInjector<ShowContentTransition> injector) {
		Intrinsics.checkNotNullParameter(injector, "injector");
		
		ShowContentTransition transition = new ShowContentTransition();
		injector.injectMembers(transition);
		transition.resolveActivity();
		return transition;
	}

}
