package handlers

import app.brilevik.UserProfileViewModel
import android.text.TextUtils

/**
 * - mode 0: Set name in UserProfileViewModel
 * - mode 1: Allow callback only when input consists of up to 2 digits
 */
class DigitsOnlyFilter(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val vm = target as UserProfileViewModel
                val name = p1 as String
                vm.setName(name)
            }

            else -> {
                val callback = target as (Any?) -> Any
                val value = p1 as String

                // Rejects the value when it has more than 2 characters or any non-digit, so "7"
                // and "42" pass but "123" and "4a" are dropped; an empty string passes both
                // checks.
                if (value.count() <= 2 && TextUtils.isDigitsOnly(value)) {
                    callback.invoke(value)
                }
            }
        }
        return Unit
    }
}
