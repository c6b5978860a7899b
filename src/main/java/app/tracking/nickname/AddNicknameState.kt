/*
 * Immutable flags for adding or removing a tracking nickname; every flag defaults to false, so a
 * new instance is idle.
 */
package app.tracking.nickname

data class AddNicknameState(val isLoading: Boolean = false,
                            val isError: Boolean = false,
                            val isSaveSuccess: Boolean = false,
                            val isRemoveSuccess: Boolean = false,
                            val isRemoval: Boolean = false)
