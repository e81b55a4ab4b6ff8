package transform

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/** Crops the image to its centred square (Coil has no such transformation). */
class CropSquareTransformation : Transformation {
    /**
     * Nothing configurable affects the output, so the class name serves as the cache key.
     */
    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = minOf(input.width, input.height)
        // Example: 1080x1920 gives side 1080 and offsets (0, 420), the centred 1080x1080 square.
        return Bitmap.createBitmap(input, (input.width - side) / 2, (input.height - side) / 2, side, side)
    }
}
