package app.auth2

import java.util.ArrayList

abstract class BaseTaskQueue<TASK_TYPE> {
    init {
        // Runs on every construction, before tasks is initialized.
        ps.c_2()
    }

    val tasks = ArrayList<TASK_TYPE>()
}
