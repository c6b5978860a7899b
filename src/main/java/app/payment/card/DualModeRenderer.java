/*
 * Restart lambda shared by two composables, chosen by the variant argument. Variant 0 replays
 * SavedCardScreens.SaveCardSection; any other value replays
 * ButtonRenderers.TrackingDetailsActions. The three Object slots are filled by position and cast
 * to whatever the target expects. A caller that passes objects not matching the variant makes
 * invoke throw ClassCastException.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.tracking.details.ButtonRenderers;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;
import app.tracking.dco.TrackingDetailsViewModel;
import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeRenderer implements Function2 {
    public final Object $extra;
    public final int $changed;
    public final Object $footerWarning$delegate;
    public final Object $labels;
    // Selects which composable is restarted
    public final int $variant;

    /**
     * first, second and third go into the footer-warning, labels and extra fields in that order,
     * whatever their runtime type.
     */
    public DualModeRenderer(Object first, Object second, Object third, int changed, int variant) {
        this.$variant = variant;
        this.$footerWarning$delegate = first;
        this.$labels = second;
        this.$extra = third;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0: the first two slots must be MutableStates and the third the user
                // state.
                SavedCardScreens.SaveCardSection(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (MutableState) this.$footerWarning$delegate, (MutableState) this.$labels, (AddEditCardUserState) this.$extra, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Other variants: the slots are the tracking view model, a Context and a
                // CoroutineScope. The changed flags get the force bit, as in variant 0.
                ButtonRenderers.TrackingDetailsActions((TrackingDetailsViewModel) this.$footerWarning$delegate, (Context) this.$labels, (CoroutineScope) this.$extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
