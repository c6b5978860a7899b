package app.payment;

import activity.ComponentActivityBase;

import com.galberio.mobile.android.reactnative.views.ReactFullActivity;

import contextaware.ContextAvailableListener;

public final class ReactActivityInjectListener implements ContextAvailableListener
{
    public final InjectedReactActivityBase owner;

    public ReactActivityInjectListener(final InjectedReactActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final ComponentActivityBase context) {
        final InjectedReactActivityBase owner = this.owner;
        // Guards against running injection twice, since the context-available callback can fire
        // again for the same activity.
        if (!owner.injected) {
            owner.injected = true;
            // The owner must also be a ReactFullActivity, or the cast below throws
            // ClassCastException.
            final ComposableHelpersKt component = (ComposableHelpersKt)owner.generatedComponent();
            final ReactFullActivity activity = (ReactFullActivity)owner;
            // The component has nothing to inject; only its type and null checks remain.
            component.getClass();
        }
    }
}
