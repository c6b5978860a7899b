/*
 * Re-runs the agreement list composable with the captured items, current selection, selection
 * callback, context and sign-up view model when Compose calls it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.List;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeListHost implements Function2 {
    public final List items;
    public final Integer selected;
    public final Function1 onSelect;
    public final Context context;
    public final SignUpViewModel viewModel;
    public final int variablesSize;

    public ComposeListHost(List items2, Integer selected2, Function1 onSelect2, Context context2, SignUpViewModel viewModel2, int genId) {
        this.items = items2;
        this.selected = selected2;
        this.onSelect = onSelect2;
        this.context = context2;
        this.viewModel = viewModel2;
        // The constructor's genId is stored here and used as the composable's flags, with its
        // lowest bit set and passed through updateChangedFlags.
        this.variablesSize = genId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int argument of invoke is ignored.
        AgreementComponents.AgreementList(this.items, this.selected, this.onSelect, this.context, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.variablesSize | 1));
        return Unit.INSTANCE;
    }
}
