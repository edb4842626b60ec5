/*
 * Lists the loaded orders with a checkbox on each row and starts navigation for the checked ones.
 * On show it colours the status bar and asks OrdersPresenter to load orders. updateView renders
 * OrdersViewModel: a loading message, the empty text or the order list, and any pending
 * intentToLaunch, which is started and then the view navigates back. Order rows are reused across
 * updates and leftover rows are hidden, which is why the start button collects only visible,
 * checked rows. Each row's tag holds its NavigationOrderViewHolder.
 */
package com.eldevex.goorder.ui.inject.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.eldevex.common_ui.mvvm.ViewFactories
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.provider.goorder.domain.model.order.Order
import javax.inject.Inject

class NavigationView(baseActivity: ViewHostActivity, tag: String) : BaseView<OrdersViewModel, OrdersPresenter>(baseActivity, tag) {

    @Inject
    override lateinit var presenter: OrdersPresenter

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        inflate(context, R.layout.navigation_view, this)
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener { navigateBack() }
        findViewById<Button>(ViewIds.startNavigationButton).setOnClickListener {
            // Rows left over from a longer earlier list stay in the container as GONE, so they are
            // skipped by the visibility check below; rows whose holder has no order are skipped
            // too.
            val ordersToNavigate = mutableListOf<Order>()
            val ordersContainer = findViewById<ViewGroup>(ViewIds.ordersContainer)
            for (child in ordersContainer.children) {
                if (child.findViewById<AppCompatCheckBox>(ViewIds.navigateCheckBox).isChecked && child.visibility == View.VISIBLE) {
                    (child.tag as NavigationOrderViewHolder).order?.let { order -> ordersToNavigate.add(order) }
                }
            }
            // With nothing selected the presenter is not called and a short toast is shown
            // instead.
            if (ordersToNavigate.isNotEmpty()) {
                presenter.startNavigation(ordersToNavigate, activity)
            } else {
                Toast.makeText(context, "Wybierz zamówienia do dostarczenia", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        // Set on every show, not only the first.
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
        presenter.loadOrders()
    }

    override fun updateView(vm: OrdersViewModel) {
        showViewModelError(vm)
        // When both flags are set, the navigation message wins over the loading message.
        if (vm.startingNavigation || vm.loadingOrders) {
            if (vm.startingNavigation) {
                showMessage("Startowanie nawigacji")
            } else {
                showMessage("Ładowanie zamówień")
                findViewById<TextView>(ViewIds.noOrderView).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.orderListContainer).visibility = View.GONE
            }
        } else {
            hideLoading()
        }
        // Runs in every state and sets either the empty text or the list container visible from
        // vm.orders.
        showOrders(vm.orders)
        // intentToLaunch is cleared before launching, so a later updateView with the same view
        // model does not start it again.
        vm.intentToLaunch?.let { intent ->
            vm.intentToLaunch = null
            activity.startActivity(intent)
            // Leaves this screen right after handing off to the launched activity.
            navigateBack()
        }
    }

    private fun showOrders(orders: List<Order>?) {
        // A null list and an empty list both show the no-orders text.
        if (orders.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.noOrderView).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.orderListContainer).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.noOrderView).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.orderListContainer).visibility = View.VISIBLE
            val ordersContainer = findViewById<ViewGroup>(ViewIds.ordersContainer)
            // Hiding every row first means that e.g. after 5 rows shrink to 3 orders, rows 3 and 4
            // stay GONE.
            for (child in ordersContainer.children) {
                child.visibility = View.GONE
            }
            for ((index, order) in orders.withIndex()) {
                // Reuses the container's child at this index or inflates a new item
                ViewFactories.getOrCreateView(index, ordersContainer) {
                    // attachToRoot is false, so the row is not added here; the tag set on it lets
                    // later updates reuse its holder.
                    LayoutInflater.from(context).inflate(R.layout.navigation_order_item, findViewById<LinearLayout>(ViewIds.ordersContainer), false).also { layout ->
                        layout.tag = NavigationOrderViewHolder(layout)
                    }
                }!!.also { view ->
                    (view.tag as NavigationOrderViewHolder).bind(order)
                    (view.tag as NavigationOrderViewHolder).checkNavigateBox()
                }
            }
        }
    }
}
