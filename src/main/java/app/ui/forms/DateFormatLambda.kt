/*
 * Chooses its behaviour by kind: kind 0 turns a month plus four-digit year into month plus
 * two-digit year, or null; kind 1 builds a crossfade transition; kind 2 renders a byte as two
 * uppercase hex digits; any other kind returns Unit.
 */
package app.ui.forms

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import onboarding.OnboardingViewModel

internal class DateFormatLambda(
    private val kind: Int
) : Function1<Any?, Any?> {

    constructor(viewModel: OnboardingViewModel) : this(0)

    override fun invoke(payload: Any?): Any? {
        when (kind) {

            0 -> {
                val dateInput = payload as String
                var newExpiryDate: String? = null

                try {
                    val expiryDate = dateInput.take(6)

                    // Only 5- or 6-character input leaves a 1- or 2-character month, e.g. "072031"
                    // gives month "07", year "31" and result "0731", while "1225" gives null.
                    val monthEndIndex = expiryDate.length - 4
                    if (monthEndIndex > 0 && monthEndIndex <= 2) {
                        val monthString = expiryDate.substring(0, monthEndIndex).take(2)
                        val yearString = expiryDate.takeLast(2)
                        val month = monthString.toIntOrNull()
                        if (month != null && month in 1..12) {
                            newExpiryDate = monthString + yearString
                        }
                    }
                } catch (ignored: Exception) {
                }

                return newExpiryDate
            }

            1 -> {
                // The incoming content fades in over 1500 ms while the outgoing fades out over 500
                // ms.
                return (fadeIn(tween(1500)) togetherWith
                        fadeOut(tween(500)))
            }

            2 -> {
                val byte = payload as Byte
                return "%02X".format(byte)
            }

            else -> {
                return Unit
            }
        }
    }
}
