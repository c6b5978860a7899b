/*
 * Re-runs one of two composables from captured values, with the variant fixed by which constructor
 * was used: the Modifier-first constructor sets variant 1 for the store card, the Boolean-first
 * one sets variant 0 for the alert selection indicator. The fields are shared between the two, so
 * their names fit only variant 1: in variant 0 navController holds a DeliveryAlert and locations
 * holds a List. sub1 and sub2 also swap roles between the two branches.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.emailalerts.update.EmailAlertViewModel;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.settings.ui.StoreDetailsKt;

public final class DualLambda implements Function2 {
    // Selects which lambda body runs.
    public final int variant;
    public final boolean boolVal;
    public final Object firstArg;
    /**
     * A DropLocationModel in variant 1, a List in variant 0.
     */
    public final Object locations;
    /**
     * A NavController in variant 1, a DeliveryAlert in variant 0.
     */
    public final Object navController;
    /**
     * In variant 0 this is passed as a plain argument; in variant 1 it is the changed mask.
     */
    public final int sub1;
    /**
     * In variant 0 this is the changed mask; in variant 1 it is passed last, after the mask.
     */
    public final int sub2;

    /**
     * This constructor always sets variant 1, the store card branch.
     */
    public DualLambda(Modifier firstArg, NavController navController, boolean boolVal, DropLocationModel locations, int sub1, int sub2) {
        this.variant = 1;
        this.firstArg = firstArg;
        this.navController = navController;
        this.boolVal = boolVal;
        this.locations = locations;
        this.sub1 = sub1;
        this.sub2 = sub2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                EmailAlertViewModel emailAlertViewModel = (EmailAlertViewModel) this.firstArg;
                DeliveryAlert deliveryAlert = (DeliveryAlert) this.navController;
                List list = (List) this.locations;
                int intValue = ((Number) p2).intValue();
                // sub2 gets its lowest bit set before updateChangedFlags, so a sub2 of 2 becomes
                // 3.
                DeliveryAlertContent.alertSelectionIndicator(this.boolVal, emailAlertViewModel, deliveryAlert, this.sub1, list, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.sub2 | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.firstArg;
                NavController navController = (NavController) this.navController;
                DropLocationModel dropLocationModel = (DropLocationModel) this.locations;
                int intValue2 = ((Number) p2).intValue();
                // Here sub1 is the mask source, so a sub1 of 0 becomes 1, while sub2 goes through
                // unchanged as the final argument.
                StoreDetailsKt.StoreCard(modifier, navController, this.boolVal, dropLocationModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.sub1 | 1), this.sub2);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always sets variant 0, the selection indicator branch.
     */
    public DualLambda(boolean boolVal, EmailAlertViewModel firstArg, DeliveryAlert navController, int sub1, List locations, int sub2) {
        this.variant = 0;
        this.boolVal = boolVal;
        this.firstArg = firstArg;
        this.navController = navController;
        this.sub1 = sub1;
        this.locations = locations;
        this.sub2 = sub2;
    }

}
