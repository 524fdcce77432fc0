package unnamed

/** Suspend blocks run on completion of a data store flow and inside a result scope. */
class FlowCollectLambda(private val dataStore: DataStoreImpl<Any?>) {
   /**
    * Runs for normal and failed completion alike; [cause] is ignored.
    */
   suspend fun invoke(flowCollector: FlowSink<Any?>, cause: Throwable?) {
      dataStore.decrementCollectors()
   }

   suspend fun invoke(resultScope: ResultScope, flag: Boolean): Any? {
      // A closed scope throws IllegalStateException.
      if (!resultScope.closed.get()) {
         return ContextRunner.runWithContext(resultScope.context, ScopeTask(resultScope, null, 1))
      }
      error("This scope has already been closed.")
   }
}
