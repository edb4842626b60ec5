/*
 * Shows a list of drivers as checkable buttons in a toggle group and hands the chosen driver to
 * whichever view or activity implements PickDriverCallback. onViewShown asks the presenter to load
 * drivers, and updateView redraws the rows from the resulting PickDriverViewModel, checking the
 * row whose id equals pickedDriverId. The confirm and clear buttons both navigate back first. They
 * then locate a callback receiver and pass it either the checked row's UserSummary, read from the
 * button tag, or null.
 */
package com.eldevex.goorder.ui.order.driverPicker

import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.eldevex.common_ui.mvvm.ViewFactories
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.goorder.ui.order.OrderViewContext
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName

class PickDriverView(
    baseActivity: ViewHostActivity,
    tag: String
) : BaseView<PickDriverViewModel, DriverPickerPresenter>(baseActivity, tag) {

    @Inject
    override lateinit var presenter: DriverPickerPresenter


    /**
     * Receives the picker result: the UserSummary from the checked row's tag, or null when the
     * list is cleared or nothing is checked on confirm.
     */
    interface PickDriverCallback {
        fun onDriverPicked(driverSummary: UserSummary?)
    }

    /**
     * Runs on every show, restored or not, so the driver list is reloaded each time the screen
     * appears.
     */
    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        val window: Window = activity.window
        window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
        presenter.loadDrivers()
    }

    override fun updateView(vm: PickDriverViewModel) {

        showViewModelError(vm)

        // The clear button starts hidden for DRIVER and shown for MANAGER, and other contexts
        // leave it as it was. The canPickDriver check below runs later and can still show it in
        // DRIVER context.
        when(vm.viewContext) {
            OrderViewContext.DRIVER -> {
                findViewById<Button>(ViewIds.clearDriverButton).setVisibility(View.GONE)
            }
            OrderViewContext.MANAGER -> {
                findViewById<Button>(ViewIds.clearDriverButton).setVisibility(View.VISIBLE)
            }
            else -> {}
        }

        val drivers: List<UserSummary>? = vm.drivers

        // A null list leaves the else branch, which hides every row.
        if (drivers != null) {

            if(presenter.canPickDriver()) {
                findViewById<Button>(ViewIds.clearDriverButton).setVisibility(View.VISIBLE)
            }

            val containerView: MaterialButtonToggleGroup = findViewById(ViewIds.driversContainer)

            // Every existing row is hidden before redrawing, so an empty list leaves nothing on
            // screen.
            for (i in 0 until containerView.childCount) {
                containerView.getChildAt(i)?.visibility = View.GONE
            }

            // Slot position handed to ViewFactories.getOrCreateView; it advances once per driver,
            // so the n-th driver goes to slot n.
            var index = 0

            drivers.forEach { driver ->

                ViewFactories.getOrCreateView(index, containerView) {
                    val inflater = LayoutInflater.from(context)
                    // Inflated against the container's layout params but not attached here; the
                    // button is returned to getOrCreateView.
                    val itemButton = inflater.inflate(
                        R.layout.pick_payment_method_item,
                        findViewById(ViewIds.driversContainer),
                        false
                    ) as MaterialButton

                    return@getOrCreateView itemButton

                }.apply {
                    // Only the row whose driver id equals pickedDriverId gets the fixed suffix and
                    // is checked; every other row is unchecked.
                    val isCurrentDriver = driver.id == vm.pickedDriverId
                    text = if(isCurrentDriver) {
                        driver.name + " (aktualny kierowca)"
                    } else {
                        driver.name
                    }
                    isChecked = isCurrentDriver
                    // Stores the UserSummary that the confirm handler later casts back and passes
                    // to onDriverPicked.
                    tag = driver
                }

                index ++
            }

            // With exactly one driver, child 0 is checked whatever pickedDriverId is, so
            // confirming picks that driver without a tap.
            if(drivers.size == 1) {
                (findViewById<MaterialButtonToggleGroup>(ViewIds.driversContainer).getChildAt(0) as MaterialButton).isChecked = true
            }

        } else {

            val containerView: MaterialButtonToggleGroup = findViewById(ViewIds.driversContainer)

            for(i in 0 until containerView.childCount) {
                containerView.getChildAt(i)?.visibility = View.GONE
            }

        }

    }

    /**
     * Fills the lateinit presenter; touching presenter before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        // The findViewById calls below rely on this layout being inflated first.
        inflate(context, R.layout.pick_driver_view, this)

        findViewById<ImageView>(ViewIds.backButton).apply {
            setOnClickListener {
                navigateBack()
            }
        }

        findViewById<Button>(ViewIds.setDriverButton).apply {
            setOnClickListener {
                // Walks the toggle group's children in order and acts on the first checked one,
                // whose tag must be the UserSummary set in updateView.
                this@PickDriverView.findViewById<MaterialButtonToggleGroup>(ViewIds.driversContainer).forEach {
                    it?.let {
                        val button = it as MaterialButton

                        if(button.isChecked) {

                            navigateBack()

                            val baseActivity = activity
                            val startTime = System.currentTimeMillis()

                            // Searches the back stack first, then all views, their independent views and finally the activity
                            fun findPickDriverCallback(): PickDriverCallback? {

                                // Takes the first entry, in reversed snapshot order, whose tag
                                // maps in viewsByTag to a PickDriverCallback, then looks that view
                                // up again to return it.
                                var callback: PickDriverCallback? = baseActivity.backStack.snapshot().reversed()
                                    .find { baseActivity.viewsByTag[it.tag] as? PickDriverCallback != null }
                                    ?.let {
                                        baseActivity.viewsByTag[it.tag]
                                    } as? PickDriverCallback

                                if (callback == null) {
                                    callback = baseActivity.viewsByTag.values.find { it is PickDriverCallback } as? PickDriverCallback

                                    if (callback == null)
                                        callback = baseActivity.viewsByTag.values.flatMap { it.getIndependentViews() }.find { it is PickDriverCallback } as? PickDriverCallback

                                    if (callback == null) {
                                        val activity = baseActivity as? PickDriverCallback

                                        if (activity == null)
                                            // Thrown only when no view and not the activity
                                            // implements the interface, so the function never
                                            // returns null and the !! below cannot fail.
                                            throw RuntimeException("No view implement ${PickDriverCallback::class.jvmName} interface...")
                                        else
                                            callback = activity
                                    }
                                }

                                return callback
                            }

                            val callback = findPickDriverCallback()

                            System.out.println("Find callback took ${System.currentTimeMillis() - startTime} ms")

                            callback!!.onDriverPicked(button.tag as UserSummary)
                            // Leaves the whole click handler, so the null fallback below runs only
                            // when no row is checked.
                            return@setOnClickListener
                        }
                    }
                }

                // Reached when no row is checked, including when the list is empty, so the
                // receiver gets null.
                navigateBack()

                val baseActivity = activity
                val startTime = System.currentTimeMillis()

                // Searches the back stack first, then all views, their independent views and finally the activity
                fun findPickDriverCallback(): PickDriverCallback? {
                    // Same lookup order and failure behaviour as in the checked-row branch above.
                    var callback: PickDriverCallback? = baseActivity.backStack.snapshot().reversed()
                        .find { baseActivity.viewsByTag[it.tag] as? PickDriverCallback != null }
                        ?.let {
                            baseActivity.viewsByTag[it.tag]
                        } as? PickDriverCallback

                    if (callback == null) {
                        callback = baseActivity.viewsByTag.values.find { it is PickDriverCallback } as? PickDriverCallback

                        if (callback == null)
                            callback = baseActivity.viewsByTag.values.flatMap { it.getIndependentViews() }.find { it is PickDriverCallback } as? PickDriverCallback

                        if (callback == null) {
                            val activity = baseActivity as? PickDriverCallback

                            if (activity == null)
                                throw RuntimeException("No view implement ${PickDriverCallback::class.jvmName} interface...")
                            else
                                callback = activity
                        }
                    }
                    return callback
                }

                val callback = findPickDriverCallback()

                System.out.println("Find callback took ${System.currentTimeMillis() - startTime} ms")

                callback!!.onDriverPicked(null)
            }
        }

        findViewById<Button>(ViewIds.clearDriverButton).apply {
            setOnClickListener {

                // Passes null no matter which row is checked.
                navigateBack()

                val baseActivity = activity
                val startTime = System.currentTimeMillis()

                // Searches the back stack first, then all views, their independent views and finally the activity
                fun findPickDriverCallback(): PickDriverCallback? {
                    var callback: PickDriverCallback? = baseActivity.backStack.snapshot().reversed()
                        .find { baseActivity.viewsByTag[it.tag] as? PickDriverCallback != null }
                        ?.let {
                            baseActivity.viewsByTag[it.tag]
                        } as? PickDriverCallback

                    if (callback == null) {
                        callback = baseActivity.viewsByTag.values.find { it is PickDriverCallback } as? PickDriverCallback

                        if (callback == null)
                            callback = baseActivity.viewsByTag.values.flatMap { it.getIndependentViews() }.find { it is PickDriverCallback } as? PickDriverCallback

                        if (callback == null) {
                            val activity = baseActivity as? PickDriverCallback

                            if (activity == null)
                                throw RuntimeException("No view implement ${PickDriverCallback::class.jvmName} interface...")
                            else
                                callback = activity
                        }
                    }
                    return callback
                }

                val callback = findPickDriverCallback()

                System.out.println("Find callback took ${System.currentTimeMillis() - startTime} ms")

                callback!!.onDriverPicked(null)
            }
        }
    }

}
