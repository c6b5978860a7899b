/*
 * Builds a ship-to address block. It has an optional contact name line, then the comma-joined
 * address lines, then the comma-joined city, state and postal code, with empty parts left out.
 */
package app.actions

import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel

class ReviewAndPaySummaryBuilder() : Function2<ReviewAndPayModel, Boolean, String> {
    override fun invoke(model: ReviewAndPayModel, includeAddressLines: Boolean): String {
        val contactName = model.shipToContactName
        val cityLine = ArrayList<String>()
        val addressLines = ArrayList<String>()
        if (includeAddressLines) {
            addressLines.add(model.shipToAddressLine1)
            addressLines.add(model.shipToAddressLine2)
            addressLines.add(model.shipToAddressLine3)
        }
        cityLine.add(model.shipToCity)
        cityLine.add(model.shipToState)
        cityLine.add(model.shipToPostalCode)

        var ret: String = ""
        // A blank name adds no line, while address parts are filtered only when empty, so
        // whitespace-only parts are kept.
        if (!contactName.isBlank()) {
            ret += contactName + "\n"
        }
        // Example: with address lines on, lines A, empty and B, city X, state Y and postal 1, and
        // a blank name, the result is "A, B\nX, Y, 1".
        ret += addressLines.filter { it.isNotEmpty() }.joinToString() + "\n" +
            cityLine.filter { it.isNotEmpty() }.joinToString()
        return ret
    }
}
