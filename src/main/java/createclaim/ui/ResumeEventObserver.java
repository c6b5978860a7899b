/*
 * Watches lifecycle events and asks for a profile phone-number check every time its owner resumes.
 */
package createclaim.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.jvm.functions.Function1;

public final class ResumeEventObserver implements LifecycleEventObserver {
    public final Function1 callback;

    public ResumeEventObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_RESUME triggers the callback, so it fires on the first resume and again on each
        // return to the screen. All other events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.callback.invoke(CreateClaimEvent.CheckProfilePhoneNumber.INSTANCE);
        }
    }
}
