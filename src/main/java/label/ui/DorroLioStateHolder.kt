/*
 * Holds an optional DorroLioResponse, defaulting to an empty one, as a DataStateHolder.
 */
package label.ui

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse

class DorroLioStateHolder(
    val response: DorroLioResponse? = DorroLioResponse()
) : DataStateHolder()
