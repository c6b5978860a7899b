package app.support

import com.galberio.mobile.android.util.SourceScreenName

/**
 * Matches enum constant names exactly and case-sensitively. Any unknown string falls back to
 * WHATS_NEW.
 */
fun String.toSourceScreenName(): SourceScreenName {
	return SourceScreenName.entries.find { it.name == this } ?: SourceScreenName.WHATS_NEW
}
