/*
 * Accumulates one log record through a fluent builder and hands it to the shared processor on
 * emit. Each with/set pair writes the same field or calls the same helper, so either interface may
 * be used. Attributes pass through recordValue into a buffer made on first use. emit snapshots the
 * timestamp, severity, filter and buffer, together with the current trace context, resource and
 * scope, into a RecordData.
 */
package unnamed;

import java.time.Instant;

public final class EventBuilder extends BaseRecordBuilder implements RecordBuilder {
   public AttributeMap buffer;

   public EventBuilder(LoggerSharedState root, ScopeInfo owner) {
      super(root, owner);
   }

   @Override
   public final BaseRecordBuilder withAttribute(AttributeKey key, Object value) {
      this.recordValue(key, value);
      return this;
   }

   @Override
   public final RecordBuilder setTimestamp(Instant timestamp) {
      super.withTimestamp(timestamp);
      return this;
   }

   @Override
   public final BaseRecordBuilder withFilter(RecordFilter filter) {
      this.filter = filter;
      return this;
   }

   @Override
   public final BaseRecordBuilder withSeverity(Severity level) {
      this.severity = level;
      return this;
   }

   @Override
   public final BaseRecordBuilder withMessage(String message) {
      super.withMessage(message);
      return this;
   }

   @Override
   public final RecordBuilder setAttribute(AttributeKey key, Object value) {
      this.recordValue(key, value);
      return this;
   }

   @Override
   public final RecordBuilder setMessage(String message) {
      super.withMessage(message);
      return this;
   }

   @Override
   public final BaseRecordBuilder withTimestamp(Instant timestamp) {
      super.withTimestamp(timestamp);
      return this;
   }

   @Override
   public final RecordBuilder setSeverity(Severity level) {
      this.severity = level;
      return this;
   }

   @Override
   public RecordBuilder setAllAttributes(Attributes attributes) {
      // A null or empty Attributes adds nothing and leaves buffer untouched.
      if (attributes != null && !attributes.isEmpty()) {
         attributes.forEach(new AttributeConsumer(2, this));
      }

      return this;
   }

   @Override
   public final void emit() {
      LoggerSharedState sharedState = this.state;
      // Once the shared state holds a shutdown result, emit returns without building or passing on
      // a record.
      if (sharedState.shutdownResult != null) {
         return;
      }
      TraceContext scope = TraceContext.current();
      long timestamp = NanoClock.now(true);
      RecordProcessor processor = sharedState.processor;
      RecordLimits currentLimits = (RecordLimits)sharedState.limitsSupplier.get();
      ResourceInfo resource = sharedState.resource;
      ScopeInfo scopeAttributes = this.scopeInfo;
      long nanoTs = this.epochNanos;
      SpanInfo spanInfo = ((SpanHolder)SpanLookup.fromContext(scope)).spanInfo;
      Severity severity = this.severity;
      RecordFilter filter = this.filter;
      // buffer is still null when no attribute was recorded, and it is passed to RecordData as is.
      AttributeMap buffer = this.buffer;
      processor.onEmit(scope, new RecordData(resource, scopeAttributes, nanoTs, timestamp, spanInfo, severity, filter, buffer));
   }

   public final void recordValue(AttributeKey attributeKey, Object value) {
      // A null key, a key with an empty name or a null value is dropped silently. A key whose
      // validated name comes out empty is dropped too.
      if (attributeKey != null && !attributeKey.name.isEmpty() && value != null) {
         ValidatedKey validatedKey = ValidatedKey.of(attributeKey);
         if (!validatedKey.name.isEmpty()) {
            AttributeMap attributes = this.buffer;
            if (attributes == null) {
               RecordLimits limits = this.limits;
               // The buffer's value length limit comes from this builder's limits at the moment
               // the buffer is first created.
               int maxValueLength = limits.maxValueLength;
               // created lazily with room for 128 attributes
               attributes = this.buffer = new AttributeMap(128L, maxValueLength);
            }

            attributes.put(validatedKey, value);
         }
      }
   }
}
