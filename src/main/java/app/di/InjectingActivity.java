/*
 * Base activity that lazily creates one ActivityComponentHolder per instance and exposes its
 * generated component. The constructor registers a ContextListener, which marks the activity
 * injected once a context is available. When the application is a ComponentOwner, onCreate stores
 * the SavedStateHolder and fills its missing extras with the default view-model creation extras;
 * onDestroy clears them again.
 */
package app.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import generated.ComponentOwner;

import managers.ActivityComponentHolder;

import savedstate.SavedStateHolder;

import viewmodels.ViewModelFactories;

public abstract class InjectingActivity extends FragmentActivity implements ComponentOwner {
	public volatile ActivityComponentHolder componentHolder;
	public final Object lock = new Object();
	public boolean injected = false;
	public SavedStateHolder savedStateHolder;

	public InjectingActivity() {
		this.addOnContextAvailableListener(new ContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaults = super.getDefaultViewModelProviderFactory();
		return ViewModelFactories.activityFactory(this, defaults);
	}

	/**
	 * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
	 * null check inside it stops two threads from each creating a holder.
	 */
	public final ActivityComponentHolder componentManager() {
		if (this.componentHolder == null) {
			Object obj = this.lock;
			synchronized (obj) {
				if (this.componentHolder == null) {
					this.componentHolder = new ActivityComponentHolder(this);
				}
			}
		}
		return this.componentHolder;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getApplication() instanceof ComponentOwner) {
			SavedStateHolder holder = componentManager().savedStateHolder();
			this.savedStateHolder = holder;
			if (holder.extras == null) {
				holder.extras = this.getDefaultViewModelCreationExtras();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.savedStateHolder != null) {
			this.savedStateHolder.extras = null;
		}
	}
}
