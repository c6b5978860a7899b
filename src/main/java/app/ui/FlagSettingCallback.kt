/*
 * Sets the shared flag to true first, then forwards the string to the wrapped callback.
 */
package app.ui

import kotlin.jvm.internal.Ref

public class FlagSettingCallback(
    @JvmField public val flag: Ref.BooleanRef,
    @JvmField public val callback: Function1<String, Unit>,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        flag.element = true
        callback.invoke(value)
    }
}
