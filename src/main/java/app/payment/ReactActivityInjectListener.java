/*
 * Performs one-time injection for the React activity base when it first gets a context: the
 * injected flag blocks repeats, and the generated component is fetched, building the holder if
 * needed, then cast to ComposableHelpersKt.
 */
package app.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.galberio.mobile.android.reactnative.views.ReactFullActivity;

public final class ReactActivityInjectListener implements OnContextAvailableListener
{
    public final InjectedReactActivityBase owner;

    public ReactActivityInjectListener(final InjectedReactActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final InjectedReactActivityBase owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            final ComposableHelpersKt component = (ComposableHelpersKt)owner.generatedComponent();
            // The owner must be a ReactFullActivity, otherwise this cast throws
            // ClassCastException.
            final ReactFullActivity activity = (ReactFullActivity)owner;
            // The component has nothing to inject; only its type and null checks remain.
            component.getClass();
        }
    }
}
