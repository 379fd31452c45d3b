/*
 * Feeds a list of previous searches into a RecyclerView, inflating one previous_search_tile per
 * item and giving each bound holder the single click listener passed in at construction. The list
 * starts empty and changes only through setData, which the owning screen calls with each new
 * result.
 */
package au.com.cytezo.flatmates.ui.components.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R

class PreviousSearchAdapter(
        private val previousSearchClickListener: PreviousSearchClickListener
) :
        RecyclerView.Adapter<PreviousSearchViewHolder>() {

    private var searches = listOf<PreviousSearchModel>()

    /**
     * Lists are compared by equality, which for data-class items means field by field, so
     * re-sending an equal list of three searches skips the full redraw.
     */
    fun setData(searches: List<PreviousSearchModel>) {
        if (this.searches != searches) {
            this.searches = searches
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PreviousSearchViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.previous_search_tile, parent, false)
            )

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(holder: PreviousSearchViewHolder, position: Int) {
        holder.populate(searches[position], previousSearchClickListener)
    }
}
