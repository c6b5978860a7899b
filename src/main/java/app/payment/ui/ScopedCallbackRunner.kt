/*
 * Holds a no-argument callback and invokes it on each run call.
 */
package app.payment.ui

class ScopedCallbackRunner(
	private val callback: () -> Unit
)
{
	fun run()
	{
		callback()
	}
}
