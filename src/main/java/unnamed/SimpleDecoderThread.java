/*
 * A thread that does one of two jobs, fixed by its constructor. Mode 1 drives a BaseDecoder by
 * calling decodeNext until it returns false. Mode 0 keeps POSTing a 150 KB buffer to the URL held
 * in target and adds 150 to UploadTest.uploadedKb after each answered request, stopping once eight
 * seconds have passed or on any error.
 */
package unnamed;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SimpleDecoderThread extends Thread {
    /**
     * 0 selects the upload loop and any other value the decoder loop. Only the constructors set
     * it.
     */
    public final int mode;
    /**
     * A URL in mode 0 and a BaseDecoder in mode 1, cast to match in run.
     */
    public Object target;

    public SimpleDecoderThread(BaseDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.mode = 1;
        this.target = decoder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    // Uploads 150 KB chunks to the target URL for about eight seconds
                    byte[] buffer = new byte[153600];
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        while (true) {
                            HttpURLConnection httpURLConnection = (HttpURLConnection) ((URL) this.target).openConnection();
                            httpURLConnection.setConnectTimeout(15000);
                            httpURLConnection.setReadTimeout(15000);
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setRequestMethod("POST");
                            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                            httpURLConnection.connect();
                            DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                            dataOutputStream.write(buffer, 0, 153600);
                            dataOutputStream.flush();
                            // Reading the response code waits for the server's answer, so each 150
                            // KB is counted only once that request is answered.
                            httpURLConnection.getResponseCode();
                            UploadTest.uploadedKb = (int) (UploadTest.uploadedKb + 150.0d);
                            // Elapsed time is checked only after an upload, so a run can pass
                            // eight seconds by up to one request. For example, at 7.9 s another
                            // full POST still starts.
                            if ((System.currentTimeMillis() - currentTimeMillis) / 1000.0d >= 8.0d) {
                                return;
                            }
                            dataOutputStream.close();
                            httpURLConnection.disconnect();
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
            default:
                {
                    BaseDecoder decoder = (BaseDecoder) this.target;
                    try {
                        // The loop body is empty: all work happens in decodeNext, and a false
                        // return ends the thread.
                        while (decoder.decodeNext()) {
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is handed to ErrorHandler.handle, and then the thread ends.
                        ErrorHandler.handle(e);
                    }
                    return;
                }
        }
    }

    /**
     * target must be set to a URL before start. Otherwise the first openConnection throws inside
     * the try, and the loop ends without uploading anything.
     */
    public SimpleDecoderThread() {
        super();
        this.mode = 0;
    }
}
