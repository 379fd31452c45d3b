/*
 * Card tile that shows a city name and image read from its XML attributes and opens the city URL
 * in a web view when tapped.
 */
package au.com.cytezo.flatmates.ui.components.misc

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.getDimen
import au.com.cytezo.flatmates.utils.getString
import au.com.cytezo.flatmates.utils.inflateToSelf
import au.com.cytezo.flatmates.utils.navigateToWebView

class CityTileView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    init {
        radius = getDimen(R.dimen.card_corner_radius)
        inflateToSelf(R.layout.city_tile)

        val array = context.obtainStyledAttributes(attrs, R.styleable.CityTileView, 0, 0)
        val name = array.getString(R.styleable.CityTileView_cityName)
        // The cityUrl attribute is required: without it, this non-null assertion throws while the
        // view is being inflated.
        val url = array.getString(R.styleable.CityTileView_cityUrl)!!

        findViewById<TextView>(R.id.city_name)!!.text = name
        findViewById<ImageView>(R.id.city_image)!!.setImageDrawable(array.getDrawable(R.styleable.CityTileView_cityImage))

        // The array is recycled only after every attribute, including the drawable, has been read.
        // The click handler keeps the url string, not the array.
        array.recycle()

        setOnClickListener {
            navigateToWebView(url)
        }
    }

}
