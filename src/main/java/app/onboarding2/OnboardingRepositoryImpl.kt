/*
 * Keeps onboarding progress in a key-value DataStore, where every stored value, booleans and the
 * version included, is saved as a string under its own key. Readers take the current value once
 * with first() and parse it, falling back to an empty set, null or false when the key is absent or
 * unparsable. Completed steps live in one comma-separated list of enum names, which the mark and
 * unmark methods read through getCompletedSteps and write back whole. clearOnboarding resets the
 * steps and the version but leaves both flags as they are.
 */
package app.onboarding2

import app.onboarding.OnboardingStep
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.first

class OnboardingRepositoryImpl(
    private val ds: DataStoreManager
) : OnboardingRepository {

    private companion object {
        const val KEY_COMPLETED_STEPS = "onboarding_completed_steps"
        const val KEY_INITIALIZED_VERSION = "onboarding_initialized_version"
        const val KEY_DONT_SUGGEST_AGAIN = "onboarding_dont_suggest_again"
        const val KEY_AUTO_NAV_ONCE = "onboarding_auto_navigated_once"
        /**
         * The value setInitializedVersion writes; getInitializedVersion returns it until
         * clearOnboarding removes the key.
         */
        const val CURRENT_ONBOARDING_VERSION = 1
    }

    /* ------------------------------------------------------------------ */
    /* Steps                                                               */
    /* ------------------------------------------------------------------ */

    override suspend fun getCompletedSteps(): Set<OnboardingStep> {
        val raw = ds.observeString(KEY_COMPLETED_STEPS).first()
        if (raw.isNullOrBlank()) return emptySet()

        // Entries are enum names; blank pieces and names with no matching constant are dropped, so
        // a stored "DELIVERY_PREFERENCES,,X", where X matches no constant, gives
        // {DELIVERY_PREFERENCES}.
        return raw
            .split(",")
            .filter { it.isNotBlank() }
            .mapNotNull { runCatching { OnboardingStep.valueOf(it) }.getOrNull() }
            .toSet()
    }

    override suspend fun markStepCompleted(step: OnboardingStep) {
        val steps = getCompletedSteps().toMutableSet()
        // add returns false when the step is already present, so a duplicate causes no write.
        if (!steps.add(step)) return

        ds.putString(
            KEY_COMPLETED_STEPS,
            steps.joinToString(",") { it.name }
        )
    }

    override suspend fun unmarkStepCompleted(step: OnboardingStep) {
        runCatching {
            val steps = getCompletedSteps().toMutableSet()
            Logger2.debug("Onboarding: Completed Existing steps $steps")
            // runCatching is inline, so this return leaves the whole function; an absent step
            // causes no write.
            if (!steps.remove(step)) return

            // An emptied set removes the key instead of storing an empty string, which
            // getCompletedSteps would read as empty anyway.
            if (steps.isEmpty()) {
                ds.removeKey(KEY_COMPLETED_STEPS)
            } else {
                val value = steps.joinToString(",") { it.name }
                Logger2.debug("Onboarding: unmarkStepCompleted $value")
                ds.putString(KEY_COMPLETED_STEPS, value)
            }
        }.onFailure {
            // Read or write failures are only logged here, not rethrown to the caller.
            Logger2.debug("Onboarding: unmarkStepCompleted failed for $step - $it")
        }
    }

    /* ------------------------------------------------------------------ */
    /* Versioning                                                          */
    /* ------------------------------------------------------------------ */

    override suspend fun getInitializedVersion(): Int? =
        ds.observeString(KEY_INITIALIZED_VERSION)
            .first()
            ?.takeIf { it.isNotBlank() }
            ?.toIntOrNull()

    override suspend fun setInitializedVersion() {
        // Writes the constant, not a version chosen by the caller.
        ds.putString(
            KEY_INITIALIZED_VERSION,
            CURRENT_ONBOARDING_VERSION.toString()
        )
    }

    /* ------------------------------------------------------------------ */
    /* Flags                                                               */
    /* ------------------------------------------------------------------ */

    override suspend fun isDontSuggestAgain(): Boolean =
        ds.observeString(KEY_DONT_SUGGEST_AGAIN)
            .first()
            ?.toBooleanStrictOrNull() ?: false

    override suspend fun setDontSuggestAgain(value: Boolean) {
        // Stored as "true" or "false", the only spellings toBooleanStrictOrNull accepts when the
        // value is read back.
        ds.putString(
            KEY_DONT_SUGGEST_AGAIN,
            value.toString()
        )
    }

    /**
     * A missing key, or any value other than exactly "true" or "false", reads as false.
     */
    override suspend fun isAutoNavigatedOnce(): Boolean =
        ds.observeString(KEY_AUTO_NAV_ONCE)
            .first()
            ?.toBooleanStrictOrNull() ?: false

    /**
     * Sets the flag only to true; no method here resets it, and clearOnboarding leaves it in
     * place.
     */
    override suspend fun setAutoNavigatedOnce() {
        ds.putString(
            KEY_AUTO_NAV_ONCE,
            true.toString()
        )
    }

    /* ------------------------------------------------------------------ */
    /* Clear                                                               */
    /* ------------------------------------------------------------------ */

    override suspend fun clearOnboarding() {
        runCatching {
            val existingSteps = getCompletedSteps()

            // DELIVERY_PREFERENCES survives a clear: the list is overwritten with just that name,
            // which drops every other step.
            if (existingSteps.contains(OnboardingStep.DELIVERY_PREFERENCES)) {
                // Keep only the delivery preferences step
                ds.putString(
                    KEY_COMPLETED_STEPS,
                    OnboardingStep.DELIVERY_PREFERENCES.name
                )
            } else {
                ds.removeKey(KEY_COMPLETED_STEPS)
            }
        }.onFailure {
            // If reading or writing fails, the whole list is removed, so DELIVERY_PREFERENCES is
            // lost in that case.
            Logger2.debug("Onboarding: clearOnboarding preserve DELIVERY_PREFERENCES failed - $it")
            ds.removeKey(KEY_COMPLETED_STEPS)
        }

        // Runs after either branch, so getInitializedVersion then returns null.
        ds.removeKey(KEY_INITIALIZED_VERSION)
    }

    override fun getCountry2(): String {
        // Reads the app's default locale rather than stored onboarding data; a null country
        // becomes an empty string.
        val locale = LocaleConfig.LocaleResolver.parseLocale(AppConfig.defaultLocale)
        return locale.country ?: ""
    }
}
