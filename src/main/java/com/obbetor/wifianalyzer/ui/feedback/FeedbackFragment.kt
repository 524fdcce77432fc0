/*
 * Lets the user check problem chips, type details, and send both as the body of an email through
 * whichever app handles a mailto intent. onCreateView inflates the layout, looks up each required
 * view by id and fills a FeedbackBinding by hand; if a view is missing, it reports that id's
 * resource name instead. onViewCreated then wires the click handlers and registers a back-press
 * callback with the activity, which onDestroyView removes. The binding must exist before
 * onViewCreated runs.
 */
package com.obbetor.wifianalyzer.ui.feedback

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obbetor.wifianalyzer.databinding.FeedbackBinding
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import unnamed.BaseInjectedFragment
import unnamed.Errors
import unnamed.FeedbackBackCallback
import unnamed.ViewFinder
import unnamed.logScreen

class FeedbackFragment : BaseInjectedFragment() {
    /**
     * Assigned only in onCreateView once every required view has been found; reading it earlier
     * throws.
     */
    lateinit var binding: FeedbackBinding
    private val viewModel by viewModels<FeedbackViewModel>()

    private var initialized = false
    /**
     * Holds the registered back callback from onViewCreated until onDestroyView, and is null
     * outside that span.
     */
    private var sendingFeedback: FeedbackBackCallback? = null

    lateinit var mContext: Application

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_feedback, container, false)

        // Binds every required view; on the first one missing, its id is reported
        var missingId = R.id.appBar
        // For example, if chip_crash is absent, missingId was set to R.id.chip_crash just before
        // its lookup returned null, so that id's name goes into the failure message.
        run bind@{
            // appBar, scrollView4, txt_details and txt_problem are only checked for presence and
            // are not kept in the binding.
            if ((ViewFinder.findChildViewById(R.id.appBar, rootView) as AppBarLayout?) == null) return@bind
            missingId = R.id.backArrow
            val backArrow = ViewFinder.findChildViewById(R.id.backArrow, rootView) as ImageView? ?: return@bind
            missingId = R.id.btn_send
            val btnSend = ViewFinder.findChildViewById(R.id.btn_send, rootView) as TextView? ?: return@bind
            missingId = R.id.chip_ads
            val chipAds = ViewFinder.findChildViewById(R.id.chip_ads, rootView) as Chip? ?: return@bind
            missingId = R.id.chip_anr
            val chipAnr = ViewFinder.findChildViewById(R.id.chip_anr, rootView) as Chip? ?: return@bind
            missingId = R.id.chip_crash
            val chipCrash = ViewFinder.findChildViewById(R.id.chip_crash, rootView) as Chip? ?: return@bind
            missingId = R.id.chip_functiondisabled
            val chipFunctionDisabled =
                ViewFinder.findChildViewById(R.id.chip_functiondisabled, rootView) as Chip? ?: return@bind
            missingId = R.id.chipGroup
            val chipGroup = ViewFinder.findChildViewById(R.id.chipGroup, rootView) as ChipGroup? ?: return@bind
            missingId = R.id.chip_howtouse
            val chipHowToUse = ViewFinder.findChildViewById(R.id.chip_howtouse, rootView) as Chip? ?: return@bind
            missingId = R.id.chip_other
            val chipOther = ViewFinder.findChildViewById(R.id.chip_other, rootView) as Chip? ?: return@bind
            missingId = R.id.chip_premiumnotworking
            val chipPremiumNotWorking =
                ViewFinder.findChildViewById(R.id.chip_premiumnotworking, rootView) as Chip? ?: return@bind
            missingId = R.id.edt_details
            val details = ViewFinder.findChildViewById(R.id.edt_details, rootView) as EditText? ?: return@bind
            missingId = R.id.scrollView4
            if ((ViewFinder.findChildViewById(R.id.scrollView4, rootView) as ScrollView?) == null) return@bind
            missingId = R.id.txt_details
            if ((ViewFinder.findChildViewById(R.id.txt_details, rootView) as TextView?) == null) return@bind
            missingId = R.id.txt_problem
            if ((ViewFinder.findChildViewById(R.id.txt_problem, rootView) as TextView?) == null) return@bind

            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val layout = rootView as ConstraintLayout
            val feedbackBinding = FeedbackBinding()
            feedbackBinding.root = layout
            feedbackBinding.backArrow = backArrow
            feedbackBinding.btnSend = btnSend
            feedbackBinding.chipAds = chipAds
            feedbackBinding.chipAnr = chipAnr
            feedbackBinding.chipCrash = chipCrash
            feedbackBinding.chipFunctionDisabled = chipFunctionDisabled
            feedbackBinding.chipGroup = chipGroup
            feedbackBinding.chipHowToUse = chipHowToUse
            feedbackBinding.chipOther = chipOther
            feedbackBinding.chipPremiumNotWorking = chipPremiumNotWorking
            feedbackBinding.details = details
            binding = feedbackBinding
            logScreen("feedback_fragment")
            // Hides the up arrow in the support action bar; the cast throws if the host is not an
            // AppCompatActivity.
            activity?.let {
                (it as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            // Returning here exits onCreateView, so the failure report below runs only after an
            // early exit from the block.
            return binding.root as ConstraintLayout
        }
        // After reporting the missing view, the method returns no view.
        Errors.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedbackBinding = binding
        (feedbackBinding.chipOther as Chip).setOnClickListener { }
        (feedbackBinding.chipHowToUse as Chip).setOnClickListener { }
        (feedbackBinding.chipPremiumNotWorking as Chip).setOnClickListener { }
        (feedbackBinding.chipFunctionDisabled as Chip).setOnClickListener { }
        (feedbackBinding.chipAds as Chip).setOnClickListener { }
        (feedbackBinding.chipAnr as Chip).setOnClickListener { }
        (feedbackBinding.chipCrash as Chip).setOnClickListener { }
        (feedbackBinding.backArrow as ImageView).setOnClickListener { requireActivity().onBackPressed()
        }

        (binding.btnSend as TextView).setOnOneClickListener(activity) {
            // Looks up each checked chip id in the root to get its label, in the order that
            // checkedChipIds lists them.
            val problems = binding.chipGroup.checkedChipIds.map { binding.root.findViewById<Chip>(it).text }
            // With the labels Crash and Ads checked in that order and "x" as details, the body is
            // "Crash\nAds\nx"; with nothing checked, the body is just the details text.
            viewLifecycleOwner.lifecycleScope.launch { sendFeedback((problems + binding.details.text).joinToString("\n")) }
        }

        // Passes the "navigation" string from the fragment's arguments, or null if it is absent;
        // no callback is made while there is no activity.
        if (activity != null) sendingFeedback = FeedbackBackCallback(this,arguments?.getString("navigation"))


        // The listener is handed to the activity here, and onDestroyView removes it and drops
        // the reference, giving one listener per view lifetime.
        activity?.let {
            // Registered with the activity as lifecycle owner; the !! relies on the line above
            // having set the callback while the activity was present.
            it.onBackPressedDispatcher.addCallback(it, sendingFeedback!!)
        }

    }

    /** Hands [key] (the checked problems and the details) to an email app; without one, says so. */
    suspend fun sendFeedback(key: String) {
        // startActivity and the Toast must run on the main thread; the caller launches from
        // lifecycleScope, which already runs on Main.
        withContext(Dispatchers.Main) {
            // ACTION_SENDTO with a bare mailto: URI matches only apps that handle email, and no
            // recipient is set.
            val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback")
                .putExtra(Intent.EXTRA_TEXT, key)
            // When no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which is caught and shown to the user as a short toast.
            try {
                startActivity(email)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.there_are_no_email_clients_installed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Removing the callback detaches it from the dispatcher, so a recreated view does not stack a
     * second one on top of it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sendingFeedback?.remove()
        sendingFeedback = null
    }
    }
