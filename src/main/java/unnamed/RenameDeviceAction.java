/*
 * Renames a known device from a dialog's text field. A name of 3 to 14 characters is saved by
 * launching an IO coroutine on the view model with a copy of the device that carries the new name.
 * The dialog is then closed, and the adapter's current list entry is updated and redrawn. Any
 * other length shows a custom toast with the name-length message instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelKt;

import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel;
import com.obbetor.wifianalyzer.models.WhoisDevice;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment;
import com.obbetor.wifianalyzer.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameDeviceAction implements Function0 {
    public final EditText nameInput;
    public final WhoisDevice device;
    public final DevicesconnectedFragment fragment;
    public final int position;

    public RenameDeviceAction(EditText nameInput, WhoisDevice device, DevicesconnectedFragment fragment, int position) {
        this.nameInput = nameInput;
        this.device = device;
        this.fragment = fragment;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DevicesconnectedFragment devicesconnectedFragment = this.fragment;
        KnownDevicesAdapter knownAdapter = devicesconnectedFragment.getKnownDevicesAdapter();
        String name = this.nameInput.getText().toString();
        int length = name.length();
        // Length 3 passes and 15 fails, so valid names have 3 to 14 characters; an empty field
        // shows the toast.
        if (3 <= length && length < 15) {
            WhoisDevice whoisDevice = this.device;
            // Copies every other field, so the saved record differs from the original only in its
            // name.
            WhoisDevice renamedDevice = new WhoisDevice(whoisDevice.getIpaddress(), whoisDevice.getSsid(), whoisDevice.getMacaddress(), name, whoisDevice.getIsknown(), whoisDevice.getIsonline());
            WhoIsUsingWifiViewModel whoIsUsingWifiViewModel = devicesconnectedFragment.getViewModel();
            // The save runs in the view model's scope on the IO dispatcher, independent of the
            // dialog being dismissed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(whoIsUsingWifiViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendActionLambda(whoIsUsingWifiViewModel, renamedDevice, null, 28));
            Dialog dialog = devicesconnectedFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            // The displayed list is edited in place at the captured position. notifyItemChanged
            // forces that row to redraw because the same list object is resubmitted.
            List list = knownAdapter.getDiffer().getCurrentList();
            int position = this.position;
            ((WhoisDevice) list.get(position)).setDevicename(name);
            knownAdapter.submitList(list);
            knownAdapter.notifyItemChanged(position);
        } else {
            // The toast uses a layout inflated through the fragment's stored context, showing the
            // launcher icon and the name-length string.
            Context appContext = devicesconnectedFragment.getMContext();
            Toast toast = new Toast(appContext);
            String string = devicesconnectedFragment.getString(R.string.name_length);
            // getClass throws if the inflater service is null, before the cast.
            Object systemService = appContext.getSystemService("layout_inflater");
            systemService.getClass();
            View inflate = ((LayoutInflater) systemService).inflate(R.layout.custom_toast_layout, null);
            ((ImageView) inflate.findViewById(R.id.image)).setImageResource(R.mipmap.ic_launcher);
            ((TextView) inflate.findViewById(R.id.text)).setText(string);
            // Raised 80 px from the bottom.
            toast.setGravity(Gravity.BOTTOM, 0, 80);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(inflate);
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
