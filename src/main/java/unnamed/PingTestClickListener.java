/*
 * Click action for the ping test screen, chosen by clickIndex. Index 0 shows a loading dialog with
 * the current result text and launches a coroutine in the fragment's lifecycle scope. Indices 1 to
 * 4, and every other value, log a per-button analytics event and open the ping result for a fixed
 * host.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obbetor.wifianalyzer.pingtest.PingTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PingTestClickListener implements Function0 {
    public final PingTestBinding binding;
    public final PingTestFragment fragment;
    public final int clickIndex;

    public PingTestClickListener(PingTestBinding b, PingTestFragment f, int i) {
        this.clickIndex = i;
        this.binding = b;
        this.fragment = f;
    }

    /**
     * Same as the three-argument constructor with index 0.
     */
    public PingTestClickListener(PingTestFragment fragment, PingTestBinding binding) {
        this.clickIndex = 0;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        int i = this.clickIndex;
        PingTestFragment p = this.fragment;
        PingTestBinding b = this.binding;

        switch (i) {
            case 0: {
                FragmentActivity activity = p.getActivity();
                // The dialog is skipped when the fragment has no activity, but the coroutine below
                // still launches.
                if (activity != null) {
                    CharSequence inputText = b.resultText.getText();
                    String inputString = inputText.toString();
                    String displayText = StringsKt.T(inputString).toString();
                    // The message puts the result text, after passing through StringsKt.T, on the
                    // line under "Ping".
                    String message = "Ping\n".concat(displayText);
                    TypedHandler.showLoadingDialog(activity, message);
                }

                CoroutineScopeHolder scope = Fragment.getLifecycleScope(p);
                CoroutineContext3 context = Dispatchers.defaultContext;
                CoroutineContext3 dispatcher = DefaultDispatcher.instance;
                SuspendActionLambda block = new SuspendActionLambda(p, b, null, 14);
                // Runs a SuspendActionLambda that holds this fragment and binding, on
                // DefaultDispatcher.instance.
                CoroutineLauncher.launch(scope, dispatcher, block, 2);
                return Unit.a;
            }

            case 1: {
                TypedHandler.logAnalyticsEvent(b, "btnFb_ping_test");
                p.navigateToPingResult("facebook.com");
                return Unit.a;
            }

            case 2: {
                TypedHandler.logAnalyticsEvent(b, "btnGoogle_ping_test");
                p.navigateToPingResult("google.com");
                return Unit.a;
            }

            case 3: {
                TypedHandler.logAnalyticsEvent(b, "btnAmazon_ping_test");
                p.navigateToPingResult("amazon.com");
                return Unit.a;
            }

            case 4: {
                TypedHandler.logAnalyticsEvent(b, "btnApple_ping_test");
                p.navigateToPingResult("apple.com");
                return Unit.a;
            }

            // Index 5 and above, and any negative index, land here.
            default: {
                TypedHandler.logAnalyticsEvent(b, "btnBing_ping_test");
                p.navigateToPingResult("bing.com");
                return Unit.a;
            }
        }
    }
}
