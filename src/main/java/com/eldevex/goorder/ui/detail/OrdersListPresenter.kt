/*
 * Drives the manager order list. Search text from the view goes through a debounced subject into
 * searchOrders, which runs GetFilteredOrdersUseCase and stores the result in the view model. While
 * attached, the presenter is registered with SyncDataNotifier, and when a sync reports order
 * changes it reruns the last search on the main thread. It also keeps the sound notification
 * setting in step between SessionService, the Refreshable service and the view model.
 */
package com.eldevex.goorder.ui.detail

import com.eldevex.common.data.MaybeValue
import com.eldevex.common.data.TagCounter
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier
import com.eldevex.goorder.domain.interfaces.services.Refreshable
import com.eldevex.goorder.domain.interfaces.services.SessionService
import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider
import com.eldevex.goorder.domain.model.other.OrderFilter
import com.eldevex.goorder.domain.model.sync.SyncScope
import com.eldevex.goorder.usecase.order.GetFilteredOrdersUseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OrdersListPresenter(
		vm: OrdersListViewModel,
		private val syncDataNotifier: SyncDataNotifier,
		private val getOrdersUseCase: GetFilteredOrdersUseCase,
		private val userPreferenceService: SessionService,
		private val soundNotificationService: Refreshable)
	: UseCaseRunner<OrdersListViewModel>(vm), SyncScopeProvider {

	/**
	 * Quiet period for search input: typing "a" then "ab" 100 ms apart runs one search, for "ab",
	 * 250 ms after the last key.
	 */
	private val debounceMillis: Int = 250

	private val scheduler: Scheduler = Schedulers.io()

	/**
	 * Items are wrapped in MaybeValue because RxJava 2 rejects null items, and the search text can
	 * be null.
	 */
	private val searchingPublishSubject: PublishSubject<MaybeValue<String>> = PublishSubject.create<MaybeValue<String>>()

	/**
	 * Remembered so that a sync refresh repeats the query the user last ran rather than an empty
	 * one.
	 */
	internal var lastSearchValue: String? = null

	override fun getSyncScopes(): List<SyncScope> = listOf(SyncScope.ORDERS)

	override fun onReset() {
		syncDataNotifier.removeObserver(this)
	}

	override fun onViewAttached() {
		syncDataNotifier.addObserver(this)

		// Debounce waits on the io scheduler, then observeOn moves the search back to the main
		// thread.
		val searchingDisposable = searchingPublishSubject
				.debounce(debounceMillis.toLong(), TimeUnit.MILLISECONDS, scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext { searchOrders(it.value) }
				.subscribe()

		searchingDisposable.addToViewDisposables()
	}

	fun searchOrders(searchText: String?) {
		lastSearchValue = searchText
		executeUseCase(getOrdersUseCase,
				GetFilteredOrdersUseCase.FilteredOrdersParams(searchText, OrderFilter.OrderFilterType.MANAGER_VIEW),
				{
					viewModel.orders = it
				})
	}

	fun refreshSoundState() {
		viewModel.soundNotificationEnable = userPreferenceService.isSoundEnabled
		emitViewModel()
	}

	fun toggleSoundNotification() {
		// The preference is written before refresh and before refreshSoundState reads it back, so
		// both see the new value.
		userPreferenceService.setSoundEnabled(!userPreferenceService.isSoundEnabled)
		soundNotificationService.refresh()
		refreshSoundState()
	}

	fun onSearchTextChanged(searchText: CharSequence?) {
		searchingPublishSubject.onNext(MaybeValue.of(searchText?.toString()))
	}

	override fun applyData(syncResult: TagCounter) {
		if (syncResult.hasItemsFor(SyncScope.ORDERS)) {
			// subscribeOn runs the callable on the main thread, whatever thread delivered the sync
			// result.
			Observable.fromCallable { searchOrders(lastSearchValue) }
					.subscribeOn(AndroidSchedulers.mainThread())
					.subscribe()
		}
	}
}
