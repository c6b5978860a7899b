package asn1

import F4.g_2
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence

/**
 * Holds one ASN.1 node for navigation by child index.
 */
data class ASN1Query(private val obj: g_2) {
    // Wraps every element of the underlying sequence in its own query
    val children get() = (obj as ASN1Sequence).c().map { ASN1Query(it) }
}
