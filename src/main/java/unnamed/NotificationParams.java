/*
 * Turns QR scan results into navigation to a Wi-Fi detail screen, and turns upload progress into
 * SpeedtestResult updates posted on the speed test state holder.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.obbetor.wifianalyzer.R;
import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * One class plays two unrelated roles. The type field records which role the instance was built
 * for, and value holds its single backing object: type 5 is the QR scanner's barcode callback
 * (value is the QRScanningFragment), type 20 the speed test's upload listener (value is the
 * SpeedTestRepoImp). Each method casts value to what its own role expects.
 */
public class NotificationParams implements BarcodeCallback, UploadSpeedListener {

    public final int type;
    public Object value;

    @Override
    public void reportUploadRate(double uploadSpeedText) {
        // The same rate value that is logged is published as the result's value, with progress
        // fixed at "0%".
        Log.i("uploadrate", "uploadrate: " + uploadSpeedText);
        SpeedTestRepoImp speedtestStateHolder = (SpeedTestRepoImp) this.value;
        speedtestStateHolder.state.setValue(new SpeedtestResult(false, false, true, false, "0%", uploadSpeedText, 0.0, Objects.requireNonNull(speedtestStateHolder.context.getString(R.string.upload_speed))));

    }

    @Override
    public void reportUploadSpeed(double uploadSpeed) {
        SpeedTestRepoImp holder = (SpeedTestRepoImp) this.value;
        // Keeps two decimals: 12.3456 becomes Math.round(1234.56) = 1235, then 1235 / 100 = 12.35.
        double speedtestOutput = Math.round(uploadSpeed * 100);
        String string = holder.context.getString(R.string.upload_speed);
        // Throws NullPointerException if the label string is null, before a result is posted.
        string.getClass();
        holder.state.setValue(new SpeedtestResult(false, true,
                true, true, "0%",
                speedtestOutput / 100, 0.0, string));
    }


    public NotificationParams(int i, Object any) {
        this.type = i;
        this.value = any;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        QRScanningFragment qRScanningFragment = (QRScanningFragment) this.value;
        // Scans that arrive while the fragment is detached or hidden are dropped, so the binding
        // and navigation are not touched.
        if (!qRScanningFragment.isAdded() || !qRScanningFragment.isVisible()) {
            return;
        }
        String rawValue = result.getText();
        if (rawValue == null || rawValue.length() == 0) {
            Toast.makeText(qRScanningFragment.requireActivity(), "Scanned content is empty", Toast.LENGTH_LONG).show();
            return;
        }
        // The prefix check is case-sensitive because ignoreCase is false.
        if (StringsKt.startsWith(rawValue, "WIFI", false)) {
            // Each field is the text after its key up to the next semicolon. For
            // "WIFI:T:WPA;S:Home;P:pw;;" this gives type "WPA", ssid "Home" and password "pw".
            // Each fallback argument returns the input unchanged when a delimiter is absent.
            String networkType = StringsKt.substringBefore(StringsKt.substringAfter(rawValue, "T:", rawValue), ";", StringsKt.substringAfter(rawValue, "T:", rawValue));
            String ssid = StringsKt.substringBefore(StringsKt.substringAfter(rawValue, "S:", rawValue), ";", StringsKt.substringAfter(rawValue, "S:", rawValue));
            String password = StringsKt.substringBefore(StringsKt.substringAfter(rawValue, "P:", rawValue), ";", StringsKt.substringAfter(rawValue, "P:", rawValue));
            // Navigation needs both a non-empty SSID and a non-empty password; any other result
            // shows the invalid-format message.
            if (ssid.length() > 0 && password.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("networkType", networkType);
                bundle.putString("ssid", ssid);
                bundle.putString("password", password);
                NavHostFragment.findNavController(qRScanningFragment).navigate(R.id.wifiDetail, bundle, null);
            } else {
                qRScanningFragment.getBinding().messageView.setText("QR code isn't a valid format");
            }
        } else {
            qRScanningFragment.getBinding().messageView.setText("QR code isn't a valid format");
        }
    }

}
