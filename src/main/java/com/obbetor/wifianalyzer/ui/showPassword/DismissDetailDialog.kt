/*
 * Dismisses the AlertDialog held in a shared reference, and does nothing while that reference is
 * still null.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDetailDialog(private val detailDialog: Ref.ObjectRef<AlertDialog>) : () -> Unit {
    override fun invoke() {
        detailDialog.element?.dismiss()
    }
}
