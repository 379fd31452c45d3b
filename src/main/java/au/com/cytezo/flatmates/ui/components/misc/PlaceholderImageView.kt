/*
 * Image view that scales its drawable to the view's width and shows only the top part that fits,
 * cutting off the rest at the bottom.
 */
package au.com.cytezo.flatmates.ui.components.misc

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class PlaceholderImageView(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable

        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight

        val viewWidth = measuredWidth
        val viewHeight = measuredHeight.toFloat()

        val scale = viewWidth.toFloat() / imageWidth
        // This is the height in drawable units: either the full image height or the part the view
        // can show at this scale. Example: a 200x400 image in a 100x150 view gives scale 0.5 and
        // min(400, 300) = 300.
        val usableHeight = minOf(imageHeight.toFloat(), viewHeight / scale)

        val rectOriginal = RectF(0f, 0f, viewWidth / scale, usableHeight)
        val rectScaled = RectF(0f, 0f, viewWidth.toFloat(), usableHeight * scale)

        val matrix = imageMatrix
        // In that example, the 200x300 source rect is mapped onto 100x150 in the view, pinned to
        // the top-left corner.
        matrix.setRectToRect(rectOriginal, rectScaled, Matrix.ScaleToFit.FILL)
        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }

}
