/*
 * Composable body that draws a dropdown menu inside an exposed dropdown box scope. It forwards the
 * captured scope, HomeViewModel, expanded state, item list and index together with the caller's
 * flags. The menu reads whatever the shared MutableState and list hold at each invoke.
 */
package app.home;

import java.util.List;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWithList implements Function2 {
    public final ExposedDropdownMenuBoxScope dropdownScope;
    public final HomeViewModel viewModel;
    public final MutableState expandedState;
    public final List items;
    /**
     * The index goes unchanged to renderDropdownMenu, with no bounds check against items here.
     */
    public final int index;
    public final int changed;

    public ComposableWithList(ExposedDropdownMenuBoxScope dropdownScope, HomeViewModel homeViewModel, MutableState mutableState2, List list, int index, int changed) {
        this.dropdownScope = dropdownScope;
        this.viewModel = homeViewModel;
        this.expandedState = mutableState2;
        this.items = list;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For changed 2 the OR gives 3, which keeps the original bits and sets the lowest one.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EnrollmentDropdown.renderDropdownMenu(this.dropdownScope, this.viewModel, this.expandedState, this.items, this.index, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
