/*
 * React Native activity base with the same wiring as the fragment activity base: a lazily built
 * component holder supplies the generated component, the constructor registers a React inject
 * listener, onCreate fills the saved state holder's extras when empty, and onDestroy clears them.
 */
package app.payment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import generated.ComponentOwner;

import managers.ActivityComponentHolder;

import com.facebook.react.ReactActivity;

import savedstate.SavedStateHolder;

import viewmodels.ViewModelFactories;

public abstract class InjectedReactActivityBase extends ReactActivity implements ComponentOwner
{
    public SavedStateHolder savedStateHolder;
    /**
     * Volatile so the double-checked lock in getComponentManager publishes the holder safely
     * across threads; it is created at most once per activity.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectedReactActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ReactActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof ComponentOwner) {
            final SavedStateHolder holder = this.getComponentManager().savedStateHolder();
            this.savedStateHolder = holder;
            // Extras already present are kept; only a null slot is filled with the default
            // creation extras.
            if (holder.extras == null) {
                holder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local; it is null when the application was not a ComponentOwner during
        // onCreate, so nothing is cleared.
        final SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
