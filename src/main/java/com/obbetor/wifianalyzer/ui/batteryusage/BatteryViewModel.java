package com.obbetor.wifianalyzer.ui.batteryusage;

import coroutines.Dispatchers;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;

import com.obbetor.wifianalyzer.models.BatteryGraphModel;

import flow.MutableStateFlow;
import flow.StateFlow;

import batterytasks.LoadBatteryCoroutine;

import stdlib.LazyHolder;

import collections.EmptyList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import common.Coroutines;

public final class BatteryViewModel extends ViewModel {

    @NotNull
    public final LazyHolder charging$delegate = new LazyHolder<>(ChargingFlagInit.INSTANCE);

    @NotNull
    public final MutableStateFlow entryFlow;
    @NotNull
    public final MutableStateFlow entryState;
    @NotNull
    public final MutableStateFlow graphFlow;
    @NotNull
    public final MutableStateFlow graphState;

    @NotNull
    public final LazyHolder screenOn$delegate = new LazyHolder<>(ScreenFlagInit.INSTANCE);

    // Share of a three hour window in percent; values at or below 0.4 are shown as 0.3.
    public static final float toPercent(BatteryViewModel model, long timeInMillis) {
        // 10800000 ms is three hours, so 5400000 ms gives 50 and 54000 ms gives 0.5; a negative
        // time also ends up as 0.3.
        double percentage = (timeInMillis / 10800000d) * 100;
        if (percentage <= 0.4) {
            return 0.3f;
        }
        return (float) percentage;
    }

    // Label such as "03 PM" for the hour lying the given number of hours before now.
    public static final String formatHourLabel(BatteryViewModel model, int hoursAgo) {
        Calendar currentTime = Calendar.getInstance();
        // Going back crosses into the previous day as needed, e.g. 2 hours before 00:30 gives "10
        // PM".
        currentTime.add(Calendar.HOUR_OF_DAY, -hoursAgo);
        // The AM/PM text follows the device locale, so labels differ between locales.
        String label = new SimpleDateFormat("hh a", Locale.getDefault()).format(currentTime.getTime());
        return label;
    }

    @NotNull
    public final StateFlow<Boolean> getCharging() {
        // The flow is created on first call and starts as false.
        return (StateFlow<Boolean>) charging$delegate.getValue();
    }

    @NotNull
    public final LazyHolder<StateFlow<Boolean>> getScreenOn() {
        // The holder itself, as the fragment reads it: its value is the flow, created on first
        // read and starting as false.
        return (LazyHolder<StateFlow<Boolean>>) screenOn$delegate;
    }

    public final void loadBatteryData(@NotNull ContextWrapper context) {
        // Each call starts a new load; earlier loads are not cancelled here.
        Coroutines.launch(Coroutines.scopeOf(this), Dispatchers.Default, 0, new LoadBatteryCoroutine(context, this, null), 2);
    }

    public BatteryViewModel() {
        EmptyList item = EmptyList.INSTANCE;
        EmptyList xFormat = EmptyList.INSTANCE;
        this.graphState = Coroutines.stateOf(new BatteryGraphModel(item, xFormat));
        // The flow and state fields are the same object, so a value set on either is seen through
        // both.
        this.graphFlow = this.graphState;
        this.entryState = Coroutines.stateOf(new ArrayList());
        this.entryFlow = this.entryState;
    }
}
