/*
 * Pops the navigation controller's back stack when invoked, three times when isFromTravel is set
 * and once otherwise, exactly as the close action does.
 */
package app.terms;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRetryAction implements Function0 {
    public final boolean $isFromTravel;
    public final NavHostController $sheet;

    public ConditionalRetryAction(NavHostController sheet, boolean isFromTravel) {
        this.$isFromTravel = isFromTravel;
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Dismisses three times when opened from travel, otherwise once.
        if (this.$isFromTravel) {
            // The three pops run back to back; popBackStack returns false once nothing is left, so
            // a short stack simply ends up popped as far as it goes.
            this.$sheet.popBackStack();
            this.$sheet.popBackStack();
            this.$sheet.popBackStack();
        } else {
            this.$sheet.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
