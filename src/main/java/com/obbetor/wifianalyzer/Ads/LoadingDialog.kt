package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.obbetor.wifianalyzer.databinding.LoadingdialogueBinding

/**
 * The "loading ad" dialog shown over an activity just before a full-screen ad. One dialog at a
 * time; hiding forgets it, so the next show builds one for the activity given then. A show from
 * another activity builds a new one too.
 */
object LoadingDialog {
    private var dialog: Dialog? = null

    fun showLoadingDialog(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (dialog == null || dialog?.ownerActivity !== activity) {
            val binding = LoadingdialogueBinding.inflate(activity.layoutInflater)
            dialog = Dialog(activity).apply {
                setOwnerActivity(activity)
                setContentView(binding.root)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    fun hideLoadingDialog(activity: Activity) {
        val shown = dialog ?: return
        dialog = null
        // A dialog whose window already went with its activity can't be dismissed again.
        if (shown.isShowing && !activity.isDestroyed) {
            shown.dismiss()
        }
    }
}
