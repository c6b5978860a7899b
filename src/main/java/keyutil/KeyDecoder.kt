package keyutil

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/** Reads a DER SubjectPublicKeyInfo, as certificate transparency logs publish their keys. */
object KeyDecoder {
    /** Logs sign with EC or RSA keys: EC is tried first, then RSA; neither fitting throws. */
    fun toPublicKey(publicKeyInfo: ByteArray): PublicKey {
        val spec = X509EncodedKeySpec(publicKeyInfo)
        return try {
            KeyFactory.getInstance("EC").generatePublic(spec)
        } catch (e: InvalidKeySpecException) {
            KeyFactory.getInstance("RSA").generatePublic(spec)
        }
    }
}
