// Stand-in for the A/B-test client's runtime configuration: working directory, endpoint and update-at-init flag.
package com.amazon.weblab.mobile.settings;

public class MobileWeblabRuntimeConfiguration {
    private final String directory;
    private MobileWeblabServiceEndpoint endpoint = MobileWeblabServiceEndpoint.PROD;
    private boolean updateAtInitEnabled;

    public MobileWeblabRuntimeConfiguration(String directory) {
        this.directory = directory;
    }

    public void setEndpoint(MobileWeblabServiceEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    public void setUpdateAtInitEnabled(boolean updateAtInitEnabled) {
        this.updateAtInitEnabled = updateAtInitEnabled;
    }

    @Override
    public String toString() {
        return "dir=" + directory + " endpoint=" + endpoint + " updateAtInit=" + updateAtInitEnabled;
    }
}
