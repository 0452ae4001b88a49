// Stand-in for Cling (org.fourthline.cling, UPnP): one action sent to a device (name and in-arguments as
// name/value pairs); the device's answer comes back in success, its refusal in failure.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;

import java.util.Map;

public abstract class ActionCallback implements Runnable {
    private final Device device;
    private final String action;
    private final String[] args;

    protected ActionCallback(Device device, String action, String... args) {
        this.device = device;
        this.action = action;
        this.args = args;
    }

    @Override
    public void run() {
        Map<String, String> out;
        try {
            out = device.invoke(action, args);
        } catch (Exception e) {
            failure(e.getMessage());
            return;
        }
        success(out);
    }

    public abstract void success(Map<String, String> out);

    public abstract void failure(String message);
}
