package app.home;

import java.util.List;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentsForwarder implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final List items;
    public final HomeViewModel viewModel;
    public final ExposedDropdownMenuBoxScope dropdownState;
    public final MutableState menuState;

    public DocumentsForwarder(ExposedDropdownMenuBoxScope dropdownState, HomeViewModel homeViewModel, MutableState menuState, List items, int changedFlags2, int changedFlags) {
        this.dropdownState = dropdownState;
        this.viewModel = homeViewModel;
        this.menuState = menuState;
        this.items = items;
        this.changedFlags2 = changedFlags2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags is processed, with bit 0 set before updateChangedFlags, so stored 8
        // enters as 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // changedFlags2 goes through untouched as an ordinary argument, ahead of the Composer.
        EnrollmentDropdown.renderDropdownField(this.dropdownState, this.viewModel, this.menuState, this.items, this.changedFlags2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
