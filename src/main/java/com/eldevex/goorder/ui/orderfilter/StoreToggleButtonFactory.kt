/*
 * Supplies a fresh store toggle button on each invoke. It inflates order_filter_toggle_item with
 * the store toggle group as parent, so the group's layout parameters apply. Because attachToRoot
 * is false, the button is not added to the group, and the caller must add it itself.
 */
package com.eldevex.goorder.ui.orderfilter

import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import java.util.concurrent.atomic.AtomicReference

internal class StoreToggleButtonFactory(
	ref: AtomicReference<Int?>,
	private val orderFilterView: OrderFilterView,
	viewModel: OrderFilterViewModel) :
	() -> MaterialButton {

	override fun invoke(): MaterialButton {
		return LayoutInflater.from(orderFilterView.context)
			.inflate(R.layout.order_filter_toggle_item, orderFilterView.findViewById<MaterialButtonToggleGroup>(ViewIds.storeToggle), false) as MaterialButton
	}
}
