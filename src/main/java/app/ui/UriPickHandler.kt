/*
 * Acts as a function object whose behaviour is fixed by an integer kind. Kind 0 reads file info
 * for one picked URI and reports it as PickedFiles.Single tagged FILE. Any other kind launches a
 * coroutine for a map event in the given scope. The target and extra are cast unchecked for each
 * kind, so callers must supply the matching types.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.google.maps.android.compose.CameraPositionState
import app.support.FileInfoReader
import app.support.FileInfoWithOption
import app.tracking.details.FetchUserSessionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapevents.MapEvent

internal class UriPickHandler(private val kind: Int, private val target: Any, private val extra: Any) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val callback = this.target as (PickedFiles) -> Unit
                val context = this.extra as Context
                val uri = p1 as Uri?
                uri?.let {
                    callback(
                        PickedFiles.Single(
                            uri =
                                FileInfoReader.readFileInfo(
                                    context,
                                    it,
                                ).let { FileInfoWithOption(it, UploadSource.FILE) },
                        ),
                    )
                }
                Unit
            }

            else -> {
                val scope = this.target as CoroutineScope
                val cameraPositionState = this.extra as CameraPositionState
                val event = p1 as MapEvent
                scope.launch(block = FetchUserSessionCoroutine(cameraPositionState, event, null))
                // Returns false right after launching, without waiting for the coroutine.
                false
            }
        }
    }
}
