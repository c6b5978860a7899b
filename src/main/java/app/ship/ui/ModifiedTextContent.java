/*
 * Replays AddressEntryScreens.deliveryPriceCard with a title, Modifier, price and subtitle
 * captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextContent implements Function2 {
    public final String title;

    public final Modifier modifier;

    public final String price;

    public final String subtitle;

    /**
     * The constructor takes modifier, title, price, subtitle, while the card receives title,
     * modifier, price, subtitle; the int is not stored.
     */
    public ModifiedTextContent(int value, Modifier modifier, String title, String price, String subtitle) {
        this.title = title;
        this.modifier = modifier;
        this.price = price;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags are the constant 1, the force bit.
        AddressEntryScreens.INSTANCE.deliveryPriceCard(title, modifier, price, subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
