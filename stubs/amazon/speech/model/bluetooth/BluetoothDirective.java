// Stand-in for the speech client model's Bluetooth directive base: fixes the namespace.
package amazon.speech.model.bluetooth;

import amazon.speech.model.Directive;

public abstract class BluetoothDirective extends Directive {
    public BluetoothDirective(String name, String payload) {
        super("Bluetooth", name, payload);
    }
}
