/*
 * Web view screen whose layout's create-listing button opens the create-listing sheet through
 * navigation.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.components.webviews.WebViewFragment

class MyListingsFragment : WebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the view exists. It throws if the layout lacks
        // R.id.create_listing.
        requireView().findViewById<View>(R.id.create_listing)!!.setOnClickListener {
            findNavController().navigate(R.id.createListingSheet)
        }
    }
}
