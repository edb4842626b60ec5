/*
 * Screen state for the update dialog: the loaded test and production versions, plus a one-shot
 * install request and its URL.
 */
package com.eldevex.goorder.ui.onboarding

import com.eldevex.common_ui.mvvm.AsyncState
import com.eldevex.goorder.file.model.FileInfo

class UpdateViewModel:AsyncState(){
    var testVersion:FileInfo? = null
    var prodVersion:FileInfo? = null
    var startUpdate = false
    var urlToInstall:String? = null
}
