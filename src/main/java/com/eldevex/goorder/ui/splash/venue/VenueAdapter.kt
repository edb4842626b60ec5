/*
 * Lists organizations in a RecyclerView and passes the tapped organization to a callback. setItems
 * replaces the whole list and refreshes every row. Each created row gets one click listener, which
 * reads the OrganizationInfo that VenueViewHolder.bind stored in the row's tag. Because the
 * listener reads the tag rather than a position, it stays correct as rows are recycled and
 * rebound.
 */
package com.eldevex.goorder.ui.splash.venue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.goorder.R
import com.eldevex.goorder.account.data.OrganizationInfo

class VenueAdapter(private val itemClickListener: (OrganizationInfo) -> Unit) :
    RecyclerView.Adapter<VenueViewHolder>() {
    private val items: MutableList<OrganizationInfo> = mutableListOf()

    fun getItem(position: Int): OrganizationInfo = items[position]

    override fun onBindViewHolder(holder: VenueViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueViewHolder {
        return VenueViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.splash_venue_item, parent, false).apply {
                    setOnClickListener {
                        // A non-null cast: this relies on bind having set the tag before the row
                        // can be clicked.
                        itemClickListener(it.tag as OrganizationInfo)
                    }
                }
        )
    }

    fun setItems(data: List<OrganizationInfo>) {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list do not affect it until setItems runs again.
        this.items.clear()
        this.items.addAll(data)
        // Redraws all rows, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
