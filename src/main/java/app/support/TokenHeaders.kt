package app.support

import com.galberio.mobile.android.oauth.domain.models.TokenData

/** The standard request headers, authorised by this token as "<tokenType> <accessToken>". */
fun TokenData.buildTokenHeaders(): Map<String, String?> = RequestHeaders.buildAuthHeaders("$tokenType $accessToken")
