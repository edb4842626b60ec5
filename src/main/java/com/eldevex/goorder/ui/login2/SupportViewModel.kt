/*
 * Holds the support screen's state: an Intercom on/off flag plus nullable contact values, each
 * hiding its button when null.
 */
package com.eldevex.goorder.ui.login2

import com.eldevex.common_ui.mvvm.AsyncState

class SupportViewModel : AsyncState() {
    var intercomEnable: Boolean = false
    var supportPhoneNumber: String? = null
    var supportTeamViewerLink: String? = null
    var supportMail: String? = null
}
