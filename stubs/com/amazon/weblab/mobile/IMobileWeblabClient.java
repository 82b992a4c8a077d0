// Stand-in for the A/B-test client: the weblabs of one session.
package com.amazon.weblab.mobile;

public interface IMobileWeblabClient {
    IMobileWeblab getWeblab(String weblabName);
}
