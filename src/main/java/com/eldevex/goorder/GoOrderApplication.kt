package com.eldevex.goorder

import android.app.Application
import android.content.Context
import com.eldevex.goorder.core.presentation.navigation.module.NavigationActivityModule
import com.eldevex.goorder.di.component.AppComponent
import com.eldevex.goorder.di.component.DaggerAppComponent
import com.eldevex.goorder.di.component.UiComponent
import com.eldevex.goorder.injection.app.AppModule
import com.eldevex.goorder.domain.model.auth.UserInfo
import io.intercom.android.sdk.Intercom

/**
 * The application: holds the app component and, while a user with a venue is logged in,
 * the account component (UiComponent) that the screens after the login are injected from.
 */
class GoOrderApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: GoOrderApplication

        val appContext: Context
            get() = instance
    }

    lateinit var applicationComponent: AppComponent

    /** Built for the user once a venue is chosen; dropped with the user (and rebuilt from them when read again). */
    var accountComponent: UiComponent? = null
        get() {
            // A local copy allows the smart cast and keeps the check and the build on the same
            // user.
            val user = user
            // Without an organization it stays null and is tried again on the next read.
            if (field == null && user?.organization != null) {
                field = applicationComponent.createUiComponent(NavigationActivityModule(user))
            }
            return field
        }

    /** The logged-in user (AccountManager): a new one, or none at logout, drops the account component. */
    var user: UserInfo? = null
        set(value) {
            field = value
            // Even setting the same user again drops the component, so the next read builds a new
            // one.
            accountComponent = null
        }

    override fun onCreate() {
        super.onCreate()
        // Set first, so appContext works for everything that runs after it.
        instance = this
        applicationComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
    }

    /** After the server settings change: what was built for the old server is dropped. */
    fun refreshDependencies() {
        accountComponent = null
    }
}
