/*
 * Abstract generic base giving subclasses a mutable ArrayList of tasks.
 */
package app.auth2

import java.util.ArrayList
import kotlinx.coroutines.sync.Mutex

abstract class BaseTaskQueue<TASK_TYPE> {
    init {
        Mutex()
    }

    val tasks = ArrayList<TASK_TYPE>()
}
