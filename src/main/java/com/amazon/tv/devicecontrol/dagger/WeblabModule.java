/*
 * Configures the experiment client. The list of weblab definitions feeds the client attributes,
 * where each weblab is registered under its default treatment name. A runtime configuration points
 * the mobile weblab library at a private working directory and the production endpoint.
 * provideWeblabClient then chooses one of two paths. If any weblab exists, it returns a
 * DcsWeblabClient at once and builds and attaches the library client on the injected executor. If
 * none exists, it returns a client that always answers with each definition's default treatment.
 * Every provider method is static, so the factories call this class without an instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.os.Build;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Md5;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.util.function.Function;
import com.amazon.tv.devicecontrol.weblab.DcsWeblabClient;
import com.amazon.tv.devicecontrol.weblab.Weblab;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.weblab.WeblabDefinition;
import com.amazon.tv.devicecontrol.weblab.WeblabTreatment;
import com.amazon.weblab.mobile.IMobileWeblabClient;
import com.amazon.weblab.mobile.MobileWeblabClientFactory;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabOS;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * No method here reads instance state, so the private constructor leaves nothing for the graph to
 * build.
 */
@Module
public class WeblabModule {

    private static final String TAG = "WeblabModule";

    private static final String WEBLAB_WORKING_DIR = "weblab";
    /**
     * The platform SDK level as text, for example 25 becomes "25".
     */
    private static final String OS_VERSION = Integer.toString(Build.VERSION.SDK_INT);
    private static final String APP_VERSION = "1.0";
    private static final String ID = "Main";

    private WeblabModule() {
    }

    @Provides
    public static WeblabDefinition[] provideWeblabs() {
        // The definitions returned here feed both the client attributes and the choice between the
        // two client implementations in provideWeblabClient.
        return Weblab.values();
    }

    @Provides
    public static MobileWeblabRuntimeConfiguration provideMobileWeblabRuntimeConfiguration(Context context) {
        // Context.getDir creates the private "weblab" directory under the app's data if it is
        // missing. Its absolute path becomes the library's working directory.
        File weblabDirectory = context.getDir(WEBLAB_WORKING_DIR, Context.MODE_PRIVATE);
        MobileWeblabRuntimeConfiguration mobileWeblabRuntimeConfiguration = new
                MobileWeblabRuntimeConfiguration(weblabDirectory.getAbsolutePath());
        mobileWeblabRuntimeConfiguration.setEndpoint(MobileWeblabServiceEndpoint.PROD);
        // The library is set to fetch treatments when it initializes, instead of relying only on
        // what is already stored in the directory.
        mobileWeblabRuntimeConfiguration.setUpdateAtInitEnabled(true);
        return mobileWeblabRuntimeConfiguration;
    }

    @Provides
    public static MobileWeblabClientAttributes provideMobileWeblabClientAttributes(WeblabDefinition[] weblabs) {
        MobileWeblabClientAttributes mobileWeblabClientAttributes =
                new MobileWeblabClientAttributes(ID, "com.amazon.tv.devicecontrol", APP_VERSION,
                        MobileWeblabOS.ANDROID, OS_VERSION);
        // Each definition is logged and registered under its default treatment name. An empty
        // array gives attributes with no weblabs, but in that case provideWeblabClient never uses
        // them.
        for (WeblabDefinition weblabDefinition : weblabs) {
            Logger.i(TAG, "Adding Weblab " + weblabDefinition.getWeblabName());
            mobileWeblabClientAttributes.addWeblab(weblabDefinition.getWeblabName(), weblabDefinition
                    .getDefaultWeblabTreatment().getTreatmentName());
        }
        return mobileWeblabClientAttributes;
    }

    @Provides
    public static WeblabClient provideWeblabClient(AuthenticationProvider authenticationProvider,
                                                   UserLocationApi userLocationApi,
                                                   MobileWeblabClientAttributes mobileWeblabClientAttributes,
                                                   MobileWeblabRuntimeConfiguration mobileWeblabRuntimeConfiguration,
                                                   Context context,
                                                   ExecutorService executorService,
                                                   WeblabDefinition[] weblabs) {
        // Any non-empty array takes the asynchronous path. Zero definitions leads to the default
        // client below.
        if(weblabs.length > 0){
            DcsWeblabClient dcsWeblabClient = new DcsWeblabClient();
            // The library client is created off the calling thread, because creating it reads the
            // directed id, the user's location and the marketplace. dcsWeblabClient is initialized
            // only when this task has run.
            executorService.submit(() -> {
                IMobileWeblabClient mobileWeblabClient = createIMobileWeblabClient(authenticationProvider,
                        userLocationApi, mobileWeblabClientAttributes, mobileWeblabRuntimeConfiguration, context);
                dcsWeblabClient.initialize(mobileWeblabClient);
            });
            // After shutdown, the executor still runs the task already submitted but rejects any
            // new task. This executor instance therefore cannot be reused.
            executorService.shutdown();
            // The client is returned before the submitted task may have run, so callers may see it
            // before initialize() has been called on it.
            return dcsWeblabClient;
        } else {
            Logger.i(TAG, "There is no weblab defined in DCS. Using default implementation.");
            return getDefaultWeblabClient();
        }
    }

    /**
     * Needs no setup: all three methods answer from the definition alone, without any network or
     * library state.
     */
    private static WeblabClient getDefaultWeblabClient() {
        return new WeblabClient() {

            @Override
            public WeblabTreatment getTreatmentFor(WeblabDefinition weblabDefinition) {
                return weblabDefinition.getDefaultWeblabTreatment();
            }

            @Override
            public WeblabTreatment getTreatmentAndRecordTriggerFor(WeblabDefinition weblabDefinition) {
                return weblabDefinition.getDefaultWeblabTreatment();
            }

            @Override
            public void whenInitialized(Function<WeblabDefinition, WeblabTreatment> treatmentOfInterest,
                                        WeblabDefinition weblab, Consumer<WeblabTreatment> treatmentConsumer) {
                // Runs the consumer at once on the caller's thread, since there is no
                // initialization to wait for.
                treatmentConsumer.accept(treatmentOfInterest.apply(weblab));
            }
        };
    }

    private static IMobileWeblabClient createIMobileWeblabClient(AuthenticationProvider authenticationProvider,
                                                                 UserLocationApi userLocationApi,
                                                                 MobileWeblabClientAttributes mobileWeblabClientAttributes,
                                                                 MobileWeblabRuntimeConfiguration mobileWeblabRuntimeConfiguration,
                                                                 Context context) {
        // The directed id is read twice, once hashed into the session id and once passed as is.
        // The marketplace comes from the user location, or from its default when none is known.
        return MobileWeblabClientFactory.createMobileWeblabClient(mobileWeblabClientAttributes,
                mobileWeblabRuntimeConfiguration, generateSessionId(authenticationProvider.getDirectedId()),
                userLocationApi.getUserLocationOrDefault().getPreferredMarketplace(),
                authenticationProvider.getDirectedId(), context);
    }

    private static String generateSessionId(String directedId) {
        // A null directed id is replaced by an empty string before hashing, so Md5.md5 never
        // receives null.
        String md5 = Md5.md5(Optional.ofNullable(directedId).orElse(""));
        // The first 17 characters of the digest string are kept. A shorter digest string would
        // throw StringIndexOutOfBoundsException here.
        StringBuilder hexStringBuilder = new StringBuilder(md5.substring(0, 17));
        // Characters c0 to c16 become c0c1c2-c3…c16. The next insert lands after c9, giving three
        // groups of 3, 7 and 7 characters and 19 characters in all, such as "abc-defghij-klmnopq".
        hexStringBuilder.insert(3, "-");
        hexStringBuilder.insert(11, "-");
        return hexStringBuilder.toString();
    }
}
