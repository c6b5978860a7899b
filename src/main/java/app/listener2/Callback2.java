/*
 * Callback interface with one start and one stop notification.
 */
package app.listener2;

public abstract interface Callback2
{
	public abstract void onStart();

	public abstract void onStop();
}
