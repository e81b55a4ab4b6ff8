package g4

import coil.transform.Transformation

/** coil.transform.RoundedCornersTransformation under its R8 name. */
class b_2(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) :
    Transformation by coil.transform.RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight)
