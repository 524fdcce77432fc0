package com.obbetor.wifianalyzer.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast with the given message.
 */
class CustomToast(private val context: Context) {
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
