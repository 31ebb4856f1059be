/*
 * Decodes an image from a content-resolver URI, shrunk by the largest power of two that keeps both
 * sides at least the requested size.
 */
package com.camera.highlive.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object ImageDecoder {

    /** Bounds first, then a power-of-two sample size; null when unreadable. */
    fun decodeSampledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        try {
            options.inJustDecodeBounds = true
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            var sample = 1
            // Example: a 4000x3000 image asked for at 1000x700 passes 2 (2000x1500) and 4
            // (1000x750) but not 8 (500 wide), so it decodes at 4.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
            options.inSampleSize = sample
            options.inJustDecodeBounds = false
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            // Any exception gives null, as does a null stream from the second open.
            return null
        }
    }
}
