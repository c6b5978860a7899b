package app.claims4

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.claims.details.model.ClaimDetailData

/**
 * One claim's details as the claims service returned them (null until they arrive), with the state
 * of the request that fetched them.
 */
class ClaimDetailState(
    var detailData: ClaimDetailData? = null
) : DataStateHolder()
