package app.home;

import com.galberio.mobile.android.tracking.home.model.DCOServiceCodeData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.support.TabType;

/**
 * Recomposition callback for ChangeDeliveryMenuItems carrying its ten arguments in call order.
 */
public final class DcoServiceForwarder implements Function2 {
    public final int changedFlags;
    public final String code;
    public final TabType controller;
    public final boolean enabled;
    public final boolean flag;
    public final Function1 onSelect;
    public final Pair pair;
    public final MutableState state;
    public final HomeViewModel viewModel;
    public final DCOServiceCodeData serviceData;

    /**
     * Parameter order matches the order in which invoke passes the values on. The only additions
     * are the Composer and the processed flags, which invoke appends at the end.
     */
    public DcoServiceForwarder(TabType tabType, HomeViewModel homeViewModel, boolean enabled, MutableState state, Function1 onSelect, Pair pair, DCOServiceCodeData serviceCodeData, String code, boolean flag, int changedFlags) {
        this.controller = tabType;
        this.viewModel = homeViewModel;
        this.enabled = enabled;
        this.state = state;
        this.onSelect = onSelect;
        this.pair = pair;
        this.serviceData = serviceCodeData;
        this.code = code;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags means stored flags of 0 enter as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MenuStateComposablesKt.ChangeDeliveryMenuItems(this.controller, this.viewModel, this.enabled, this.state, this.onSelect, this.pair, this.serviceData, this.code, this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
