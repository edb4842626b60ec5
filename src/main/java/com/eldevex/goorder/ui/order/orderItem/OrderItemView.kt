/*
 * Renders one order line: quantity, name, total price and, below them, one row for each selected
 * modifier item. Addition rows are recycled by index rather than removed. Each bind first hides
 * every existing row, then fills rows in order, and hides the whole container when there are no
 * selected modifier items.
 */
package com.eldevex.goorder.ui.order.orderItem

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.eldevex.common.utils.threeDecimalPlaces
import com.eldevex.common_ui.mvvm.getOrCreateView
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.provider.goorder.domain.model.order.OrderItem

class OrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.order_item_item, this)
    }

    fun bindOrderItem(orderItem: OrderItem) {
        findViewById<TextView>(ViewIds.amountLabel).apply {
            // The quantity is formatted with threeDecimalPlaces and suffixed with "x".
            text = "${orderItem.quantity.threeDecimalPlaces()}x"
        }
        findViewById<TextView>(ViewIds.nameLabel).apply {
            text = orderItem.name
        }
        findViewById<TextView>(ViewIds.priceLabel).apply {
            text = orderItem.totalMoney.toString()
        }

        // Rows left over from an earlier bind with more modifiers would otherwise stay on screen.
        findViewById<LinearLayout>(ViewIds.additionContainer).apply {
            for (i in 0 until childCount) {
                getChildAt(i)?.visibility = View.GONE
            }
        }

        var containerIndex = 0
        // Selected items from all modifier groups are flattened into one list, kept in group
        // order.
        val items = orderItem.modifierGroups
            .flatMap { it.selectedItems }

        items.forEach { item ->
            findViewById<LinearLayout>(ViewIds.additionContainer).apply {
                // When no row exists at this index, the lambda builds a TextView with its colour
                // and size set. COMPLEX_UNIT_PX is used because getDimension already returns
                // pixels.
                val itemView = getOrCreateView(containerIndex, this) {
                    TextView(context).apply {
                        setTextColor(ContextCompat.getColor(context, R.color.text_white_dk))
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.text_size_18sp)
                        )
                    }
                }

                itemView.text = "+ ${item.quantity.threeDecimalPlaces()}x ${item.name}"
            }

            // After the loop, containerIndex equals the number of selected items.
            containerIndex++
        }

        // For example, an item with no selected modifiers leaves containerIndex at 0, so the
        // container is hidden.
        findViewById<LinearLayout>(ViewIds.additionContainer).visibility =
            if (containerIndex == 0) View.GONE else View.VISIBLE
    }
}
