/*
 * Handles a channel-change directive by finding the TIF id for the requested channel number and
 * asking the Live TV tune service to switch to it. doHandle first resolves the channels URI of the
 * TV input named by getTargetName. changeChannel then reads channel.number from the payload and
 * looks it up through ChannelManager. Each failure answers the directive with an error and records
 * a metric and a Ceviche error event. On success the Alexa response is sent before the tune intent
 * is started, and the handler keeps no state between directives apart from its injected
 * collaborators.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaErrorResponseEventWrapper;
import com.amazon.tv.devicecontrol.csmintegration.model.event.response.AlexaResponseWrapper;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.DirectiveResponseHandler;
import com.amazon.tv.devicecontrol.ftvehandler.InputUriProvider;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.google.gson.JsonObject;

public class FtveChannelChangeDirectiveHandler extends DirectiveHandler {

    private static final String TAG = "FtveChannelChangeDirectiveHandler";

    /**
     * Provider value written into the tune URI; it marks the providerId parameter as holding a TIF
     * id.
     */
    private static final String PROVIDER_TIF = "local.tifid";

    private static final String LIVE_TV_PACKAGE = "com.amazon.tv.livetv";
    private static final String LIVE_TV_COMPONENT_TUNE_SERVICE = LIVE_TV_PACKAGE + ".TuneService";

    private static final String NUMBER = "number";
    private static final String CHANNEL = "channel";

    private static final String SCHEME = "livetv";
    private static final String AUTHORITY = "tuneByProvider";
    private static final String PROVIDER = "provider";
    private static final String PROVIDER_ID = "providerId";

    private static final String ERROR_RESPONSE_MESSAGE = "Not a valid channel number";
    private static final String ERROR_RESPONSE_TYPE = "INVALID_DIRECTIVE";

    private final Context context;
    private final InputUriProvider inputUriProvider;
    private final ChannelManager channelManager;
    private final CevicheEventTracker cevicheEventTracker;


    public FtveChannelChangeDirectiveHandler(SimClientManager simClientManager, IMetricsReporter metricsReporter, Context context
            , InputUriProvider inputUriProvider, ChannelManager channelManager
            , CevicheEventTracker cevicheEventTracker) {
        super(simClientManager, metricsReporter);

        this.context = context;
        this.inputUriProvider = inputUriProvider;
        this.channelManager = channelManager;
        this.cevicheEventTracker = cevicheEventTracker;
    }

    @Override
    protected void doHandle(DirectiveHandlingRequest request) {

        Logger.i(TAG, "Handling change channel directive for FTVE");

        Directive directive = request.getDirective();
        DirectiveResponseHandler directiveResponseHandler = request.getDirectiveResponseHandler();

        Uri uriProvider = getTvInputUri(directive);

        // A missing input URI is reported as an internal error, with the generic ERROR metric sent
        // to Ceviche, and no channel lookup is tried.
        if (uriProvider == null) {
            reportInternalErrorEvent(directive, "Channels URI for input is null", directiveResponseHandler);
            cevicheEventTracker.track(buildCevicheErrorEvent(directive, Metrics.Directive.ERROR.getMetricName()));
        }
        else {
            changeChannel(directive, uriProvider, directiveResponseHandler);
        }
    }



    Uri getTvInputUri(Directive directive) {
        String targetName = getTargetName(directive);
        return inputUriProvider.getTvInputUri(targetName);
    }

    /**
     * Defaults to this app's own package name as the key for the input. The method is protected,
     * so a subclass can pick a different target from the directive.
     */
    protected String getTargetName(Directive directive) {
        return context.getPackageName();
    }


    private void changeChannel(Directive directive, Uri uriProvider, DirectiveResponseHandler handler) {

        final String channelNumber = getChannelNumber(directive);

        // A missing number takes the same error path as a number that is not found, so both reply
        // INVALID_DIRECTIVE and record CHANGE_CHANNEL_NO_NUMBER_ERROR. channelNumber is passed as
        // null here and appears as "null" in the log.
        if (channelNumber == null) {
            Logger.wtf(TAG, "Channel Number not present in the directive payload");
            sendErrorEventAndReportMetrics(directive, channelNumber, handler);
            return;
        }

        final String tifId = channelManager.getTifIdForChannelNumber(uriProvider, channelNumber);

        if (tifId == null) {
            sendErrorEventAndReportMetrics(directive, channelNumber, handler);
        } else {
            // The success reply and metrics are sent before the service is started, so a failure
            // while starting the service cannot hold back the reply.
            sendSuccessEventAndReportMetrics(directive, channelNumber, tifId, handler);
            startService(createLiveTvIntent(tifId));
        }
    }

    Intent createLiveTvIntent(String tifId) {

        final Uri uri = new Uri.Builder()
                .scheme(SCHEME)
                .authority(AUTHORITY)
                .appendQueryParameter(PROVIDER, PROVIDER_TIF)
                .appendQueryParameter(PROVIDER_ID, tifId)
                .build();


        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setComponent(new ComponentName(LIVE_TV_PACKAGE,
                LIVE_TV_COMPONENT_TUNE_SERVICE));
        return intent;
    }

    /**
     * Returns null when the payload has no channel object, or when that object has no number
     * field.
     */
    private String getChannelNumber(Directive directive) {
        return getStringFromField(directive.getPayload().getAsJsonObject(CHANNEL), NUMBER);
    }

    private String getStringFromField(JsonObject object, String field) {
        if (object == null) {
            return null;
        }
        // A number sent as a JSON number is turned into its string form, so 7 becomes "7".
        return (object.get(field) != null) ? object.get(field).getAsString() : null;
    }

    private void sendErrorEventAndReportMetrics(Directive directive, String channelNumber, DirectiveResponseHandler handler) {
        Logger.e(TAG, String.format("Channel number: %s, not found in TIF", channelNumber));
        reportEventBack(new AlexaErrorResponseEventWrapper(ERROR_RESPONSE_TYPE, ERROR_RESPONSE_MESSAGE), directive, handler);
        reportMetrics(Metrics.Directive.CHANGE_CHANNEL_NO_NUMBER_ERROR);
        cevicheEventTracker.track(buildCevicheErrorEvent(directive, Metrics.Directive.CHANGE_CHANNEL_NO_NUMBER_ERROR.getMetricName()));
    }

    private void sendSuccessEventAndReportMetrics(Directive directive, String channelNumber, String tifId, DirectiveResponseHandler handler) {
        Logger.i(TAG, String.format("Found TIF ID: %s, for Channel number: %s", tifId, channelNumber));
        reportEventBack(new AlexaResponseWrapper(getResponseContext(directive, "ChangeChannel", getChannelNumber(directive))), directive, handler);
        reportMetrics(Metrics.Directive.CHANGE_CHANNEL);
        cevicheEventTracker.track(buildCevicheEvent(directive));
    }

    private void startService(Intent intent) {
        // From Android O onward, a service started while the app may be in the background has to
        // go through startForegroundService; earlier versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

}
