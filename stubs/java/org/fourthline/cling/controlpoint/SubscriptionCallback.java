// Stand-in for Cling (org.fourthline.cling, UPnP): a subscription to a device's evented state variables
// (TransportState, Volume, Mute); the first event holds their current values, later ones what changed.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;

import java.util.Map;

public abstract class SubscriptionCallback implements Runnable {
    private final Device device;

    protected SubscriptionCallback(Device device) {
        this.device = device;
    }

    @Override
    public void run() {
        device.subscribe(this);
    }

    public void end() {
        device.unsubscribe(this);
    }

    public abstract void eventReceived(Map<String, String> values);
}
