/*
 * Recomposition lambda that serves two screens through untyped fields chosen by kind. Kind 0
 * redraws ProfileScreens.StartDateField from home state, a MutableState and two FocusRequesters.
 * Any other kind redraws DeliveryAlertComposables.alertList from a Context, an ArrayList, a
 * PhoneAlertViewModel and a FieldCallback. Both branches pass the stored flags, with the lowest
 * bit set, through updateChangedFlags.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.address.FieldCallback;
import app.alerts.DeliveryAlertComposables;
import app.dallenor.home.DalleNorHomeState;
import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeAction3 implements Function2 {

    public final Object state;

    public final Object model;

    public final int chargeFlag;

    public final Object focusState;

    public final Object viewModel;

    public final int kind;

    /**
     * The third argument is stored in focusState and the fourth in viewModel. invoke passes
     * focusState third and viewModel fourth, so the constructor's argument order carries straight
     * through to the target composable.
     */
    public ContentRecomposeAction3(Object state, Object model, Object viewModel, Object focusState, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.focusState = viewModel;
        this.viewModel = focusState;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                ProfileScreens.StartDateField((DalleNorHomeState) this.state, (MutableState) this.model, (FocusRequester) this.focusState, (FocusRequester) this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).getClass();
                DeliveryAlertComposables.alertList((Context) this.state, (ArrayList) this.model, (PhoneAlertViewModel) this.focusState, (FieldCallback) this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
