package app.graphics;

import pool.c_2;

public final class StringPair<T>
{
	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof c_2)) { return false; }
		return ((((c_2) obj).a == first) || (((c_2) obj).a.equals(first))) && ((((c_2) obj).b == second) || (((c_2) obj).b.equals(second)));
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
