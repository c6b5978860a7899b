package app.premium.rewards;

import W2.c0_2;

import androidx.lifecycle.N_2;

import app.store.tracking.StoreEventTracker;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final c0_2 navigator;

    public NavigateAction(c0_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Kind 0 only calls w(), and every other kind records where the navigation came from and
        // then navigates.
        switch (this.kind) {
            case 0:
                W2.m navigator = this.navigator;
                navigator.w();
                return Unit.INSTANCE;
            default:
                W2.m navigator2 = this.navigator;
                W2.j_2 entry = navigator2.i();
                if (entry != null) {
                    N_2 handle = entry.b();
                    if (handle != null) {
                        // This key is written on the entry from i() before u is called, so it is
                        // in place before the next screen reads it.
                        handle.f("FROM_UPS_STORE_PASS", "NAVIGATING_FROM");
                    }
                }
                W2.m.u(navigator2, UpsPassAndLocatorDestination.InStoreActivityUI.INSTANCE, null, 6);
                // The event is tracked only on the navigate path, after navigation has been
                // requested.
                StoreEventTracker.trackScreenEvent(7, null);
                return Unit.INSTANCE;
        }
    }
}
