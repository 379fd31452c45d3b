/*
 * The navigation icon choices a web view screen config can set.
 */
package au.com.cytezo.flatmates.ui.components.webviews

enum class NavIcon {
    NONE, BACK, CLOSE;
}
