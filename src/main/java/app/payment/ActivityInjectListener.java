/*
 * Performs one-time injection when the owning activity first gets a context: the injected flag
 * blocks repeats, and the generated component is fetched, which builds the holder on first use,
 * then cast.
 */
package app.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.galberio.mobile.android.reactnative.views.NativeCommunicationActivity;

public final class ActivityInjectListener implements OnContextAvailableListener
{
    public final InjectedActivityBase owner;

    public ActivityInjectListener(final InjectedActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        final InjectedActivityBase owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            final ActivityComponent component = (ActivityComponent)owner.generatedComponent();
            // The owner must be a NativeCommunicationActivity, otherwise this cast throws
            // ClassCastException.
            final NativeCommunicationActivity activity = (NativeCommunicationActivity)owner;
            // The component has nothing to inject; only its type and null checks remain.
            component.getClass();
        }
    }
}
