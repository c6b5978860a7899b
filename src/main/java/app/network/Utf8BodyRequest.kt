/*
 * Sends a POST whose body is the given string as UTF-8 bytes; the parent gets null request JSON
 * and getBody supplies the bytes instead.
 */
package app.network

import app.telemetry.ErrorEntry
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest as i_2
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Hashtable
import tracking.lifecycle.ErrorReporter

class Utf8BodyRequest(
	val body: String,
	url: String?,
	listener: JsonResponseListener,
	errorListener: ErrorResponseListener
) : i_2(Request.Method.POST, url, null, listener, errorListener) {
	override fun getBody(): ByteArray? {
		return try {
			body.toByteArray(Charset.forName("utf-8"))
		} catch (e: UnsupportedEncodingException) {
			// Records the error under this class's simple name, then returns null for the body.
			ErrorReporter.errors!!.put(Utf8BodyRequest::class.java.simpleName, ErrorEntry(e.toString(), e.localizedMessage))
			null
		}
	}
}
