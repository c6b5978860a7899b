package app.lambda

import com.facebook.react.modules.core.JavaTimerManager

class DualCallback(
    val kind: Int // 0 = onKeyValueChanged, otherwise compares two timer entries by their time value
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts are unchecked at call time, so a non-String key or a wrong entry type throws
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        return when (kind) {
            0 -> { val key = arg1 as String; val value = arg2 as String; Unit }
            else -> java.lang.Long.signum(
                (arg1 as JavaTimerManager.d_2).b - (arg2 as JavaTimerManager.d_2).b
            )
        }
    }
}
