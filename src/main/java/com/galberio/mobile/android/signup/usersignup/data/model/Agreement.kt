/*
 * Describes one agreement checkbox; isChecked, isError, substringLinks and hasLine are var, so one
 * instance's state can change in place.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import androidx.compose.runtime.Composable

data class Agreement(
    val id: Int,
    val text: Int,
    val isRequired: Boolean,
    val hasViewMore: Boolean = false,
    var isChecked: Boolean = false,
    var substringLinks: MutableList<Pair<Int, LinkDetails>>? = null,
    val viewMoreContent: @Composable (() -> Unit)? = null,
    var isError: Boolean = false,
    var hasLine: Boolean = false
)
