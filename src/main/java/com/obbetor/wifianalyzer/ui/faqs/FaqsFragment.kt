/*
 * Shows the FAQ list in a RecyclerView under a toolbar, with a bottom sheet that starts hidden.
 * The fragment acts as its own Hilt component holder: each onAttach overload creates the context
 * wrapper and runs injection once, and getContext and onGetLayoutInflater hand out wrapped
 * contexts that resolve through the fragment's component. In onViewCreated the adapter first
 * starts collecting the view model's state flow, then the view model's FAQ list is written into
 * that flow on a background dispatcher, so items reach the adapter only through collection.
 */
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
import android.content.ContextWrapper
import com.obbetor.wifianalyzer.databinding.FaqsBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import unnamed.ActionBar
import unnamed.FaqsAdapter
import unnamed.logScreen

class FaqsFragment : Fragment(), GeneratedComponentManagerHolder {

    /**
     * Guards injectAppContext so the injector runs once, even though both onAttach overloads call
     * it.
     */
    private var injectionStarted: Boolean = false

    /**
     * Volatile so the double-checked locking in componentManager() sees a fully built instance
     * created on another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Inflated on first access through the fragment's layoutInflater, which onGetLayoutInflater
     * has wrapped; because the lazy keeps its value for the fragment's lifetime, every
     * onCreateView call returns the same root view.
     */
    private val bindingLazy = lazy { FaqsBinding.inflate(layoutInflater) }
    val binding: FaqsBinding get() = bindingLazy.value

    private val viewModelLazy = viewModels<FaqsFragmentViewModel>()
    private var contextWrapper: ContextWrapper? = null

    // ✅  LazyThreadSafetyMode to prevent multiple creations
    private val lazyAdapter =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FaqsAdapter() }

    // ✅ Flags to track state
    private var injected = false
    lateinit var mContext: Application

    /**
     * Returns null only when there is no host context and the flag from FragmentGetContextFix is
     * false; otherwise it returns the wrapper, creating it on demand.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) return null
        ensureContextWrapper()
        return contextWrapper
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * injectAppContext casts this result to the generated injector, so it needs componentManager()
     * to have been built for this fragment.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * The outer check skips the lock once the manager exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    override fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Fails if a wrapper already exists for a different activity, which would mean the fragment
     * was reattached to a new host while keeping its old wrapper.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Preconditions.checkState(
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
     * Only the first call creates the wrapper; later calls keep it, which lets the onAttach check
     * compare it against a newly attached activity.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    fun injectAppContext() {
        if(!injectionStarted) {
            injectionStarted = true
            // Takes the application from the fragment's injected component
            (generatedComponent() as FaqsFragment_GeneratedInjector).injectFaqsFragment(this)
        }
    }


    /**
     * Wraps the inflater's context so views inflated through it resolve dependencies from the
     * fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        val systemInflater = FragmentComponentManager.createContextWrapper(original, this)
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

        // BottomSheet setup
        val bottomSheet = binding.root.findViewById<ConstraintLayout>(R.id.bottomsheet_faqs)
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HIDDEN

        // RecyclerView setup
        binding.recyclerView.apply {
            // mContext must already be set by the injection in onAttach; reading it earlier throws
            // because it is lateinit.
            layoutManager = LinearLayoutManager(mContext)
            adapter = lazyAdapter.value
        }

        val viewModel = viewModelLazy.value
        // Tied to the view lifecycle, so collection stops when the view is destroyed and each new
        // view starts its own collector on the same adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lazyStore.value.collect { lazyAdapter.value.setItems(it) }
        }

        // StateFlow skips equal values, so assigning the same list again when the view is
        // recreated emits nothing new, yet the new collector still receives the current list on
        // subscription.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.lazyStore.value.value = viewModel.faqs
        }

    }

    /**
     * Runs the same steps without the host check; the null check in ensureContextWrapper and the
     * injectionStarted flag make a second call do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()   // contextWrapper yahan set hoga
        injectAppContext()
    }
}
