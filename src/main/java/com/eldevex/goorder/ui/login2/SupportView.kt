/*
 * Builds the support screen, which offers buttons for Intercom chat and help center, a phone call,
 * an email and an external remote-support link. Each time the screen is shown, it colours the
 * status bar and asks the presenter to configure Intercom, and the presenter then emits the view
 * model. updateView shows or hides each button from that state and stores each contact value in
 * its button's tag. The click listeners set up in initView read that tag at click time, so they
 * act on whatever the last update stored and do nothing while it is null.
 */
package com.eldevex.goorder.ui.login2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eldevex.common_ui.mvvm.ViewHostActivity
import com.eldevex.common_ui.mvvm.impl.BaseView
import com.eldevex.goorder.R
import com.eldevex.goorder.ViewIds
import com.eldevex.goorder.ui.di.accountComponent
import io.intercom.android.sdk.Intercom

class SupportView(baseActivity: ViewHostActivity, tag: String) :
    BaseView<SupportViewModel, SupportPresenter>(baseActivity, tag) {

    /**
     * Not assigned in this class; it must be filled by the injection in createPresenter before
     * onViewShown uses it, or access throws.
     */
    override lateinit var presenter: SupportPresenter

    override fun onViewShown(viewRestored: Boolean, newViewModel: Boolean, backFromAnotherView: Boolean) {
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_green)
        presenter.configureIntercom()
    }

    override fun updateView(vm: SupportViewModel) {
        // Both Intercom buttons depend on the single flag set by the presenter.
        findViewById<LinearLayout>(ViewIds.tutorialButton).visibility = if (vm.intercomEnable) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(ViewIds.chatSupportButton).visibility = if (vm.intercomEnable) View.VISIBLE else View.GONE

        // The tag carries the number to the click listener below; a null tag always goes with a
        // hidden button.
        findViewById<LinearLayout>(ViewIds.supportCallButton).tag = vm.supportPhoneNumber
        if (vm.supportPhoneNumber != null) findViewById<LinearLayout>(ViewIds.supportCallButton).visibility = View.VISIBLE
        else findViewById<LinearLayout>(ViewIds.supportCallButton).visibility = View.GONE

        findViewById<LinearLayout>(ViewIds.emailButton).tag = vm.supportMail
        if (vm.supportMail != null) findViewById<LinearLayout>(ViewIds.emailButton).visibility = View.VISIBLE
        else findViewById<LinearLayout>(ViewIds.emailButton).visibility = View.GONE

        findViewById<LinearLayout>(ViewIds.teamViewerButton).tag = vm.supportTeamViewerLink
        if (vm.supportTeamViewerLink != null) findViewById<LinearLayout>(ViewIds.teamViewerButton).visibility = View.VISIBLE
        else findViewById<LinearLayout>(ViewIds.teamViewerButton).visibility = View.GONE
    }

    override fun createPresenter() {
        // The presenter comes from the account component's injection rather than being constructed
        // here.
        accountComponent().inject(this)
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun initView() {
        // Inflates the layout into this view; every findViewById below depends on it running
        // first.
        inflate(context, R.layout.support_view, this)

        findViewById<ImageView>(ViewIds.backButton).setOnClickListener { navigateBack() }
        findViewById<LinearLayout>(ViewIds.chatSupportButton).setOnClickListener(OpenMessengerListener)
        findViewById<LinearLayout>(ViewIds.tutorialButton).setOnClickListener(OpenHelpCenterListener)
        findViewById<LinearLayout>(ViewIds.supportCallButton).setOnClickListener {
            // Cast to a nullable String, so a missing number passes through as null and the click
            // is ignored.
            val phoneNumber = it.tag as String?
            phoneNumber?.let { number ->
                with(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))) {
                    // With no app able to handle the tel: intent, the click does nothing and shows
                    // no message.
                    if (resolveActivity(context.packageManager) != null) {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CALL_PHONE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The call starts only when CALL_PHONE is already granted; otherwise
                            // this click only asks for the permission and places no call.
                            activity.startActivity(this)
                        } else {
                            // 827 is the request code of the call permission request
                            ActivityCompat.requestPermissions(
                                activity, arrayOf(Manifest.permission.CALL_PHONE), 827
                            )
                        }
                    }
                }
            }
        }
        findViewById<LinearLayout>(ViewIds.emailButton).setOnClickListener {
            val email = it.tag as String?
            email?.let { supportMail ->
                with(Intent(Intent.ACTION_SENDTO).apply {
                    // A mailto URI used with ACTION_SENDTO limits the candidate apps to ones that
                    // handle email addresses.
                    data = Uri.fromParts(
                        "mailto", supportMail, null
                    )
                })
                {
                    if (resolveActivity(context.packageManager) != null) {
                        // Wrapped in a chooser so the user picks the mail app each time.
                        activity.startActivity(Intent.createChooser(this, "Napisz wiadomość"))
                    } else {
                        Toast.makeText(
                            context,
                            "Brak aplikacji do wysłania e-maila",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // For example, a stored link is opened with ACTION_VIEW by whichever app handles its
        // scheme.
        findViewById<LinearLayout>(ViewIds.teamViewerButton).setOnClickListener {
            val teamViewerLink = it.tag as String?
            teamViewerLink?.let { link ->
                with(Intent(Intent.ACTION_VIEW).apply {
                    // The stored link is parsed as-is, so its scheme decides which apps can open
                    // it.
                    data = Uri.parse(link)
                })
                {
                    if (resolveActivity(context.packageManager) != null) {
                        activity.startActivity(this)
                    } else {
                        // Shown when no installed app can open the link.
                        Toast.makeText(
                            context,
                            "Brak przeglądarki internetowej",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Stateless singletons, so every SupportView instance shares the same listener objects; each
     * one only calls the global Intercom client.
     */
    object OpenMessengerListener : View.OnClickListener {
        override fun onClick(view: View) {
            Intercom.client().displayMessenger()
        }
    }

    object OpenHelpCenterListener : View.OnClickListener {
        override fun onClick(view: View) {
            Intercom.client().displayHelpCenter()
        }
    }
}
