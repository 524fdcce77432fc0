/*
 * Mutable set of HTTP client settings filled with defaults: the default socket factory, the shared
 * protocol and connection spec lists, a default certificate pinner, 10000 for the connect and read
 * timeouts, retries turned on and empty interceptor lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

public final class HttpClientBuilder {
    public final ErrorReporter routeDatabase;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public List protocols;
    public final SocketFactory socketFactory;
    /**
     * Left null by the constructor, as are dispatcher and authenticator.
     */
    public CacheStore cache;
    public Dispatcher connectionPool;
    public List connectionSpecs;
    public final CertificatePinnerDefault certificatePinner;
    public CacheHolder dispatcher;
    public int connectTimeout;
    public int readTimeout;
    /**
     * Starts at 0; only connectTimeout and readTimeout get 10000.
     */
    public int callTimeout;
    public boolean retryOnConnectionFailure;
    public com.vungle.ads.internal.network.v authenticator;

    public HttpClientBuilder() {
        TimeZone timeZone = TimeZoneHolder.DEFAULT;
        this.routeDatabase = new ErrorReporter(13);
        this.retryOnConnectionFailure = true;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // Throws before the field is set if the platform returns null.
        socketFactory.getClass();
        this.socketFactory = socketFactory;
        this.protocols = DefaultProtocols.PROTOCOLS;
        this.connectionSpecs = DefaultProtocols.CONNECTION_SPECS;
        this.certificatePinner = CertificatePinnerDefault.DEFAULT;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.connectionPool = new Dispatcher();
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
    }
}
