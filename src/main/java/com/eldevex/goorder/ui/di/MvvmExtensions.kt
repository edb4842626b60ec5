/*
 * Extensions give any BaseView its hosting GoOrderApplication and the account-scoped UiComponent,
 * throwing DaggerComponentNotReadyException while that component is still null.
 */
package com.eldevex.goorder.ui.di

import com.eldevex.common_ui.mvvm.BaseView
import com.eldevex.common_ui.mvvm.DaggerComponentNotReadyException
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.di.component.UiComponent

fun BaseView<*, *>.accountComponent(): UiComponent {
    val app = activity.application as GoOrderApplication
    return app.accountComponent ?: throw DaggerComponentNotReadyException()
}

val BaseView<*, *>.app: GoOrderApplication
    get() = activity.application as GoOrderApplication
