package com.galberio.mobile.android.collectionitems;

/**
 * A state or province of the address spinners: the name shown and the code the services take
 * ("00" for the prompt row at the top). Lists sort by name.
 */
public class StatesItem implements Comparable<StatesItem>
{
	private String state = "";
	private String stateCode = "";

	public StatesItem(String state, String stateCode)
	{
		this.state = state;
		this.stateCode = stateCode;
	}

	public String getState()
	{
		return state;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	@Override
	public int compareTo(StatesItem other)
	{
		return state.compareToIgnoreCase(other.state);
	}

	@Override
	public String toString()
	{
		return state;
	}
}
