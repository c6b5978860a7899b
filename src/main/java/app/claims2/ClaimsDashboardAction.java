/*
 * Holds three deferred actions picked by kind. Kind 0 builds a payment store response state from
 * Google Pay auth data and publishes it as the checkout view model's selected card state. Kind 1
 * feeds a store locator Resource into the store locator view model: it chooses which drop
 * locations to show, writes them into two StoreLocatorData states, and sets the permission,
 * map-ready and empty flags. Any other kind opens the claims dashboard through a VIEW intent and
 * then clears the loading flag.
 */
package app.claims2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;

import kotlin.collections.CollectionsKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel;
import com.galberio.mobile.android.util.Resource;

import app.support.AppConfig;
import app.support.LocaleConfig;

import androidx.compose.runtime.State;

import storelocator.StoreLocatorData;

import app.di.LogHelper;

import payment.GooglePayAuthData;

import snapshot.SnapshotValueState;
import snapshot.ValueState;

import app.melronix.viewmodel.StoreLocatorViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClaimsDashboardAction implements Function0 {
	public final int kind;
	public final Object target;
	public final Object argument;

	public ClaimsDashboardAction(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (kind) {
			case 0: {
				PaymentCheckoutViewModel viewModel = (PaymentCheckoutViewModel) target;
				Resource resourceValue = (Resource) argument;
				PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
				// getData() is read twice, and both casts need the data to be GooglePayAuthData.
				// The store response is set before the data state is applied to the same object.
				paymentStoreResponseState.paymentStoreResponse = ((GooglePayAuthData) resourceValue.getData()).paymentStoreResponse;
				paymentStoreResponseState.applyDataState(((GooglePayAuthData) resourceValue.getData()).getDataState());
				ValueState selectedCardState = viewModel.selectedCardState;
				((ResourceState) viewModel.selectedCardStateFlow.getValue()).getClass();
				selectedCardState.setValue(new ResourceState<>(paymentStoreResponseState));
				return Unit.INSTANCE;
			}
			case 1: {
				StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) target;
				Resource resource = (Resource) argument;
				State isSearchActiveFlow = storeLocatorViewModel.isSearchActiveFlow;
				SnapshotValueState dropLocationState = storeLocatorViewModel.dropLocationState;
				List dropLocations = null;
				ArrayList openLocations;
				// while searching, only open locations are shown
				if ((Boolean) isSearchActiveFlow.getValue()
						&& (openLocations = StoreLocatorViewModel.filterOpenLocations(((StoreLocatorModel) resource.getData()).getDropLocation())) != null
						&& !openLocations.isEmpty()) {
					// The open filter runs again on the same list. Its result is copied with
					// toList before it goes into state.
					ArrayList filterOpenLocations2 = StoreLocatorViewModel.filterOpenLocations(((StoreLocatorModel) resource.getData()).getDropLocation());
					if (filterOpenLocations2 != null) {
						dropLocations = CollectionsKt.toList(filterOpenLocations2);
					}
				} else {
					// This branch runs when search is off, or when the open filter gives null or
					// an empty list. For example, searching 5 locations with none open stores all
					// 5 rather than an empty list.
					dropLocations = ((StoreLocatorModel) resource.getData()).getDropLocation();
				}
				// Both the drop location state and the list sheet state get the same dropLocations
				// list. Each is copied from its own current value.
				dropLocationState.setValue(StoreLocatorData.copy((StoreLocatorData) storeLocatorViewModel.dropLocationStateFlow.getValue(), dropLocations, false, true, 8));
				storeLocatorViewModel.listSheetState.setValue(StoreLocatorData.copy((StoreLocatorData) storeLocatorViewModel.listSheetStateFlow.getValue(), dropLocations, false, true, 8));
				// Permission is marked granted every time this branch runs.
				storeLocatorViewModel.isPermissionGranted.setValue(Boolean.TRUE);
				ValueState mutableState = storeLocatorViewModel.isMapReady;
				ArrayList filterOpenLocations = StoreLocatorViewModel.filterOpenLocations(((StoreLocatorData) dropLocationState.getValue()).dropLocations);
				// Map readiness is false only when filtering gives a non-null empty list; a null
				// result leaves it true. It reads dropLocationState after the write above, so it
				// sees the list chosen in this call.
				mutableState.setValue(!(filterOpenLocations != null && filterOpenLocations.size() == 0));
				Collection<DropLocationModel> dropLocation = (Collection) ((StoreLocatorModel) resource.getData()).getDropLocation();
				// Emptiness is judged on the unfiltered list from the resource, not on the list
				// shown. A search with no open matches can therefore still report false.
				boolean z = dropLocation == null || dropLocation.isEmpty();
				storeLocatorViewModel.isDropLocationEmpty.setValue(z);
				return Unit.INSTANCE;
			}
			default: {
				Context context = (Context) target;
				ValueState isLoading = (ValueState) argument;
				try {
					AppConfig.AppEnvironmentHolder.getClass();
					String baseUrl = AppConfig.baseUrl;
					Object localeConfig = LocaleConfig.instance;
					// The URL is the configured base URL, then the dashboard path, then the
					// resolved locale code as the loc query parameter.
					String baseDashboardUrl = baseUrl + "claims/dashboard?loc=" + LocaleConfig.Resolver.resolve(AppConfig.localeCode);
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(baseDashboardUrl));
					context.startActivity(intent);
				} catch (Exception e) {
					LogHelper.logMessage("Error opening URL: ", e.getMessage());
				}
				// This runs after the try in both outcomes, so loading is cleared whether or not
				// the page opened.
				isLoading.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
		}
	}
}
