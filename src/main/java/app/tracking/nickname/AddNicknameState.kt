package app.tracking.nickname

/**
 * Each flag defaults to false, so a plain constructor call means no outcome yet.
 */
data class AddNicknameState(val loading: Boolean = false,
                            val error: Boolean = false,
                            val success: Boolean = false,
                            val default: Boolean = false,
                            val isRemoved: Boolean = false)
