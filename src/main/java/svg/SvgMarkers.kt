package svg

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Byte signatures used to recognise SVG data.
 */
object SvgMarkers {
    /**
     * ltStart must sit at offset zero; svgStart may appear anywhere in the first 1024 bytes.
     */
    val svgStart: ByteString = "<svg".encodeUtf8()
    val ltStart: ByteString = "<".encodeUtf8()
}
