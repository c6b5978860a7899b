/*
 * Base for presentation objects that hold a PresentationManager and a ZalviriaActivity in public
 * fields. Each getter throws an UninitializedPropertyAccessException while its field is still
 * null. resolveActivity copies the manager's current activity into the activity field, so the
 * manager must be set first. getActivity works only after that call or after a direct assignment.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.presentation.PresentationManager;
import com.zalviria.sdk.presentation.ZalviriaActivity;

public abstract class PresentationBase {
    public PresentationManager manager;
	public abstract void inject(Function0<Unit> callback);
	public ZalviriaActivity activity;

	public final ZalviriaActivity getActivity() {
	    ZalviriaActivity activity = this.activity;
	    if(activity == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("activity");
	    }
	
	    return activity;
	}
	
	/**
	 * Throws if the manager is unset. It throws a NullPointerException if the manager has no
	 * current activity, and in that case the previous activity value stays in place.
	 */
	public final void resolveActivity() {
	    PresentationManager manager = this.manager;
	    if(manager == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("manager");
	    }

        ZalviriaActivity currentActivity = manager.getActivity();
	    if(currentActivity == null) {
	        Intrinsics.throwNpe();
	    }

        this.activity = currentActivity;
	}
	
	public final PresentationManager getManager() {
	    PresentationManager manager = this.manager;
	    if(manager == null) {
	        Intrinsics.throwUninitializedPropertyAccessException("manager");
	    }
	
	    return manager;
	}
	
	public static final class Companion {
	    private Companion() {
	    }

	    public Companion(DefaultConstructorMarker $constructor_marker) {
	        this();
	    }
	}
	
	/**
	 * Singleton companion built with a null marker; it has no members of its own.
	 */
	public static final PresentationBase.Companion Companion = new PresentationBase.Companion(null);
}
