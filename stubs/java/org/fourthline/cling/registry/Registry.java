// Stand-in for Cling (org.fourthline.cling, UPnP): the devices a control point has found.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<Device> devices = new ArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners about a device the first time it is found. */
    public void addDevice(Device device) {
        synchronized (this) {
            if (devices.contains(device)) return;
            devices.add(device);
        }
        for (RegistryListener l : listeners) l.deviceAdded(this, device);
    }
}
