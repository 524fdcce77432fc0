package com.obbetor.wifianalyzer.ui.main.wifilists

import android.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DetailDialogDismissAction(
    private val detailDialog: Ref.ObjectRef<AlertDialog>
) : () -> Unit {
    /**
     * Reads the shared reference when invoked, not when built, so a dialog stored after
     * construction is still dismissed. Nothing happens while the reference is null.
     */
    override fun invoke() {
        detailDialog.element?.dismiss()
    }
}
