/*
 * Empty marker interface, implemented by the dialog view bases BaseDialogView and BaseViewImpl.
 */
package com.eldevex.common_ui.mvvm;

public interface ShownInFrameContainer {
}
