/*
 * Mutable pair of two strings that counts as equal to another StringPair or to an androidx Pair
 * holding equal elements, compared null-safely.
 */
package app.graphics;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

public final class StringPair<T>
{
	@Override
	public final boolean equals(Object obj)
	{
		if (obj instanceof StringPair) { return ObjectsCompat.equals(((StringPair) obj).first, first) && ObjectsCompat.equals(((StringPair) obj).second, second); }
		if (!(obj instanceof Pair)) { return false; }
		return ObjectsCompat.equals(((Pair) obj).first, first) && ObjectsCompat.equals(((Pair) obj).second, second);
	}

	@Override
	public final int hashCode()
	{
		// Null elements hash as 0 and the two hashes are XORed, so first "a" and second "a" give
		// 97 ^ 97 = 0.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}

	@Override
	public final String toString()
	{
		return "Pair{" + first + " " + second + "}";
	}

	public String	first;
	public String	second;
}
