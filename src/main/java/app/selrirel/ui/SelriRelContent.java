/*
 * Holds a MutableState, an EntryPoint, a navigation controller, an account number and the user
 * preference. Whenever Compose invokes it, it passes them with the stored flags to
 * RetailLocationScreensKt.LocationActionLink. It carries the same inputs as DalleNorAction except
 * the coroutine scope.
 */
package app.selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelriRelContent implements Function2 {
    /**
     * Shared by reference, so LocationActionLink gets the creator's own object.
     */
    public final MutableState holdState;
    public final EntryPoint entryPoint;
    public final NavHostController navigator;
    public final String accountNumber;
    public final UserDataPreference userPreference;
    /**
     * The caller's bitmask, combined with 1 on each call.
     */
    public final int changedFlags;

    public SelriRelContent(MutableState holdState, EntryPoint entryPoint, NavHostController navigator, String accountNumber, UserDataPreference userPreference, int changedFlags) {
        this.holdState = holdState;
        this.entryPoint = entryPoint;
        this.navigator = navigator;
        this.accountNumber = accountNumber;
        this.userPreference = userPreference;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored 16 yields 17 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RetailLocationScreensKt.LocationActionLink(this.holdState, this.entryPoint, this.navigator, this.accountNumber, this.userPreference, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
