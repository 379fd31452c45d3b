package au.com.cytezo.flatmates.ui.components.misc

/**
 * Analytics event names that ListingTileViewModel sends for home page listing tiles.
 */
internal const val EVENT_PERSON_LISTING = "create_person_listing"
internal const val EVENT_PROPERTY_LISTING = "create_property_listing"
