// Stand-in for Cling (org.fourthline.cling, UPnP): the control point. It has no UPnP network; a search finds
// the stand-in renderer of this machine (Device.localRenderer()), and actions run on worker threads.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ControlPoint {
    private final Registry registry = new Registry();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cling");
        t.setDaemon(true);
        return t;
    });

    public Registry getRegistry() {
        return registry;
    }

    /** Looks for devices; those that answer are added to the registry, which tells its listeners. */
    public void search() {
        executor.execute(() -> registry.addDevice(Device.localRenderer()));
    }

    public void execute(ActionCallback callback) {
        executor.execute(callback);
    }

    public void execute(SubscriptionCallback callback) {
        executor.execute(callback);
    }
}
