/*
 * Declares a view model with no state or methods of its own.
 */
package com.obbetor.wifianalyzer.ui.feedback

import android.app.Application
import androidx.lifecycle.ViewModel

class FeedbackViewModel(app: Application) : ViewModel()
