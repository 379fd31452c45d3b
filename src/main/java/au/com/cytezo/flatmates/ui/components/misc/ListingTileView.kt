/*
 * Card tile that reads a title, image and URL from its XML attributes. On a tap it first reports
 * an analytics event through its own view model, then opens the URL in a web view. Each tile
 * builds its own view model from the service locator's analytics manager.
 */
package au.com.cytezo.flatmates.ui.components.misc

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.utils.getDimen
import au.com.cytezo.flatmates.utils.getString
import au.com.cytezo.flatmates.utils.inflateToSelf
import au.com.cytezo.flatmates.utils.navigateToWebView

/**
 * These are the event names sent by ListingTileViewModel in this package.
 */
internal const val EVENT_PERSON_LISTING = "create_person_listing"
internal const val EVENT_PROPERTY_LISTING = "create_property_listing"

class ListingTileView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    private val viewModel = ListingTileViewModel(ServiceLocator.analyticsManager)

    init {
        cardElevation = getDimen(R.dimen.listing_tile_elevation)
        radius = getDimen(R.dimen.card_corner_radius)
        inflateToSelf(R.layout.listing_tile)

        val array = context.obtainStyledAttributes(attrs, R.styleable.ListingTileView, 0, 0)
        val title = array.getString(R.styleable.ListingTileView_listingTitle)
        // listingUrl must be set in XML; otherwise this assertion throws during inflation.
        val url = array.getString(R.styleable.ListingTileView_listingUrl)!!

        findViewById<TextView>(R.id.listing_tile_title)!!.text = title
        findViewById<ImageView>(R.id.listing_tile_image)!!.setImageDrawable(array.getDrawable(R.styleable.ListingTileView_listingImage))

        array.recycle()

        setOnClickListener {
            // Tracking runs before navigation; URLs that match no listing format are not tracked.
            viewModel.onClick(url)
            navigateToWebView(url)
        }
    }

}
