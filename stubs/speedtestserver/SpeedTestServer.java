// Stand-in for the speed-test server the app measures against (a speedtest "mini" server: the
// random<W>x<H>.jpg download files, the latency.txt probe and the upload.php sink). It runs on loopback; the app finds it
// through the "speedtest_server_url" setting (default R.string.speedtest_server_url,
// http://127.0.0.1:8089/). Ping goes to the same host.
package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves random bytes under the random<W>x<H>.jpg names, sized at a quarter of the pixel count and
 * labelled image/jpeg, whereas a speedtest mini server's download files are real JPEG images, so
 * the bodies here cannot be decoded as pictures.
 */
public final class SpeedTestServer {
    public static final int DEFAULT_PORT = 8089;
    private static final Pattern DOWNLOAD = Pattern.compile("/random(\\d+)x(\\d+)\\.jpg");

    private final HttpServer server;

    private SpeedTestServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one). */
    public static SpeedTestServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SpeedTestServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return new SpeedTestServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher download = DOWNLOAD.matcher(path);
        if ("GET".equals(exchange.getRequestMethod()) && download.matches()) {
            // A quarter of the pixel count in random bytes: random4000x4000.jpg is 4,000,000 bytes.
            long size = Long.parseLong(download.group(1)) * Long.parseLong(download.group(2)) / 4;
            byte[] buffer = new byte[65536];
            new Random().nextBytes(buffer);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                long left = size;
                while (left > 0) {
                    int chunk = (int) Math.min(buffer.length, left);
                    out.write(buffer, 0, chunk);
                    left -= chunk;
                }
            }
        } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/latency.txt")) {
            byte[] body = "test=test".getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/upload.php")) {
            long received = 0;
            byte[] buffer = new byte[65536];
            try (InputStream in = exchange.getRequestBody()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    received += read;
                }
            }
            byte[] body = ("size=" + received).getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        SpeedTestServer server = start(port);
        System.out.println("Speed-test server on " + server.getBaseUrl());
    }
}
