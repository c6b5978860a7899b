/*
 * Fetches from userPreferenceUseCase and stores the value in the owner's userPreferenceState.
 */
package app.payment.cards2

class ReadCardStateLambda(private val `owner`: SavedCardListViewModel) {
  public suspend fun read() {
    val bsValue = owner.userPreferenceState
    bsValue.value = owner.userPreferenceUseCase.fetch()
  }
}
