@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package asn1

import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Object as g_2
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence

/**
 * Holds one ASN.1 node for navigation by child index.
 */
data class ASN1Query(private val obj: g_2) {
    // Wraps every element of the underlying sequence in its own query
    val children get() = (obj as ASN1Sequence).values.map { ASN1Query(it) }
}
