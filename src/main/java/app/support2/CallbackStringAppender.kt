/*
 * Groups three helpers: a zero test that throws NullPointerException, a pair adder for
 * ArgumentList, and a four-part StringBuilder appender.
 */
package app.support2

import app.core.Argument
import app.core.ArgumentList
import kotlin.jvm.internal.Intrinsics

object CallbackStringAppender {
    fun checkNotNullParam(it: Int) {
        if (it == 0) {
            val e = NullPointerException()
            // The stack trace goes through Kotlin's Intrinsics.sanitizeStackTrace before the
            // throw; nonzero values return normally.
            Intrinsics.sanitizeStackTrace(e, Intrinsics::class.java.name)
            throw e
        }
    }

    /**
     * Appends the two arguments in parameter order.
     */
    fun addPair(countryArgumentsFinder1: Argument.Finder,countryArgumentsFinder1Name: Argument.Name,listCountry: ArgumentList,countryArgumentsFinder2: Argument.Finder,countryArgumentsFinder2Name: Argument.Name) {
        listCountry.add(Argument.of(countryArgumentsFinder1, countryArgumentsFinder1Name))
        listCountry.add(Argument.of(countryArgumentsFinder2, countryArgumentsFinder2Name))
    }

    fun append(builder: StringBuilder,receiver:Function1<*, *>?,message1 :String,callback: Function1<*, *>?, s: String) {
        // Null function values are appended as the text null, per StringBuilder.append(Object).
        builder.append(receiver)
        builder.append(message1)
        builder.append(callback)
        builder.append(s)
    }
}
