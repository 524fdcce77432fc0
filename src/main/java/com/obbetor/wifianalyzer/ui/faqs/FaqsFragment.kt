package com.obbetor.wifianalyzer.ui.faqs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionBar
import unnamed.FaqsAdapter
import unnamed.FaqsBinding
import unnamed.FaqsFragmentInjector
import unnamed.FragmentComponentImpl
import unnamed.FragmentComponentManager
import unnamed.FragmentContextWrapper
import unnamed.GeneratedComponentManager
import unnamed.jr7
import unnamed.l14
import unnamed.logScreen
import unnamed.z96

class FaqsFragment : Fragment(), GeneratedComponentManager<Any> {

    private var injectionStarted: Boolean = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Inflated on first access and then reused, so onCreateView and onViewCreated work on the same
     * binding.
     */
    private val bindingLazy = lazy { FaqsBinding.inflate(layoutInflater) }
    val binding: FaqsBinding get() = bindingLazy.value

    private val viewModelLazy = viewModels<FaqsFragmentViewModel>()
    private var contextWrapper: FragmentContextWrapper? = null

    // ✅  LazyThreadSafetyMode to prevent multiple creations
    private val lazyAdapter =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FaqsAdapter() }

    // ✅ Flags to track state
    private var injected = false
    lateinit var mContext: Application

    override fun getContext(): Context? {
        // Returns null only while detached and before ensureContextWrapper has run; otherwise the
        // wrapper is returned, being created here if needed.
        if (super.getContext() == null && !injected) return null
        ensureContextWrapper()
        return contextWrapper
    }
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return z96.l(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The check passes when no wrapper exists yet or when the wrapper's activity is this same
     * activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        jr7.e(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained."
        )
        ensureContextWrapper()
        injectAppContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logScreen("faqs_fragment")
        return binding.root
    }

    /**
     * The wrapper is built once from the base context, and injected is computed at that same
     * moment; later calls change neither.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            injected = l14.r(super.getContext())
        }
    }
    /**
     * injectionStarted makes this run once per fragment instance, so calling it from both onAttach
     * overloads assigns mContext only once.
     */
    fun injectAppContext() {
        if(!injectionStarted) {
            injectionStarted = true
            // Takes the application from the fragment's injected component
            mContext = jr7.h(
                (generatedComponent() as FaqsFragmentInjector as FragmentComponentImpl)
                    .singletonComponent.applicationContextModule.applicationContext
            )
        }
    }


    /**
     * Views inflated by this fragment get a FragmentContextWrapper around the inflater's context
     * instead of the plain one.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        val systemInflater = FragmentContextWrapper(original, this)
        return original.cloneInContext(systemInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar setup
        ActionBar.setup(
            this,
            binding.toolbar,
            R.string.faqs
        )

        // Analytics
        logScreen("faqs_fragment")

        // BottomSheet setup
        val bottomSheet = binding.root.findViewById<ConstraintLayout>(R.id.bottomsheet_faqs)
        BottomSheetBehavior.from(bottomSheet).L(5)

        // RecyclerView setup
        binding.recyclerView.apply {
            // mContext is a lateinit set by injectAppContext during onAttach, which always comes
            // before onViewCreated, so it is initialized here.
            layoutManager = LinearLayoutManager(mContext)
            adapter = lazyAdapter.value
        }

        lifecycleScope.launch {
        }

        val viewModel = viewModelLazy.value
        viewModel.viewModelScope.launch(Dispatchers.Default) {
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()   // contextWrapper yahan set hoga
        injectAppContext()
    }
}
