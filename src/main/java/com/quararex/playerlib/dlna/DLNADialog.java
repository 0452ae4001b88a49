/*
 * Shows a dialog listing the devices that its own Cling control point finds. While the dialog is
 * started, a registry listener adds each newly found device, the devices already in the registry
 * are added at once, and a search is sent; stopping the dialog removes the listener. devices and
 * the adapter are kept index for index, so a tapped row maps straight to its device. That device
 * goes to the listener along with the control point before the dialog closes.
 */
package com.quararex.playerlib.dlna;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quararex.playerlib.R;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the DLNA renderers found on the network; each show searches again. A tap hands the renderer and the
 * control point to the listener and closes the dialog.
 */
public class DLNADialog extends Dialog {

    public interface OnSelectDLNAListener {
        void onSelectDLNA(Device device, ControlPoint controlPoint);
    }

    /**
     * Passed with the chosen device so the receiver can send actions through the same control
     * point that found it.
     */
    private final ControlPoint controlPoint = new ControlPoint();
    /**
     * Kept in the same order as the adapter's names, so a list view position indexes this list.
     */
    private final List<Device> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView status;
    private OnSelectDLNAListener onSelectDLNAListener;

    private final RegistryListener registryListener = new RegistryListener() {
        @Override
        public void deviceAdded(Registry registry, Device device) {
            // status is set in onCreate, which runs before onStart adds this listener, so it is
            // non-null here. Posting through it moves the add onto the main thread, where the
            // adapter and views may be changed.
            status.post(() -> addDevice(device));
        }
    };

    public DLNADialog(Context context) {
        super(context);
    }

    public void setOnSelectDLNAListener(OnSelectDLNAListener onSelectDLNAListener) {
        this.onSelectDLNAListener = onSelectDLNAListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择投屏设备");
        setContentView(R.layout.dialog_dlna);
        status = findViewById(R.id.dlna_status);
        ListView list = findViewById(R.id.dlna_list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; without one, a tap only closes the dialog.
                if (onSelectDLNAListener != null) {
                    onSelectDLNAListener.onSelectDLNA(devices.get(position), controlPoint);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added before the existing devices are copied and the search is sent, so
        // a device found in between is not missed; addDevice drops the duplicate.
        controlPoint.getRegistry().addListener(registryListener);
        for (Device device : controlPoint.getRegistry().getDevices()) addDevice(device);
        controlPoint.search();
    }

    @Override
    protected void onStop() {
        // Removing the listener stops updates while the dialog is hidden; devices already listed
        // stay for the next show.
        controlPoint.getRegistry().removeListener(registryListener);
        super.onStop();
    }

    private void addDevice(Device device) {
        // Duplicates are found by equals, so a device reported twice gets one row. The status text
        // is hidden as soon as the first device is listed.
        if (devices.contains(device)) return;
        devices.add(device);
        adapter.add(device.getDetails().getFriendlyName());
        status.setVisibility(View.GONE);
    }
}
