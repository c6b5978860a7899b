/*
 * Holds two captured values and a kind selector, and on invoke redraws one of two composables with
 * them. Kind 0 renders the email enrollment footer from a navigation controller and an email-edit
 * view model. Any other kind renders a feature card from a Feature06 and a selection callback. The
 * casts in each branch require first and second to hold the matching types for the chosen kind.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import app.promo.banner.FeatureCards;

import com.galberio.mobile.android.startup.datamodel.Feature06;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import membership.emailedit.EmailEditViewModel;

public final class SwitchedContentLambda implements Function2 {
    /**
     * 0 selects the footer; every other value selects the feature card.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedContentLambda(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) firstValue;
                EmailEditViewModel emailEditViewModel = (EmailEditViewModel) secondValue;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Both branches pass only the force bit through updateChangedFlags, not any saved
                // flags.
                EmailEnrollmentScreenKt.renderFooter(navController, emailEditViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Feature06 feature06 = (Feature06) firstValue;
                Function0 onSelect = (Function0) secondValue;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                FeatureCards.renderFeatureCard(feature06, onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
