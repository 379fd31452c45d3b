/*
 * Binds a profile option row: sets its title text and makes the whole row report the option's
 * action when tapped.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.utils.getString

class ProfileOptionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    fun populate(option: ProfileOption, profileOptionClickListener: ProfileOptionClickListener) {
        // Throws if the inflated row has no option_name view.
        val title = itemView.findViewById<TextView>(R.id.option_name)!!
        title.text = itemView.getString(option.title)
        itemView.setOnClickListener { profileOptionClickListener.onClick(option.action) }
    }
}
