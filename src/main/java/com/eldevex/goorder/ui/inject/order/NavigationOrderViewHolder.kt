/*
 * Fills one row of an order list from an Order. The row shows the order number joined with the
 * source's number, a source icon, and the payment method coloured by payment status. It shows an
 * address, pickup, table or room line with a matching icon for the order type, a driver line for
 * deliveries, and the price, creation time and tracking-status styling from OrderStatusStyles.
 * bind keeps the order in a read-only property so the list's owner can tell which order a row
 * shows. checkNavigateBox only ticks the row's checkbox, which bind leaves untouched.
 */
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
   /**
    * Colours are resolved once per holder from the item's context. Red marks an open payment or a
    * missing driver, green any other payment status, and white a named driver.
    */
   private val redColor = ContextCompat.getColor(itemView.context, R.color.text_red)
   private val greenColor = ContextCompat.getColor(itemView.context, R.color.text_green_light)
   private val textWhiteColor = ContextCompat.getColor(itemView.context, R.color.text_white_dk)
   /**
    * The order from the last bind call; null until the row is first bound.
    */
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

      // For example, id 42 with source number "A7" gives "#42 - A7", and without a source number
      // the label is "#42".
      var numberText = "#${order.id}"
      if (sourceNumber != null) {
         numberText = "${numberText} - ${sourceNumber}"
      }

      this.itemView.findViewById<TextView>(ViewIds.orderNumberLabel).text = numberText
      var sourceName: String?
      if (orderSource != null) {
         sourceName = orderSource.name
      } else {
         sourceName = null
      }

      // The icon is chosen by source name: no source gets the app's own icon, "uber" gets its own
      // icon, and any other name gets the unknown-source circle.
      val src: Int
      if (sourceName == null) {
         src = R.drawable.ic_goorder
      } else if (sourceName == "uber") {
         src = R.drawable.ic_uber
      } else {
         src = R.drawable.unknown_source_circle
      }

      var drawable: Drawable? = null
      // ImageView.foreground exists only from API 23 (M), so older devices get no overlay.
      // Assigning null for no source or for "uber" clears an overlay that an earlier bind left on
      // this reused holder.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // Sources other than Uber are marked with a question sign overlay
         if (sourceName != null && sourceName != "uber") {
            drawable = ResourcesCompat.getDrawable(this.itemView.resources, R.drawable.ic_question_sign, null)
         }

         this.itemView.findViewById<ImageView>(ViewIds.orderSourceImage).foreground = drawable
      }

      this.itemView.findViewById<ImageView>(ViewIds.orderSourceImage).setImageResource(src)
      // Without a source the label is written again as "#" plus the id, for example "#42".
      if (orderSource == null) {
         numberText = "" + order.id
         val fallbackText = "#${numberText}"
         this.itemView.findViewById<TextView>(ViewIds.orderNumberLabel).text = fallbackText
      }

      this.itemView.findViewById<TextView>(ViewIds.paymentLabel).text = order.paymentMethodName
      // Pickup, dine-in and room service show the address row and hide the driver label. Both
      // delivery types always show the driver label and may hide the address row.
      when (order.type) {
         OrderType.PICK_UP -> {
            this.itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_pickup)
            this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.VISIBLE)
            this.itemView.findViewById<TextView>(ViewIds.addressLabel).text = "Odbi\u00f3r osobisty"
            this.itemView.findViewById<TextView>(ViewIds.driverLabel).setVisibility(View.GONE)
         }
         OrderType.DINE_IN -> {
            this.itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_dinner)
            this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.VISIBLE)
            val tableNumber = order.number
            // order.number is read as the table number here; the room-service branch reads the
            // same field as the room number.
            val addressText = if (tableNumber == null) "Na miejscu" else "Na miejscu (Stolik: ${tableNumber})"
            this.itemView.findViewById<TextView>(ViewIds.addressLabel).text = addressText
            this.itemView.findViewById<TextView>(ViewIds.driverLabel).setVisibility(View.GONE)
         }
         OrderType.DELIVERY,
         OrderType.DELIVERY_EXTERNAL -> {
            this.itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_address)
            // A null formatted address means there is nothing to print. An external delivery then
            // shows a fixed label instead, and an own delivery hides the whole address row.
            val address = OrderStatusStyles.formatAddress(order.address)
            if (address != null) {
               this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.VISIBLE);
               this.itemView.findViewById<TextView>(ViewIds.addressLabel).text = address
            } else if (order.type === OrderType.DELIVERY_EXTERNAL) {
               this.itemView.findViewById<TextView>(ViewIds.addressLabel).text = "Dostawca zewn\u0119trzny"
               this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.VISIBLE)
            } else {
               this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.GONE)
            }

            val driver = order.driver
            // With no driver the label gets fixed text in red, so an unassigned delivery stands
            // out.
            if (driver != null) {
               val driverName = driver.name
               this.itemView.findViewById<TextView>(ViewIds.driverLabel).text = driverName
               this.itemView.findViewById<TextView>(ViewIds.driverLabel).setTextColor(textWhiteColor)
            } else {
               this.itemView.findViewById<TextView>(ViewIds.driverLabel).text = "BRAK KIEROWCY"
               this.itemView.findViewById<TextView>(ViewIds.driverLabel).setTextColor(redColor)
            }

            this.itemView.findViewById<TextView>(ViewIds.driverLabel).setVisibility(View.VISIBLE)
         }
         OrderType.ROOM_SERVICE -> {
            this.itemView.findViewById<ImageView>(ViewIds.addressImageView).setImageResource(R.drawable.ic_room_service)
            this.itemView.findViewById<LinearLayout>(ViewIds.addressContainer).setVisibility(View.VISIBLE)
            val roomNumber = order.number
            val roomText = if (roomNumber == null) "Room Service" else "Room Service (Pok\u00f3j: ${roomNumber})"
            this.itemView.findViewById<TextView>(ViewIds.addressLabel).text = roomText
            this.itemView.findViewById<TextView>(ViewIds.driverLabel).setVisibility(View.GONE)
         }
         null -> {}
         else -> {}
      }

      this.itemView.findViewById<TextView>(ViewIds.priceLabel).text = order.totalMoney.toString()
      this.itemView.findViewById<TextView>(ViewIds.createAtLabel).text = DateFormatter.formatTimeShort(order.createdAt)
      // The status text is prefixed with a filled-circle character. Its text colour and the side
      // mark's background come from the same tracking status.
      this.itemView.findViewById<TextView>(ViewIds.statusLabel).text = "\u25CF ${OrderStatusStyles.statusLabel(order.trackingStatus)}"
      this.itemView.findViewById<TextView>(ViewIds.statusLabel).setTextColor(OrderStatusStyles.statusTextColor(order.trackingStatus))
      // The payment label is red only while the payment status is OPEN; every other status is
      // green.
      this.itemView.findViewById<TextView>(ViewIds.paymentLabel).setTextColor(if (order.paymentStatus === PaymentStatus.OPEN) this.redColor else this.greenColor)
      this.itemView.findViewById<View>(ViewIds.statusMarkView).setBackground(OrderStatusStyles.statusBackground(order.trackingStatus))
   }

   /**
    * Ticks the row's navigate checkbox. bind never resets it.
    */
   fun checkNavigateBox() {
      this.itemView.findViewById<AppCompatCheckBox>(ViewIds.navigateCheckBox).setChecked(true)
   }
}
