package app.shipping.label

import app.shipping2.CardItem
import com.galberio.mobile.android.ship.presets.model.PayloadItem

/**
 * Builds the JSON body carrying the `iobb` and `tmid` values.
 */
fun buildPayloadJson(iobb: String?, tmid: String?): String =
    "{\"iobb\":\"$iobb\",\"tmid\":\"$tmid\"}"

/**
 * Maps a preset [PayloadItem] into a [CardItem] for display, with the
 * dimensions rendered as `LxWxH unit`.
 */
fun PayloadItem.toDisplayItem(): CardItem {
    // Dimensions are joined with an uppercase X and a space before the unit, so 10, 8 and 4 in IN
    // give "10X8X4 IN".
    val dimensions = "${lengthQuantity}X${widthQuantity}X${heightQuantity} $unitOfMeasure"
    // A null customName shows as an empty top label rather than the text "null".
    return CardItem(
        id = docId,
        drawableRes = 2131231439,
        topLabel = customName ?: "",
        bottomLabel = null,
        bottomValue = dimensions,
        trailingTextRes = null,
        dimensionIconRes = 2131824007,
        weightIconRes = 2131824007,
        trailingImageRes = 2131824005,
        flags = 7,
        shippingQuantity = "02",
        lengthText = lengthQuantity.toString(),
        widthText = widthQuantity.toString(),
        heightText = heightQuantity.toString(),
        shape = 32852,
    )
}

/**
 * Spreads the bits of a hash code (multiply, rotate, multiply).
 */
fun smear(hashCode: Int): Int =
    Integer.rotateLeft(hashCode * -862048943, 15) * 461845907
