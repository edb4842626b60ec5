/*
 * Returns the sync service's drivers sorted by name, ignoring case, using the nested comparator;
 * the parameter is unused.
 */
package com.eldevex.goorder.usecase.order

import app.task.SimpleObservableTask
import app.task.TaskDependencies
import com.eldevex.goorder.sync.OrderSyncService
import com.eldevex.provider.goorder.domain.model.common.UserSummary
import java.util.Locale

class GetDriversUseCase(
    useCaseInfo: TaskDependencies,
    private val orderStorage: OrderSyncService
) : SimpleObservableTask<Any, List<UserSummary>>(useCaseInfo) {

    override fun execute(param: Any): List<UserSummary> {
        return orderStorage
            .drivers
            .sortedWith(DriverNameComparator())
    }

    class DriverNameComparator : Comparator<UserSummary> {

        override fun compare(o1: UserSummary, o2: UserSummary): Int {
            // Both names are upper-cased with the device's default locale, so "anna" and "Anna"
            // compare equal and keep their input order under the stable sortedWith, while results
            // may differ between locales.
            val name1 = o1.name.uppercase(Locale.getDefault())
            val name2 = o2.name.uppercase(Locale.getDefault())
            return name1.compareTo(name2)
        }
    }
}
