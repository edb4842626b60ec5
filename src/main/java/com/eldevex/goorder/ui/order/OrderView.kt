/*
 * Shows the details of one order and passes the user's actions to an injected OrderActions
 * presenter. updateView reads one-shot flags from OrderViewModel, clearing each one before acting
 * on it. These flags open pickers and dialogs, show progress, load the map image and launch
 * intents. Only after that, and only when vm.bindOrder is set, does it call bindOrder, which fills
 * every label and toggles every panel from the Order and the DRIVER or MANAGER context. Each
 * picker callback this class implements forwards its result straight to one presenter method.
 * initView wires the click listeners, and createPresenter has to inject the presenter before any
 * listener fires.
 */
package com.eldevex.goorder.ui.order

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.eldevex.common.utils.DateFormatter
import com.eldevex.common.utils.StringUtils
import com.eldevex.common.utils.TimeService
import com.eldevex.common_ui.mvvm.ViewFactories
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.ProgressBar
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.OrderStatusStyles
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.goorder.ui.order.confirmClose.ConfirmCloseView
import com.eldevex.goorder.ui.order.driverPicker.PickDriverView
import com.eldevex.goorder.ui.order.orderItem.OrderItemView
import com.eldevex.goorder.ui.order.pickpayment.PickPaymentView
import com.eldevex.goorder.ui.order.preparationTime.PreparationTimeView
import com.eldevex.goorder.ui.order.pickTrackingStatus.PickTrackingStatusView
import com.eldevex.goorder.ui.order.rejectReason.RejectReasonView
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderStatus
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.PaymentStatus
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import app.ui.ColorUtils

import javax.inject.Inject

class OrderView(baseActivity: ViewHostActivity, tag: String) : BaseView<OrderViewModel,OrderActions>(baseActivity, tag), PreparationTimeView.Callback, RejectReasonView.Callback,
    PickPaymentView.Callback, ConfirmCloseView.Callback, PickDriverView.PickDriverCallback, PickTrackingStatusView.Callback {

    /**
     * Filled by createPresenter through accountComponent().inject(this). Because it is lateinit,
     * any click handler or bind that reaches it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: OrderActions


    /**
     * The four text colours are resolved once, when the view is built, and reused by every
     * bindOrder call to colour time, payment and status labels.
     */
    var textWhite: Int
    var textRed: Int
    var textGreen: Int
    var textYellow: Int

    init {
        textWhite = ColorUtils.getColor(context, R.color.text_white)
        textRed = ColorUtils.getColor(context, R.color.text_red)
        textGreen = ColorUtils.getColor(context, R.color.text_green)
        textYellow = ColorUtils.getColor(context, R.color.text_yellow)
    }

    /**
     * Rewrites every field of the reused layout on each call, so each branch sets visibility both
     * ways; setting a view to VISIBLE in one case and leaving it untouched in another would leave
     * panels from a previously bound order on screen.
     */
    private fun bindOrder(order: Order, viewContext: OrderViewContext) {

        findViewById<TextView>(ViewIds.orderNumberLabel).setText("#${order.id}")

        findViewById<TextView>(ViewIds.paymentLabel).setText(order.paymentMethodName)

        // The final order label is "#" plus the id, followed by " - " and the source number when
        // the source has one, e.g. id 512 from a source numbered 77 gives "#512 - 77"; this
        // replaces the text set a few lines above.
        var text = "#" + order.id
        val source = order.getSource()
        if(source?.number!=null) text = text + " - " + source.number
        findViewById<TextView>(ViewIds.orderNumberLabel).setText(text)

        // A null source gets the app's own icon, "uber" gets its icon and any other source name
        // gets the generic unknown-source circle.
        var orderSourceImage = R.drawable.ic_goorder
        when(source?.name) {
            null -> orderSourceImage = R.drawable.ic_goorder
            "uber" -> orderSourceImage = R.drawable.ic_uber
            else -> orderSourceImage = R.drawable.unknown_source_circle
        }
        // View.setForeground is only available from API 23 (M) on this view type, so older devices
        // show just the base icon. Known sources get a null foreground so a question-mark overlay
        // left from an earlier order is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var foreground : Drawable? = null
            when(order.source?.name) {
                null -> {}
                "uber" -> {}
                else -> foreground = ResourcesCompat.getDrawable(resources, R.drawable.ic_question_sign, null)
            }
            findViewById<AppCompatImageView>(ViewIds.orderSourceImage).foreground = foreground
        }
        findViewById<AppCompatImageView>(ViewIds.orderSourceImage).setImageResource(orderSourceImage)

        // Chooses the address row content by order type; only the two delivery types show the map
        // pane and the driver row.
        when(order.type) {
            OrderType.PICK_UP -> {
                // Pick-up, dine-in and room-service orders show a fixed text in the address row
                // and hide its action logo, so the row has no navigation affordance.
                findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.addressLabel).setText("Odbiór na miejscu")
                findViewById<ImageView>(ViewIds.addressActionLogo).visibility = View.GONE
                findViewById<ImageView>(ViewIds.addressIcon).setImageResource(R.drawable.ic_pickup)
                findViewById<FrameLayout>(ViewIds.mapImageContainer).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.driverContainer).visibility = View.GONE
            }
            OrderType.DELIVERY, OrderType.DELIVERY_EXTERNAL -> {

                // The map container and the image are made visible here; if an address exists they
                // are switched to spinner-with-invisible-image further down until the Picasso
                // callback in updateView resolves.
                findViewById<FrameLayout>(ViewIds.mapImageContainer).visibility = View.VISIBLE
                findViewById<ShapeableImageView>(ViewIds.mapImageView).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.addressActionLogo).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.addressIcon).setImageResource(R.drawable.ic_address)
                findViewById<RelativeLayout>(ViewIds.driverContainer).visibility = View.VISIBLE

                // formatAddress returns null when it cannot build an address, and then the whole
                // address row is hidden and no map request is made.
                val formattedAddress = OrderStatusStyles.formatAddress(order.address)
                if(formattedAddress!=null) {
                    findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.addressLabel).setText(formattedAddress)

                    // The presenter's map request ends up in vm.loadImageUrl, which updateView
                    // hands to Picasso. INVISIBLE rather than GONE keeps the image's space
                    // reserved so the layout does not jump when the picture arrives.
                    presenter.loadMapImage(formattedAddress)
                    findViewById<android.widget.ProgressBar>(ViewIds.mapImageProgress).visibility = View.VISIBLE
                    findViewById<ShapeableImageView>(ViewIds.mapImageView).visibility = View.INVISIBLE

                } else {
                    findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.GONE
                }

                // Without an assigned driver the row shows a fixed placeholder word instead of a
                // name.
                val driverName = order.driver?.name ?: "brak"
                findViewById<TextView>(ViewIds.driverLabel).setText(driverName)
            }
            OrderType.DINE_IN -> {
                findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                // For dine-in, order.number is shown as the table; for room service the same field
                // is shown as the room.
                if(order.number !=null)
                    findViewById<TextView>(ViewIds.addressLabel).setText("Na miejscu (Stolik: ${order.number})")
                else
                    findViewById<TextView>(ViewIds.addressLabel).setText("Na miejscu")
                findViewById<ImageView>(ViewIds.addressActionLogo).visibility = View.GONE
                findViewById<ImageView>(ViewIds.addressIcon).setImageResource(R.drawable.ic_dinner)
                findViewById<FrameLayout>(ViewIds.mapImageContainer).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.driverContainer).visibility = View.GONE
            }
            OrderType.ROOM_SERVICE -> {
                findViewById<LinearLayout>(ViewIds.addressContainer).visibility = View.VISIBLE
                if(order.number !=null)
                    findViewById<TextView>(ViewIds.addressLabel).setText("Room Service (Pokój: ${order.number})")
                else
                    findViewById<TextView>(ViewIds.addressLabel).setText("Room Service")
                findViewById<ImageView>(ViewIds.addressActionLogo).visibility = View.GONE
                findViewById<ImageView>(ViewIds.addressIcon).setImageResource(R.drawable.ic_room_service)
                findViewById<FrameLayout>(ViewIds.mapImageContainer).visibility = View.GONE
                findViewById<RelativeLayout>(ViewIds.driverContainer).visibility = View.GONE
            }
        }

        findViewById<TextView>(ViewIds.priceLabel).setText(order.totalMoney.toString())
        // A missing confirmation time gives an empty label rather than leaving the previous
        // order's time in place.
        if(order.confirmedAt!=null)
            findViewById<TextView>(ViewIds.createAtLabel).setText(DateFormatter.formatTimeShort(order.confirmedAt!!))
        else
            findViewById<TextView>(ViewIds.createAtLabel).setText("")

        // Fills the time-difference label. Waiting orders count up from confirmation in red; other
        // listed statuses count down to the estimated preparation time.
        when(order.status) {
            OrderStatus.WAITING_FOR_ACCEPTED -> {
                findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setTextColor(textRed)
                // Elapsed milliseconds since confirmation. This branch requires confirmedAt to be
                // set for every order still waiting for acceptance.
                val time = TimeService.now().time - order.confirmedAt!!.time
                findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setText("- "+ DateFormatter.formatTimeDiff(time))
            }
            OrderStatus.CONFIRMED,
            OrderStatus.ACCEPTED,
            OrderStatus.OPEN,
            OrderStatus.CLOSED,
            OrderStatus.CANCELED,
            OrderStatus.REJECTED -> if (order.estimatedPreparationAt == null) {
                findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setText("")
            } else {
                // Remaining milliseconds until the estimated preparation time. A negative value
                // means the estimate has passed and is shown in red with a leading minus.
                val time = order.estimatedPreparationAt!!.time - TimeService.now().time
                if(time < 0) { //spoznionie
                    findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setTextColor(textRed)
                    findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setText("-"+DateFormatter.formatTimeDiff(time))
                } else {
                    // Colour bands by time left: under 20 min (1,200,000 ms) yellow, under 60 min
                    // (3,600,000 ms) green, otherwise white. For example, 30 minutes left is
                    // 1,800,000 ms, which is not below 1,200,000 but is below 3,600,000, so it is
                    // green.
                    if(time < 20 * 60* 1000) {
                        findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setTextColor(textYellow)
                    } else if (time < 60 * 60* 1000) {
                        findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setTextColor(textGreen)
                    } else {
                        findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setTextColor(textWhite)
                    }
                    findViewById<TextView>(ViewIds.estimatedTimeDiffLabel).setText(DateFormatter.formatTimeDiff(time))
                }
            }
            else -> {
            }
        }

        // Used as an expression without else, so this when must cover every OrderViewContext
        // value. Managers always get the change-driver icon, while drivers get it only when the
        // presenter allows driver actions.
        val showChangeDriverIcon = when(viewContext) {
            OrderViewContext.DRIVER -> presenter.canShowDriverActions()
            OrderViewContext.MANAGER -> true
        }
        if(showChangeDriverIcon){
            findViewById<ImageView>(ViewIds.changeDriverIcon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(ViewIds.changeDriverIcon).visibility = View.GONE
        }

        // Only managers, and only once the order is past WAITING_FOR_ACCEPTED, get the tappable
        // status container. Everyone else sees the same label and colour in the plain statusLabel.
        // Both paths require trackingStatus to be non-null.
        val showTrackingStatusIcon = when(viewContext) {
            OrderViewContext.DRIVER -> false
            OrderViewContext.MANAGER -> order.status != OrderStatus.WAITING_FOR_ACCEPTED
        }
        if(showTrackingStatusIcon) {
            findViewById<TextView>(ViewIds.changeStatusLabel).setText(OrderStatusStyles.statusLabel(order.trackingStatus!!))
            findViewById<TextView>(ViewIds.changeStatusLabel).setTextColor(OrderStatusStyles.statusTextColor(order.trackingStatus!!))
            findViewById<RelativeLayout>(ViewIds.changeStatusContainer).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.statusLabel).setText(OrderStatusStyles.statusLabel(order.trackingStatus!!))
            findViewById<TextView>(ViewIds.statusLabel).setTextColor(OrderStatusStyles.statusTextColor(order.trackingStatus!!))
            findViewById<RelativeLayout>(ViewIds.changeStatusContainer).visibility = View.GONE
        }

        // A pickup time in the past turns red. A null pickup time means the order has no scheduled
        // time, and a fixed as-soon-as-possible text is shown in white.
        if(order.pickupAt !=null)  {
            findViewById<TextView>(ViewIds.realizationLabel).setText(DateFormatter.formatDateAndTime(order.pickupAt!!))

            if(order.pickupAt!!.time < TimeService.now().time)
                findViewById<TextView>(ViewIds.realizationLabel).setTextColor(textRed)
            else
                findViewById<TextView>(ViewIds.realizationLabel).setTextColor(textWhite)
        } else {
            findViewById<TextView>(ViewIds.realizationLabel).setText("Tak szybko jak to możliwe")
            findViewById<TextView>(ViewIds.realizationLabel).setTextColor(textWhite)
        }

        // Only PaymentStatus.OPEN counts as unpaid (red). Every other payment status is shown as
        // paid in green.
        findViewById<TextView>(ViewIds.paymentStatusLabel).setTextColor(if(order.paymentStatus==PaymentStatus.OPEN) textRed else textGreen)
        findViewById<TextView>(ViewIds.paymentStatusLabel).setText(if(order.paymentStatus==PaymentStatus.OPEN) "nieopłacona" else "opłacona")


        // Today's estimate shows only the short time, and an estimate on another day shows date
        // and time. The trailing ", " separates it from the time-difference label, and "-, " takes
        // its place when there is no estimate.
        if(order.estimatedPreparationAt!=null) {
            if(TimeService.isSameDay(order.estimatedPreparationAt!!, TimeService.now())) {
                findViewById<TextView>(ViewIds.estimatedTimeLabel).setText(DateFormatter.formatTimeShort(order.estimatedPreparationAt!!)+", ")
            } else {
                findViewById<TextView>(ViewIds.estimatedTimeLabel).setText(DateFormatter.formatDateAndTime(order.estimatedPreparationAt!!)+", ")
            }



            if(order.estimatedPreparationAt!!.time < TimeService.now().time)
                findViewById<TextView>(ViewIds.estimatedTimeLabel).setTextColor(textRed)
            else
                findViewById<TextView>(ViewIds.estimatedTimeLabel).setTextColor(textWhite)
        }
        else {
            findViewById<TextView>(ViewIds.estimatedTimeLabel).setText("-, ")
            findViewById<TextView>(ViewIds.estimatedTimeLabel).setTextColor(textWhite)
        }

        if(order.deliveryFeeMoney!=null) {
            findViewById<TextView>(ViewIds.deliveryPriceLabel).setText("w tym dostawa ${order.deliveryFeeMoney}")
            findViewById<TextView>(ViewIds.deliveryPriceLabel).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.deliveryPriceLabel).visibility = View.GONE
        }

        // A zero or negative discount is treated like no discount and the label is hidden.
        val discount = order.discountMoney?.takeIf { it.isPositive }
        if(discount!=null) {
            findViewById<TextView>(ViewIds.discountLabel).setText("zniżka $discount")
            findViewById<TextView>(ViewIds.discountLabel).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.discountLabel).visibility = View.GONE
        }
        // The phone row, whose click dials the customer, is shown only when a contact exists and
        // its phone number is non-empty.
        if(order.contact!=null) {
            if(StringUtils.isNotEmpty(order.contact?.phoneNumber)) {
                findViewById<TextView>(ViewIds.phoneLabel).setText(order.contact?.phoneNumber)
                findViewById<RelativeLayout>(ViewIds.phoneContainer).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(ViewIds.phoneContainer).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(ViewIds.phoneContainer).visibility = View.GONE
        }

        // formatContact combines the contact and tax id into one text; null from it hides the
        // client row.
        val contactInfo = OrderStatusStyles.formatContact(order.contact, order.taxIdNo)
        if(contactInfo!=null) {
            findViewById<View>(ViewIds.clientContainer).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.clientLabel).text = contactInfo
        } else {
            findViewById<View>(ViewIds.clientContainer).visibility = View.GONE
        }

        if(StringUtils.isNotEmpty(order.comment)) {
            findViewById<TextView>(ViewIds.commentLabel).setText(order.comment)
            findViewById<RelativeLayout>(ViewIds.commentContainer).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(ViewIds.commentContainer).visibility = View.GONE
        }

        // The shop label falls back to "-" when the order has no external id.
        if(StringUtils.isNotEmpty(order.externalId)) {
            findViewById<TextView>(ViewIds.shopLabel).setText(order.externalId)
        } else {
            findViewById<TextView>(ViewIds.shopLabel).setText("-")
        }

        // Action area. Waiting orders show the accept/reject container, accepted orders show the
        // single next-status button labelled by tracking status, and every other status hides
        // both.
        when(viewContext) {
            OrderViewContext.DRIVER -> {
                when(order.status) {
                    OrderStatus.WAITING_FOR_ACCEPTED -> {
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.VISIBLE
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.GONE
                    }
                    OrderStatus.ACCEPTED -> {
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.GONE
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.VISIBLE
                        // For drivers, both PREPARATION and READY lead to the delivery step and
                        // DELIVERY leads to delivered. Any other tracking status keeps the button
                        // visible with whatever text it already had.
                        when(order.trackingStatus) {
                            TrackingStatus.PREPARATION -> {
                                findViewById<Button>(ViewIds.changeToNextStatusButton).setText("W dostawie")
                            }
                            TrackingStatus.READY -> {
                                findViewById<Button>(ViewIds.changeToNextStatusButton).setText("W dostawie")
                            }
                            TrackingStatus.DELIVERY -> {
                                findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Dostarczono")
                            }
                            else-> {}
                        }
                    }
                    else -> {
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.GONE
                    }
                }
            }
            OrderViewContext.MANAGER -> {
                when (order.status) {
                    OrderStatus.WAITING_FOR_ACCEPTED -> {
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.VISIBLE
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.GONE
                    }
                    OrderStatus.ACCEPTED -> {
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.GONE
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.VISIBLE
                        // Only OrderType.DELIVERY has a separate delivery step after READY. Every
                        // other type, DELIVERY_EXTERNAL included, goes from READY straight to the
                        // delivered label.
                        if(order.type == OrderType.DELIVERY)
                            when(order.trackingStatus) {
                                TrackingStatus.NEW -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("W przygotowaniu")
                                }
                                TrackingStatus.PREPARATION -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Gotowe")
                                }
                                TrackingStatus.READY -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("W dostawie")
                                }
                                TrackingStatus.DELIVERY -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Dostarczono")
                                }
                                else-> {}
                            }
                        else
                            when(order.trackingStatus) {
                                TrackingStatus.NEW -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("W przygotowaniu")
                                }
                                TrackingStatus.PREPARATION -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Gotowe")
                                }
                                TrackingStatus.READY -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Dostarczono")
                                }
                                TrackingStatus.DELIVERY -> {
                                    findViewById<Button>(ViewIds.changeToNextStatusButton).setText("Dostarczono")
                                }
                                else-> {}
                            }
                    }
                    else -> {
                        findViewById<Button>(ViewIds.changeToNextStatusButton).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.acceptOrderContainer).visibility = View.GONE
                    }
                }
            }
        }

        // Hides every existing item row first, so rows left over from a longer previous order stay
        // GONE. For example, after showing 5 items and then 3, rows 3 and 4 remain hidden.
        val container = findViewById<LinearLayout>(ViewIds.ordersContainer)
        for (index in 0 until container.childCount) {
            container.getChildAt(index)?.visibility = View.GONE
        }

        // getOrCreateView is called with the item's index and the rows container, and builds a new
        // OrderItemView when it has no row for that index; each returned row is then bound to its
        // item.
        order.items.forEachIndexed { index,item ->
            val itemView = ViewFactories.getOrCreateView(index, findViewById<LinearLayout>(ViewIds.ordersContainer)) {
                OrderItemView(context)
            }
            itemView.bindOrderItem(item)
        }

    }

    private fun hideProgress() {
        findViewById<ProgressBar>(ViewIds.progressBar).hide();
    }

    private fun showProgress(progressTitle: String) {
        findViewById<ProgressBar>(ViewIds.progressBar).show(progressTitle);
    }

    /**
     * Runs on every show. It paints the status bar green and scrolls back to the top. Only a
     * restored view asks the presenter to rebind, since its order labels may no longer match the
     * view model.
     */
    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
        findViewById<ScrollView>(ViewIds.scrollView).scrollTo(0,0)

        if(!viewRestored) return
        presenter.requestRebind()
    }



    /**
     * Each one-shot flag is reset before its action runs, so a later updateView with the same view
     * model does not reopen a dialog or navigate twice.
     */
    override fun updateView(vm: OrderViewModel) {
        vm.order?.markFlagged()

        if(vm.dismissView==true) {
            vm.dismissView = false
            navigateBack()
        }

        if(vm.showPreparationDatePick==true) {
            vm.showPreparationDatePick = false
            displayView(PreparationTimeView::class, injectDataAction = OrderPickupAtUpdater(vm))
        }

        // Errors are shown before the dialog checks because each dialog branch returns early. A
        // pending bindOrder then stays set and is applied on a later updateView.
        showViewModelError(vm)

        if(vm.showCloseOrderConfirmationDialog==true) {
            vm.showCloseOrderConfirmationDialog = false
            displayView(ConfirmCloseView::class)
            return
        }

        if(vm.showPickClosingPaymentMethodDialog==true) {
            vm.showPickClosingPaymentMethodDialog = false
            displayView(PickPaymentView::class, injectDataAction = OrderPaymentUpdater(vm))
            return
        }

        // && binds tighter than ||, so the picker opens when (manager view and tracking status is
        // not RECEIVED) or when driver actions are allowed. The flag is cleared even when neither
        // holds and nothing opens.
        if(vm.showPickDriverView==true) {
            vm.showPickDriverView = false
            if(presenter.isManagerView()
                && vm.order?.trackingStatus != TrackingStatus.RECEIVED
                || presenter.canShowDriverActions()) {

                displayView(PickDriverView::class, injectDataAction = OrderDriverUpdater(vm))
            }
            return
        }

        if(vm.showPickStatusView==true) {
            vm.showPickStatusView = false
            displayView(PickTrackingStatusView::class, injectDataAction = OrderTrackingStatusUpdater(vm))
            return
        }

        // The URL is taken and cleared before loading so that a later update does not start the
        // same request again. The callbacks swap the spinner for the image on success, or hide
        // both and show a toast on failure.
        if(vm.loadImageUrl !=null) {
            val url = vm.loadImageUrl
            vm.loadImageUrl = null

            Picasso.get().load(url)
                .into(findViewById<ShapeableImageView>(ViewIds.mapImageView), object : Callback {

                    override fun onSuccess() {
                        findViewById<android.widget.ProgressBar>(ViewIds.mapImageProgress).visibility = View.GONE
                        findViewById<ShapeableImageView>(ViewIds.mapImageView).visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception) {
                        findViewById<android.widget.ProgressBar>(ViewIds.mapImageProgress).visibility = View.GONE
                        findViewById<ShapeableImageView>(ViewIds.mapImageView).visibility = View.INVISIBLE
                        Toast.makeText(context,"Error to load Maps: ${e.message}",Toast.LENGTH_SHORT).show()
                    }
                })
        }

        // Only one progress title is shown, chosen by priority: accepting, then starting delivery,
        // closing, changing driver, changing status. Rejecting is the only flag left when the
        // final else is reached.
        if(vm.acceptingOrder || vm.rejectingOrder || vm.startingDelivery || vm.closingOrder || vm.changingDriver || vm.changingStatus) {
            if(vm.acceptingOrder) {
                showProgress("Przyjmowanie zamówienia")
            } else if(vm.startingDelivery) {
                showProgress("Rozpoczynanie dostawy")
            } else if(vm.closingOrder) {
                showProgress("Zamykanie zamówienia")
            } else if(vm.changingDriver) {
                showProgress("Przypisywanie kierowcy")
            } else if(vm.changingStatus) {
                showProgress("Zmiana statusu")
            } else {
                showProgress("Odrzucanie zamówienia")
            }
        } else {
            hideProgress()
        }

        if(vm.intentToLaunch!=null) {
            val intent = vm.intentToLaunch
            vm.intentToLaunch = null

            // resolveActivity returns null when no installed app can handle the intent. In that
            // case an error message is shown instead of calling startActivity.
            if(intent?.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                showErrorMessage("Nie można wykonać akcji. Urządzenie nie posiada wymaganej aplikacji do obsługi akcji")
            }
        }

        // bindOrder runs only when the view model carries an order and asks for a bind, and the
        // request flag is cleared first so unrelated updates do not redraw the whole screen.
        if(vm.order==null) return
        if(!vm.bindOrder) return

        vm.bindOrder = false
        bindOrder(vm.order!!, vm.viewContext)
    }

    /**
     * Each picker callback below forwards its result unchanged to one presenter method, with no
     * view state touched here.
     */
    override fun onTimeSelected(preparationTime: Int) {
        presenter.acceptOrder(preparationTime)
    }

    override fun onPickupTimeConfirmed() {
        presenter.acceptOrderAtScheduledTime()
    }

    override fun onDriverPicked(driver: UserSummary?) {
        presenter.setDriver(driver)
    }

    override fun onConfirm() {
        presenter.receiveOrder()
    }

    /**
     * The payment method picked in the closing dialog closes the order through the presenter.
     */
    override fun onPaymentMethodPicked(paymentMethod: PaymentMethod) {
        presenter.closeOrder(paymentMethod)
    }

    override fun onTrackingStatusPicked(trackingStatus: TrackingStatus) {
        presenter.setTrackingStatus(trackingStatus)
    }

    /**
     * Reached after the reject button opens RejectReasonView; the confirmed reason is what rejects
     * the order.
     */
    override fun onReasonConfirmed(reason: String) {
        presenter.rejectOrder(reason)
    }

    /**
     * Must run before any presenter use, since presenter is lateinit and only set by this
     * injection.
     */
    override fun createPresenter() {
        accountComponent().inject(this)
    }

    /**
     * Inflates the layout and attaches each listener once. The listeners call the presenter lazily
     * on click, so they do not need the presenter yet at this point.
     */
    override fun initView() {
        inflate(context, R.layout.order_view, this)
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            navigateBack()
        }


        // Rounds only the top two corners of the map image, both by the radius_size dimension.
        var shapeAppearanceModel =   ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(R.dimen.radius_size))
            .setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(R.dimen.radius_size))
            .build();

        findViewById<ShapeableImageView>(ViewIds.mapImageView).shapeAppearanceModel = shapeAppearanceModel;

        // Tapping the phone row dials, tapping the address row opens navigation and tapping the
        // driver row requests the driver picker. The picker then opens through
        // vm.showPickDriverView in updateView.
        findViewById<RelativeLayout>(ViewIds.phoneContainer).setOnClickListener { presenter.dialCustomer() }
        findViewById<LinearLayout>(ViewIds.addressContainer).setOnClickListener { presenter.openNavigation() }
        findViewById<RelativeLayout>(ViewIds.driverContainer).setOnClickListener { presenter.showPickDriverView() }


        findViewById<Button>(ViewIds.confirmOrderButton).setOnClickListener { presenter.showPreparationDatePick() }
        // Rejection opens its reason view directly, while confirmation goes through the presenter,
        // which raises showPreparationDatePick for updateView.
        findViewById<Button>(ViewIds.rejectOrderButton).setOnClickListener { displayView(RejectReasonView::class) }
        findViewById<Button>(ViewIds.changeToNextStatusButton).setOnClickListener { presenter.handleOrderAction() }

        // The status row only requests the status picker. updateView opens it from
        // vm.showPickStatusView.
        findViewById<RelativeLayout>(ViewIds.changeStatusContainer).setOnClickListener { presenter.showPickStatusView() }
    }
}
