/*
 * Acts as the Function0 run when a country is chosen in the communication preferences flow, or as
 * a payment refresh trigger for other kinds. The untyped target must match the type its kind
 * expects, or the cast throws.
 */
package app.lorlelio;

import app.claims2.WelviNixPaymentViewModel;
import app.nav.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 logs and tracks a country selection click; any other kind refreshes a
 * WelviNixPaymentViewModel target.
 */
public final class CountrySelectedAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public CountrySelectedAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LorleLioTracker lorleLioTracker = (LorleLioTracker) this.target;
                // The Logger2 event goes out first, then the tracker event under the top-level
                // communication preferences page rather than the country search page.
                Logger2.event("Communication preferences - Country Selected Click").send();
                lorleLioTracker.sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Country Selection");
                return Unit.INSTANCE;
            default:
                ((WelviNixPaymentViewModel) this.target).refresh();
                return Unit.INSTANCE;
        }
    }
}
