/*
 * Loads driver-view orders filtered by search text, and reloads them when a sync reports order
 * changes. Typed text goes through a subject that is debounced and then handed to searchOrders on
 * the main thread, while direct calls to searchOrders search at once. Each search stores its text
 * so that a later sync can repeat it. Registration with the sync notifier starts in onViewAttached
 * and ends in onReset.
 */
package com.eldevex.goorder.ui.driverorders

import com.eldevex.common.data.MaybeValue
import com.eldevex.common.data.TagCounter
import com.eldevex.common_ui.mvvm.UseCaseRunner
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier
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

class DriverOrdersPresenter(vm: DriverOrdersViewModel,
                            private val syncDataNotifier: SyncDataNotifier,
                            private val getOrdersUseCase: GetFilteredOrdersUseCase
) : UseCaseRunner<DriverOrdersViewModel>(vm), SyncScopeProvider {
    private val searchDebounceMillis = 250
    private val ioScheduler: Scheduler = Schedulers.io()
    /**
     * Text of the most recent search, null until a search has run; applyData repeats the search
     * with this value.
     */
    private var lastSearchValue: String? = null

    override fun onReset() {
        syncDataNotifier.removeObserver(this)
    }

    override fun onViewAttached() {
        syncDataNotifier.addObserver(this)

        // Typing "a", "ab" and "abc" less than 250 ms apart yields one search for "abc", once 250
        // ms pass with no new text; the timer runs on the io scheduler, so items are moved back to
        // the main thread before searching.
        searchingPublishSubject
                .debounce(searchDebounceMillis.toLong(), TimeUnit.MILLISECONDS, ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { searchOrders(it.getValue()) }
                .subscribe().let {
                    it.addToViewDisposables()
                }
    }

    fun searchOrders(searchText: String?) {
        lastSearchValue = searchText
        executeUseCase(getOrdersUseCase, GetFilteredOrdersUseCase.FilteredOrdersParams(searchText, OrderFilter.OrderFilterType.DRIVER_VIEW), onSuccess = { viewModel.orders = it })
    }

    /**
     * Items are wrapped in MaybeValue because RxJava 2 subjects reject null items, and the typed
     * text may be null.
     */
    private val searchingPublishSubject = PublishSubject.create<MaybeValue<String>>()
    fun onSearchTextChanged(sequence: CharSequence?) {
        searchingPublishSubject.onNext(MaybeValue.of(sequence?.toString()))
    }

    override fun getSyncScopes(): List<SyncScope> = listOf(SyncScope.ORDERS)

    override fun applyData(syncResult: TagCounter) {
        if (syncResult.hasItemsFor(SyncScope.ORDERS)) {
            // Runs the repeat search on the main thread, whatever thread delivered the sync
            // result.
            Observable.fromCallable { searchOrders(lastSearchValue) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()
        }
    }


}
