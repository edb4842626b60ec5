/*
 * Shows the manager order list with a search box, a filter button and a sound toggle. initView
 * inflates the layout and wires every control to the presenter or to other views: text changes go
 * to onSearchTextChanged, which is debounced there, the filter button opens OrderFilterView, and
 * tapping an order opens OrderView. Each time the view is shown it runs an immediate search with
 * the current text and refreshes the sound state. updateView then renders whatever the view model
 * holds.
 */
package com.eldevex.goorder.ui.detail

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseListView
import com.eldevex.common_ui.view.adapter.NpaLinearLayoutManager
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.ui.common.LocationTrackingRequiredView
import com.eldevex.goorder.ui.common.OrdersAdapter
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.goorder.ui.order.OrderView
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.goorder.ui.orderfilter.OrderFilterView

class OrdersListView(baseActivity: ViewHostActivity, tag: String)
	: BaseListView<OrdersListViewModel, OrdersListPresenter>(baseActivity, tag) {

	/**
	 * Assigned by the inject call in createPresenter; touching it before that throws
	 * UninitializedPropertyAccessException.
	 */
	override lateinit var presenter: OrdersListPresenter

	private lateinit var adapter: OrdersAdapter

	override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
		// Calls searchOrders directly, skipping the debounce, so the list fills at once with
		// whatever text the input already holds; empty text with no Editable gives a null search.
		presenter.searchOrders(findViewById<TextInputEditText>(ViewIds.searchValueInput).text?.toString())
		presenter.refreshSoundState()
		activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
	}

	override fun updateView(vm: OrdersListViewModel) {
		showViewModelError(vm)
		// The whole list is replaced on each update, not merged.
		adapter.replaceOrders(vm.orders)
		// Icon and background both follow the flag: green with volume-up when enabled, gray with
		// volume-off when disabled.
		if (vm.soundNotificationEnable) {
			findViewById<ImageButton>(ViewIds.soundNotificationButton).setImageResource(R.drawable.ic_volume_up)
			findViewById<ImageButton>(ViewIds.soundNotificationButton).setBackgroundResource(R.drawable.button_normal_green)
		} else {
			findViewById<ImageButton>(ViewIds.soundNotificationButton).setImageResource(R.drawable.ic_volume_off)
			findViewById<ImageButton>(ViewIds.soundNotificationButton).setBackgroundResource(R.drawable.button_normal_gray)
		}
	}

	override fun getIndependentViews(): List<BaseView<*, *>> =
			listOf(findViewById<LocationTrackingRequiredView>(ViewIds.locationTrackingRequiredView))

	override fun createPresenter() {
		accountComponent().inject(this)
	}

	override fun initView() {
		inflate(context, R.layout.orders_list_view, this)

		// Tapping an order opens OrderView in manager context with that order, and bindOrder set
		// to true.
		adapter = OrdersAdapter { orderToShow ->
			displayView(OrderView::class) {
				it.viewContext = OrderViewContext.MANAGER
				it.order = orderToShow
				it.bindOrder = true
			}
		}

		findViewById<RecyclerView>(ViewIds.orderList).setHasFixedSize(true)
		findViewById<RecyclerView>(ViewIds.orderList).layoutManager = NpaLinearLayoutManager(context)
		findViewById<RecyclerView>(ViewIds.orderList).adapter = adapter

		findViewById<ImageButton>(ViewIds.filterOrdersButton).setOnClickListener {
			displayView(OrderFilterView::class) {
				// Same filter type the presenter passes to the use case, so the filter screen
				// edits the filter this list reads.
				it.orderFilterType = OrderFilter.OrderFilterType.MANAGER_VIEW
			}
		}

		findViewById<TextInputEditText>(ViewIds.searchValueInput).addTextChangedListener(object: TextWatcher {

			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			// Fires on every keystroke; the presenter's debounce collapses bursts into one search.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				presenter.onSearchTextChanged(s)
			}
		})

		findViewById<ImageButton>(ViewIds.soundNotificationButton).setOnClickListener {
			presenter.toggleSoundNotification()
		}
	}
}
