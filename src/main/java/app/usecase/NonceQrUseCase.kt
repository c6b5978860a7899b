package app.usecase

import app.service.contract.OptInService
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/** The pass's QR nonce (NonceQRRepository): the stored one while valid, else a new one; [isRefresh] always asks anew. */
class NonceQrUseCase(private val repository: OptInService) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(isRefresh: Boolean): Flow<Resource<NonceQRModel>> =
        repository.getOptInStatus(isRefresh) as Flow<Resource<NonceQRModel>>
}
