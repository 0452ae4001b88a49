// Stand-in for Cling (org.fourthline.cling, UPnP): told of each device found (on a worker thread).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public interface RegistryListener {
    void deviceAdded(Registry registry, Device device);
}
