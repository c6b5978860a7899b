package com.galberio.mobile.android.payment.shipping.label.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.Logger2 as Logger
import app.support.getTruncatedClassName
import java.io.File
import java.io.IOException

class DeleteFileWorker(context: Context, workerParam: WorkerParameters) :
    CoroutineWorker(context, workerParam) {
    private val status = "notStarted"

    /**
     * Deletes the label file whose path is passed in the input data.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // A missing key becomes an empty path, which fails the exists check, so nothing is
            // run.
            val filePath = inputData.getString("LABEL_FILE_PATH").orEmpty()

            val labelFile = File(filePath)
            if (labelFile.exists()) {
                // Path passed as a single argument so it is never split on whitespace
                val command = arrayOf("rm", "-r", filePath)
                val runtime = Runtime.getRuntime()
                try {
                    // Wait for the process so removal finishes before success is reported.
                    val process = runtime.exec(command)
                    try {
                        process.outputStream.close()
                        process.errorStream.use { it.readBytes() }
                        process.waitFor()
                    } finally {
                        process.inputStream.close()
                        process.destroy()
                    }
                } catch (e: IOException) {
                    Logger.d(getTruncatedClassName(e), e)
                }
            }

            // The output always carries the unchanged status under an empty key, whether or not
            // anything was removed.
            val outputData = Data.Builder()
                .putString("", status)
                .build()

            Result.success(outputData)
        }
    }
}
