package backend

import com.fasterxml.jackson.databind.JsonNode
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.imageio.ImageIO

/**
 * A shipment's label (the replacement's shipment record, its package [number]): its lines (ship from,
 * ship to, service, tracking number) drawn on a GIF, and the HTML page that prints them with the image.
 * Label recovery and shipment creation hand out the same label.
 */
internal fun shipmentLabel(shipment: JsonNode, number: String = shipment.path("trackingNumber").asText()): Pair<ByteArray, String> {
    fun address(part: String) = shipment.path(part).let { a ->
        listOf(a.path("name").asText(), a.path("line1").asText(), "${a.path("city").asText()}, ${a.path("state").asText()} ${a.path("postalCode").asText()} ${a.path("country").asText()}")
    }
    val lines = listOf("SHIP FROM:") + address("from") + listOf("SHIP TO:") + address("to") + listOf(shipment.path("service").asText().uppercase(Locale.ROOT), "TRACKING #: $number")
    val image = BufferedImage(400, 24 + 18 * lines.size, BufferedImage.TYPE_BYTE_BINARY)
    with(image.createGraphics()) {
        color = Color.WHITE; fillRect(0, 0, image.width, image.height)
        color = Color.BLACK; drawRect(2, 2, image.width - 5, image.height - 5)
        lines.forEachIndexed { i, line -> drawString(line, 12, 24 + 18 * i) }
        dispose()
    }
    val gif = ByteArrayOutputStream().also { ImageIO.write(image, "gif", it) }.toByteArray()
    val html = "<html><body><pre>" + lines.joinToString("\n") + "</pre><img src=\"label$number.gif\"/></body></html>"
    return gif to html
}
