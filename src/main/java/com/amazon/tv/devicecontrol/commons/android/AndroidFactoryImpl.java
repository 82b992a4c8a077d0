/*
 * Creates Android messaging objects and builders. Handlers not bound to the main looper all share
 * one lazily started background HandlerThread, created on first use. destroy() quits that thread,
 * and a later createHandler call starts a fresh one.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Messenger;

public class AndroidFactoryImpl implements AndroidFactory {
    /**
     * The shared thread is named "DCS-COM-HandlerThread".
     */
    private static final String HANDLER_THREAD_TAG = "DCS-COM-";

    @Override
    public Handler createHandler() {
        // The first call here starts the shared background thread; later calls reuse its looper.
        return new Handler(LoopingThread.getInstance().getLooper());
    }

    @Override
    public Handler createHandler(Handler.Callback callback) {
        return new Handler(LoopingThread.getInstance().getLooper(), callback);
    }

    @Override
    public Handler createHandlerOnMainThread() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public Handler createHandlerOnMainThread(Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback);
    }

    @Override
    public Messenger createMessenger(Handler handler) {
        return new Messenger(handler);
    }

    @Override
    public IntentBuilder intentBuilder() {
        return IntentBuilderImpl.empty();
    }

    @Override
    public IntentBuilder intentBuilder(String action) {
        return IntentBuilderImpl.from(action);
    }

    @Override
    public BundleBuilder bundleBuilder() {
        return BundleBuilderImpl.instance();
    }

    @Override
    public void destroy() {
        // Handlers created before this call keep the quit looper, so messages sent to them are no
        // longer delivered.
        LoopingThread.quit();
    }

    private static class LoopingThread {
        /**
         * Holds the single shared thread; it is null until first use and again after quit().
         */
        private static HandlerThread thread;

        /**
         * Checks again under the class lock so that concurrent quit calls quit the thread only
         * once.
         */
        public static void quit() {
            if (thread != null) {
                synchronized (LoopingThread.class) {
                    if (thread != null) {
                        thread.quit();
                        thread = null;
                    }
                }
            }
        }

        /**
         * Checks again under the class lock so that concurrent first calls start only one thread.
         */
        public static HandlerThread getInstance() {
            if (thread == null) {
                synchronized (LoopingThread.class) {
                    if (thread == null) {
                        thread = new HandlerThread(HANDLER_THREAD_TAG + "HandlerThread");
                        thread.start();
                    }
                }
            }

            return thread;
        }
    }
}
