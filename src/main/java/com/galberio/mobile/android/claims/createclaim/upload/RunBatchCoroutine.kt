/*
 * Uploads the items that are pending when the batch starts, through a pool of worker coroutines
 * that share one bounded channel. The producer sends a snapshot of pending items into the channel,
 * closes it, waits for every worker, then marks progress complete. An outer finally turns any item
 * still pending or in progress into cancelled, even on failure or cancellation. Each worker calls
 * uploadWithRetry per item. On an unexpected error, it writes back either a success with a sync
 * failure or a failed state.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import app.support.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class RunBatchCoroutine(
    private val concurrency: Int,
    private val uploadManager: UploadManager,
    private val claimId: String,
    private val claimNumber: String,
    private val registrationId: String,
    private val maxRetries: Int,
    private val metadataMaxRetries: Int
) {
    /**
     * The coroutineScope makes invoke return only after every launched worker has finished, and
     * any uncaught worker failure cancels the other workers and is rethrown here.
     */
    suspend operator fun invoke() {
        coroutineScope {
            produce(this)
        }
    }

    @Suppress("LongMethod", "ReturnCount", "TooGenericExceptionCaught")
    private suspend fun produce(scope: CoroutineScope) { // coroutineScope
        // Capacity 4 lets the producer run at most four unread items ahead of the workers; after
        // that, send suspends until a worker takes one.
        val queue: Channel<UploadItemState> = Channel(4)
        // A concurrency of 0 or -2 still yields one worker, so the queue is always drained.
        val workerCount: Int = concurrency.coerceAtLeast(1)
        // Each worker drains the shared queue until it is closed.
        val workers: List<Job> = ArrayList<Job>(workerCount).apply {
            repeat(workerCount) {
                add(
                    scope.launch {
                        // The loop ends only once the channel is closed and empty.
                        for (item in queue) {
                            val itemJob: Job? = uploadManager.perFileJobs[item.idempotencyKey] as Job?
                            if (itemJob?.isCancelled == true) {
                                continue
                            }

                            try {
                                uploadManager.uploadWithRetry(
                                    state = item,
                                    claimId = claimId,
                                    claimNumber = claimNumber,
                                    registrationId = registrationId,
                                    maxRetries = maxRetries,
                                    metadataMaxRetries = metadataMaxRetries
                                )
                            } catch (e: CancellationException) {
                                // Rethrown so cancellation stops the worker instead of being
                                // logged and recorded as a failed upload.
                                throw e
                            } catch (e: Throwable) {
                                // Errors that are not Exceptions are wrapped so the logger always
                                // receives an Exception.
                                val ex: Exception = e as? Exception ?: Exception(e)
                                Logger2.error("ClaimsDocUpload", "upload.file.unhandled key=" + item.idempotencyKey, ex)

                                // The latest state is reread because the upload may have changed
                                // it before throwing. The queued snapshot is used if the item is
                                // no longer listed.
                                val current: UploadItemState = uploadManager._items.value
                                    .firstOrNull { it.idempotencyKey == item.idempotencyKey }
                                    ?: item

                                // For example, a serverFileId of "abc" gives SUCCESS and COMPLETED
                                // with uploadedBytes set to sizeBytes. A null or blank id gives
                                // FAILED with every other field kept.
                                val fallback: UploadItemState = if (!current.serverFileId.isNullOrBlank()) {
                                    // Already uploaded; only the association with the claim failed
                                    current.copy(
                                        uploadedBytes = current.sizeBytes,
                                        status = UploadStatus.SUCCESS,
                                        phase = UploadPhase.COMPLETED,
                                        errorMessage = "Document uploaded but failed to associate with claim: "
                                            + (e.localizedMessage ?: "unexpected error"),
                                        metadataSyncFailed = true
                                    )
                                } else {
                                    // The upload itself failed
                                    current.copy(
                                        status = UploadStatus.FAILED,
                                        errorMessage = (e.localizedMessage ?: "Upload failed")
                                    )
                                }
                                uploadManager.updateItemUnlessCancelled(fallback)
                            }
                        }
                    }
                )
            }
        }

        // The outer try guarantees that cancelUnfinished runs after normal completion, an error or
        // cancellation.
        try {
            try {
                // Only pending items are queued
                uploadManager._items.value
                    .filter { it.status == UploadStatus.PENDING }
                    .forEach { queue.send(it) }
            } catch (e: ClosedSendChannelException) {
                Logger2.error("ClaimsDocUpload", "upload.producer.channelClosed", e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val ex: Exception = e as? Exception ?: Exception(e)
                Logger2.error("ClaimsDocUpload", "upload.producer.error claimId=" + claimId, ex)
            } finally {
                // Closing here is what ends each worker's loop; without it, joinAll would suspend
                // forever. runCatching keeps a failing close from hiding an earlier error.
                runCatching { queue.close() }
            }

            // Progress is marked complete only after the last worker has finished its last item.
            workers.joinAll()

            markProgressComplete()
            Logger2.info(
                "ClaimsDocUpload",
                "upload.batch.complete claimId=" + claimId +
                    " success=" + uploadManager._progress.value.successFiles +
                    " failed=" + uploadManager._progress.value.failedFiles
            )
        } finally {
            // runCatching keeps a failure here from replacing an exception that is already
            // propagating.
            runCatching { cancelUnfinished() }
        }
    }

    private fun markProgressComplete() {
        uploadManager._progress.update { it.copy(isComplete = true) }
    }

    private fun cancelUnfinished() {
        // Nothing is rewritten when no item is still pending or in progress
        if (uploadManager._items.value.any { it.status == UploadStatus.PENDING || it.status == UploadStatus.IN_PROGRESS }) {
            // update applies the mapping as one atomic replacement of the list.
            uploadManager._items.update { items ->
                items.map {
                    if (it.status == UploadStatus.PENDING || it.status == UploadStatus.IN_PROGRESS) {
                        it.copy(status = UploadStatus.CANCELLED)
                    } else {
                        it
                    }
                }
            }
            // Progress is recomputed from the rewritten list, and isComplete is set again
            // afterwards so the flag holds whatever recomputeProgress writes.
            uploadManager.recomputeProgress()
            markProgressComplete()
        }
    }
}
