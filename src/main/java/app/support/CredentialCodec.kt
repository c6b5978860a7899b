package app.support

import java.net.URLDecoder

/**
 * Credentials travel in the call headers percent-encoded; this gives back the plain text. A plus
 * sign stays a plus sign, since it is a legal character of a password.
 */
object CredentialCodec {
    fun decode(value: String): String = URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
}
