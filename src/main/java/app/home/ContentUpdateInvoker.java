/*
 * Captures every argument of HomePageComposablesKt.showPackageItem, from the label and click
 * handler to the home view model, track item and list position, and calls that composable with
 * them each time it is invoked with a Composer. Because all fields are final and set once, every
 * recomposition through this object draws the package item from the same captured values, and
 * showing different data takes a new instance.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentUpdateInvoker implements Function2 {

    public final String label;

    public final Function0 onClick;

    public final NavController navController;

    public final String description;

    public final HomeViewModel homeViewModel;

    public final Function3 content;

    public final CoroutineScope coroutineScope;

    public final int index;

    public final boolean isSelected;

    public final HomePageTrackItem homePageTrackItem;

    public final int itemCount;

    public final int changed;

    public ContentUpdateInvoker(String label, Function0 onClick, NavController navController, String description, HomeViewModel homeViewModel, Function3 content, CoroutineScope coroutineScope, int index, boolean isSelected, HomePageTrackItem homePageTrackItem, int itemCount, int changed) {
        this.label = label;
        this.onClick = onClick;
        this.navController = navController;
        this.description = description;
        this.homeViewModel = homeViewModel;
        this.content = content;
        this.coroutineScope = coroutineScope;
        this.index = index;
        this.isSelected = isSelected;
        this.homePageTrackItem = homePageTrackItem;
        this.itemCount = itemCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        // The first argument must be the Composer; the second is unboxed and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the stored changed mask is adjusted: its lowest bit is set, so 8 becomes 9, before
        // the runtime's updateChangedFlags rewrites it for this call.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomePageComposablesKt.showPackageItem(this.label, this.onClick, this.navController, this.description, this.homeViewModel, this.content, this.coroutineScope, this.index, this.isSelected, this.homePageTrackItem, this.itemCount, composer, flags);
        return Unit.INSTANCE;
    }
}
