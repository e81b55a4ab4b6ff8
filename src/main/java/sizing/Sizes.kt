// Coil's Dimension.Pixels, Size and fixed SizeResolver under the names TransactionRecordView gives them.
package sizing

import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class ImageDimension {
    class Pixels(px: Int) {
        val dimension = Dimension.Pixels(px)
    }
}

class ImageSize(width: ImageDimension.Pixels, height: ImageDimension.Pixels) {
    val size = Size(width.dimension, height.dimension)
}

class FixedSizeResolver(size: ImageSize) : SizeResolver by SizeResolver(size.size)
