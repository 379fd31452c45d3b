package au.com.cytezo.flatmates.ui.components.webviews

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.components.webviews.NavOptionsRegistry.getNavOptions
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NavOptionsRegistryTest {

    @Test
    fun fromSearchListingCreationAndFiltersSlideUpAndOtherMovesFromSearchOrProfileSlideSideways() {
        assertSame(verticalSlideAnimNavOption, getNavOptions(R.id.searchFragment, R.id.createListingFragment))
        assertSame(verticalSlideAnimNavOption, getNavOptions(R.id.searchFragment, R.id.searchFilterFragment))
        assertSame(horizontalSlideAnimNavOption, getNavOptions(R.id.searchFragment, R.id.listingDetailsFragment))
        assertSame(horizontalSlideAnimNavOption, getNavOptions(R.id.profileFragment, R.id.createListingFragment))
        assertNull(getNavOptions(R.id.generalSearchResultsFragment, R.id.listingDetailsFragment))
    }
}
