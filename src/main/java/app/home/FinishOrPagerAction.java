/*
 * Parameterless action with two behaviours. Variant 0 finishes a possibly null Activity and
 * returns Unit; any other variant returns the pager's current page as an Integer.
 */
package app.home;

import android.app.Activity;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Finishes the activity, or reads the pager's page, depending on the variant.
public final class FinishOrPagerAction implements Function0 {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Activity activity = (Activity) this.target;
                // A null activity is tolerated: nothing happens and Unit is still returned.
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            default:
                return Integer.valueOf(((PagerState) this.target).getCurrentPage());
        }
        return Unit.INSTANCE;
    }

    public FinishOrPagerAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
