package com.galberio.mobile.android.claims.createclaim.model

/** Optional override for a title, given as literal text or a string resource id. */
sealed class TitleOverride {
    /**
     * Literal text is used exactly as given, while Res holds a string resource id.
     */
    data class Literal(val text: String) : TitleOverride()
    data class Res(val id: Int) : TitleOverride()
}
