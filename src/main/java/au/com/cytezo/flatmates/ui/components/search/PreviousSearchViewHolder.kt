/*
 * Binds one PreviousSearchModel into a tile. It sets the heading and filter description text, sets
 * the saved-search badge's visibility from the flag, and adds a click that reports the item's url.
 */
package au.com.cytezo.flatmates.ui.components.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.getString
import au.com.cytezo.flatmates.utils.setVisibility

class PreviousSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun populate(search: PreviousSearchModel, previousSearchClickListener: PreviousSearchClickListener) {
        itemView.findViewById<TextView>(R.id.previous_search_title)!!.text = search.heading
        itemView.findViewById<TextView>(R.id.filter_description)!!.text = filterText(search.subHeading)
        itemView.findViewById<TextView>(R.id.saved_search)!!.setVisibility(search.savedSearch)
        // Replaced on every bind, so a recycled tile reports the url of its current item, not an
        // earlier one.
        itemView.setOnClickListener { previousSearchClickListener.onClick(search.url) }
    }

    /**
     * An empty subHeading shows the no_filers_selected string instead; any other text, such as "2
     * beds", passes through unchanged.
     */
    private fun filterText(subHeading: String): String {
        return subHeading.ifEmpty {
            itemView.getString(R.string.no_filers_selected)
        }
    }
}
