/*
 * Supplies a flow of resource-wrapped validation results; PkceAuthFlow starts authorization only
 * on its Success.
 */
package app.oauth

import com.galberio.mobile.android.oauth.domain.models.ValidationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface ValidationSource {
    operator fun invoke(): Flow<Resource<ValidationData>>
}
