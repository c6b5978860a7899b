/*
 * Marks a tracked item as selected on the HomeViewModel. It sets the tracking number, the selected
 * index and the selected tab title from a captured HomePageTrackItem and its position.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackItemBinder implements Function0 {
    public final HomeViewModel viewModel;
    public final HomePageTrackItem trackItem;
    public final int index;

    public TrackItemBinder(HomeViewModel homeViewModel, HomePageTrackItem homePageTrackItem, int i) {
        this.viewModel = homeViewModel;
        this.trackItem = homePageTrackItem;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String str2;
        HomePageTrackItem homePageTrackItem = this.trackItem;
        // A null item is allowed; the tracking number is then set to null rather than skipped.
        if (homePageTrackItem == null) {
            str = null;
        } else {
            str = homePageTrackItem.getTrackingNumber();
        }
        this.viewModel.setTrackingNumber(str);
        // The index is stored even when the item is null.
        this.viewModel.selectedIndex.setIntValue(this.index);
        HomeViewModel homeViewModel = this.viewModel;
        if (homePageTrackItem == null) {
            str2 = null;
        } else {
            str2 = homePageTrackItem.getNickName();
        }
        // String.valueOf turns a null nickname, or a null item, into the text "null", so the title
        // passed on is never null.
        homeViewModel.selectedTabTitle(String.valueOf(str2));
        return Unit.INSTANCE;
    }
}
