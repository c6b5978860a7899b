/*
 * Dispatches one of four no-argument actions on a captured target by kind. Kind 0 launches
 * LoadCountryPaymentMethods in the saved-card view model's scope. Kind 1 works on a G1_2 node and
 * returns TRUE. Kind 2 wraps a new MetricsDataSource built from MetricsData and returns the
 * wrapper. Other kinds set a SysaTorViewModel's isEditing to false. Return values differ by kind,
 * so callers cannot assume Unit.
 */
package app.checkout;

import app.settings2.MetricsData;

import app.payment.cards2.LoadCountryPaymentMethods;
import app.payment.cards2.SavedCardListViewModel;

import androidx.compose.foundation.b0_2;
import androidx.compose.foundation.text.input.internal.G1_2;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sysator.SysaTorViewModel;

public final class ActionRouter implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SavedCardListViewModel savedCardListViewModel = (SavedCardListViewModel) this.target;
                // The work runs in the view model's own scope, so it is cancelled when that view
                // model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(savedCardListViewModel), null, null, new LoadCountryPaymentMethods(savedCardListViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                G1_2 selectionNode = (G1_2) this.target;
                // The call on l's f runs only when E1 returns false and l is attached; otherwise
                // this step is skipped.
                if (!selectionNode.E1()) {
                    b0_2 attachedNode = selectionNode.l;
                    if (attachedNode.isAttached()) {
                        attachedNode.f.m(7);
                    }
                }
                // This runs in every case, whether or not the inner call above ran.
                selectionNode.c.v(TextToolbarState.Selection);
                // This branch returns Boolean.TRUE, not Unit.
                return Boolean.TRUE;
            case 2:
                // Each call builds a new data source and a new wrapper around the captured
                // MetricsData.
                return collections.CollectionWrappers.wrap(new metrics.MetricsDataSource((MetricsData) this.target));
            // Every kind other than 0, 1 and 2 lands here and expects a
            // SysaTorViewModel target.
            default:
                ((SysaTorViewModel) this.target).isEditing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
