package com.eldevex.goorder

import android.app.Application
import android.content.Context
import com.eldevex.goorder.di.component.AppComponent
import com.eldevex.goorder.di.component.UiComponent
import com.eldevex.goorder.domain.model.auth.UserInfo

/**
 * The application: holds the app component and, while a user with a venue is logged in,
 * the account component (UiComponent) that the screens after the login are injected from.
 */
class GoOrderApplication : Application() {

    companion object {
        lateinit var instance: GoOrderApplication

        val appContext: Context
            get() = instance
    }

    lateinit var applicationComponent: AppComponent

    var accountComponent: UiComponent? = null

    /** The logged-in user (AccountManager). */
    var user: UserInfo? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** After the server settings change: what was built for the old server is dropped. */
    fun refreshDependencies() {
        accountComponent = null
    }
}
