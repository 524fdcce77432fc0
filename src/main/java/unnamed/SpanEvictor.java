/*
 * Keeps cache spans ordered by a comparator along with a running total of their lengths, and asks
 * the cache sink to remove spans while the total exceeds maxSize.
 */
package unnamed;

import java.util.TreeSet;

public final class SpanEvictor {
    public final long maxSize;
    public long currentSize;

    public final TreeSet spans;

    public SpanEvictor(long maxSize) {
        this.maxSize = maxSize;
        this.spans = new TreeSet(new ComparatorFactory(13));
    }

    public final void evictUntil(CacheSink cacheSink, long retainedSize) {

        // Takes spans.first() on each pass, under the sink's lock, and stops only once spans is
        // empty or currentSize plus retainedSize fits within maxSize.
        while (!spans.isEmpty() && currentSize + retainedSize > maxSize) {
            CacheSpan lastCacheSpan = (CacheSpan) spans.first();
            synchronized (cacheSink) {
                cacheSink.removeSpan(lastCacheSpan);
            }
        }
    }

    public final void addSpan(CacheSink cacheSink, CacheSpan cacheSpan) {
        spans.add(cacheSpan);
        currentSize += cacheSpan.length;
        // With 0 retained, maxSize 100 and a total of 90 plus a 20-length span gives 110, so
        // eviction starts and may remove the new span.
        evictUntil(cacheSink, 0L);
    }
}
