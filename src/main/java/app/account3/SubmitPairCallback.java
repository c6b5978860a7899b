/*
 * Callback that takes two strings. It publishes the first product of the captured list to the view
 * model's buildSettingsMenu as a StateHolder, then forwards both strings unchanged to
 * onSelectionSubmitted.
 */
package app.account3;

import selrirel.async.StateHolder;

import java.util.List;

import label.ui.DorroLioUiState;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitPairCallback implements Function2 {
    public final List<DorroLioUiState> $products;
    public final HomeViewModel this$0;
    public final Function2 $onSelectionSubmitted;

    public SubmitPairCallback(final List<DorroLioUiState> $products, final HomeViewModel this$0, final Function2 function2) {
        this.$products = $products;
        this.this$0 = this$0;
        this.$onSelectionSubmitted = function2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both arguments are cast to String. An argument of any other type throws
        // ClassCastException before any state changes.
        final String first = (String) o;
        final String second = (String) o2;
        // CollectionsKt.first is applied to the product list; it throws on an empty list, so
        // callers should pass a non-empty list.
        final DorroLioUiState dorroLioUiState = (DorroLioUiState) CollectionsKt.first(this.$products);
        final HomeViewModel viewModel = this.this$0;
        viewModel.buildSettingsMenu.setValue(new StateHolder<>(dorroLioUiState));
        // The menu state is set before the callback runs, so the callback already sees the new
        // buildSettingsMenu value.
        this.$onSelectionSubmitted.invoke(first, second);
        return Unit.INSTANCE;
    }
}
