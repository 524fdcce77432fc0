/*
 * Lazily builds one DataStoreImpl per delegate the first time its value is read. It uses the
 * reading object's application context, the list the producer returns for that context, a
 * scheduler and a coroutine scope. Later reads return the same cached wrapper without taking the
 * lock.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ContextPropertyDelegate implements PropertyDelegate { 
    public final String name;
    public final CodedWriter provider;
    public final Function1 producer;
    public final CoroutineScope scope;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built value once another
     * thread has published it.
     */
    public volatile CachedValue cachedValue;
    public final Object lock = new Object();

    public ContextPropertyDelegate(String name, CodedWriter provider, Function1 produceMigrations, CoroutineScope scope) {
      this.name = name;
      this.provider = provider;
      this.producer = produceMigrations;
      this.scope = scope;
    }

    // Builds the store once, on first access, guarded by double-checked locking.
    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
      CachedValue cached = this.cachedValue;
      if (cached == null) {
         synchronized(this.lock) {
            if (this.cachedValue == null) {
               // thisRef must be a Context or the cast throws; the application context, not
               // thisRef itself, goes to the producer and to the action.
               Context applicationContext = ((Context)thisRef).getApplicationContext();
               Scheduler scheduler = this.provider;
               Function1 piped = this.producer;
               // The producer runs under the lock and must return a List; its result becomes the
               // data of the single start-up action built below.
               List value = (List)piped.invoke(applicationContext);
               CoroutineScope scope = this.scope;
               ContextAction action = new ContextAction(18, applicationContext, this);

               Object defaultValue = StorageConfig.DEFAULT_VALUE;
               TypedHandler codec = TypedHandler.boundsCodec;
               DispatchingLambda dispatcher = new DispatchingLambda(5, action);
               CallbackFactory factory = new CallbackFactory(15);

               StorageConfig storageConfig = new StorageConfig(codec, factory, dispatcher);
               // A null provider falls back to a DefaultScheduler built with 14.
               if (scheduler == null) {
                  scheduler = new DefaultScheduler(14);
               }

               // If anything up to here throws, cachedValue stays null and the next read tries
               // again.
               List actions = CollectionsKt.listOf(new SuspendActionLambda(value, null, 4));
               DataStoreImpl dataStore = new DataStoreImpl(storageConfig, actions, scheduler, scope);
               // The store is wrapped twice in CachedValue, and getValue returns the outer
               // wrapper, not the store itself.
               this.cachedValue = new CachedValue(new CachedValue(dataStore));
            }

            // Re-reading covers a thread that waited on the lock while another thread built the
            // value.
            cached = this.cachedValue;
         }
      }

      return cached;
   }
}
