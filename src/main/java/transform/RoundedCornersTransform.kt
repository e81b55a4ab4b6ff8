package transform

import coil.transform.Transformation

/** coil.transform.RoundedCornersTransformation under this name. */
class RoundedCornersTransform(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) :
    Transformation by coil.transform.RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight)
