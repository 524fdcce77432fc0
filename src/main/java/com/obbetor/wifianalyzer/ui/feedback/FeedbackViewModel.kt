package com.obbetor.wifianalyzer.ui.feedback

import androidx.lifecycle.ViewModel

/**
 * It holds no state and is only obtained by FeedbackFragment through viewModels().
 */
class FeedbackViewModel : ViewModel()
