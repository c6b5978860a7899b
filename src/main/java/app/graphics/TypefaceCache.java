/*
 * Process-wide singleton that looks up cached typefaces by name in an LRU cache holding at most 20
 * entries.
 */
package app.graphics;

import androidx.collection.LruCache;
import app.lottie.CachedTypeface;

public final class TypefaceCache
{
	public static final TypefaceCache	INSTANCE	= new TypefaceCache();
	public final LruCache<String, CachedTypeface>	cache		= new LruCache<>(20);

	public final CachedTypeface get(String typefaceName)
	{
		// LruCache rejects null keys, so a null name returns null here instead of throwing.
		if (typefaceName == null) { return null; }
		return cache.get(typefaceName);
	}
}
