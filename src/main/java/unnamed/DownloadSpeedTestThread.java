/*
 * Measures download throughput by fetching two image files from baseUrl in turn and counting the
 * bytes read. After each buffer it recomputes megabits per second since the start time, rounds to
 * two decimals and publishes a progress SpeedtestResult into the state of the SpeedTestRepoImp
 * held as the listener's owner. Reaching thresholdSeconds or failing to connect stops the run
 * early. Last, when a listener is set, it publishes a finished result with the overall rate and
 * sets SpeedtestStatus.downloadFinished to true, which each progress update sets to false.
 */
package unnamed;

import android.util.Log;

import com.obbetor.wifianalyzer.R;
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class DownloadSpeedTestThread extends Thread {
    /**
     * When null, error callbacks and the final report are skipped.
     */
    public SpeedTestListener listener;
    public HttpURLConnection connection;
    /**
     * Time budget in seconds for the whole test, checked after every chunk read.
     */
    public int thresholdSeconds;
    public long startTimeMillis;
    public double elapsedSeconds;
    /**
     * Bytes read across both files; reset to zero at the start of run.
     */
    public int totalBytes;
    public String baseUrl;

    @Override
    public final void run() {
        this.totalBytes = 0;
        ArrayList<String> urls = new ArrayList<>();
        String baseUrl = this.baseUrl;
        urls.add(baseUrl + "random4000x4000.jpg");
        urls.add(baseUrl + "random3000x3000.jpg");

        // One start time covers both downloads, so each rate is an average over the whole run so
        // far.
        this.startTimeMillis = System.currentTimeMillis();
        int size = urls.size();

        downloads:
        for (int i = 0; i < size; i++) {
            String url = urls.get(i);
            int responseCode;
            try {
                this.connection = (HttpURLConnection) new URL(url).openConnection();
                responseCode = this.connection.getResponseCode();
            } catch (Exception e) {
                // A failure to open or connect ends the whole test rather than trying the next
                // file; the final report below still runs.
                SpeedTestListener listener = this.listener;
                if (listener != null) {
                    e.toString();
                    listener.onError();
                }
                break;
            }

            try {
                if (responseCode == 200) {
                    // Reads in 10 KB chunks, sending a progress update after each one.
                    byte[] buffer = new byte[10240];
                    InputStream inputStream = this.connection.getInputStream();

                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            inputStream.close();
                            this.connection.disconnect();
                            // This file is done; move on to the next URL.
                            continue downloads;
                        }

                        this.totalBytes += read;
                        this.elapsedSeconds = (double)(System.currentTimeMillis() - this.startTimeMillis) / 1000.0;
                        int total = this.totalBytes;
                        double speed = 0.0;
                        if (total >= 0) {
                            try {
                                // Bytes times 8 over 1,000,000 gives megabits: 2,500,000 bytes
                                // after 4 s is 20 / 4 = 5.0 Mbps, then rounded half-up to two
                                // decimals.
                                BigDecimal decimal = new BigDecimal(total * 8 / 1000000.0 / this.elapsedSeconds);
                                speed = decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            } catch (Exception ignored) {
                            }
                        }

                        // listener.owner must be a SpeedTestRepoImp.
                        SpeedTestRepoImp holder = (SpeedTestRepoImp)this.listener.owner;
                        String title = holder.context.getString(R.string.download_speed);
                        title.getClass();
                        SpeedtestResult progress = new SpeedtestResult(false, false, false, false, "0%", 0.0, speed, title);
                        holder.state.setValue(progress);
                        Log.i("checkingnetworkrequest", "onProgress:");
                        SpeedtestStatus.downloadFinished = false;
                        // Stops all downloads once the elapsed seconds reach thresholdSeconds.
                        if (this.elapsedSeconds >= (double)this.thresholdSeconds) {
                            try {
                                inputStream.close();
                            } catch (Exception ignored) {
                            }
                            this.connection.disconnect();
                            break downloads;
                        }
                    }
                } else {
                    // A non-200 status reports an error and the loop goes on to the next URL.
                    SpeedTestListener listener = this.listener;
                    if (listener != null) {
                        this.connection.getResponseCode();
                        this.connection.getResponseMessage();
                        listener.onError();
                    }
                }
            } catch (Exception e) {
                // Read errors are printed and the loop continues with the next URL.
                e.printStackTrace();
            }
        }

        // Elapsed time is measured again so the final rate covers everything up to the end of the
        // loop.
        this.elapsedSeconds = (double)(System.currentTimeMillis() - this.startTimeMillis) / 1000.0;
        double finalSpeed = this.totalBytes * 8 / 1000000.0 / this.elapsedSeconds;
        SpeedTestListener listener = this.listener;
        if (listener != null) {
            Log.i("checkingnetworkrequest", "onFinished: ");
            SpeedTestRepoImp holder = (SpeedTestRepoImp)listener.owner;
            // Rounds to two decimals: 5.4567 becomes 545.67, then 546, then 5.46.
            double roundedSpeed = Math.round(100.0 * finalSpeed) / 100.0;
            String title = holder.context.getString(R.string.download_speed);
            title.getClass();
            // The third flag is true here and false in progress updates, marking this result as
            // finished.
            SpeedtestResult finished = new SpeedtestResult(false, false, true, false, "0%", 0.0, roundedSpeed, title);
            holder.state.setValue(finished);
            SpeedtestStatus.downloadFinished = true;
        }
    }
}
