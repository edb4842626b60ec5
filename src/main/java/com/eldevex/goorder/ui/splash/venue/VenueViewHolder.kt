/*
 * Binds one organization to a row whose root view must be the common_ui TextView: it shows the
 * organization's name and keeps the item in the tag for the adapter's click listener.
 */
package com.eldevex.goorder.ui.splash.venue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.account.data.OrganizationInfo

class VenueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: OrganizationInfo) {
        itemView.apply {
            this as TextView
            text = item.name
            tag = item
        }
    }
}
