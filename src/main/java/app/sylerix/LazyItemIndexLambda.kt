/*
 * Reads the email at index p1 and always returns null. An index outside emails therefore throws.
 */
package app.sylerix

import app.email.EmailModel

class LazyItemIndexLambda(
    private val emails: MutableList<EmailModel>,
): (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val email = emails[p1]
        return null
    }
}
