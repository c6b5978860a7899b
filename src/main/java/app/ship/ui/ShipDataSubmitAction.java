/*
 * Zero-argument action that commits a chosen package card. It launches a preset refresh on the
 * scope for the card and user preferences, then saves the card's package type, index, length,
 * width and height, together with two strings and the item list, through BoxSizeScreens. Last, it
 * pops the navigation back stack.
 */
package app.ship.ui;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.shipping2.CardItem;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipDataSubmitAction implements Function0 {

    public final CoroutineScope scope;
    public final CardItem addressData;
    public final NavHostController model;
    public final String text;
    public final String text2;
    public final List<?> items;
    public final UserDataPreference preferences;

    public ShipDataSubmitAction(CoroutineScope scope, CardItem addressData, NavHostController model, String text, String text2, List<?> items, UserDataPreference preferences) {
        this.scope = scope;
        this.addressData = addressData;
        this.model = model;
        this.text = text;
        this.text2 = text2;
        this.items = items;
        this.preferences = preferences;
    }

    @Override
    public Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new PresetRefreshAction(this.addressData, this.preferences), 3);
        CardItem cardItem = this.addressData;
        String str = cardItem.packageType;
        // A null package type is saved as an empty string.
        if (str == null) {
            str = "";
        }
        // Saving runs before popBackStack, so it is called while the entry being left is still
        // current on the host controller.
        BoxSizeScreens.saveSelectedPackage(str, cardItem.index, this.model, cardItem.length, cardItem.width, cardItem.height, this.text, this.text2, (List) this.items);
        this.model.popBackStack();
        return Unit.INSTANCE;
    }
}
