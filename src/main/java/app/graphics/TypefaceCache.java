package app.graphics;

import e0.w_2;
import e4.c_2;

/**
 * One shared instance over a cache created with capacity 20.
 */
public final class TypefaceCache
{
	public static final TypefaceCache	instance	= new TypefaceCache();
	public final w_2<String, c_2>		cache		= new w_2<>(20);

	public final c_2 get(String typefaceName)
	{
		// A null name returns null without touching the cache.
		if (typefaceName == null) { return null; }
		return cache.a(typefaceName);
	}
}
