/*
 * Builds a random lowercase hex string from SecureRandom bytes, two characters per requested byte.
 * For example, randomHex(4) returns 8 characters, and a byte of 10 becomes "0a" through the zero
 * padding.
 */
package app.util2

import java.security.SecureRandom

object RandomHex {
    @JvmStatic
    fun randomHex(length: Int): String {
        val byteLength = length
        val randomBytes = ByteArray(byteLength)
        SecureRandom().nextBytes(randomBytes)
        val hexString = StringBuilder()
        for (byte in randomBytes) {
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString()
    }
}
