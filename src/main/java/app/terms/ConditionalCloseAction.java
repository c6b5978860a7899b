/*
 * Closes screens by popping entries off the given navigation controller's back stack, three when
 * the flow came from travel and one otherwise.
 */
package app.terms;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCloseAction implements Function0 {
    public final boolean $isFromTravel;
    public final NavHostController $sheet;

    public ConditionalCloseAction(NavHostController sheet, boolean isFromTravel) {
        this.$isFromTravel = isFromTravel;
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Dismisses three times when opened from travel, otherwise once.
        if (this.$isFromTravel) {
            // Each popBackStack removes at most one entry and returns false once nothing is left
            // to pop, so extra pops on a short stack do nothing.
            this.$sheet.popBackStack();
            this.$sheet.popBackStack();
            this.$sheet.popBackStack();
        } else {
            this.$sheet.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
