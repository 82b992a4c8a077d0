/*
 * Creates user-perceived-latency recorders. The no-op recorder only logs, and the real recorder is
 * built by UplMetricsRecorder from an intent decorated under a fixed program name with the
 * directive's event id, intent name, namespace and name.
 */
package com.amazon.tv.devicecontrol.metrics;

import amazon.speech.simclient.metrics.upl.UPLDecorator;
import amazon.speech.simclient.metrics.upl.client.UplMetricsRecorder;
import amazon.speech.simclient.metrics.upl.data.SpeechRequestData;

import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.DirectiveData;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.DirectiveMetadata;

/*
 * Builds new instances of the {@code UplMetricsRecorder} library.
 */
public class UplRecorderFactory {
  private final String uplProgramName;

  public UplRecorderFactory() {
    uplProgramName = "FireTv_Explicit_commands";
  }

  public UplMetricRecorder createNoOpRecorder() {
    return new NoOpsUplMetricRecorder();
  }

  /**
   * The caller's intent is changed in place and then given to createRecorder, so it keeps the
   * decoration afterward.
   */
  public UplMetricRecorder createAlexaDirectiveRecorder(
      Intent intent, DirectiveData data, Context context) {
      UplMetricsRecorder recorder =
        UplMetricsRecorder.createRecorder(decorateUpl(data, intent), context);
    return new UplMetricRecorderImpl(recorder);
  }

  /**
   * The event id comes from the metadata's sequence id and the intent name from the directive's
   * name, while namespace and name come from the metadata. The library's DirectiveData is fully
   * qualified because the imported DirectiveData is the directive wrapper, and data, its directive
   * and its metadata must be non-null.
   */
  private Intent decorateUpl(DirectiveData data, Intent intent) {
    Directive directive = data.getDirective();
    DirectiveMetadata metaData = data.getDirectiveMetadata();
    SpeechRequestData speechRequestData = new SpeechRequestData();
    speechRequestData.setEventId(metaData.getSequenceId());
    speechRequestData.setAlexaIntentName(directive.getName());

    amazon.speech.simclient.metrics.upl.data.DirectiveData directiveData =
        new amazon.speech.simclient.metrics.upl.data.DirectiveData();
    directiveData.setNamespace(metaData.getNamespace());
    directiveData.setName(metaData.getName());

    UPLDecorator.decorateUplToIntent(uplProgramName, speechRequestData, directiveData, intent);

    return intent;
  }
}
