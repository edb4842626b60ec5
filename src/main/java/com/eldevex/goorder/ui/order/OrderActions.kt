/*
 * Turns the order screen's actions into use-case runs and view-model flags. Plain UI requests set
 * a flag or an intent on the shared OrderViewModel and publish it with emitViewModel. Use cases go
 * through executeUseCase, whose inProgress property is set to true while a run is under way and
 * back to false after it. Successful updates store the returned order and set bindOrder so the
 * view redraws it, while reject and receive set dismissView instead. Every action reads the
 * current order from the view model, so one must be set before any action is called.
 */
package com.eldevex.goorder.ui.order

import android.content.Intent
import android.net.Uri
import com.eldevex.common.utils.TimeService
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.PermissionService
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.user.UserPermission
import com.eldevex.goorder.ui.di.OrderStatusStyles
import com.eldevex.goorder.usecase.order.AssignOrderDriver
import com.eldevex.goorder.usecase.order.RejectOrder
import com.eldevex.goorder.usecase.order.ChangeOrderDriver
import com.eldevex.goorder.usecase.order.ReceiveOrder
import com.eldevex.goorder.usecase.order.MarkOrderReady
import com.eldevex.goorder.usecase.order.UpdateOrderPaymentMethod
import com.eldevex.goorder.usecase.order.UpdateOrderPreparationUseCase
import com.eldevex.goorder.usecase.order.UpdateTrackingStatus
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import com.eldevex.provider.goorder.domain.model.order.Order
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.PaymentStatus
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import java.util.Date

/**
 * The order screen's presenter: accept (with a preparation time), reject (with a reason),
 * move the tracking status, assign a driver or start the delivery, pay and receive.
 */
class OrderActions(
    vm: OrderViewModel,
    private val rejectOrderUseCase: RejectOrder,
    private val markOrderReadyUseCase: MarkOrderReady,
    private val updateOrderPaymentMethodUseCase: UpdateOrderPaymentMethod,
    private val changeOrderDriverUseCase: ChangeOrderDriver,
    private val receiveOrderUseCase: ReceiveOrder,
    private val updateOrderPreparationUseCase: UpdateOrderPreparationUseCase,
    private val assignOrderDriverUseCase: AssignOrderDriver,
    private val updateTrackingStatusUseCase: UpdateTrackingStatus,
    private val userRoleService: PermissionService
) : UseCaseRunner<OrderViewModel>(vm) {

    /**
     * Throws NullPointerException when the view model holds no order. Each action reads it afresh,
     * so it works on the order stored by the latest successful update.
     */
    private val order: Order get() = viewModel.order!!

    /**
     * Stores a use case's returned order and flags a rebind. It does not call emitViewModel
     * itself.
     */
    private fun showOrder(order: Order) {
        viewModel.order = order
        viewModel.bindOrder = true
    }

    fun isManagerView() = viewModel.viewContext == OrderViewContext.MANAGER

    // a driver may change the order's driver only with the full driver permission
    fun canShowDriverActions() = userRoleService.hasPermission(UserPermission.ORGANIZATION_DRIVER_FULL)

    fun requestRebind() {
        viewModel.bindOrder = true
        emitViewModel()
    }

    /**
     * Builds a 640x320 static-map request at zoom 15, with the address URL-encoded as its marker,
     * and leaves it in loadImageUrl for the view.
     */
    fun loadMapImage(address: String) {
        viewModel.loadImageUrl = "https://maps.googleapis.com/maps/api/staticmap?size=640x320&zoom=15&markers=" + Uri.encode(address)
        emitViewModel()
    }

    /**
     * Does nothing when the order has no contact or no phone number. Otherwise it leaves a dial
     * intent with a tel: URI in intentToLaunch.
     */
    fun dialCustomer() {
        order.contact?.phoneNumber?.let {
            viewModel.intentToLaunch = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))
            emitViewModel()
        }
    }

    /**
     * Does nothing when formatAddress returns null. Otherwise it builds a VIEW intent with the
     * URL-encoded address as the destination.
     */
    fun openNavigation() {
        OrderStatusStyles.formatAddress(order.address)?.let {
            viewModel.intentToLaunch = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(it)))
            emitViewModel()
        }
    }

    fun showPreparationDatePick() {
        viewModel.showPreparationDatePick = true
        emitViewModel()
    }

    /**
     * Clears driverPickingToStartDelivery so a driver picked from this view is assigned to the
     * order rather than starting a delivery.
     */
    fun showPickDriverView() {
        viewModel.driverPickingToStartDelivery = false
        viewModel.showPickDriverView = true
        emitViewModel()
    }

    fun showPickStatusView() {
        viewModel.showPickStatusView = true
        emitViewModel()
    }

    /**
     * Minutes are turned into a ready time: 30 minutes at 12:00:00 adds 30 * 60,000 ms and gives
     * 12:30:00. The Long literal keeps the product from overflowing Int.
     */
    fun acceptOrder(preparationTime: Int) {
        acceptOrderAt(Date(TimeService.now().time + preparationTime * 60_000L))
    }

    /**
     * Does nothing when the order has no pickup time.
     */
    fun acceptOrderAtScheduledTime() {
        order.pickupAt?.let { acceptOrderAt(it) }
    }

    private fun acceptOrderAt(date: Date) {
        executeUseCase(updateOrderPreparationUseCase, UpdateOrderPreparationUseCase.UpdateOrderPreparationParams(order, date),
            onSuccess = ::showOrder, inProgress = viewModel::acceptingOrder)
    }

    fun rejectOrder(reason: String) {
        executeUseCase(rejectOrderUseCase, RejectOrder.RejectOrderParams(order, reason),
            onSuccess = { viewModel.dismissView = true }, inProgress = viewModel::rejectingOrder)
    }

    fun setTrackingStatus(trackingStatus: TrackingStatus) {
        executeUseCase(updateTrackingStatusUseCase, UpdateTrackingStatus.UpdateTrackingStatusParams(trackingStatus, order),
            onSuccess = ::showOrder, inProgress = viewModel::changingStatus)
    }

    /**
     * A pick that started from handleOrderAction, for a READY delivery, clears the flag first and
     * starts the delivery with the chosen driver through ChangeOrderDriver. Any other pick assigns
     * the driver's id, null for no driver, with the filter type of the current view context.
     */
    fun setDriver(driver: UserSummary?) {
        if (viewModel.driverPickingToStartDelivery) {
            viewModel.driverPickingToStartDelivery = false
            startDelivery(ChangeOrderDriver.ChangeDriverParams.ExplicitDriverRequest(order, driver))
            return
        }
        val orderFilterType = when (viewModel.viewContext) {
            OrderViewContext.DRIVER -> OrderFilter.OrderFilterType.DRIVER_VIEW
            OrderViewContext.MANAGER -> OrderFilter.OrderFilterType.MANAGER_VIEW
        }
        executeUseCase(assignOrderDriverUseCase, AssignOrderDriver.AssignDriverParams(driver?.id, order, orderFilterType),
            onSuccess = ::showOrder, inProgress = viewModel::changingDriver)
    }

    private fun startDelivery(params: ChangeOrderDriver.ChangeDriverParams) {
        executeUseCase(changeOrderDriverUseCase, params, onSuccess = ::showOrder, inProgress = viewModel::startingDelivery)
    }

    /**
     * Pays first. On success it stores the paid order without a rebind and then receives it, so
     * receiveOrder reads the updated order.
     */
    fun closeOrder(paymentMethod: PaymentMethod) {
        executeUseCase(updateOrderPaymentMethodUseCase, UpdateOrderPaymentMethod.UpdatePaymentParams(paymentMethod, order),
            onSuccess = {
                viewModel.order = it
                receiveOrder()
            }, inProgress = viewModel::payingOrder)
    }

    fun receiveOrder() {
        executeUseCase(receiveOrderUseCase, ReceiveOrder.ReceiveOrderParams(order),
            onSuccess = { viewModel.dismissView = true }, inProgress = viewModel::closingOrder)
    }

    /** The next-status button: the driver's and the manager's next step for the order's tracking status. */
    fun handleOrderAction() {
        // Driver view: PREPARATION or READY starts the delivery with the current user as driver,
        // DELIVERY opens the closing dialog, and any other status does nothing.
        when (viewModel.viewContext) {
            OrderViewContext.DRIVER -> when (order.trackingStatus) {
                TrackingStatus.PREPARATION, TrackingStatus.READY ->
                    startDelivery(ChangeOrderDriver.ChangeDriverParams.CurrentUserRequest(order))
                TrackingStatus.DELIVERY -> showCloseDialog()
                else -> {}
            }
            // Manager view: NEW moves to PREPARATION and PREPARATION runs MarkOrderReady. READY
            // either opens the driver picker or the closing dialog, DELIVERY opens the closing
            // dialog, and any other status does nothing.
            OrderViewContext.MANAGER -> when (order.trackingStatus) {
                TrackingStatus.NEW -> setTrackingStatus(TrackingStatus.PREPARATION)
                TrackingStatus.PREPARATION -> executeUseCase(markOrderReadyUseCase, MarkOrderReady.MarkOrderReadyParams(order),
                    onSuccess = ::showOrder, inProgress = viewModel::changingStatus)
                // Only OrderType.DELIVERY goes through the driver picker; DELIVERY_EXTERNAL and
                // every other type go straight to the closing dialog.
                TrackingStatus.READY ->
                    if (order.type == OrderType.DELIVERY) {
                        // a delivery starts with the driver picked for it
                        viewModel.driverPickingToStartDelivery = true
                        viewModel.showPickDriverView = true
                        emitViewModel()
                    } else showCloseDialog()
                TrackingStatus.DELIVERY -> showCloseDialog()
                else -> {}
            }
        }
    }

    // an unpaid order is paid (picking the payment method) before it is received
    private fun showCloseDialog() {
        // An OPEN payment raises the payment-method dialog, and any other payment status raises
        // only a confirmation dialog. Either flag is published right after it is set.
        if (order.paymentStatus == PaymentStatus.OPEN) viewModel.showPickClosingPaymentMethodDialog = true
        else viewModel.showCloseOrderConfirmationDialog = true
        emitViewModel()
    }
}
