package app.graphics;

import androidx.core.util.Pair;

public final class StringPair<T>
{
	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof Pair)) { return false; }
		return ((((Pair) obj).first == first) || (((Pair) obj).first.equals(first))) && ((((Pair) obj).second == second) || (((Pair) obj).second.equals(second)));
	}

	@Override
	public final int hashCode()
	{
		// Null halves hash as 0; XOR makes swapped first and second hash the same.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}

	@Override
	public final String toString()
	{
		// Output looks like "Pair{a b}".
		return "Pair{" + first + " " + second + "}";
	}

	public String	first;
	public String	second;
}
