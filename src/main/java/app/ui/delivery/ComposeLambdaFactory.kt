/*
 * Two-argument function object whose behavior is fixed at construction by the_case. Case 0 renders
 * the pickups flip content with the composer passed as the first argument. Case 1 takes a home
 * state and a selectable-dates value and returns a fresh DateRangeSelectableDates.
 */
package app.ui.delivery

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import app.dates.DateRangeSelectableDates
import app.dallenor.home.DalleNorHomeState

class ComposeLambdaFactory : Function2<Any?, Any?, Any?> {
    private val the_case: Int

    /**
     * The no-argument constructor picks case 1, the date-range branch.
     */
    constructor() {
        the_case = 1
    }

    // The int variant always runs case 0.
    constructor(target1: Int) {
        the_case = 0
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (the_case) {
            0 -> {
                // p0 must be the Composer, and updateChangedFlags(1) supplies the flags argument.
                PickupsFlipComposables.PickupsFlipContent(
                    p0 as Composer,
                    updateChangedFlags(1)
                )
                return kotlin.Unit
            }
        }
        // These casts only check the argument types and throw ClassCastException on a mismatch;
        // neither argument feeds the returned object.
        p0 as DalleNorHomeState
        p1 as DateRangeSelectableDates
        return DateRangeSelectableDates()
    }
}
