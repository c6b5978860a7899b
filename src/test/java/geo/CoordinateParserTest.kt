package geo

import org.junit.Assert.assertEquals
import org.junit.Test

class CoordinateParserTest {
    @Test
    fun coordinatesAreParsedAndBadOnesFallBackToZero() {
        val point = CoordinateParser.toLatLng("40.7128", "-74.006")
        assertEquals(40.7128, point.latitude, 1e-9)
        assertEquals(-74.006, point.longitude, 1e-9)
        val bad = CoordinateParser.toLatLng("", "north")
        assertEquals(0.0, bad.latitude, 0.0)
        assertEquals(0.0, bad.longitude, 0.0)
    }
}
