/*
 * Zero-argument callback whose mode picks one of two jobs on untyped arguments. Mode 0 treats them
 * as a ShipPackageViewModel and a NavController. It starts a session refresh, marks the back
 * stack, opens the create-profile screen and clears the address state. Any other mode treats them
 * as a DiskCachesStore and its factory and returns an immutable map of buffered disk caches.
 */
package app.ship.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.addressbook.viewmodel.SessionRefresher
import app.addressbook.viewmodel.ShipPackageViewModel
import com.facebook.common.internal.ImmutableMap
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.core.DiskCachesStore
import com.facebook.imagepipeline.core.DiskCachesStoreFactory
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.launch

class SetupLambda(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val viewModel = first as ShipPackageViewModel
                val navController = second as NavController
                // launch returns at once, so the steps below run without waiting for the refresh
                // to finish.
                viewModel.viewModelScope.launch(
                    block = SessionRefresher(
                        shipPackageViewModel = viewModel,
                        continuation = null,
                    ),
                )
                viewModel.isDefaultAddressState.value = false
                // Written to the entry that is current before navigate, so the create-profile
                // screen can find this value on its previous back stack entry.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "FROM_SHIPMENT",
                    "NAVIGATING_FROM",
                )
                navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
                viewModel.addressListState.value = emptyList()
                viewModel.updateShipToAddress(
                    shipToAddress = "",
                    shipperEntity = null,
                )
                // Unit satisfies the Any return type for this branch.
                Unit
            }
            else -> {
                val source = first as DiskCachesStore
                val factory = second as DiskCachesStoreFactory
                // Keys are kept, and each cache value is wrapped with pools and read and write
                // executors from the factory. For example, two dynamic caches yield two
                // BufferedDiskCache entries under the same two keys.
                source.dynamicFileCaches.mapValues { (_, value) ->
                    val pooledByteBufferFactory = factory.poolFactory.getPooledByteBufferFactory(factory.memoryChunkType)
                    val pooledByteStreams = factory.poolFactory.pooledByteStreams
                    val readService = factory.executorSupplier.forLocalStorageRead()
                    val writeService = factory.executorSupplier.forLocalStorageWrite()
                    val statsTracker = factory.imageCacheStatsTracker
                    BufferedDiskCache(
                        value,
                        pooledByteBufferFactory,
                        pooledByteStreams,
                        readService,
                        writeService,
                        statsTracker,
                    )
                }.let { ImmutableMap.copyOf(it) }
            }
        }
    }
}
