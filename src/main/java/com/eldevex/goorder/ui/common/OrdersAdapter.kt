/*
 * Lists orders between two padding rows, one at the top and one at the bottom. replaceOrders swaps
 * the whole backing list and redraws everything. Positions are offset by one, so order i sits at
 * position i+1. View type 0 is padding and type 1 an order row, whose click reads the row's tag as
 * an Order and passes it to clickAction.
 */
package com.eldevex.goorder.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.goorder.R
import com.eldevex.provider.goorder.domain.model.order.Order

class OrdersAdapter(private val clickAction: (Order) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val orders = mutableListOf<Order>()

    fun replaceOrders(orders: List<Order>) {
        this.orders.clear()
        this.orders.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * Two extra rows for the padding, so an empty list still yields 2 rows.
     */
    override fun getItemCount(): Int = orders.count() + 2

    override fun getItemId(position: Int): Long = orders[position].id.toLong()

    override fun getItemViewType(position: Int): Int = when (position) {
        // E.g. with 3 orders, positions 0 and 4 are padding and 1 to 3 are orders.
        0, orders.size + 1 -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position - 1 undoes the leading padding offset; padding holders bind nothing.
        when (holder) {
            is OrderViewHolder -> holder.bind(orders[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> LayoutInflater.from(parent.context).inflate(R.layout.list_padding, parent, false).run {
                    EmptyViewHolder(this)
                }
                1 -> LayoutInflater.from(parent.context).inflate(R.layout.order_item, parent, false).run {
                    // The listener is set once per created row and reads the tag at click time, so
                    // it follows whatever order the row was last bound to.
                    setOnClickListener { clickAction(it.tag as Order) }
                    OrderViewHolder(this)
                }
                else -> throw RuntimeException()
            }
}
