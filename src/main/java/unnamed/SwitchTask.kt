package unnamed

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.crash_activity.CrashActivity
import com.obbetor.wifianalyzer.databinding.FaqsBinding
import com.obbetor.wifianalyzer.databinding.ToolbarBinding
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.map.Map5GFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureOneFragment
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.inmobi.media.C0
import com.inmobi.media.Ee
import com.inmobi.media.Fa
import com.inmobi.media.H1
import com.inmobi.media.Id
import com.inmobi.media.J3
import com.inmobi.media.N0
import com.inmobi.media.Ol
import com.ironsource.B2
import com.ironsource.Bc
import com.ironsource.Mb
import com.obbetor.wifianalyzer.R

import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate

import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.math.max
import kotlin.math.min

/**
 * Deferred action whose work is selected by [kind] and applied to [payload].
 */
class SwitchTask(val kind: Int, val payload: Any) : Function0<Any?> {
    /**
     * The branch is chosen by kind, and the payload must have the type that branch casts to. Any
     * kind not listed falls through to the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> B2.R(payload as B2)
            1 -> Bc.c(payload as Bc)
            2 -> {
                val decoder = payload as BitmapDecoder
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.options
                val imageSource = decoder.source
                val exceptionSource = ExceptionCatchingSource(imageSource.openSource() as ByteSource)
                val bufferedSource = BufferedByteSource(exceptionSource)
                // First pass only reads the image bounds and mime type.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                exceptionSource.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val paint = BitmapPaints.paint
                val outMimeType = options.outMimeType
                val exifDefault = ExifDefaults.value
                val exifMimeTypes = ExifMimeTypes.supported
                val exifData: ExifData
                if (outMimeType != null && ExifMimeTypes.supported.contains(outMimeType)) {
                    val exifEnabled = ExifReader.enabled
                    val exifReader = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exifReader.orientation()
                    // In EXIF orientation, values 2, 4, 5 and 7 are the mirrored ones. For
                    // example, 7 gives flipped = true with a 90 degree turn.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    // Orientations 3/4 map to 180, 5/8 to 270 and 6/7 to 90. Orientation 1, 2 or
                    // any unknown value means no rotation.
                    val rotation = when (exifReader.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = ExifData(flipped, rotation)
                } else {
                    exifData = ExifData.NONE
                }
                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                exceptionSource.exception?.let { throw it }
                options.inMutable = false
                val colorSpace = decodeOptions.colorSpace
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                var config = decodeOptions.config
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) config =
                    Bitmap.Config.ARGB_8888
                // RGB_565 is allowed only for JPEG, which carries no alpha, so dropping the alpha
                // channel loses nothing.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") config =
                    Bitmap.Config.RGB_565
                val outConfig = options.outConfig
                val rgbaF16 = Bitmap.Config.RGBA_F16
                // A source that reports RGBA_F16 keeps its wide range unless HARDWARE was
                // explicitly asked for.
                options.inPreferredConfig =
                    if (outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE) rgbaF16 else config
                val metadata = imageSource.metadata()
                // Resource images at ORIGINAL size are scaled by density, from the resource's
                // density to the display's, in the same way Resources loads them.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 degree turn, width and height swap, so the target size
                        // is compared with the image as it will be shown.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth =
                            if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPixels(size.width, scale)
                        val dstHeight =
                            if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPixels(size.height, scale)
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        // Ordinal 0 takes the smaller ratio so the image still covers the target,
                        // and ordinal 1 takes the larger one so it fits inside. With the numbers
                        // above, that gives 2 and 4.
                        var sampleSize = when (scale.ordinal) {
                            0 -> min(widthRatio, heightRatio)
                            1 -> max(widthRatio, heightRatio)
                            else -> {
                                WhenErrors.noBranchMatched()
                                return null
                            }
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // These are the scales left after sampling. With sample 2, 4000/2 = 2000
                        // gives 0.5 and 3000/2 = 1500 gives about 0.667.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        // Ordinal 0 takes max, about 0.667, to cover the target. Ordinal 1 takes
                        // min, 0.5, to fit inside it.
                        var multiplier = when (scale.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> {
                                WhenErrors.noBranchMatched()
                                return null
                            }
                        }
                        // With noUpscale set, the result is never enlarged past the sampled size.
                        if (decodeOptions.noUpscale && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val isExact = multiplier == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            if (multiplier > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity.
                                // 2.147483647E9 equals Int.MAX_VALUE, so one side is fixed at the
                                // maximum to keep the most precision. For multiplier 0.5,
                                // inDensity = Int.MAX_VALUE and inTargetDensity = 1073741824.
                                options.inDensity = MathUtils.round(2.147483647E9 / multiplier)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = MathUtils.round(2.147483647E9 * multiplier)
                            }
                        }
                    } else {
                        // When the bounds are unknown, the image is decoded at full size with no
                        // scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                exceptionSource.exception?.let { throw it }
                val result: DecodeResult?
                if (decoded != null) {
                    // The bitmap's density is made to match the display, so the BitmapDrawable's
                    // intrinsic size equals its pixel size.
                    decoded.density = context.resources.displayMetrics.densityDpi
                    var bitmap: Bitmap = decoded
                    if (isFlipped || rotationDegrees > 0) {
                        val matrix = Matrix()
                        val centerX = decoded.width / 2.0f
                        val centerY = decoded.height / 2.0f
                        if (isFlipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                        val rectF = RectF(
                            0.0f,
                            0.0f,
                            decoded.width.toFloat(),
                            decoded.height.toFloat()
                        )
                        // A rotation about the center can push the mapped rect to negative
                        // coordinates. For a 400x200 image turned 90 degrees about (200, 100),
                        // left = 100 and top = -100, so the translate below moves the result back
                        // to the origin.
                        matrix.mapRect(rectF)
                        val left = rectF.left
                        if (left != 0.0f || rectF.top != 0.0f) {
                            matrix.postTranslate(-left, -rectF.top)
                        }
                        // For 90 and 270 degree turns, the output bitmap swaps width and height.
                        val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                            Bitmap.createBitmap(
                                decoded.width, decoded.height, decoded.config
                                    ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                decoded.height, decoded.width, decoded.config
                                    ?: Bitmap.Config.ARGB_8888
                            )
                        }
                        Canvas(transformed).drawBitmap(decoded, matrix, BitmapPaints.paint)
                        // The source bitmap is recycled once it has been drawn, and only the
                        // transformed copy is returned.
                        decoded.recycle()
                        bitmap = transformed
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The flag is true when sampling or density scaling changed the decoded size.
                    result = DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
                } else {
                    Checks.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    result = null
                }
                result
            }
            3 -> C0.b(payload as C0)
            4 -> ((payload as CertificateChainSource).load() as Iterable<*>).map { it as X509Certificate }
            5 -> (payload as ConnectionOpener).open(":memory:")
            6 -> {
                val activity = payload as CrashActivity
                val requestCode = CrashActivity.requestCode
                Analytics.logEvent(activity, "restart_app_now_btn")
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(268468224)
                activity.startActivity(intent)
                Unit
            }
            7 -> Ee.a(payload as Ee)
            8 -> {
                val view =
                    (payload as FaqsFragment).layoutInflater.inflate(
                        R.layout.fragment_faqs, null, false
                    )
                var missingId = R.id.back_toolbar
                val toolbarView: View? = ViewBindingUtils.findChildViewById(R.id.back_toolbar, view)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.recyclerview_faqs
                    val recyclerView: RecyclerView? =
                        ViewBindingUtils.findChildViewById(R.id.recyclerview_faqs, view)
                    if (recyclerView != null) {
                        missingId = R.id.textView2
                        // textView2 must be present even though it is not kept in the binding.
                        if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView2, view) != null) {
                            return FaqsBinding.bind(view)
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }
            9 -> ActivityHolder((payload as FeatureOneFragment).requireActivity())
            10 -> {
                val file = payload as File
                // The path is removed under the shared lock, so other holders of the lock see the
                // set change in one step.
                synchronized(FileLocks.lock) { FileLocks.activePaths.remove(file.absolutePath) }
                Unit
            }
            11 -> {
                (payload as LatchHolder).latch.await()
                Unit
            }
            13 -> {
                val config = payload as OpenHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // The database goes under the no-backup directory only when it has a name. A null
                // name is passed on as it stands.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    helper = FrameworkOpenHelper(
                        config.context, file.absolutePath, OpenHelperAction(22), config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = FrameworkOpenHelper(
                        config.context, config.name, OpenHelperAction(22), config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied on every path, after the helper is built.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            14 -> H1.a(payload as H1)
            15 -> {
                val connection = payload as FramedConnection
                try {
                    // If writing the ping fails, the whole connection fails, with PROTOCOL_ERROR
                    // given for both codes.
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    val errorCode = StreamErrorCode.PROTOCOL_ERROR
                    connection.failConnection(errorCode, errorCode, e)
                }
                Unit
            }
            16 -> Id.a(payload as Id)
            17 -> {
                val job = (payload as ConditionHolder).job
                // This returns true once the job is no longer active or has completed.
                !job.isActive() || job.isCompleted()
            }
            18 -> J3.b(payload as com.inmobi.media.s3)
            19 -> KTypeParameterBase.a(payload as KTypeParameterBase)
            20 -> NavUtils.findNavController(payload as MainFragment)
            21 -> {
                val view =
                    (payload as Map5GFragment).layoutInflater.inflate(
                        R.layout.fragment_map5_g,
                        null, false
                    )
                var missingId = R.id.progress_bar
                val progressBar: ProgressBar? = ViewBindingUtils.findChildViewById(R.id.progress_bar, view)
                if (progressBar != null) {
                    missingId = R.id.textView10
                    if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView10, view) != null) {
                        missingId = R.id.textView11
                        if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView11, view) != null) {
                            missingId = R.id.textView7
                            if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView7, view) != null) {
                                missingId = R.id.textView8
                                if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView8, view) != null) {
                                    missingId = R.id.textView9
                                    if (ViewBindingUtils.findChildViewById<TextView>(R.id.textView9, view) != null) {
                                        missingId = R.id.textView_group
                                        val group: Group? =
                                            ViewBindingUtils.findChildViewById(R.id.textView_group, view)
                                        if (group != null) {
                                            missingId = R.id.webview
                                            val webView: WebView? =
                                                ViewBindingUtils.findChildViewById(R.id.webview, view)
                                            if (webView != null) {
                                                return Map5GBinding(
                                                    view as ConstraintLayout,
                                                    progressBar, group, webView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }
            22 -> {
                val mapFragment = payload as MapFragment
                val entry = NavUtils.findNavController(mapFragment).core.currentEntry()
                // The toast is skipped only while the map fragment is the current destination.
                if (entry == null || entry.destination.id != R.id.mapFragment) {
                    val context = mapFragment.obtainContext()
                    val toast = Toast(context)
                    val message =
                        mapFragment.getString(R.string.wifi_is_public_dont_have_password)
                    val systemService =
                        context.getSystemService("layout_inflater")
                    val toastView =
                        (systemService as LayoutInflater).inflate(R.layout.custom_toast_layout, null)
                    (toastView.findViewById<View>(R.id.image) as ImageView).setImageResource(
                        R.mipmap.ic_launcher
                    )
                    (toastView.findViewById<View>(R.id.text) as TextView).text = message
                    // The custom layout replaces the default toast view, so the icon and message
                    // come from custom_toast_layout.
                    toast.setGravity(80, 0, 80)
                    toast.setDuration(0)
                    toast.setView(toastView)
                    toast.show()
                }
                Unit
            }
            23 -> Mb.O0(payload as Mb)
            24 -> {
                (payload as DeferredAction).execute()
                Unit
            }
            25 -> N0.a(payload as N0)
            26 -> {
                val entry = payload as NavEntry
                // The back stack check comes first, then the destroyed check. Each failure reports
                // its own state error.
                if (entry.isAddedToBackStack) {
                    if (entry.lifecycleRegistry.currentState != LifecycleState.DESTROYED) {
                        val factory = entry.savedStateFactory.value as ViewModelFactory
                        val extras = NavSupport.defaultCreationExtras(entry)
                        val provider = ScopedViewModelProvider(entry.viewModelStore, factory, extras)
                        val kClass = SavedStateViewModel::class
                        val qualifiedName = kClass.qualifiedName
                        // Local and anonymous classes have no qualified name, so they cannot form
                        // the key.
                        if (qualifiedName != null) {
                            // The key prefix matches ViewModelProvider's default key, so this
                            // lookup returns the same instance that a default get() would.
                            return (provider.get(
                                kClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                            ) as SavedStateViewModel).handle
                        }
                        Checks.illegalArgument("Local and anonymous classes can not be ViewModels")
                    } else {
                        Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                null
            }
            27 -> {
                val fragment = payload as NavHostFragment
                val context = fragment.context
                if (context != null) {
                    val navController = AppNavController(context)
                    val navInflater = navController.navInflater
                    val core = navController.core
                    val observer = core.lifecycleObserver
                    val navigatorProvider = core.navigatorProvider
                    // The observer moves from the old owner to this fragment, so it is never
                    // registered on two lifecycles.
                    if (fragment != core.lifecycleOwner) {
                        core.lifecycleOwner?.lifecycle?.removeObserver(observer)
                        core.lifecycleOwner = fragment
                        fragment.lifecycle.addObserver(observer)
                    }
                    val viewModelStore = fragment.viewModelStore
                    // The view model store can only be set while the back queue is empty. After a
                    // graph has pushed entries, setting it is an error.
                    if (core.viewModel == null) {
                        if (!core.backQueue.isEmpty()) {
                            Checks.illegalState("ViewModelStore should be set before setGraph call")
                            return null
                        }
                        core.viewModel = LazyViewModel(2, NavViewModelProvider(viewModelStore))
                    }
                    navigatorProvider.addNavigator(
                        DialogDestinationNavigator(
                            fragment.requireContext(),
                            fragment.childFragmentManager
                        )
                    )
                    val navigatorContext = fragment.requireContext()
                    val childFragmentManager = fragment.childFragmentManager
                    val id = fragment.id
                    navigatorProvider.addNavigator(
                        FragmentDestinationNavigator(
                            navigatorContext,
                            childFragmentManager,
                            if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                        )
                    )
                    val state = fragment.savedStateRegistry
                        .consumeRestoredState("android-support-nav:fragment:navControllerState")
                    if (state != null) {
                        state.setClassLoader(context.classLoader)
                        val backStackStates = core.backStackStates
                        core.navigatorStateToRestore =
                            if (state.containsKey("android-support-nav:controller:navigatorState")) {
                                state.getBundle("android-support-nav:controller:navigatorState") ?: run {
                                    NavSupport.missingKey("android-support-nav:controller:navigatorState")
                                    throw NullPointerException()
                                }
                            } else null
                        core.backStackToRestore =
                            if (state.containsKey("android-support-nav:controller:backStack")) {
                                BundleUtils.getParcelableList(
                                    state, "android-support-nav:controller:backStack"
                                ).toTypedArray()
                            } else null
                        // Old back stack states are cleared before the saved ones are loaded, so
                        // entries from two sources never mix.
                        backStackStates.clear()
                        if (state.containsKey("android-support-nav:controller:backStackDestIds")
                            && state.containsKey("android-support-nav:controller:backStackIds")
                        ) {
                            val destIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: run {
                                    NavSupport.missingKey("android-support-nav:controller:backStackDestIds")
                                    throw NullPointerException()
                                }
                            val backStackIds = state.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: run {
                                    NavSupport.missingKey("android-support-nav:controller:backStackIds")
                                    throw NullPointerException()
                                }
                            // destIds and backStackIds are parallel lists, and position i of one
                            // pairs with position i of the other. An empty string is stored as
                            // null.
                            var index = 0
                            for (destId in destIds) {
                                val next = index + 1
                                core.backStackMap.put(
                                    destId,
                                    if (backStackIds[index] != "") backStackIds[index] else null
                                )
                                index = next
                            }
                        }
                        if (state.containsKey("android-support-nav:controller:backStackStates")) {
                            val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: run {
                                    NavSupport.missingKey("android-support-nav:controller:backStackStates")
                                    throw NullPointerException()
                                }
                            // A state id that has no matching saved bundle is skipped, not added
                            // as an empty deque.
                            for (stateId in stateIds) {
                                if (state.containsKey("android-support-nav:controller:backStackStates:$stateId")) {
                                    val entries = BundleUtils.getParcelableList(
                                        state,
                                        "android-support-nav:controller:backStackStates:$stateId"
                                    )
                                    val deque = ArrayDeque<BackStackEntryState>(entries.size)
                                    for (entry in entries) {
                                        deque.add(BackStackEntryState(entry as Bundle))
                                    }
                                    backStackStates.put(stateId, deque)
                                }
                            }
                        }
                        // Reading with defaults false and then true tells a missing key apart from
                        // a stored false. A missing key ends up as false.
                        val deepLinkHandled =
                            state.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        val handled: Boolean? =
                            if (!deepLinkHandled && state.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                null
                            } else {
                                deepLinkHandled
                            }
                        navController.deepLinkHandled = handled ?: false
                    }
                    fragment.savedStateRegistry.registerProvider(
                        "android-support-nav:fragment:navControllerState",
                        StateSaver(3, navController)
                    )
                    val graphState = fragment.savedStateRegistry
                        .consumeRestoredState("android-support-nav:fragment:graphId")
                    if (graphState != null) {
                        // A graph id from saved state takes precedence over the one in the
                        // arguments.
                        fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
                    }
                    fragment.savedStateRegistry.registerProvider(
                        "android-support-nav:fragment:graphId",
                        StateSaver(4, fragment)
                    )
                    val graphId = fragment.c
                    // 0 means no graph. If neither the saved state nor the arguments give a
                    // non-zero id, no graph is set.
                    if (graphId != 0) {
                        core.setGraph((navInflater.value as NavGraphInflater).inflate(graphId), null)
                    } else {
                        val arguments = fragment.arguments
                        val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startArguments =
                            arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (argumentGraphId != 0) {
                            core.setGraph(
                                (navInflater.value as NavGraphInflater).inflate(argumentGraphId),
                                startArguments
                            )
                        }
                    }
                    return navController
                }
                Checks.illegalState("NavController cannot be created before the fragment is attached")
                null
            }
            28 -> {
                val holder = payload as UnitSerializerHolder
                // Unit is described as an object with no element types.
                SerialDescriptors.build(
                    "kotlin.Unit",
                    DescriptorKinds.objectKind,
                    arrayOf<DescriptorType>(),
                    BuilderAction(21, holder)
                )
            }
            else -> Ol.a(payload as Fa)
        }
    }
}
