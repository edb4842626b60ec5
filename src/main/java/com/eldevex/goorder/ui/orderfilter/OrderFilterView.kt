/*
 * Shows an order filter screen, fills its controls from an OrderFilterViewModel and builds a new
 * OrderFilter from the controls when the user saves. The presenter is injected in createPresenter,
 * and initView inflates the layout and creates both dropdown adapters before updateView reads
 * them. Each time the view is shown it asks the presenter to load the filter data. updateView then
 * binds that data once, guarded by one-shot flags on the view model. On save, getFilterFromView
 * reads every control back and passes the result to presenter.saveFilter.
 */
package com.eldevex.goorder.ui.orderfilter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.getOrCreateView
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.other.OrderSortType
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.provider.goorder.domain.model.order.OrderType
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class OrderFilterView(
  baseActivity: ViewHostActivity,
  tag: String
) : BaseView<OrderFilterViewModel, OrderFilterPresenter>(baseActivity, tag) {

  @Inject
  override lateinit var presenter: OrderFilterPresenter

  /**
   * Map from view id to the looked-up view, created on the first findCachedView call.
   */
  private var viewCache: HashMap<Int, View?>? = null

  /**
   * Backs the driver dropdown: a fixed first entry followed by driver names in the same order as
   * vm.drivers.
   */
  lateinit var driverAdapter: ArrayAdapter<String>

  /**
   * Backs the payment method dropdown: a fixed first entry followed by method names in the order
   * of vm.paymentMethods.
   */
  lateinit var paymentMethodAdapter: ArrayAdapter<String>

  override fun onViewShown(
    viewRestored: Boolean,
    newViewModel: Boolean,
    backFromAnotherView: Boolean
  ) {
    // Runs on every show, including a return from another view, so the filter data is requested
    // again each time.
    presenter.loadFilterData()
    activity.window.statusBarColor = getColor(context, R.color.background_green)
  }

  override fun updateView(vm: OrderFilterViewModel) {
    // Errors are shown before the flag checks, so they appear even when the view is dismissed in
    // the same update.
    showViewModelError(vm)
    if (vm.savingFilter) {
      showMessage("Zapisywanie filtra")
    } else {
      hideLoading()
    }

    // The flag is cleared before navigating so a later update with the same view model does not
    // navigate back twice; return skips all binding.
    if (vm.dismiss) {
      vm.dismiss = false
      navigateBack()
      return
    }

    // One-shot flag: the controls are filled only once per request, so later updates do not
    // overwrite what the user has changed since.
    if (vm.bindFilterData) {
      vm.bindFilterData = false

      vm.paymentMethods?.let { paymentMethods ->
        paymentMethodAdapter.clear()
        paymentMethodAdapter.add("Wszystkie")
        paymentMethodAdapter.addAll(paymentMethods.map { it.name })
        paymentMethodAdapter.notifyDataSetChanged()

        // Example: if the saved id matches the second method, indexOfFirst gives 1 and the
        // position is 2, because the fixed entry sits at 0. A null saved id or one with no match
        // gives -1 and selects position 0.
        val selectedPaymentMethodIndex =
          vm.orderFilter?.paymentMethodId?.let { paymentMethodId ->
            paymentMethods.indexOfFirst { it.id == vm.orderFilter?.paymentMethodId }
          } ?: -1
        // an index of -1 means nothing is selected
        // we want "Wszystkie" = null, so it should be the 0 index
        // and we add +1 for the rest
        val selectedPosition = if (selectedPaymentMethodIndex == -1)
          0
        else selectedPaymentMethodIndex + 1
        val selectedPaymentMethod = paymentMethodAdapter.getItem(selectedPosition)

        val paymentMethodsInput =
          findCachedView(ViewIds.paymentMethodDropdown) as MaterialAutoCompleteTextView
        // The false argument sets the text without filtering, so the dropdown still lists every
        // entry when opened.
        paymentMethodsInput.setText(selectedPaymentMethod, false)
      }

      when (vm.orderFilterType) {
        // Only this case shows the driver dropdown, and getFilterFromView uses its visibility to
        // decide which driver filter to build.
        OrderFilter.OrderFilterType.MANAGER_VIEW -> {
          val tilEmployeeFilter = findCachedView(ViewIds.driverFilterContainer) as TextInputLayout

          tilEmployeeFilter.isVisible = true

          vm.drivers?.let { drivers ->
            driverAdapter.clear()
            driverAdapter.add("Wszyscy")
            driverAdapter.addAll(drivers.map { it.name })
            driverAdapter.notifyDataSetInvalidated()

            val selectedDriverFilter =
                vm.orderFilter?.driverFilter as? OrderFilter.DriverFilter.SingleDriverFilter
            // Same mapping as for payment methods: a missing or unmatched driver id selects
            // position 0, a match at index i selects position i + 1.
            val selectedDriverIndex = (selectedDriverFilter?.driverId)?.let { driverId ->
              drivers.indexOfFirst { it.id == selectedDriverFilter.driverId }
            } ?: -1
            // an index of -1 means nothing is selected
            // we want "Wszyscy" = null, so it should be the 0 index
            // and we add +1 for the rest
            val selectedPosition = if (selectedDriverIndex == -1)
              0
            else selectedDriverIndex + 1
            val selectedDriver = driverAdapter.getItem(selectedPosition)

            val driverInput =
              findCachedView(ViewIds.driverDropdown) as MaterialAutoCompleteTextView
            driverInput.setText(selectedDriver, false)
          }

          (findCachedView(ViewIds.orderTypeContainer) as LinearLayout).isVisible = true
          (findCachedView(ViewIds.typeToggle) as MaterialButtonToggleGroup).isVisible = true
        }
        // Hiding the driver container here makes getFilterFromView build a DriverIdsFilter instead
        // of a single-driver filter.
        OrderFilter.OrderFilterType.DRIVER_VIEW -> {
          val tilEmployeeFilter = findCachedView(ViewIds.driverFilterContainer) as TextInputLayout

          tilEmployeeFilter.isVisible = false

          (findCachedView(ViewIds.orderTypeContainer) as LinearLayout).isVisible = false
          (findCachedView(ViewIds.typeToggle) as MaterialButtonToggleGroup).isVisible = false
        }
        else -> {}
      }

      vm.stores?.let { stores ->
        val storeToggle = findCachedView(ViewIds.storeToggle) as MaterialButtonToggleGroup

        // Every existing child is hidden before the stores are bound, so this loop itself never
        // shows a button.
        for (i in 0 until storeToggle.childCount) {
          val child = storeToggle.getChildAt(i)
          child?.isVisible = false
        }

        // The counter is passed by reference to StoreToggleButtonFactory as well as read and
        // advanced here, so both see the same current index.
        val storeToggleIndex = AtomicReference<Int?>(0)
        stores.forEach { store ->
          val button = (findCachedView(ViewIds.storeToggle) as MaterialButtonToggleGroup).getOrCreateView(
            storeToggleIndex.get()!!,
            StoreToggleButtonFactory(storeToggleIndex, this, vm)
          )
          button.text = store.name
          // The store id is kept in the tag; getFilterFromView reads it back and casts it to Long.
          button.tag = store.id
          // A store is checked only when the saved filter lists its id; with no saved filter every
          // store button starts unchecked.
          button.isChecked = vm.orderFilter?.storeIds?.contains(store.id) ?: false

          storeToggleIndex.set(storeToggleIndex.get()!! + 1)
        }
      }

      vm.orderFilter?.let { orderFilter ->
        (findCachedView(ViewIds.newTrackingStatus) as MaterialButton).isChecked =
            orderFilter.trackingStatuses.contains(TrackingStatus.NEW)
        (findCachedView(ViewIds.preparationTrackingStatus) as MaterialButton).isChecked =
            orderFilter.trackingStatuses.contains(TrackingStatus.PREPARATION)
        (findCachedView(ViewIds.readyTrackingStatus) as MaterialButton).isChecked =
            orderFilter.trackingStatuses.contains(TrackingStatus.READY)
        (findCachedView(ViewIds.deliveryTrackingStatus) as MaterialButton).isChecked =
            orderFilter.trackingStatuses.contains(TrackingStatus.DELIVERY)
        (findCachedView(ViewIds.receivedTrackingStatus) as MaterialButton).isChecked =
            orderFilter.trackingStatuses.contains(TrackingStatus.RECEIVED)

        (findCachedView(ViewIds.externalDeliveryOrderType) as MaterialButton).isChecked =
            orderFilter.orderTypes.contains(OrderType.DELIVERY_EXTERNAL)
        (findCachedView(ViewIds.deliveryOrderType) as MaterialButton).isChecked =
            orderFilter.orderTypes.contains(OrderType.DELIVERY)
        (findCachedView(ViewIds.inPlaceOrderType) as MaterialButton).isChecked =
            orderFilter.orderTypes.contains(OrderType.DINE_IN)
        (findCachedView(ViewIds.pickUpOrderType) as MaterialButton).isChecked =
            orderFilter.orderTypes.contains(OrderType.PICK_UP)
        (findCachedView(ViewIds.roomServiceOrderType) as MaterialButton).isChecked =
            orderFilter.orderTypes.contains(OrderType.ROOM_SERVICE)

        // Only the matching sort button is set to checked; any other sort type leaves both buttons
        // as they are.
        when (orderFilter.orderSortType) {
          OrderSortType.CREATED_AT ->
            (findCachedView(ViewIds.createdAtSort) as MaterialButton).isChecked = true
          OrderSortType.ESTIMATED_PREPARATION_AT ->
            (findCachedView(ViewIds.estimatedPreparationSort) as MaterialButton).isChecked = true
          else -> {}
        }
      }
    }
  }

  override fun createPresenter() {
    // Fills the lateinit presenter, so this must run before anything calls the presenter.
    accountComponent().inject(this)
  }

  override fun initView() {
    // The layout must be inflated before any findCachedView call below can find its views.
    inflate(context, R.layout.order_filter_view, this)
    (findCachedView(ViewIds.backButton) as ImageView).setOnClickListener { navigateBack() }
    (findCachedView(ViewIds.statusToggle) as MaterialButtonToggleGroup).addOnButtonCheckedListener(EmptyToggleListener)

    // Both adapters start empty and are filled in updateView when filter data arrives.
    driverAdapter = ArrayAdapter<String>(
      context,
      R.layout.cat_exposed_dropdown_popup_item,
      arrayListOf()
    )
    paymentMethodAdapter = ArrayAdapter<String>(
      context, R.layout.cat_exposed_dropdown_popup_item,
      arrayListOf()
    )

    (findCachedView(ViewIds.paymentMethodDropdown) as MaterialAutoCompleteTextView).setAdapter(
      paymentMethodAdapter
    )
    (findCachedView(ViewIds.driverDropdown) as MaterialAutoCompleteTextView).setAdapter(driverAdapter)

    (findCachedView(ViewIds.resetButton) as Button).setOnClickListener {
      // Resetting is left to the presenter; the controls change only when the view model is bound
      // again.
      presenter.resetFilter()
    }

    (findCachedView(ViewIds.saveOrderFilterButton) as Button).setOnClickListener {
      // The filter is built from the current state of the controls at the moment of the click.
      presenter.saveFilter(getFilterFromView())
    }

    (findCachedView(ViewIds.driverDropdown) as MaterialAutoCompleteTextView)
      .setDropDownBackgroundDrawable(
        ColorDrawable(getColor(context, R.color.background_light_gray))
      )
    (findCachedView(ViewIds.paymentMethodDropdown) as MaterialAutoCompleteTextView)
      .setDropDownBackgroundDrawable(
        ColorDrawable(getColor(context, R.color.background_light_gray))
      )
  }

  private fun getFilterFromView(): OrderFilter {
    // Statuses are added in a fixed order, one for each checked button; with none checked the list
    // is empty.
    val filteredTrackingStatus = mutableListOf<TrackingStatus>().apply {
      if ((findCachedView(ViewIds.newTrackingStatus) as MaterialButton).isChecked)
        add(TrackingStatus.NEW)
      if ((findCachedView(ViewIds.preparationTrackingStatus) as MaterialButton).isChecked)
        add(TrackingStatus.PREPARATION)
      if ((findCachedView(ViewIds.readyTrackingStatus) as MaterialButton).isChecked)
        add(TrackingStatus.READY)
      if ((findCachedView(ViewIds.deliveryTrackingStatus) as MaterialButton).isChecked)
        add(TrackingStatus.DELIVERY)
      if ((findCachedView(ViewIds.receivedTrackingStatus) as MaterialButton).isChecked)
        add(TrackingStatus.RECEIVED)
    }

    val filteredOrderType = mutableListOf<OrderType>().apply {
      if ((findCachedView(ViewIds.externalDeliveryOrderType) as MaterialButton).isChecked)
        add(OrderType.DELIVERY_EXTERNAL)
      if ((findCachedView(ViewIds.deliveryOrderType) as MaterialButton).isChecked)
        add(OrderType.DELIVERY)
      if ((findCachedView(ViewIds.inPlaceOrderType) as MaterialButton).isChecked)
        add(OrderType.DINE_IN)
      if ((findCachedView(ViewIds.pickUpOrderType) as MaterialButton).isChecked)
        add(OrderType.PICK_UP)
      if ((findCachedView(ViewIds.roomServiceOrderType) as MaterialButton).isChecked)
        add(OrderType.ROOM_SERVICE)
    }

    // Sorting by creation time is the default whenever the estimated preparation button is not
    // checked.
    val orderSortType =
      if ((findCachedView(ViewIds.estimatedPreparationSort) as MaterialButton).isChecked) {
        OrderSortType.ESTIMATED_PREPARATION_AT
      } else {
        OrderSortType.CREATED_AT
      }

    // Collects the Long ids stored in the tags of the checked store buttons, in child order.
    val filterBranchIds = mutableListOf<Long>().let { filterBranchIds ->
      val storeToggle = findCachedView(ViewIds.storeToggle) as MaterialButtonToggleGroup
      for (index in 0 until storeToggle.childCount) {
        val button = storeToggle.getChildAt(index) as MaterialButton?
        if (button != null && button.isChecked) {
          filterBranchIds.add(button.tag as Long)
        }
      }
      filterBranchIds
    }

    // The presenter turns the dropdown's shown text back into a driver id.
    val employee = presenter.findDriverId(
        (findCachedView(ViewIds.driverDropdown) as MaterialAutoCompleteTextView).text
    )

    val paymentMethodId =
        presenter.findPaymentMethodId(
            (findCachedView(ViewIds.paymentMethodDropdown) as MaterialAutoCompleteTextView).text
        )

    val tilEmployeeFilter = findCachedView(ViewIds.driverFilterContainer) as TextInputLayout

    // The driver container is visible only in the manager layout, so there a single driver filter
    // is built from the looked-up id, and otherwise a DriverIdsFilter with its default arguments.
    return OrderFilter(
        trackingStatuses = filteredTrackingStatus,
        orderTypes = filteredOrderType,
        storeIds = filterBranchIds,
        driverFilter = if (tilEmployeeFilter.isVisible)
          OrderFilter.DriverFilter.SingleDriverFilter(employee)
        else
          OrderFilter.DriverFilter.DriverIdsFilter(),
        paymentMethodId = paymentMethodId,
        orderSortType = orderSortType
    )
  }

  /**
   * Attached to the status toggle group in initView; its callback has an empty body, so a check
   * change does no extra work here.
   */
  private object EmptyToggleListener : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {

    }
  }

  // looks views up by id once and keeps them for later calls
  fun findCachedView(id: Int): View? {
    // The map is created lazily on the first lookup.
    if (viewCache == null) {
      viewCache = hashMapOf()
    }
    var view = viewCache!![id]
    // A null entry, whether never looked up or stored because findViewById found nothing, makes
    // the lookup run again. For example, the first call for backButton stores the view and later
    // calls return it from the map.
    if (view == null) {
      view = findViewById(id)
      viewCache!![id] = view
    }
    return view
  }
}
