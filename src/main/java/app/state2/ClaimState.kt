/*
 * States of a claim request; Success carries the claim number, Error a message.
 */
package app.state2

sealed class ClaimState {
	data object Idle : ClaimState()
	data object Loading : ClaimState()
	data class Success(val claimNumber: String) : ClaimState()
	data class Error(val message: String) : ClaimState()
}
