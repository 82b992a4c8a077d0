// Stand-in for the platform location service (Find My): tells a client how the adapter's initialization and status go.
package amazon.inloc.inlocclient;

import amazon.inloc.inlocclientmodel.InlocConstants;

public interface IInlocClientAdapterCallbacks {
    void onInitialized(InlocConstants.InlocStatus status);

    void onStatusChanged(InlocClientAdapter.InlocAdapterStatus status);
}
