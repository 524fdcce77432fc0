/*
 * Dismisses the AlertDialog held in a shared Ref, and does nothing while the Ref is empty.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DetailDialogDismissAction(
    private val detailDialog: Ref.ObjectRef<AlertDialog>
) : () -> Unit {
    override fun invoke(): Unit {
        detailDialog.element?.dismiss()
    }
}
