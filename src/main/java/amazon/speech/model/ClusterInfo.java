/*
 * Builds a ClusterInfo from a JSON payload, returning null when the payload has no non-empty
 * "clusterId" or when reading a field throws JSONException.
 */
package amazon.speech.model;

import amazon.speech.model.utils.JSONUtils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClusterInfo {
    public static ClusterInfo parse(JSONObject payload) {
        try {
            String clusterId = JSONUtils.getString(payload, "clusterId");
            // An absent or empty id means the payload describes no cluster, so callers such as
            // PlayDirective get null.
            if (TextUtils.isEmpty(clusterId)) {
                return null;
            }
            ClusterInfo clusterInfo = new ClusterInfo();
            String clusterType = JSONUtils.getString(payload, "clusterType");
            String clusterRole = JSONUtils.getString(payload, "clusterRole");
            int clusterPlayerVersion = JSONUtils.getInt(payload, "clusterPlayerVersion", 0).intValue();
            return clusterInfo;
        } catch (JSONException e) {
            return null;
        }
    }
}
