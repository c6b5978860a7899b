/*
 * Recomposition lambda for two screens sharing untyped fields. The four-argument constructor sets
 * kind 1, which redraws ComposableScreens.googlePayConfigContent from a ResourceState and a
 * UserDataPreference. The three-argument constructor sets kind 0, which redraws
 * LabelCreatedScreenKt.DataStateContent from a Function3 and page state.
 */
package app.label.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.ComposableScreens;
import app.checkout3.ResourceState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRecomposeAction2 implements Function2 {

    public final Object first;

    public final Object second;

    public final int chargeFlag;
    public final int kind;

    /**
     * The last int is not stored; kind is fixed to 1 whatever its value.
     */
    public ContentRecomposeAction2(ResourceState feeState, UserDataPreference feeStateModel, int changedFlags, int i) {
        this.kind = 1;
        this.first = feeState;
        this.second = feeStateModel;
        this.chargeFlag = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 1: {
                ((Integer) changed).getClass();
                // This branch passes the stored flags unchanged as a plain argument, and a fixed
                // 385 through updateChangedFlags as the Composer flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                ComposableScreens.googlePayConfigContent((ResourceState) this.first, (UserDataPreference) this.second, this.chargeFlag, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changed).intValue();
                // Here the stored flags become Composer flags with bit 0 set; for example, 8
                // becomes updateChangedFlags(9).
                LabelCreatedScreenKt.DataStateContent((Function3) this.first, (LabelCreatedPageState) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.chargeFlag | 1));
                return Unit.INSTANCE;
            }
        }
    }


    public ContentRecomposeAction2(Function3 labelCreatedCharges, LabelCreatedPageState labelCreatedPageState, int changedFlags) {
        this.kind = 0;
        this.first = labelCreatedCharges;
        this.second = labelCreatedPageState;
        this.chargeFlag = changedFlags;
    }
}
