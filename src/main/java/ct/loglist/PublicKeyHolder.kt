/*
 * Wraps the trusted public key that LogListVerifier checks signatures with.
 */
package ct.loglist

import java.security.PublicKey

class PublicKeyHolder(val publicKey: PublicKey)
