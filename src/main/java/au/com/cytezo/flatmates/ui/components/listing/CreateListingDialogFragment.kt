/*
 * Shows a bottom sheet with two choices, property listing and person listing. Each choice opens
 * the web view at its own site path, taken from the constants below.
 */
package au.com.cytezo.flatmates.ui.components.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.navigateToWebView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal const val CREATE_PROPERTY_LISTING_PATH = "/list-place"

internal const val CREATE_PERSON_LISTING_PATH = "/find-place"

class CreateListingDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.create_listing_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up only after super.onViewCreated has run. If either id is missing
        // from the layout, the !! throws here rather than leaving that button without a listener.
        requireView().findViewById<View>(R.id.create_property_listing)!!.setOnClickListener {
            navigateToWebView(
                path = CREATE_PROPERTY_LISTING_PATH
            )
        }
        requireView().findViewById<View>(R.id.create_person_listing)!!.setOnClickListener {
            navigateToWebView(
                path = CREATE_PERSON_LISTING_PATH
            )
        }
    }
}
