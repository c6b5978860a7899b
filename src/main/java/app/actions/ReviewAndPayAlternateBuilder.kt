/*
 * Builds a ship-from address block. It has an optional contact name line, then the address lines,
 * then city, state and postal code, with each group joined by ", " and empty parts skipped.
 */
package app.actions

import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel

class ReviewAndPayAlternateBuilder() : Function2<ReviewAndPayModel, Boolean, String> {
    override fun invoke(model: ReviewAndPayModel, includeAddressLines: Boolean): String {
        val contactName = model.shipFromContactName
        val cityLine = ArrayList<String>()
        val addressLines = ArrayList<String>()
        if (includeAddressLines) {
            addressLines.add(model.shipFromAddressLine1)
            addressLines.add(model.shipFromAddressLine2)
            addressLines.add(model.shipFromAddressLine3)
        }
        cityLine.add(model.shipFromCity)
        cityLine.add(model.shipFromState)
        cityLine.add(model.shipFromPostalCode)

        var ret: String = ""
        // The name is dropped when blank, but address parts are dropped only when empty, so parts
        // made only of spaces stay.
        if (!contactName.isBlank()) {
            ret += contactName + "\n"
        }
        // Example: with address lines off, contact C, city X, an empty state and postal 1, the
        // result is "C\n\nX, 1". The empty address group still leaves a blank line.
        ret += addressLines.filter { it.isNotEmpty() }.joinToString() + "\n" +
            cityLine.filter { it.isNotEmpty() }.joinToString()
        return ret
    }
}
