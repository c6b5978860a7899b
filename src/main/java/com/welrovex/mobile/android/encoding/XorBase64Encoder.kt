package com.welrovex.mobile.android.encoding

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom

/**
 * XORs and then base64-encodes binary data. The hard-coded XOR key is combined with
 * a random 4-byte salt, which is appended to the XORed message.
 */
internal object XorBase64Encoder {

    // Placeholder: supply the 16-byte XOR key
    private val key = ByteArray(16)

    /**
     * Xor's an array of bytes and returns the result, with the XOR salt appended
     * to the XOR'd payload.
     */
    private fun xorWithSalt(bb: ByteArray): ByteArray {
        val salt = ByteArray(4)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(salt)
        val result = ByteArray(bb.size + 4)
        val length = bb.size
        val keyCopy = ByteArray(key.size)

        for (i in key.indices) {
            keyCopy[i] = (key[i].toInt() xor salt[i % 4].toInt()).toByte()
        }
        for (i in 0 until length) {
            result[i] = (bb[i].toInt() xor keyCopy[i % keyCopy.size].toInt()).toByte()
        }
        System.arraycopy(salt, 0, result, bb.size, salt.size)
        return result
    }

    /**
     * Base64 encodes the byte array as a String. The byte array is prescrambled with the xorWithSalt method.
     */
    fun encodeBase64(bb: ByteArray): String {
        return try {
            val encoded = Base64.encode(xorWithSalt(bb), Base64.NO_WRAP)
            String(encoded, StandardCharsets.UTF_8)

        } catch (_: Throwable) {
            ""
        }
    }
}
