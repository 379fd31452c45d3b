package au.com.cytezo.flatmates.ui.components.listing

/**
 * Relative paths passed to navigateToWebView from the create-listing sheet.
 */
internal const val CREATE_PROPERTY_LISTING_PATH = "/list-place"

internal const val CREATE_PERSON_LISTING_PATH = "/find-place"
