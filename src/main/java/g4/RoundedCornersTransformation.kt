package g4

import coil.transform.Transformation

/** coil.transform.RoundedCornersTransformation under this name. */
class RoundedCornersTransformation(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) :
    Transformation by coil.transform.RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight)
