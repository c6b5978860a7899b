/*
 * Turns a Google Pay boolean task into one callback result: true only when the task succeeded with
 * true, false for a false or null result or an ApiException failure.
 */
package app.googlepay2

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompletionHandler(private val callback: (Boolean) -> Unit) : OnCompleteListener<Boolean> {
    override fun onComplete(res: Task<Boolean>) {
        try {
            val result = res.getResult(ApiException::class.java)
            callback.invoke(result == true)
        } catch (e: ApiException) {
            callback.invoke(false)
        }
    }
}
