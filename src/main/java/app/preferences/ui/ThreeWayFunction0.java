/*
 * Dispatches on kind to one of four actions that share only their shape: two captured objects in
 * first and second, cast by each branch to the types that branch needs. A mismatch between kind
 * and the captured values therefore fails with ClassCastException when invoke runs. Nothing is
 * kept between calls, and the state objects are read afresh each time, so case 1 reflects the
 * search text and address book current at that moment. The return value depends on the kind: Unit,
 * a sorted list, or a Resource.Error.
 */
package app.preferences.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import addresses.AddressUiState;
import app.addressbook2.AddressListNameComparator;
import app.addressbook2.AddressListNameOrderComparator;
import app.claims4.ClaimsUpdateRequest;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import actions3.ClaimsViewModel;
import kotlin.collections.CollectionsKt;
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;
import com.galberio.mobile.android.util.Resource;
import app.support.Logger2;
import payment.PackageShipmentViewState;
import strings.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} selected by {@code kind}:
 *
 * <ul>
 *   <li>{@code 0} — stores the captured {@link PreferencesDataModel} under {@code "preferences"}
 *       in the previous back stack entry's saved state, then pops the back stack.</li>
 *   <li>{@code 1} — returns the captured address book, sorted; when the search text is not blank
 *       only addresses whose name or physical-address fields contain it (ignoring case) are
 *       kept.</li>
 *   <li>{@code 2} — calls {@code ClaimsViewModel.updateClaims} with the two captures.</li>
 *   <li>any other value — builds a {@code Resource.Error} from the captured resources.</li>
 * </ul>
 */
public final class ThreeWayFunction0 implements Function0 {

    /**
     * Selects the branch; values other than 0, 1 and 2 all take the default branch.
     */
    public final int kind;
    /**
     * Interpreted per kind as a NavHostController, the search-text state, a ClaimsViewModel or the
     * Resource holding the response data.
     */
    public final Object first;
    /**
     * Interpreted per kind as a PreferencesDataModel, the AddressUiState state, a
     * ClaimsUpdateRequest or the Resource supplying the error message and codes.
     */
    public final Object second;

    public ThreeWayFunction0(
            int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                NavHostController navController = (NavHostController) first;
                PreferencesDataModel preferences = (PreferencesDataModel) second;
                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                if (backStackEntry != null) {
                    SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        PreferencesDataModel existingPreferences = (PreferencesDataModel) savedStateHandle.get("preferences");
                    }
                }
                NavBackStackEntry backStackEntry2 = navController.getPreviousBackStackEntry();
                if (backStackEntry2 != null) {
                    SavedStateHandle savedStateHandle2 = backStackEntry2.getSavedStateHandle();
                    if (savedStateHandle2 != null) {
                        // The write must come before popBackStack, while the entry is still
                        // the previous one and the screen that receives the result; a null entry
                        // or handle skips the store but still pops.
                        savedStateHandle2.set("preferences", preferences);
                    }
                }
                // Runs whether or not the store above happened; the boolean returned by
                // popBackStack is discarded.
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // Both states are only read in this branch, never written.
                State searchTextState = (MutableState) this.first;
                State addressStateState = (MutableState) this.second;
                // Logs the raw search text on every call, including when it is blank.
                Logger2.debug("searchText" + (String) searchTextState.getValue());
                List<AddressList> combinedList;
                // The blank check chooses between sorting the whole list and filtering it first.
                // The two paths sort with different comparator classes, AddressListNameComparator
                // and AddressListNameOrderComparator.
                if (StringUtils2.isBlank((String) searchTextState.getValue())) {
                    Iterable defaultList =
                            ((AddressUiState) addressStateState.getValue()).addressBook.addresses;
                    combinedList = CollectionsKt.sortedWith(
                            defaultList, new AddressListNameComparator());
                } else {
                    Iterable allAddresses =
                            ((AddressUiState) addressStateState.getValue()).addressBook.addresses;
                    ArrayList filteredList = new ArrayList();
                    for (Object item : allAddresses) {
                        AddressList address = (AddressList) item;
                        // The || chain stops at the first field that matches, so an address
                        // matching in both name and city is added once. An address whose name
                        // matches is added without its physical address being read, but for any
                        // other address getPhysicalAddress must return non-null.
                        if (StringUtils2.containsIgnoreCase(address.getName(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getAddressLine1(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getAddressLine2(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getCity(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getStateProvince(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getPostalCode(),
                                (String) searchTextState.getValue(), true) ||
                            StringUtils2.containsIgnoreCase(address.getPhysicalAddress().getCountry(),
                                (String) searchTextState.getValue(), true)) {
                            // Matches are collected in the address book's order and sorted
                            // afterwards.
                            filteredList.add(address);
                        }
                    }
                    combinedList = CollectionsKt.sortedWith(
                            filteredList, new AddressListNameOrderComparator());
                }
                // The only branch that returns data: a List of AddressList rather than Unit.
                return combinedList;
            // Although default is written before case 2, Java matches labels by value, so kind 2
            // still reaches its own branch. This branch ends in a return, so control never falls
            // into case 2.
            default:
                Resource result = (Resource) this.first;
                Resource errorResource = (Resource) this.second;
                // The response data comes from first, while the message, error code and response
                // code all come from second.
                PackageShipmentResponseModel responseData = (PackageShipmentResponseModel) result.getData();
                DataStateHolder state = new PackageShipmentViewState(responseData);
                // The view state is marked ERROR and given the same message and error code that
                // the Error wrapper below carries.
                state.setDataState(DataState.ERROR);
                state.setMessage(errorResource.getMessage());
                state.setErrorCode(errorResource.getErrorCode());
                return new Resource.Error(errorResource.getResponseCode(), state,
                        errorResource.getMessage(),
                        errorResource.getErrorCode());
            case 2:
                ClaimsViewModel viewModel = (ClaimsViewModel) this.first;
                ClaimsUpdateRequest request = (ClaimsUpdateRequest) this.second;
                // updateClaims is called statically, with the view model passed explicitly as its
                // first argument.
                ClaimsViewModel.updateClaims(viewModel, request);
                return Unit.INSTANCE;
        }
    }
}
