/*
 * Makes a 16-hex-digit transaction id: a random UUID loses its four hyphens, leaving 32 digits,
 * and the first 16 are kept.
 */
package app.support

import strings.StringUtils
import java.util.UUID

object TransIdGenerator {
    fun generateTransId(): String {
        val raw = UUID.randomUUID().toString()
        val cleaned = StringUtils.replace(raw, "-", "")
        val transId = if (cleaned.length <= 16) cleaned else cleaned.substring(0, 16)

        Logger2.d("Random transId : $transId ${transId.length}")
        return transId
    }
}
