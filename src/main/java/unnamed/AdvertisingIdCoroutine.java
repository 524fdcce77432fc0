/*
 * Looks up the device's advertising ID and, when one is returned, saves it in the splash
 * fragment's shared preferences under "my_device_id". The class is a two-argument suspend lambda:
 * invoke builds a fresh instance through create and then runs invokeSuspend with Unit, so each
 * launch starts from its own state. Any exception raised while looking up or saving the ID is
 * caught and logged rather than passed to the caller.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.obbetor.wifianalyzer.ui.SplashFragment;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdvertisingIdCoroutine extends SuspendLambda implements Function2 {
   public final SplashFragment fragment;

   public AdvertisingIdCoroutine(SplashFragment fragment, Continuation continuation) {
      // Arity 2 matches the (scope, continuation) pair that invoke receives.
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AdvertisingIdCoroutine(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AdvertisingIdCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SplashFragment fragment = this.fragment;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown before any work starts. This call sits outside the
      // try, so the catch below does not swallow that failure.
      ResultUtils.throwOnFailure(result);

      try {
         // getAdvertisingIdInfo is a blocking lookup. requireActivity throws if the fragment is
         // detached, and the catch below absorbs that exception.
         AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(fragment.requireActivity());
         String id = info.getId();
         // With a null ID nothing is written, so any previously stored value stays in place.
         if (id != null) {
            SharedPrefs sharedPrefs = fragment.getSharedPref();
            SharedPreferences.Editor editor = sharedPrefs.prefs.edit();
            editor.putString("my_device_id", id);
            // apply commits asynchronously, so the value may not be on disk yet when this returns.
            editor.apply();
         }

         // The identifier itself stays out of the log.
         Log.i("log_for_data_enc", "Adv ID: " + (id != null ? "<redacted>" : "null"));
      } catch (Exception e) {
         Log.i("log_for_data_enc", "Adv ID Excp: " + e.getMessage());
      }

      return Unit.a;
   }
}
