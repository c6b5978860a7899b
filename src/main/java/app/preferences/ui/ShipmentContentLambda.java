/*
 * Replays a call to the preferences content composable with nine values captured at construction.
 * They are a navigation host, an Android context, the delivery instructions view model, a
 * three-argument callback, three texts, the preferences data and the preference view model. When a
 * Compose host invokes it with a Composer, it renders that content once and returns Unit.
 */
package app.preferences.ui;

import android.content.Context;

import app.sysator.DeliveryInstructionsViewModel;
import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShipmentContentLambda implements Function2 {

    public final NavHostController navHostController;

    public final Context context;

    public final DeliveryInstructionsViewModel deliveryInstructionsViewModel;

    public final Function3 function3;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final PreferencesDataModel preferencesDataModel;

    public final PreferenceViewModel preferenceViewModel;

    public final int changed;

    /**
     * Arguments are kept and forwarded in this same order, so the three texts reach the composable
     * as its fifth to seventh arguments.
     */
    public ShipmentContentLambda(NavHostController navHostController, Context context, DeliveryInstructionsViewModel deliveryInstructionsViewModel, Function3 function3, String firstText, String secondText, String thirdText, PreferencesDataModel preferencesDataModel, PreferenceViewModel preferenceViewModel, int changed) {
        this.navHostController = navHostController;
        this.context = context;
        this.deliveryInstructionsViewModel = deliveryInstructionsViewModel;
        this.function3 = function3;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.preferencesDataModel = preferencesDataModel;
        this.preferenceViewModel = preferenceViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from the stored changed value with its lowest bit set, so 8 becomes 9. p2
        // is unboxed but otherwise ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferencesScreenKt2.PreferencesContent(this.navHostController, this.context, this.deliveryInstructionsViewModel, this.function3, this.firstText, this.secondText, this.thirdText, this.preferencesDataModel, this.preferenceViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
