/*
 * Resumes SavedCardListViewModel.reopenOnboardingStep after a suspension: invokeSuspend stores the
 * incoming result, sets the sign bit of reSignInRequired, then calls that method again with null
 * and this continuation.
 */
package app.payment.cards2

import app.onboarding.OnboardingStep
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for [SavedCardListViewModel.reopenOnboardingStep].
 */
class LoadCardsContinuation(
  private val `$fromPayTransaction`: SavedCardListViewModel,
  `$completion`: ContinuationImpl?,
) : ContinuationImpl(`$completion`) {
  public var reSignInRequired: Int = 0

  public var results: Any? = null

  public var result: OnboardingStep<*>? = null

  public override fun invokeSuspend(reSignInLater: Result<Any?>): Any? {
    this.results = reSignInLater
    this.reSignInRequired = reSignInRequired or Int.MIN_VALUE
    return `$fromPayTransaction`.reopenOnboardingStep(null, this)
  }
}
