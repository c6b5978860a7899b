package app.support

import com.galberio.mobile.android.util.SourceScreenName

/**
 * Matches enum constant names exactly and case-sensitively. Any unknown string falls back to
 * WHATS_NEW.
 */
fun String.toSourceScreenName(): SourceScreenName {
	return SourceScreenName.entries.find { it.name == this } ?: SourceScreenName.WHATS_NEW
}

/** The source screen that a route argument names, as [toSourceScreenName] maps it. */
object SourceScreenNameMapper {
    fun fromName(name: String): SourceScreenName = name.toSourceScreenName()

    fun map(name: String): SourceScreenName = name.toSourceScreenName()
}
