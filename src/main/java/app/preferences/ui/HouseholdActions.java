/*
 * Picks one of four actions by kind, and each action casts the two captured objects to the types
 * that kind expects. Kind 0 stores the preferences and their household-member list on the current
 * back-stack entry, then opens the add/edit household member screen. Kind 1 sets a menu state to
 * false and reports a remove-from-list action. Kind 2 moves a shipping-address sheet state to its
 * next value. Any other kind turns a temp-account response into a Success or an Error resource,
 * and only this last kind returns something other than Unit.
 */
package app.preferences.ui;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.payment.reviewandpay.model.Detail;
import com.galberio.mobile.android.payment.reviewandpay.model.Errors;
import com.galberio.mobile.android.payment.reviewandpay.model.Fault;
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.userprefernce.model.HouseholdMember;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import androidx.lifecycle.SavedStateHandle;
import app.screen.compose.DataState;
import app.support.MenuAction;
import app.location.ui.LocationScreensKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import payment.TempAccountViewState;
import androidx.compose.runtime.MutableState;
import shipping.address.ShippingAddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HouseholdActions implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HouseholdActions(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navController2 = (NavHostController) this.first;
                PreferencesDataModel preferencesDataModel = (PreferencesDataModel) this.second;
                SavedStateHandle savedStateHandle;
                NavBackStackEntry currentEntry = navController2.getCurrentBackStackEntry();
                // Each write is skipped when there is no current entry or saved state handle, but
                // navigation still follows.
                if (!(currentEntry == null || (savedStateHandle = currentEntry.getSavedStateHandle()) == null)) {
                    savedStateHandle.set("preferences", preferencesDataModel);
                }
                NavBackStackEntry currentEntry2 = navController2.getCurrentBackStackEntry();
                if (!(currentEntry2 == null || (savedStateHandle = currentEntry2.getSavedStateHandle()) == null)) {
                    GetEnrollmentsInfoResponse getEnrollmentsInfoResponse;
                    List<HouseholdMember> list = null;
                    if (!(preferencesDataModel == null || (getEnrollmentsInfoResponse = preferencesDataModel.getGetEnrollmentsInfoResponse()) == null)) {
                        list = getEnrollmentsInfoResponse.getHouseholdMembers();
                    }
                    // Stores null when the preferences or their enrollments info are null, so the
                    // key is still set whenever the entry exists.
                    savedStateHandle.set("householdmemberlist", list);
                }
                // The arguments true and 0 go to the destination as they are, and navigation
                // happens even if neither value could be stored.
                navController2.navigate(new MembershipDetailsDestination.AddEditHouseholdMemberScreen(true, 0));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = (MutableState) this.first;
                Function1 function1 = (Function1) this.second;
                // Set to false before the callback runs, so the callback already sees the new
                // value.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(MenuAction.MENU_REMOVE_FROM_LIST);
                return Unit.INSTANCE;
            case 2:
                List list2 = (List) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                // The next value is computed from the list and the current value and then written
                // back, so repeated calls step on from wherever the state is at that moment.
                mutableState2.setValue(LocationScreensKt.nextSheetState(list2, (ShippingAddressState) mutableState2.getValue()));
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                TempAccountViewState tempAccountViewState = new TempAccountViewState((GetTempAccountResponse) resource.getData());
                GetTempAccountResponse getTempAccountResponse = (GetTempAccountResponse) resource.getData();
                // Null-safe chain through the response, its fault and its detail: a missing link
                // at any level gives a null alert list.
                Fault fault = getTempAccountResponse != null ? getTempAccountResponse.getFault() : null;
                Detail detail = fault != null ? fault.getDetail() : null;
                List<Errors> alert = detail != null ? detail.getAlert() : null;
                // A null or empty alert list falls through to success. Only the first alert
                // supplies the message and code, so with two alerts the second is ignored.
                if (alert != null && !alert.isEmpty()) {
                    tempAccountViewState.setDataState(DataState.ERROR);
                    // The response code comes from the second resource, not from the one that
                    // holds the response data.
                    return new Resource.Error<>(resource2.getResponseCode(), tempAccountViewState,
                            alert.get(0).getErrorDetail().getPrimaryErrorCode().getDescription(),
                            alert.get(0).getErrorDetail().getPrimaryErrorCode().getCode());
                }
                tempAccountViewState.setDataState(DataState.SUCCESS);
                tempAccountViewState.accountResponse = getTempAccountResponse;
                // The success result carries a null message and keeps the response in
                // accountResponse.
                return new Resource.Success<>(resource2.getResponseCode(), tempAccountViewState, null);
        }
    }
}
