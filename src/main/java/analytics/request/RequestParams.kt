/*
 * Holds shared query helpers for the request builders. addCommonParams appends fixed
 * identification parameters plus the app id and a caller-supplied time. addChecksum seals the URL
 * with a CRC32 of the query built so far, followed by an end marker. Callers run addCommonParams
 * first and addChecksum last.
 */
package analytics.request

import appinfo.AppInfo
import java.util.zip.CRC32
import okhttp3.HttpUrl
object RequestParams {
    fun addCommonParams(builder: HttpUrl.Builder, sessionInfo: AppInfo, currentTimeMillis: Long) {
        builder.addQueryParameter("ty", "mb")
        builder.addQueryParameter("pv", "4")
        builder.addQueryParameter("tt", "android")
        builder.addQueryParameter("av", "8.327.3.1006")
        builder.addQueryParameter("ai", sessionInfo.appId)
        // Callers pass the agent state's time here.
        builder.addQueryParameter("cr", currentTimeMillis.toString())
    }

    fun addChecksum(builder: HttpUrl.Builder): HttpUrl {
        // Building here freezes the query, so "qc" and "end" come after it and are not part of
        // their own checksum.
        val url = builder.build()
        // CRC32 of the query string, or null when the URL has no query
        val qc = url.query()?.let { q ->
            CRC32().apply { update(q.toByteArray(Charsets.UTF_8)) }.value.toString()
        }
        // query() yields decoded text, so the CRC is computed over, for example, a space rather
        // than %20.
        val checksumBuilder = url.newBuilder()
        checksumBuilder.addQueryParameter("qc", qc)
        checksumBuilder.addQueryParameter("end", "1")
        return checksumBuilder.build()
    }
}
