package com.eldevex.goorder.ui.inject.order

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.common.utils.DateFormatter
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.OrderStatusStyles
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.PaymentStatus

class NavigationOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
   private val redColor = ContextCompat.getColor(itemView.context, R.color.text_red)
   private val greenColor = ContextCompat.getColor(itemView.context, R.color.text_green_light)
   private val textWhiteColor = ContextCompat.getColor(itemView.context, R.color.text_white_dk)
   var order: Order? = null
      private set

   fun bind(order: Order) {
      this.order = order
      val orderSource = order.source
      var sourceNumber: String?
      if (orderSource != null) {
         sourceNumber = orderSource.number
      } else {
         sourceNumber = null
      }

      var numberText = "#${order.id}"
      if (sourceNumber != null) {
         numberText = "${numberText} - ${sourceNumber}"
      }

      (this.itemView.findViewById<View>(ViewIds.orderNumberLabel) as TextView).text = numberText
      var sourceName: String?
      if (orderSource != null) {
         sourceName = orderSource.name
      } else {
         sourceName = null
      }

      val src: Int
      if (sourceName == null) {
         src = R.drawable.ic_goorder
      } else if (sourceName == "uber") {
         src = R.drawable.ic_uber
      } else {
         src = R.drawable.unknown_source_circle
      }

      var drawable: Drawable? = null
      if (Build.VERSION.SDK_INT >= 23) {
         // Sources other than Uber are marked with a question sign overlay
         if (sourceName != null && sourceName != "uber") {
            drawable = ResourcesCompat.getDrawable(this.itemView.resources, R.drawable.ic_question_sign, null)
         }

         (this.itemView.findViewById<View>(ViewIds.orderSourceImage) as ImageView).foreground = drawable
      }

      (this.itemView.findViewById<View>(ViewIds.orderSourceImage) as ImageView).setImageResource(src)
      if (orderSource == null) {
         numberText = "" + order.id
         val fallbackText = "#${numberText}"
         (this.itemView.findViewById<View>(ViewIds.orderNumberLabel) as TextView).text = fallbackText
      }

      (this.itemView.findViewById<View>(ViewIds.paymentLabel) as TextView).text = order.paymentMethodName
      when (order.type) {
         OrderType.PICK_UP -> {
            (this.itemView.findViewById<View>(ViewIds.addressImageView) as ImageView).setImageResource(R.drawable.ic_pickup)
            (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(0)
            (this.itemView.findViewById<View>(ViewIds.addressLabel) as TextView).text = "Odbi\u00f3r osobisty"
            (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setVisibility(8)
         }
         OrderType.DINE_IN -> {
            (this.itemView.findViewById<View>(ViewIds.addressImageView) as ImageView).setImageResource(R.drawable.ic_dinner)
            (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(0)
            val tableNumber = order.number
            val addressText = if (tableNumber == null) "Na miejscu" else "Na miejscu (Stolik: ${tableNumber})"
            (this.itemView.findViewById<View>(ViewIds.addressLabel) as TextView).text = addressText
            (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setVisibility(8)
         }
         OrderType.DELIVERY,
         OrderType.DELIVERY_EXTERNAL -> {
            (this.itemView.findViewById<View>(ViewIds.addressImageView) as ImageView).setImageResource(R.drawable.ic_address)
            val address = OrderStatusStyles.formatAddress(order.address)
            if (address != null) {
               (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(0);
               (this.itemView.findViewById<View>(ViewIds.addressLabel) as TextView).text = address
            } else if (order.type === OrderType.DELIVERY_EXTERNAL) {
               (this.itemView.findViewById<View>(ViewIds.addressLabel) as TextView).text = "Dostawca zewn\u0119trzny"
               (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(0)
            } else {
               (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(8)
            }

            val driver = order.driver
            if (driver != null) {
               val driverName = driver.name
               (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).text = driverName
               (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setTextColor(textWhiteColor)
            } else {
               (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).text = "BRAK KIEROWCY"
               (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setTextColor(redColor)
            }

            (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setVisibility(0)
         }
         OrderType.ROOM_SERVICE -> {
            (this.itemView.findViewById<View>(ViewIds.addressImageView) as ImageView).setImageResource(R.drawable.ic_room_service)
            (this.itemView.findViewById<View>(ViewIds.addressContainer) as LinearLayout).setVisibility(0)
            val roomNumber = order.number
            val roomText = if (roomNumber == null) "Room Service" else "Room Service (Pok\u00f3j: ${roomNumber})"
            (this.itemView.findViewById<View>(ViewIds.addressLabel) as TextView).text = roomText
            (this.itemView.findViewById<View>(ViewIds.driverLabel) as TextView).setVisibility(8)
         }
         null -> {}
         else -> {}
      }

      (this.itemView.findViewById<View>(ViewIds.priceLabel) as TextView).text = order.totalMoney.toString()
      (this.itemView.findViewById<View>(ViewIds.createAtLabel) as TextView).text = DateFormatter.formatTimeShort(order.createdAt)
      val statusStyles = OrderStatusStyles
      (this.itemView.findViewById<View>(ViewIds.statusLabel) as TextView).text = "\u25CF ${statusStyles.statusLabel(order.trackingStatus)}"
      (this.itemView.findViewById<View>(ViewIds.statusLabel) as TextView).setTextColor(statusStyles.statusTextColor(order.trackingStatus))
      (this.itemView.findViewById<View>(ViewIds.paymentLabel) as TextView).setTextColor(if (order.paymentStatus === PaymentStatus.OPEN) this.redColor else this.greenColor)
      this.itemView.findViewById<View>(ViewIds.statusMarkView).setBackground(statusStyles.statusBackground(order.trackingStatus))
   }

   fun checkNavigateBox() {
      (this.itemView.findViewById<View>(ViewIds.navigateCheckBox) as AppCompatCheckBox).setChecked(true)
   }
}
