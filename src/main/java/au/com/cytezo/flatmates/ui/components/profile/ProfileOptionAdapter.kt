/*
 * Binds the option list to a RecyclerView, inflating one account_option row per item and giving
 * each holder its option and the shared click listener.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.cytezo.flatmates.R

class ProfileOptionAdapter(
    private val options: List<ProfileOption>,
    private val profileOptionClickListener: ProfileOptionClickListener
) : RecyclerView.Adapter<ProfileOptionViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).inflate(R.layout.account_option, parent, false)
            .let(::ProfileOptionViewHolder)

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ProfileOptionViewHolder, position: Int) =
        holder.populate(options[position], profileOptionClickListener)
}
