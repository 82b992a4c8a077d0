/*
 * Specializes the base manager so each registered ValueChange receives the new value through
 * onValueChange; the equality-based skipping of unchanged values comes from the base class.
 */
package com.amazon.tv.devicecontrol.managers.listener;

public class CallbackManager<T extends CallbackManager.ValueChange<S>, S> extends CallbackBaseManager<T, S> {

    public CallbackManager() {
        super();
    }

    public CallbackManager(String uniqueId) {
        super(uniqueId);
    }

    @Override
    protected void callCallback(T changer, S value) {
        changer.onValueChange(value);
    }

    public interface ValueChange<S> {
        /**
         * General Change Callback
         * @param value value that was changed
         */
        void onValueChange(S value);
    }

}
