package com.galberio.mobile.android.claims.createclaim.upload

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.support.Logger2
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Reads a file from a Uri in 48KB chunks and encodes it to a single NO_WRAP Base64 string.
 */
object StreamingBase64Encoder {

    @Throws(IOException::class)
    private fun encodeStream(input: InputStream): String {
        // Collect the encoded output into a String.
        return ByteArrayOutputStream().use { baos ->
            val buf = ByteArray(48 * 1024) // multiple of 3 so full chunks never need padding
            var read: Int
            while (true) {
                // Fill the whole buffer so only the last chunk can be short
                read = 0
                while (read < buf.size) {
                    val n = input.read(buf, read, buf.size - read)
                    if (n <= 0) break
                    read += n
                }
                // An empty stream gives an empty string.
                if (read <= 0) break
                val slice = if (read == buf.size) {
                    Base64.encode(buf, 0, read, Base64.NO_WRAP or Base64.NO_PADDING)
                } else {
                    // Last chunk may be < 48KB and carries any padding
                    Base64.encode(buf, 0, read, Base64.NO_WRAP)
                }
                baos.write(slice)
            }
            // Base64 output is ASCII, so decoding it as UTF-8 keeps it unchanged.
            baos.toString(Charsets.UTF_8.name())
        }
    }

    fun encode(context: Context, uri: Uri): String {
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            throw IOException("File not found for uri=$uri", e)
        } catch (se: SecurityException) {
            throw IOException("Permission denied opening uri=$uri", se)
        } catch (t: Throwable) {
            throw IOException("Failed to open uri=$uri: ${t.message}", t)
        } ?: throw IOException("openInputStream returned null for $uri")

        return try {
            input.use { inStream -> encodeStream(inStream) }
        } catch (oom: OutOfMemoryError) {
            Logger2.error("ClaimsDocUpload", "encode.oom uri=$uri", Exception(oom))
            throw IOException("file too large to encode", oom)
        } catch (ioe: IOException) {
            // Rethrown as is so it is not wrapped by the generic catch below.
            throw ioe
        } catch (t: Throwable) {
            throw IOException("Encoding failed for uri=$uri: ${t.message}", t)
        }
    }
}
