/*
 * Fills one order row of a RecyclerView list from an Order. The colours are resolved once when the
 * holder is built, and bind is then called on each reuse. bind writes every row view from the
 * order's source, type, payment, tracking status, time fields and flag. Views that a branch does
 * not touch keep whatever the previous bind left in them. Labels and styles for the status come
 * from OrderStatusStyles. Times are measured against TimeService.now().
 */
package com.eldevex.goorder.ui.common

import android.os.Build
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common.utils.DateFormatter
import com.eldevex.common.utils.TimeService
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.OrderStatusStyles
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.PaymentStatus

class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Colours are looked up from resources once per holder and shared by all later bind calls.
     */
    private val defaultTextColor = ContextCompat.getColor(itemView.context, R.color.text_white_dk)
    private val redTextColor = ContextCompat.getColor(itemView.context, R.color.text_red)
    private val yellowTextColor = ContextCompat.getColor(itemView.context, R.color.text_yellow)
    private val greenTextColor = ContextCompat.getColor(itemView.context, R.color.text_green_light)

    fun bind(order: Order) {
        // Stores the bound order on the row view, so code holding only the view can reach it.
        itemView.tag = order
        // The suffix is added only when both source and its number are non-null. For example, id
        // 42 with source number A7 gives "#42 - A7".
        var number = "#" + order.id
        order.source?.number?.let { sourceNumber ->
            number += " - $sourceNumber"
        }
        itemView.findViewById<TextView>(ViewIds.orderNumberLabel).text = number
        // A null source also gives a null name and takes the default logo. Any name other than
        // "uber" falls to the unknown-source image.
        val logoId = when (order.source?.name) {
            "uber" -> R.drawable.ic_uber
            null -> R.drawable.ic_goorder
            else -> R.drawable.unknown_source_circle
        }
        // ImageView.foreground is set only on API 23 and up. Older devices show the logo without
        // the question-sign overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Covers the same two cases as the first two logo branches. Setting null clears an
            // overlay left by a previously bound unknown-source order.
            val isRegularSource = order.source?.name == null || order.source?.name == "uber"
            val questionImage = if (isRegularSource) null else ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.ic_question_sign,
                null
            )
            itemView.findViewById<ImageView>(ViewIds.orderSourceImage).foreground = questionImage
        }
        itemView.findViewById<ImageView>(ViewIds.orderSourceImage).setImageResource(logoId)

        order.source ?: run {
            itemView.findViewById<TextView>(ViewIds.orderNumberLabel).text = "#" + order.id
        }
        itemView.findViewById<TextView>(ViewIds.paymentLabel).text = order.paymentMethodName
        // Each listed type sets the icon, the address text and the driver visibility. Any other
        // type leaves these views as they were from the previous bind.
        when (order.type) {
            OrderType.DELIVERY,
            OrderType.DELIVERY_EXTERNAL -> {
                itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_address)
                // The let block ends in an assignment and so yields Unit, not null. The elvis
                // fallback therefore runs only when formatAddress returns null.
                OrderStatusStyles.formatAddress(order.address)?.let {
                    itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.addressLabel).text = it
                } ?: if (order.type == OrderType.DELIVERY_EXTERNAL) {
                    itemView.findViewById<TextView>(ViewIds.addressLabel).text = "Dostawca zewnętrzny"
                    itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.GONE
                }

                // The text colour is set in both branches. Otherwise a recycled row could keep red
                // from an order that had no driver.
                order.driver?.let { driver ->
                    itemView.findViewById<TextView>(ViewIds.driverLabel).text = driver.name
                    itemView.findViewById<TextView>(ViewIds.driverLabel).setTextColor(defaultTextColor)
                } ?: run {
                    itemView.findViewById<TextView>(ViewIds.driverLabel).text = "BRAK KIEROWCY"
                    itemView.findViewById<TextView>(ViewIds.driverLabel).setTextColor(redTextColor)
                }
                itemView.findViewById<TextView>(ViewIds.driverLabel).visibility = View.VISIBLE
            }
            OrderType.ROOM_SERVICE -> {
                itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_room_service)
                itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.addressLabel).text =
                    order.number?.let { "Room Service (Pokój: $it)" } ?: "Room Service"
                itemView.findViewById<TextView>(ViewIds.driverLabel).visibility = View.GONE
            }
            OrderType.PICK_UP -> {
                itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_pickup)
                itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.addressLabel).text = "Odbiór osobisty"
                itemView.findViewById<TextView>(ViewIds.driverLabel).visibility = View.GONE
            }
            OrderType.DINE_IN -> {
                itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_dinner)
                itemView.findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.addressLabel).text =
                    order.number?.let { "Na miejscu (Stolik: $it)" } ?: "Na miejscu"
                itemView.findViewById<TextView>(ViewIds.driverLabel).visibility = View.GONE
            }
            else -> Unit
        }

        itemView.findViewById<TextView>(ViewIds.priceLabel).text = order.totalMoney.toString()

        // Text, colour and background all come from trackingStatus, not from order.status.
        itemView.findViewById<TextView>(ViewIds.statusLabel).text = "● ${OrderStatusStyles.statusLabel(order.trackingStatus)}"
        itemView.findViewById<TextView>(ViewIds.statusLabel).setTextColor(OrderStatusStyles.statusTextColor(order.trackingStatus))

        // Only PaymentStatus.OPEN is red; every other payment status is green.
        itemView.findViewById<TextView>(ViewIds.paymentLabel).setTextColor(
            if (order.paymentStatus == PaymentStatus.OPEN) redTextColor else greenTextColor
        )

        itemView.findViewById<View>(ViewIds.statusMarkView).background = OrderStatusStyles.statusBackground(order.trackingStatus)

        // For these statuses the label counts down to estimatedPreparationAt. WAITING_FOR_ACCEPTED
        // counts up from confirmedAt instead. Any other status leaves the time label unchanged.
        when (order.status) {
            OrderStatus.CONFIRMED, OrderStatus.OPEN, OrderStatus.ACCEPTED, OrderStatus.REJECTED,
            OrderStatus.CANCELED, OrderStatus.CLOSED -> if (order.estimatedPreparationAt == null) {
                // With no estimate the text is cleared, but the colour from the previous bind
                // remains.
                itemView.findViewById<TextView>(ViewIds.timeLabel).text = ""
            } else {
                // diff is in milliseconds. For example, an estimate 15 minutes ahead gives
                // 900,000, which is under 1,200,000 and takes the yellow branch.
                val diff = order.estimatedPreparationAt.time - TimeService.now().time
                // An overdue estimate is shown in red with a "-" prefix.
                if (diff < 0) {
                    itemView.findViewById<TextView>(ViewIds.timeLabel).setTextColor(redTextColor)
                    itemView.findViewById<TextView>(ViewIds.timeLabel).text = "-${DateFormatter.formatTimeDiff(diff)}"
                } else if (diff < 20 * 60 * 1000) { //20 min
                    itemView.findViewById<TextView>(ViewIds.timeLabel).setTextColor(yellowTextColor)
                    itemView.findViewById<TextView>(ViewIds.timeLabel).text = DateFormatter.formatTimeDiff(diff)
                } else if (diff < 60 * 60 * 1000) { //hour
                    itemView.findViewById<TextView>(ViewIds.timeLabel).setTextColor(greenTextColor)
                    itemView.findViewById<TextView>(ViewIds.timeLabel).text = DateFormatter.formatTimeDiff(diff)
                } else {
                    itemView.findViewById<TextView>(ViewIds.timeLabel).setTextColor(defaultTextColor)
                    itemView.findViewById<TextView>(ViewIds.timeLabel).text = DateFormatter.formatTimeDiff(diff)
                }
            }
            OrderStatus.WAITING_FOR_ACCEPTED -> {
                itemView.findViewById<TextView>(ViewIds.timeLabel).setTextColor(redTextColor)
                // Elapsed time since confirmation, always red. For example, confirmed 5 minutes
                // ago gives 300,000 ms.
                itemView.findViewById<TextView>(ViewIds.timeLabel).text =
                    "- ${DateFormatter.formatTimeDiff(TimeService.now().time - order.confirmedAt.time)}"
            }
            else -> Unit
        }

        // A flagged order has its indicator hidden, and an unflagged one shows a blinking
        // indicator.
        if (order.isFlagged) {
            // Clearing first in both branches stops an animation started for a previously bound
            // order on this reused view.
            itemView.findViewById<View>(ViewIds.newOrderIndicatorView).clearAnimation()
            itemView.findViewById<View>(ViewIds.newOrderIndicatorView).visibility = View.GONE
        } else {

            itemView.findViewById<View>(ViewIds.newOrderIndicatorView).clearAnimation()
            itemView.findViewById<View>(ViewIds.newOrderIndicatorView).visibility = View.VISIBLE

            // Alpha runs from 1 to 0 over one second, then reverses, without end. The dot fades
            // out and back in every two seconds until it is cleared.
            AlphaAnimation(1.0f, 0.0f).also {
                it.interpolator = LinearInterpolator()
                it.duration = 1000L
                it.repeatMode = Animation.REVERSE
                it.repeatCount = Animation.INFINITE
                itemView.findViewById<View>(ViewIds.newOrderIndicatorView).startAnimation(it)
            }
        }
    }
}
