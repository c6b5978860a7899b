/*
 * Replays DalleNorSection with the user data, retail location, query text, entry point, address
 * type and navigation controller captured at construction. The caller's changed flags are carried
 * into each replay. The boxed invoke unwraps the Integer and delegates to the int overload, whose
 * own changed argument is not read.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for DalleNorSection, keeping the caller's changed flags.
 */
public final class SelriRelHomeContent implements Function2<Composer, Integer, Unit> {
    public final UserDataPreference user;
    public final RetailLocationDetails details;
    public final String query;
    public final EntryPoint entryPoint;
    public final AddressType addressType;
    public final NavHostController viewModel;
    /**
     * Stored once and reused on every replay. This is the only source of per-call bits for the
     * section.
     */
    public final int changedFlags;

    public SelriRelHomeContent(UserDataPreference user, RetailLocationDetails details, String query, EntryPoint entryPoint, AddressType addressType, NavHostController viewModel, int changedFlags) {
        this.user = user;
        this.details = details;
        this.query = query;
        this.entryPoint = entryPoint;
        this.addressType = addressType;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Example: stored flags 0x40 become 0x41 after ORing in 1, then pass through
        // updateChangedFlags. The argument order matches both the constructor and the fields.
        RetailLocationDetailsKt.DalleNorSection(this.user, this.details, this.query, this.entryPoint, this.addressType, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
