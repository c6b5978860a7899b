package com.welrovex.mobile.android.encoding

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Deflater

/**
 * Compresses and encodes the message payload. The resulting string looks like:
 *   0740<base64>
 * Broken into pieces:
 *   - 0740      = format prefix
 *   - <base64>  = XORed and base64-encoded deflated payload
 */
internal object PayloadCodec {
    private val header = "0740".toByteArray(StandardCharsets.UTF_8)

    fun serializeMap(map: ConcurrentHashMap<String, String>): String {
        Formatter(StringBuilder()).use { format ->
            format.format("%04x", map.size)

            for ((key, value) in map) {
                appendField(format, key)
                appendField(format, value)
            }
            return format.toString()
        }
    }

    private fun appendField(format: Formatter, s: String) {
        try {
            format.format("%04x", s.toByteArray(StandardCharsets.UTF_8).size)
        }
        catch (_: UnsupportedEncodingException) {
            return
        }
        format.format("%s", s)
    }

    /**
     * @param s Serialized payload
     * @return Deflate-compressed, XORed, and base-64 encoded string with a '0740' prefix
     */
    fun compress(s: String): String {
        val output = ByteArrayOutputStream()
        output.write(header)
        output.write(s.toByteArray(StandardCharsets.UTF_8))

        // Raw deflate, without a zlib header
        val bytes = output.toByteArray()
        val result = ByteArray(bytes.size + (bytes.size / (16*1024) + 1) * 5 + 6)
        val deflater = Deflater(-1, true)
        deflater.setStrategy(Deflater.DEFAULT_STRATEGY)
        deflater.setInput(bytes)
        deflater.finish()

        deflater.deflate(result)
        val compressedSize = deflater.totalOut
        deflater.end()

        val realResult = ByteArray(compressedSize)
        System.arraycopy(result, 0, realResult, 0, compressedSize)
        return "0740" + XorBase64Encoder.encodeBase64(realResult)
    }
}
