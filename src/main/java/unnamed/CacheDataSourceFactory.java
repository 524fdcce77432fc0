/*
 * Builds a CachingDataSource from a cache, an optional upstream source, a second source from
 * cacheDataSourceFactory and an optional cache writer. All of these are read from the public
 * fields at the moment createDataSource is called.
 */
package unnamed;

import java.util.Objects;

public final class CacheDataSourceFactory implements DataSourceProvider {
    public CacheSink upstream;
    public ProductPriceRepository cacheDataSourceFactory;
    public LocationPermissionChecker cacheSettings;
    public boolean cacheDisabled;
    public UpstreamFactory fallbackFactory;
    public int flags;

    @Override
    public final DataSourceHandle createDataSource() {
        DataSourceHandle dataSource = null;
        UpstreamFactory fallbackFactory = this.fallbackFactory;
        if (fallbackFactory != null) {
            dataSource = fallbackFactory.createDataSource();
        }
        DataSourceHandle upstreamDataSource = dataSource;
        int flags = this.flags;
        CacheSink cache = this.upstream;
        cache.getClass();
        CacheWriter cacheWriter = null;
        // A writer is created only when caching is enabled and an upstream source exists. When
        // cacheSettings is present, its value must be a non-null CacheSink, and that sink is used
        // in place of the upstream field.
        if (!this.cacheDisabled && upstreamDataSource != null) {
            LocationPermissionChecker settings = this.cacheSettings;
            cacheWriter = settings != null ? new CacheWriter(Objects.requireNonNull((CacheSink) settings.value)) : new CacheWriter(cache);
        }
        return new CachingDataSource(cache, upstreamDataSource, this.cacheDataSourceFactory.createDataSource(), cacheWriter, flags);
    }
}
