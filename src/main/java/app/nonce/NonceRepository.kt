package app.nonce

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRModel

/** The QR nonce NonceQRRepository keeps in the secure store under "nonce" (as JSON), or an empty one. */
object NonceRepository {
    suspend fun getNonce(dataStoreManager: DataStoreManager): NonceQRModel {
        val stored = dataStoreManager.getSecureString("nonce")
        if (stored.isNullOrEmpty()) return NonceQRModel()
        return jacksonObjectMapper().readValue(stored, NonceQRModel::class.java)
    }
}
