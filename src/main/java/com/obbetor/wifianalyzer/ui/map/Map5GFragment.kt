/*
 * Hosts a WebView map screen inside a fragment that also sets itself up for Hilt dependency
 * injection. On attach it creates a context wrapper and injects the fragment once, through a
 * component that is built lazily. After that, getContext and onGetLayoutInflater both hand out the
 * wrapper, so views inflated here see it as their context. The view binding is created on first
 * use in onCreateView. onViewCreated then configures the WebView, attaches its clients and
 * JavaScript bridge, and logs an analytics event when MainActivity is the host.
 */
package com.obbetor.wifianalyzer.ui.map

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obbetor.wifianalyzer.databinding.FragmentMap5GBinding as Map5gBinding
import com.obbetor.wifianalyzer.ui.MainActivity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import unnamed.BackgroundExecutor
import unnamed.FragmentContextWrapper
import unnamed.JavascriptBridge
import unnamed.MutableStateFactory
import unnamed.SwitchTask
import unnamed.WebChromeClientImpl
import unnamed.WebViewClientImpl
import unnamed.logAnalyticsEvent

class Map5GFragment : Fragment() , GeneratedComponentManager<Any> {

    /* the cached injectContext */

    private var injectContext: FragmentContextWrapper? = null
    /**
     * Declared lateinit and passed by onViewCreated to the JavaScript bridge, so reading it before
     * it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Application
    /**
     * Lets injectApplication run its injection only once, even though both onAttach overloads call
     * it.
     */
    private var appInjected = false

    /**
     * Marked volatile so that the unlocked null check in generatedComponent sees a manager
     * published by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Holds the result of the FragmentGetContextFix check; getContext returns null for a detached
     * fragment only while this is false.
     */
    private var componentInjected = false
    private val tag = "5g_map_tags"
    @Suppress("UNCHECKED_CAST")
    private val binding: Lazy<Map5gBinding> = BackgroundExecutor.lazy(SwitchTask(21, this)) as Lazy<Map5gBinding>

    /**
     * Builds the wrapper only on the first call; later calls keep that wrapper and the flag value
     * read at that time.
     */
    fun ensureContext() {
        if (injectContext == null) {
            injectContext = FragmentContextWrapper(super.getContext(), /* fragment = */ this)
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectApplication() {
        if (!appInjected) {
            appInjected = true
            val generatedComponent = generatedComponent()
            (generatedComponent as Map5GFragment_GeneratedInjector).injectMap5GFragment(this)
        }
    }

    /**
     * For example, before attach super.getContext() is null, so with the flag false this returns
     * null; once attached, it returns the wrapper rather than the raw host context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !componentInjected) {
            return null
        } else {
            ensureContext()
            injectContext
        }
    }


    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = MutableStateFactory.create(
            this,
            super.defaultViewModelProviderFactory
        )


    /**
     * Double-checked locking: the second null check inside the lock keeps two threads from each
     * building a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(/* fragment = */ this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextWrapper = injectContext
        // If a wrapper already exists, it must belong to this same activity, so attaching one
        // instance to a different activity fails this check.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        injectApplication()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access here inflates the binding, and every later call reuses that same
        // instance and its root.
        return binding.value.root
    }

    /**
     * Cloning the inflater with a wrapper makes that wrapper the context of every view this
     * fragment inflates.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(bundle)
        return onGetLayoutInflater.cloneInContext(
            FragmentContextWrapper(
                onGetLayoutInflater,
                /* fragment = */ this
            )
        )
    }




    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(tag, "onViewCreated: ")



        binding.value.webview.apply {


            // The WebView starts hidden, and this method never makes it visible.
            this.visibility = View.GONE

            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.defaultTextEncodingName = "utf-8"
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.setSupportZoom(true)
            // Every load goes to the network and bypasses the HTTP cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE


            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.builtInZoomControls = true
            settings.displayZoomControls = true
            settings.pluginState = WebSettings.PluginState.ON
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadWithOverviewMode = false


            webChromeClient = WebChromeClientImpl()
            // Scripts in the page reach the bridge under the name calledJavaScriptFun.
            addJavascriptInterface(JavascriptBridge(mContext), "calledJavaScriptFun")

            webViewClient = WebViewClientImpl(
                (binding.value),
                this
            )


            /**
             * Track the log event for the 5G map screen
             * when it is hosted by MainActivity
             */

            val parentActivity: FragmentActivity? = activity

            // The event is logged only when MainActivity is the host; with any other host the
            // method returns without logging.
            when (parentActivity) {
                is MainActivity -> {
                    parentActivity.logAnalyticsEvent("map5g_fragment")
                }

                else -> {
                    return
                }
            }


        }
    }

    /**
     * This overload skips the activity check and relies on appInjected and ensureContext's null
     * check, so calling it after the Activity overload repeats no setup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectApplication()
    }
}
