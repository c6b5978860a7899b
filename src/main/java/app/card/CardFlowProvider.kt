/*
 * Contract that maps a card key to a flow of resources wrapping an optional ProfileDefaultState.
 */
package app.card

import app.function.unit.ProfileDefaultState

import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.Flow

interface CardFlowProvider {
    operator fun invoke(cardKey: String): Flow<Resource<ProfileDefaultState?>>
}
