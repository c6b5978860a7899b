/*
 * Holds one mutable callback reference, which stays null until assigned.
 */
package app.listener2;

public final class CallbackHolder
{
	public ClaimUrlFor42Provider callback;
}
