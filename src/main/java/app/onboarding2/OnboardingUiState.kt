package app.onboarding2

import app.onboarding.OnboardingProgress
import kotlinx.coroutines.flow.Flow

/** The onboarding progress stream that OnboardingViewModel gives (OnboardingViewModel2 answers a ScoreFilterFlow). */
typealias OnboardingUiState = Flow<OnboardingProgress>
