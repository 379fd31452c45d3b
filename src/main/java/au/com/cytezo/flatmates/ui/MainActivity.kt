package au.com.cytezo.flatmates.ui

// Tag definitions
private const val TAG_AUTH = "login"

/**
 * Private to this file, so only code here sees these tags.
 */
private const val TAG_CONTENT = "content"
