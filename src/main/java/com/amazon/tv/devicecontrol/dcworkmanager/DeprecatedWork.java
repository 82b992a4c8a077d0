/*
 * Placeholder worker whose run only logs; the caller picks the metric it reports, so each retired
 * work type finishes and is counted under its own name.
 */
package com.amazon.tv.devicecontrol.dcworkmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.Metric;

public class DeprecatedWork extends BaseDcWorker {

  private static final String TAG = "DeprecatedWork";
  /**
   * Set by DcWorkerFactory for each retired worker name and returned unchanged as the
   * executed-work metric.
   */
  private final Metric metric;

  public DeprecatedWork(@NonNull Context context,
                        @NonNull WorkerParameters workerParams,
                        IMetricsReporter metricsReporter, Metric metric) {
    super(context, workerParams, metricsReporter);
    this.metric = metric;
  }

  @Override
  protected void executeWork() {
    Logger.i(TAG,"executeWork: do nothing");
  }

  @Override
  protected Metric getWorkExecutedMetric() {
    return metric;
  }

  @Override
  protected boolean shouldExecuteWork() {
    return true;
  }
}
