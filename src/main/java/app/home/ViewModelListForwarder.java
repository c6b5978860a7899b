package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelListForwarder implements Function2 {
    public final int changedFlags;
    public final List items;
    public final HomeViewModel viewModel;

    public ViewModelListForwarder(HomeViewModel homeViewModel, List items, int changedFlags) {
        this.viewModel = homeViewModel;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so stored 0 enters as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentDropdown.renderDropdown(this.viewModel, this.items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
