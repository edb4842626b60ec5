/*
 * Shows the driver's order list with a search box, a filter button and a navigation button, and
 * leaves all data loading to DriverOrdersPresenter. The presenter is filled in by injection in
 * createPresenter. Each text change is passed to the presenter's debounced search, while
 * onViewShown searches at once with the text already in the box. Results come back through
 * updateView, which refills the list adapter from the view model.
 */
package com.eldevex.goorder.ui.driverorders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import com.eldevex.goorder.ui.inject.order.NavigationView
import com.eldevex.goorder.ui.order.OrderView
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.goorder.ui.orderfilter.OrderFilterView
import javax.inject.Inject

class DriverOrdersView(baseActivity: ViewHostActivity, tag: String) : BaseListView<DriverOrdersViewModel, DriverOrdersPresenter>(baseActivity, tag) {

    private lateinit var adapter: OrdersAdapter

    /**
     * Set only by the injection in createPresenter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: DriverOrdersPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        val searchValueInput = findViewById<TextInputEditText>(ViewIds.searchValueInput)
        // Searches immediately, bypassing the debounce, so the list is reloaded on every showing,
        // including a return from another view, with whatever text the box still holds.
        presenter.searchOrders(searchValueInput.text?.toString())
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
    }

    override fun updateView(vm: DriverOrdersViewModel) {
        // Any error held by the view model is shown first, then the adapter gets the current order
        // list.
        showViewModelError(vm)
        adapter.replaceOrders(vm.orders)
    }

    override fun getIndependentViews(): List<BaseView<*, *>> {
        return listOf(findViewById<LocationTrackingRequiredView>(ViewIds.locationTrackingRequiredView))
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        View.inflate(context, R.layout.delivery_list_view, this)

        // Tapping an order opens OrderView, set up before display with the driver context, the
        // tapped order and bindOrder turned on.
        adapter = OrdersAdapter { orderToShow ->
            displayView(OrderView::class) {
                it.viewContext = OrderViewContext.DRIVER
                it.order = orderToShow
                it.bindOrder = true
            }
        }
        findViewById<RecyclerView>(ViewIds.orderList).setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.orderList).layoutManager = NpaLinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.orderList).adapter = adapter

        val filterOrdersButton = findViewById<ImageButton>(ViewIds.filterOrdersButton)
        // Passes DRIVER_VIEW, the same filter type the presenter uses in its order search.
        filterOrdersButton.setOnClickListener { displayView(OrderFilterView::class) { it.orderFilterType = OrderFilter.OrderFilterType.DRIVER_VIEW } }

        val searchValueInput = findViewById<TextInputEditText>(ViewIds.searchValueInput)
        searchValueInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke is forwarded, but the presenter debounces, so only text left
            // unchanged for 250 ms starts a search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onSearchTextChanged(s)
            }
        })

        val startNavigationButton = findViewById<ImageButton>(ViewIds.startNavigationButton)
        startNavigationButton.setOnClickListener {
            displayView(NavigationView::class)
        }
    }
}
