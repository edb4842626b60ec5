package com.eldevex.goorder.ui.splash.venue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.domain.model.venue.Organization

class VenueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: Organization) {
        itemView.apply {
            this as TextView
            text = item.name
            tag = item
        }
    }
}
