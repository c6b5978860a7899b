/*
 * Screen state holding claims history, defaulting to a freshly constructed ClaimsHistoryData.
 */
package app.claims4

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.claims.details.model.ClaimsHistoryData

class ClaimsHistoryState(
    var history: ClaimsHistoryData = ClaimsHistoryData()
) : DataStateHolder()
