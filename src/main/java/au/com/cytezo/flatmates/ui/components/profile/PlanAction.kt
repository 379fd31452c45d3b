/*
 * Plan change kinds PAUSE and RESUME, with NONE for neither.
 */
package au.com.cytezo.flatmates.ui.components.profile

enum class PlanAction {
    PAUSE,
    RESUME,
    NONE,
}
