// Stand-in for the speech client's UPL processing point: a directive's perceived-latency time point as a bundle.
package amazon.speech.simclient.metrics.upl.client;

import android.os.Bundle;

class DefaultProcessingPoint {
    private final String mDirectiveId;
    private final UplTimePoint mTimePoint;
    private final UplMetricsRecorder.UplType mUplType;

    DefaultProcessingPoint(String directiveId, UplTimePoint timePoint, UplMetricsRecorder.UplType uplType) {
        mDirectiveId = directiveId;
        mTimePoint = timePoint;
        mUplType = uplType;
    }

    String getDirectiveId() {
        return mDirectiveId;
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("directiveId", mDirectiveId);
        bundle.putString("uplType", mUplType.name());
        bundle.putLong("upTimeMS", mTimePoint.getUpTimeMS());
        bundle.putLong("unixTimeMS", mTimePoint.getUnixTimeMS());
        return bundle;
    }
}
