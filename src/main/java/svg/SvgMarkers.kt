package svg

import okio.ByteString as h_2
import okio.ByteString.Companion.encodeUtf8

/**
 * Byte signatures used to recognise SVG data.
 */
object SvgMarkers {
    /**
     * ltStart must sit at offset zero; svgStart may appear anywhere in the first 1024 bytes.
     */
    val svgStart: h_2 = "<svg".encodeUtf8()
    val ltStart: h_2 = "<".encodeUtf8()
}
