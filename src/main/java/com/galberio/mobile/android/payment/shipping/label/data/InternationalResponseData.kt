/*
 * Holds the international forms response as screen state.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import app.screen.compose.DataStateHolder

/**
 * Because this is a data class, a different reComposeProperty makes two instances with the same
 * response compare unequal.
 */
data class InternationalResponseData(
    val documentIdResponse: InternationFormsResponse? = InternationFormsResponse(),
    val reComposeProperty: Int? = null
) : DataStateHolder()
