package com.galberio.mobile.android.claims.createclaim.media

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Draws the first page of a PDF document as a thumbnail. */
object PdfThumbnailLoader {
    /** The first page of the PDF at [uri], or null when it cannot be read or has no page. */
    suspend fun loadBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            resolver.openFileDescriptor(uri, "r")?.use { fd ->
                PdfRenderer(fd).use { renderer ->
                    if (renderer.pageCount == 0) return@use null
                    renderer.openPage(0).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        }.getOrNull()
    }
}
