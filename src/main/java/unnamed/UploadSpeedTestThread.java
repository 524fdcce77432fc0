/*
 * Measures upload speed on its own thread. It fills a 64 KiB buffer with random bytes once, then
 * POSTs it repeatedly in chunked mode until UPLOAD_SIZE bytes are sent or thresholdSeconds have
 * passed. After each write it reports the running rate. A non-200 answer sets failed but still
 * reaches the final report, while an exception returns before it.
 */
package unnamed;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Sends random bytes to baseUrl + "upload.php" in one chunked POST and reports the running rate
 * and the final speed to the listener.
 */
public final class UploadSpeedTestThread extends Thread {
    public UploadSpeedListener listener;
    public HttpURLConnection connection;
    public int thresholdSeconds;
    public long startTimeMillis;
    public double elapsedSeconds;
    public long totalBytes;
    public String baseUrl;
    public boolean failed;

    /** Bytes sent at most; the thread also stops once thresholdSeconds have passed. */
    public static final int UPLOAD_SIZE = 4 * 1024 * 1024;

    @Override
    public final void run() {
        this.totalBytes = 0;
        byte[] buffer = new byte[65536];
        new Random().nextBytes(buffer);
        this.startTimeMillis = System.currentTimeMillis();
        try {
            this.connection = (HttpURLConnection) new URL(this.baseUrl + "upload.php").openConnection();
            this.connection.setDoOutput(true);
            this.connection.setRequestMethod("POST");
            this.connection.setChunkedStreamingMode(buffer.length);
            OutputStream out = this.connection.getOutputStream();
            while (this.totalBytes < UPLOAD_SIZE) {
                // With a 4 MiB limit and a 64 KiB buffer, this makes exactly 64 full writes.
                int chunk = (int) Math.min(buffer.length, UPLOAD_SIZE - this.totalBytes);
                out.write(buffer, 0, chunk);
                this.totalBytes += chunk;
                this.elapsedSeconds = (System.currentTimeMillis() - this.startTimeMillis) / 1000.0;
                double speed = 0.0;
                // Zero elapsed time gives Infinity, which BigDecimal rejects. For example,
                // 1,048,576 bytes after 2.0 s give 8,388,608 / 1e6 / 2 = 4.194, which rounds to
                // 4.19.
                try {
                    // Mbit/s = bytes * 8 / 1e6 / seconds; zero elapsed time leaves 0.0.
                    speed = new BigDecimal(this.totalBytes * 8 / 1000000.0 / this.elapsedSeconds)
                            .setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception ignored) {
                }
                if (this.listener != null) {
                    this.listener.reportUploadRate(speed);
                }
                // The write that crosses the threshold is still counted and reported.
                if (this.elapsedSeconds >= (double) this.thresholdSeconds) {
                    break;
                }
            }
            out.close();
            if (this.connection.getResponseCode() != 200) {
                this.failed = true;
            }
            this.connection.disconnect();
        } catch (Exception e) {
            // A failure during connecting, writing or reading the response ends the run with no
            // reportUploadSpeed call.
            this.failed = true;
            if (this.connection != null) {
                this.connection.disconnect();
            }
            return;
        }
        this.elapsedSeconds = (System.currentTimeMillis() - this.startTimeMillis) / 1000.0;
        // 4,194,304 bytes in 4.0 s give 8.39 Mbit/s, unrounded.
        double finalSpeed = this.totalBytes * 8 / 1000000.0 / Math.max(this.elapsedSeconds, 0.001);
        if (this.listener != null) {
            this.listener.reportUploadSpeed(finalSpeed);
        }
    }
}
