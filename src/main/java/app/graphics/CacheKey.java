/*
 * Immutable-field key bundling a list, separator, weight, name and tag. Its hash comes only from
 * separator, name and tag, so keys that differ only in items or weight hash alike.
 */
package app.graphics;

import java.util.ArrayList;

import unnamed.ByteArrayEncoder;

public final class CacheKey
{
	public final ArrayList				items;
	public final char					separator;
	public final double					weight;
	public final String					name;
	public final String					tag;

	public CacheKey(ArrayList _items, char _separator, double _weight, String _name, String _tag)
	{
		items = _items;
		separator = _separator;
		weight = _weight;
		name = _name;
		tag = _tag;
	}

	/**
	 * Seeds the combiner with the separator's char code times 31, folds in the name, then adds the
	 * tag's hash; tag must be non-null because its hashCode is called directly.
	 */
	public static int combineHash(char separator, String name, String tag)
	{
		return ByteArrayEncoder.hashCombineString(separator * 31, 31, name) + tag.hashCode();
	}

	@Override
	public final int hashCode()
	{
		return combineHash(separator, name, tag);
	}
}
