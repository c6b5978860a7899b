package svg

import Os.h_2

/**
 * Byte signatures used to recognise SVG data.
 */
object SvgMarkers {
    /**
     * ltStart must sit at offset zero; svgStart may appear anywhere in the first 1024 bytes.
     */
    val svgStart: h_2 = h_2.a_2.c("<svg")
    val ltStart: h_2 = h_2.a_2.c("<")
}
