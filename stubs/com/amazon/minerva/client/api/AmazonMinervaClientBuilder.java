// Stand-in for the Minerva client builder: its clients keep every recorded event for printing.
package com.amazon.minerva.client.api;

import android.content.Context;

import com.amazon.minerva.client.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.api.callback.MetricRecordStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmazonMinervaClientBuilder {
    private static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<>());

    private String region;

    private AmazonMinervaClientBuilder() {
    }

    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder();
    }

    public AmazonMinervaClientBuilder withRegion(String region) {
        this.region = region;
        return this;
    }

    public AmazonMinerva build() {
        return new Client(region);
    }

    public AmazonMinervaV2 buildV2() {
        return new Client(region);
    }

    /** The events recorded so far, one line each, prefixed with the client's region. */
    public static List<String> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    private static final class Client implements AmazonMinervaV2 {
        private final String region;
        private volatile boolean shutDown;

        Client(String region) {
            this.region = region;
        }

        @Override
        public void record(MetricEvent metricEvent) {
            record(metricEvent, null);
        }

        @Override
        public void record(MetricEvent metricEvent, MetricRecordCallback callback) {
            if (shutDown) {
                if (callback != null) {
                    callback.onError(MetricRecordStatus.CLIENT_SHUT_DOWN, metricEvent);
                }
                return;
            }
            RECORDED.add("[" + region + "] " + metricEvent);
        }

        @Override
        public void shutdown() {
            shutDown = true;
        }
    }
}
