/*
 * Maps an OnboardingStep to its enum name when kind is nonzero; kind 0 ignores the input and
 * returns Unit.
 */
package app.changedelivery2

import app.onboarding.OnboardingStep

class EnumNameMapper(
    private val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? {
        return when (kind) {
            0 -> Unit
            else -> (it as OnboardingStep).name
        }
    }
}
