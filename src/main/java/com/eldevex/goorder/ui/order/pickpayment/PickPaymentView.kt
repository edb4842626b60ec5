/*
 * Shows a screen that turns the view model's payment methods into toggle buttons and, on close,
 * hands the checked method to a Callback found among the host's views. Showing the view makes the
 * presenter load methods. updateView then relabels the screen and refills the button group,
 * putting each PaymentMethod in its button's tag. The close handler reads that tag back.
 */
package com.eldevex.goorder.ui.order.pickpayment

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.eldevex.common_ui.mvvm.ViewFactories
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.common_ui.view.widget.Button
import com.eldevex.common_ui.view.widget.TextView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import com.eldevex.provider.goorder.domain.model.payment.PaymentMethod
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import kotlin.system.measureTimeMillis

class PickPaymentView(baseActivity: ViewHostActivity, tag: String):
BaseView<PickPaymentViewModel, PickPaymentPresenter>(baseActivity, tag) {

    /**
     * Implemented by whichever view or activity should receive the choice; it is looked up when
     * close is pressed, not registered.
     */
    interface Callback {
        fun onPaymentMethodPicked(paymentMethod: PaymentMethod)
    }

    /**
     * Set by the injection in createPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: PickPaymentPresenter

    /**
     * Runs on every showing, including restores and returns from other views, so methods are
     * reloaded each time.
     */
    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.apply {
            statusBarColor = ContextCompat.getColor(this@PickPaymentView.context, R.color.background_green)
        }
        presenter.loadPaymentMethods()
    }

    override fun updateView(vm: PickPaymentViewModel) {
        showViewModelError(vm)

        vm.orderTotal?.run {
            findViewById<TextView>(ViewIds.orderNotPaidLabel).text = "Zamówienie nieopłacone, pobierz kwotę ${formatWithCurrency()} od klienta!"
            findViewById<TextView>(ViewIds.titleLabel).text = "Odbierz płatność ${formatWithCurrency()}"
        } ?: Unit.also {
            findViewById<TextView>(ViewIds.orderNotPaidLabel).text = "Zamówienie nieopłacone, pobierz kwotę zamówienia od klienta!"
            findViewById<TextView>(ViewIds.titleLabel).text = "Odbierz płatność"
        }

        vm.paymentMethods?.let {
            findViewById<MaterialButtonToggleGroup>(ViewIds.paymentMethodContainer).run {
                // Hiding all children first keeps buttons left over from a longer earlier list out
                // of sight, since only the first list-size positions are touched below.
                for (i in 0 until childCount) {
                    getChildAt(i)?.isGone = true
                }
            }
            // Sorting by name fixes each method's position, e.g. "Karta" and "Gotówka" become
            // index 0 Gotówka and index 1 Karta.
            it.sortedBy{pm -> pm.name}
                .forEachIndexed { i, item ->
                    ViewFactories.getOrCreateView<MaterialButton>(i, findViewById<MaterialButtonToggleGroup>(ViewIds.paymentMethodContainer)) {
                        // attachToRoot false means the inflater does not add the button to the
                        // group itself.
                        LayoutInflater.from(context).inflate(R.layout.pick_payment_method_item, findViewById<MaterialButtonToggleGroup>(ViewIds.paymentMethodContainer), false) as MaterialButton
                    }.apply {
                        val isPickedByClient = item.id == vm.clientPickedPaymentMethodId
                        text = if (isPickedByClient) item.name + " (wybrana przez klienta)" else item.name
                        // The client's choice starts checked, so pressing close at once confirms
                        // it; if no id matches, nothing is checked and close does nothing.
                        isChecked = isPickedByClient
                        // Inside apply this is the button's own tag, read back as the
                        // PaymentMethod when close is pressed.
                        tag = item
                    }
                }
        }
    }

    override fun createPresenter() {
        accountComponent().inject(this)
    }

    override fun initView() {
        FrameLayout.inflate(context, R.layout.pick_payment_view, this)

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            navigateBack()
        }

        findViewById<Button>(ViewIds.cancelButton).setOnClickListener {
            navigateBack()
        }

        // Each checked button triggers navigateBack, a callback lookup and one callback call.
        findViewById<Button>(ViewIds.closeButton).setOnClickListener {
            findViewById<MaterialButtonToggleGroup>(ViewIds.paymentMethodContainer).run {
                for (i in 0 until childCount) {
                    getChildAt(i)?.let { view ->
                        val button: MaterialButton = view as MaterialButton
                        if (button.isChecked) {
                            navigateBack()
                            val callback: Callback
                            // Look for the callback in back stack views, then all views, then their independent views, then the activity
                            measureTimeMillis {
                                // Reversal makes the newest stack entry win, and entries whose tag
                                // has no view are skipped. If nothing matches, the exception is
                                // thrown after navigateBack has already run.
                                val callbackView = activity.backStack
                                    .snapshot()
                                    .reversed()
                                    .mapNotNull { activity.viewsByTag[it.tag] }
                                    .firstOrNull { it is Callback }
                                    ?: activity.viewsByTag.values.firstOrNull { it is Callback }
                                    ?: activity.viewsByTag.values.flatMap { it.getIndependentViews() }.firstOrNull { it is Callback }
                                    ?: activity as? Callback
                                    ?: throw RuntimeException("No view implement ${Callback::class.jvmName} interface...")
                                // measureTimeMillis runs its block exactly once in place, which
                                // lets the val declared outside be assigned here; every branch
                                // above already passed an is or as? check.
                                callback = callbackView as Callback
                            }.let {
                                // Only the lookup is timed, not the callback, and the result goes
                                // to standard output.
                                println("Find callback took ${it} ms")
                            }
                            callback.onPaymentMethodPicked(button.tag as PaymentMethod)
                        }
                    }
                }
            }
        }
    }
}
