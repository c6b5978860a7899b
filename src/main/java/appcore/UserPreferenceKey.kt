package appcore

/** Keys of the stored user preferences. */
enum class UserPreferenceKey {
    USER_NAME,
}
