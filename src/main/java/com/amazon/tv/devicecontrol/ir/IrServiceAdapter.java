/*
 * Bridges the device-control contract to a remote IR service, with an in-memory mock as an
 * alternative source. Most contract methods first call usingRealData(), which needs the
 * authentication provider to want a token and the mock manager to be off, and otherwise hand the
 * call to the mock. Real calls go through a lazily created Retrofit service, either blocking with
 * execute() or asynchronous with enqueue() and the caller's callback. Private mappers convert app
 * DTOs into service models for requests and service models back into DTOs. The user-data methods
 * store, get and delete have no mock branch and always call the real service.
 */
package com.amazon.tv.devicecontrol.ir;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.p11.spy.ir.Cec;
import com.amazon.p11.spy.ir.DeviceInfoRequest;
import com.amazon.p11.spy.ir.DeviceInfoResponse;
import com.amazon.p11.spy.ir.PhysicalAddress;
import com.amazon.p11.spy.ir.ScannedDevice;
import com.amazon.p11.spy.ir.SubDeviceType;
import com.amazon.p11.spy.ir.UserDeviceType;
import com.amazon.p11.spy.ir.UserDeviceTypesList;
import com.amazon.p11.spy.ir.ZtsConfiguration;
import com.amazon.p11.spy.ir.proxy.BooleanResponse;
import com.amazon.p11.spy.ir.proxy.Brand;
import com.amazon.p11.spy.ir.proxy.BrandsList;
import com.amazon.p11.spy.ir.proxy.CableMSOList;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationByIdResponse;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationResponse;
import com.amazon.p11.spy.ir.proxy.GetChannelsPayload;
import com.amazon.p11.spy.ir.proxy.GetChannelsResponse;
import com.amazon.p11.spy.ir.proxy.IrDeviceProfileList;
import com.amazon.p11.spy.ir.proxy.SkillEnablementsResponse;
import com.amazon.p11.spy.ir.proxy.StoreUserDataRequest;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.util.IrCallbackFactory;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.mock.ir.IrStorageMockData;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.util.Booleans;
import com.amazon.tv.devicecontrol.util.DtoMapper;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MockManager;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Service Adapter for Ir Service.
 */
@SuppressWarnings({ "FinalClass", "UnnecessaryStaticMethods", "PMD.AvoidDuplicateLiterals", "PMD.TooManyMethods" })
@RequiredArgsConstructor
public class IrServiceAdapter implements IrServiceContract {

    // Log tag shared by every Logger call in this adapter.
    private static final String TAG = "IrServiceAdapter";
    /**
     * Maps the supported provider names to their Alexa skills.
     */
    private static final Map<String, Dtos.AlexaSkill> SKILLS_BY_PROVIDER =
        Collections.singletonMap("Dish Network, LLC", Dtos.AlexaSkill.DISH);

    // Built once per adapter and used by every contract method except store, get and delete
    // whenever usingRealData() is false.
    @SuppressWarnings({"FieldCanBeLocal", "checkstyle:VisibilityModifier"})
    private final IrServiceContract mock = new IrStorageMockData();
    // Dagger's Lazy defers building the Retrofit service until the first real call, so runs that
    // only use the mock never create it; later get() calls return the same instance.
    private final Lazy<IrService> realService;
    private final AuthenticationProvider authenticationProvider;
    private final LocaleProvider localeProvider;
    private final IMetricsReporter metricsReporter;

    // Checked again on every call, so switching the mock manager or the token state at runtime
    // changes the data source for the next call. Both conditions must hold for the real service to
    // be used.
    private boolean usingRealData() {
        return authenticationProvider.shouldFetchToken() && !MockManager.isUsingMock();
    }

    private IrService getRealService() {
        return realService.get();
    }

    @Override
    public List<Definitions.DeviceType> getSupportedTypes() {
        // Mock branch: the real service is never touched, so the Lazy is not resolved.
        if (!usingRealData()) {
            return mock.getSupportedTypes();
        }
        try {
            // Blocking call on the current thread. A non-success HTTP status and an IOException
            // both end in the empty list below; runtime exceptions are not caught and reach the
            // caller.
            final Response<UserDeviceTypesList> response = getRealService().getUserDeviceTypes().execute();
            if (response != null && response.isSuccessful()) {
                return transformDeviceTypes(response.body());
            }
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    @Override
    public void getSupportedTypes(@NonNull final DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> callback) {
        if (!usingRealData()) {
            mock.getSupportedTypes(callback);
        } else {
            // Asynchronous variant. A non-success status and a transport failure both call onFail,
            // so the callback cannot tell them apart, unlike getBrands, which uses onResponseError
            // for HTTP errors.
            getRealService().getUserDeviceTypes().enqueue(new Callback<UserDeviceTypesList>() {
                @Override public void onResponse(
                    @NonNull final Call<UserDeviceTypesList> call,
                    @NonNull final Response<UserDeviceTypesList> response) {
                    if (!response.isSuccessful()) {
                        callback.onFail();
                    } else {
                        final UserDeviceTypesList body = response.body();
                        callback.onSuccess(transformDeviceTypes(body));
                    }
                }

                @Override public void onFailure(
                    @NonNull final Call<UserDeviceTypesList> call,
                    @NonNull final Throwable t) {
                    callback.onFail();
                }
            });
        }
    }

    // Turns the service's type list into known device types. A null body or null type list gives
    // an empty list. Ids that map to UNKNOWN are dropped, and an id for which getValueById throws
    // IllegalArgumentException is logged and skipped, so one bad entry does not fail the whole
    // list. Example: ids for a known type, an UNKNOWN type and a rejected id give a one-element
    // list.
    private static List<Definitions.DeviceType> transformDeviceTypes(final UserDeviceTypesList body) {
        if (body == null || body.getTypes() == null) {
            return new ArrayList<>();
        }
        // The input size is used as capacity because the output can only be the same size or
        // smaller.
        List<Definitions.DeviceType> types = new ArrayList<>(body.getTypes().size());
        for (final UserDeviceType udt : body.getTypes()) {
            try {
                final Definitions.DeviceType type = Definitions.DeviceType.getValueById(udt.getId());
                if (type != Definitions.DeviceType.UNKNOWN) {
                    types.add(type);
                }
            } catch (IllegalArgumentException exception) {
                Logger.w(TAG, exception.getMessage(), exception);
            }
        }
        return types;
    }

    @Override
    public List<Dtos.DeviceBrandDto> getBrands(final Definitions.DeviceType deviceType) {
        if (!usingRealData()) {
            return mock.getBrands(deviceType);
        } else {
            try {
                // The locale is sent as Locale.toString(), for example "en_US", so the service can
                // return brand data for the current locale.
                final String locale = localeProvider.getCurrentLocale().toString();
                final Response<BrandsList> response =
                    getRealService().getBrandsForUserDeviceType(deviceType.getId(), locale).execute();
                if (response != null && response.isSuccessful()) {
                    return transformBrands(response.body());
                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void getBrands(final Definitions.DeviceType deviceType,
                          final DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> callback) {
        if (!usingRealData()) {
            mock.getBrands(deviceType, callback);
        } else {
            // The locale is read when the request is built, not when the response arrives.
            final String locale = localeProvider.getCurrentLocale().toString();
            getRealService().getBrandsForUserDeviceType(deviceType.getId(), locale).enqueue(new Callback<BrandsList>() {
                @Override
                public void onResponse(
                    @NonNull final Call<BrandsList> call, @NonNull final Response<BrandsList> response) {
                    // An HTTP error is reported through onResponseError, while a transport failure
                    // goes to onFail below, so callers can treat the two differently.
                    if (!response.isSuccessful()) {
                        callback.onResponseError();
                    } else {
                        callback.onSuccess(transformBrands(response.body()));
                    }
                }

                @Override public void onFailure(@NonNull final Call<BrandsList> call,
                                                @NonNull final Throwable t) {
                    callback.onFail();
                }
            });
        }
    }

    // Maps each service Brand to a DeviceBrandDto with DtoMapper.map. When the body is null, a
    // null source list is handed to ListUtils.toListNotNull.
    private static ArrayList<Dtos.DeviceBrandDto> transformBrands(@Nullable final BrandsList body) {
        final List<Brand> brands = body == null ? null : body.getBrands();
        return ListUtils.toListNotNull(brands, new ListUtils.Select<Brand, Dtos.DeviceBrandDto>() {
            @Override public Dtos.DeviceBrandDto select(@NonNull final Brand brand) {
                return DtoMapper.map(brand);
            }
        });
    }

    // Failures are caught and an empty profile list is returned
    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(final long brandId, final Definitions.DeviceType deviceType) {
        // The mock returns its own profile list; the real branch below turns every failure into
        // DtoMapper.emptyIrProfile().
        if (!usingRealData()) {
            return mock.getIrDeviceProfiles(brandId, deviceType);
        } else {
            try {
                // The service takes the device type id first and the brand id second, the reverse
                // of this method's parameter order.
                final long id = deviceType.getId();
                final Response<IrDeviceProfileList> response =
                    getRealService().getIrDeviceProfilesForUserDeviceTypeAndBrand(id, brandId).execute();
                if (response != null && response.isSuccessful()) {
                    return DtoMapper.map(response.body());
                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return DtoMapper.emptyIrProfile();
        }
    }

    @Override
    public void getIrDeviceProfiles(final long brandId, final Definitions.DeviceType deviceType,
                                    final IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> serviceCallback) {
        if (!usingRealData()) {
            mock.getIrDeviceProfiles(brandId, deviceType, serviceCallback);
        } else {
            // Success and failure handling for the asynchronous profile call lives in
            // IrCallbackFactory.profilesCallbackFrom, shared with the code-set overload.
            getRealService().getIrDeviceProfilesForUserDeviceTypeAndBrand(deviceType.getId(), brandId).enqueue(IrCallbackFactory.profilesCallbackFrom(serviceCallback));
        }
    }
    // Failures are caught and an empty profile list is returned
    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(final Collection<Long> codeSets) {
        if (!usingRealData()) {
            return mock.getIrDeviceProfiles(codeSets);
        }
        try {
            // The code-set ids are passed to the service unchanged; only a 2xx response with its
            // body is mapped.
            final Response<IrDeviceProfileList> response =
                getRealService().getIrDeviceProfilesForCodeSetIds(codeSets).execute();
            if (response != null && response.isSuccessful()) {
                return DtoMapper.map(response.body());
            }
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
        return DtoMapper.emptyIrProfile();
    }

    @Override
    public void getIrDeviceProfiles(final Collection<Long> codeSets,
                                    final IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> serviceCallback) {
        // Same branching as the other methods, written with the real-data case first.
        if (usingRealData()) {
            getRealService().getIrDeviceProfilesForCodeSetIds(codeSets).enqueue(IrCallbackFactory.profilesCallbackFrom(serviceCallback));
        } else {
            mock.getIrDeviceProfiles(codeSets, serviceCallback);
        }
    }

    @Override
    public List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(
        final Dtos.DeviceConfigurationRequest request) {
        if (!usingRealData()) {
            return mock.getDeviceConfigurationsForOobe(request);
        } else {
            try {
                // A null cloud id selects the general configuration query; a non-null one selects
                // the by-id endpoint. Both send the same request built by
                // createRequestForDeviceConfiguration.
                if (request.getCloudId() == null) {
                    // The HTTP status is not checked here: Retrofit's body() is null for a non-2xx
                    // response, and that null goes to DtoMapper.map.
                    final DeviceConfigurationResponse body =
                        getRealService().getDeviceConfigurations(createRequestForDeviceConfiguration(request))
                        .execute().body();
                    return DtoMapper.map(body);
                } else {
                    final DeviceConfigurationByIdResponse body =
                        getRealService()
                            .getDeviceConfigurationById(request.getCloudId(), createRequestForDeviceConfiguration(request))
                            .execute().body();
                    return DtoMapper.map(body);

                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
                // An I/O failure returns null rather than an empty list, so callers of this
                // overload must handle null.
                return null;
            }
        }
    }

    @Override
    public void getDeviceConfigurationsForOobe(
        final Dtos.DeviceConfigurationRequest request,
        final IrManager.ServiceIrCallback<List<ConfigurationContract.OobeDeviceConfiguration>> callback) {
        if (usingRealData()) {
            // Same cloud-id choice as the blocking overload; each endpoint gets its own callback
            // translator because the two response types differ.
            if (request.getCloudId() == null) {
                getRealService()
                        .getDeviceConfigurations(createRequestForDeviceConfiguration(request))
                        .enqueue(IrCallbackFactory.callbackForDeviceConfigurations(callback));
            } else {
                getRealService()
                        .getDeviceConfigurationById(request.getCloudId(), createRequestForDeviceConfiguration(request))
                        .enqueue(IrCallbackFactory.callbackForDeviceConfigurationById(callback));
            }
        } else {
            mock.getDeviceConfigurationsForOobe(request, callback);
        }
    }

    @Override
    public ConfigurationContract.DeviceConfiguration getDeviceConfigurationById(final Long cloudId,
                                                          final Dtos.DeviceConfigurationRequest request) {
        // Blocking lookup of one configuration by cloud id.
        if (!usingRealData()) {
            return mock.getDeviceConfigurationById(cloudId, request);
        }
        try {
            final com.amazon.p11.spy.ir.proxy.DeviceConfigurationRequest serviceRequest =
                createRequestForDeviceConfiguration(request);
            // Only the configuration inside the response is mapped. A missing body logs a warning
            // and falls through to null, and an IOException also ends in null.
            final DeviceConfigurationByIdResponse response =
                getRealService().getDeviceConfigurationById(cloudId, serviceRequest).execute().body();
            if (response != null) {
                return DtoMapper.map(response.getConfiguration());
            }
            Logger.w(TAG, "Response does not contain body. Returning null!");
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    @Override
    public void getDeviceConfigurationById(final Long cloudId,
                                           final Dtos.DeviceConfigurationRequest request,
                                           final IrManager.ServiceIrCallback<ConfigurationContract.DeviceConfiguration> callback) {
        // The request body is built from the DTO even though the cloud id is passed separately in
        // the call.
        if (usingRealData()) {
            getRealService()
                    .getDeviceConfigurationById(cloudId, createRequestForDeviceConfiguration(request))
                    .enqueue(IrCallbackFactory.callbackForDeviceConfiguration(callback));
        } else {
            mock.getDeviceConfigurationById(cloudId, request, callback);
        }
    }

    @Override
    public List<Dtos.CableMso> getCableMsosForZip(final String zip) {
        // The body is mapped without a status check; only an IOException leads to the null return
        // below.
        if (usingRealData()) {
            try {
                final CableMSOList body = getRealService().getCableMsosForZip(zip).execute().body();
                return DtoMapper.map(body);
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return null;
        } else {
            return mock.getCableMsosForZip(zip);
        }
    }

    @Override
    public void getCableMsosForZip(
        final String zip, final IrManager.ServiceIrCallback<List<Dtos.CableMso>> callback) {
        if (usingRealData()) {
            // The IrCallbackFactory translator decides how HTTP errors reach the callback.
            getRealService().getCableMsosForZip(zip).enqueue(IrCallbackFactory.callbackForCableMsosForZip(callback));
        } else {
            mock.getCableMsosForZip(zip, callback);
        }
    }

    @Override
    @SuppressWarnings({"PMD.AssignmentInOperand", "PMD.UselessParentheses", "PMD.DefaultPackage"})
    public List<Dtos.Channel> getChannels(final String lineUpId, final String type) {
        // The lineup id and type are wrapped in a payload object and sent to the service.
        if (usingRealData()) {
            try {
                final GetChannelsPayload payload = buildChannelsPayload(lineUpId, type);
                final Response<GetChannelsResponse> body = getRealService().getChannels(payload).execute();
                // On a non-2xx status the error body and code are logged and null is returned; an
                // IOException also returns null.
                if (body.isSuccessful()) {
                    return DtoMapper.mapToChannels(body.body());
                } else {
                    Logger.e(TAG, "Execute failed errorCode" + body.errorBody() + ", code" + body.code());
                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return null;
        } else {
            return mock.getChannels(lineUpId, type);
        }
    }

    @Override
    public Dtos.DeviceInfo getDeviceInfo(final Dtos.CecData data) {
        // Asks the service to identify a device from the CEC data in the request.
        if (!usingRealData()) {
            return mock.getDeviceInfo(data);
        } else {
            final Optional<ZtsConfiguration> ztsOptional = getZtsConfigurationFor(data);
            // No configuration, because of an I/O error or an empty chain, gives null rather than
            // a partly filled DeviceInfo.
            if (!ztsOptional.isPresent()) {
                return null;
            }
            // The DTO's type field gets the device type's name and its name field gets the
            // sub-device type's name. Brand and model come straight from the configuration. Each
            // field is read through its own map chain ending in orElse(null).
            return Dtos.DeviceInfo.builder()
                    .type(ztsOptional
                            .map(ZtsConfiguration::getDeviceType)
                            .map(UserDeviceType::getName).orElse(null))
                    .name(ztsOptional
                            .map(ZtsConfiguration::getDeviceType)
                            .map(UserDeviceType::getSubDeviceType)
                            .map(SubDeviceType::getName).orElse(null))
                    .brand(ztsOptional
                            .map(ZtsConfiguration::getBrand)
                            .map(com.amazon.p11.spy.ir.Brand::getName).orElse(null))
                    .model(ztsOptional.map(ZtsConfiguration::getModel).orElse(null))
                    .build();
        }
    }

    // Runs the device-info call and records metrics around it. The finally block records the call
    // count and duration on every path, and an IOException also records an error counter. Example:
    // begin 1000 ms and end 1250 ms record a duration of 250 ms.
    private Optional<ZtsConfiguration> getZtsConfigurationFor(final Dtos.CecData data) {
        final DeviceInfoRequest request = createDeviceInfoRequestFrom(data);
        final long begin = System.currentTimeMillis();
        try {
            // mapWithException lets the IOException from Call.execute leave the chain and reach
            // the catch block; the chain then unwraps response, body and configuration in that
            // order.
            return Optional.ofNullable(getRealService().getDeviceInfo(request))
                    .mapWithException(Call::execute)
                    .map(Response::body)
                    .map(DeviceInfoResponse::getConfiguration);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
            metricsReporter.recordCounterMetric(Metrics.IrService.error("getDeviceInfo"));
        }  finally {
            metricsReporter.recordCounterMetric(Metrics.IrService.count("getDeviceInfo"));
            metricsReporter.recordDurationMetric(
                    Metrics.IrService.durationOf("getDeviceInfo", System.currentTimeMillis() - begin));
        }
        // Reached only after an IOException, because the try block returns on every other path.
        return Optional.empty();
    }

    // Nests the CEC fields inside a Cec, then a ScannedDevice, then a DeviceInfoRequest. The CEC
    // version is sent as text through String.valueOf, so a version of 5 becomes "5".
    private DeviceInfoRequest createDeviceInfoRequestFrom(final Dtos.CecData data) {
        return DeviceInfoRequest.builder()
                .withScannedDevice(ScannedDevice.builder()
                        .withCec(Cec.builder()
                                .withId(data.getVendorId())
                                .withVersion(String.valueOf(data.getCecVersion()))
                                .withOsd(data.getOsd())
                                .withLogicalAddress(data.getLogicalAddress())
                                .withPhysicalAddress(createPhysicalAddressFrom(data))
                                .build())
                        .build())
                .build();
    }

    // Copies the four address segments when the DTO has a physical address; otherwise null is
    // passed to withPhysicalAddress.
    private static PhysicalAddress createPhysicalAddressFrom(final Dtos.CecData data) {
        return Optional.ofNullable(data.getPhysicalAddress())
                .map(phsAddr -> PhysicalAddress.builder()
                        .withSegmentA(phsAddr.getSegmentA())
                        .withSegmentB(phsAddr.getSegmentB())
                        .withSegmentC(phsAddr.getSegmentC())
                        .withSegmentD(phsAddr.getSegmentD())
                        .build())
                .orElse(null);
    }

    @NonNull
    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements() {
        // Both branches return an enablement DTO; the real branch falls back to an empty one on
        // failure, which keeps the @NonNull promise.
        return usingRealData() ? getEnablementsFromServer() : mock.getSkillEnablements();
    }

    @Override
    public void getSkillEnablements(
        final DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> serviceIrCallback) {
        if (usingRealData()) {
            // onResponse does not check the status; a non-2xx response has a null body, which
            // toEnablementsFrom turns into an empty DTO that is reported through onSuccess.
            getRealService().getSkillEnablements().enqueue(new Callback<SkillEnablementsResponse>() {
                @Override
                public void onResponse(
                    final Call<SkillEnablementsResponse> call,
                    @NonNull final Response<SkillEnablementsResponse> response) {
                    serviceIrCallback.onSuccess(toEnablementsFrom(response.body()));
                }

                @Override
                public void onFailure(final Call<SkillEnablementsResponse> call,
                                      @NonNull final Throwable t) {
                    // Only transport failures reach onFail for this call.
                    Logger.e(TAG, "Could not get enablements", t);
                    serviceIrCallback.onFail();
                }
            });
        } else {
            mock.getSkillEnablements(serviceIrCallback);
        }
    }

    @Override
    public void getTextToSpeechBundle(final String lineUpId, final String type,
            final IrManager.ServiceIrCallback<Dtos.TextToSpeechBundle> serviceIrCallback) {
        if (usingRealData()) {
            // How the text-to-speech response and its errors reach the callback is handled by
            // IrCallbackFactory.callbackForGetTextToSpeechBundle.
            getRealService().getTextToSpeechBundle(lineUpId, type).enqueue(IrCallbackFactory.callbackForGetTextToSpeechBundle(serviceIrCallback));
        }
        else {
            mock.getTextToSpeechBundle(lineUpId, type, serviceIrCallback);
        }
    }

    @Override
    public Dtos.TextToSpeechBundle getTextToSpeechBundle(final String lineUpId, final String type) {
        if (usingRealData()) {
            try {
                // The status is not checked directly; a null body, which Retrofit gives for
                // non-2xx responses, falls through to null, as does an IOException.
                final Response<com.amazon.p11.spy.ir.TextToSpeechBundle> response =
                    getRealService().getTextToSpeechBundle(lineUpId, type).execute();
                if (response.body() != null) {
                    return DtoMapper.map(response.body());
                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
            }
            return null;
        } else {
            return mock.getTextToSpeechBundle(lineUpId, type);
        }
    }

    @NonNull
    private Dtos.AlexaSkillEnablement getEnablementsFromServer() {
        try {
            return toEnablementsFrom(getRealService().getSkillEnablements().execute().body());
        } catch (IOException e) {
            Logger.e(TAG, "Could not get enablements", e);
        }
        return new Dtos.AlexaSkillEnablement();
    }

    // Builds the enablement DTO from the raw provider map. A null response gives an empty DTO.
    // Provider keys are looked up in SKILLS_BY_PROVIDER; keys without a skill are left out of the
    // skill map but kept in the provider map. Example: the one supported provider set to true plus
    // another provider set to false gives a skill map with one true entry and a provider map with
    // both.
    private static Dtos.AlexaSkillEnablement toEnablementsFrom(
        final SkillEnablementsResponse response) {
        if (response == null) {
            return new Dtos.AlexaSkillEnablement();
        }
        Map<Dtos.AlexaSkill, Boolean> mapped = new HashMap<>();
        final Map<String, Boolean> enablements = response.getEnablements();

        for (Map.Entry<String, Boolean> enablement : enablements.entrySet()) {
            Dtos.AlexaSkill skill = SKILLS_BY_PROVIDER.get(enablement.getKey());
            if (skill != null) {
                mapped.put(skill, enablement.getValue());
            }
        }

        // Both views are stored: the skill map with only known skills, and the unfiltered provider
        // map.
        Dtos.AlexaSkillEnablement enablementDto = new Dtos.AlexaSkillEnablement();
        enablementDto.setEnablements(mapped);
        enablementDto.setEnablementsByProvider(response.getEnablements());
        return enablementDto;
    }

    // Copies the DTO fields into the service request. Brand, device type, physical address and CEC
    // go through the overloaded map helpers below, while EDID, MSO and the two flags are copied as
    // they are.
    private com.amazon.p11.spy.ir.proxy.DeviceConfigurationRequest createRequestForDeviceConfiguration(
        final Dtos.DeviceConfigurationRequest request) {
        com.amazon.p11.spy.ir.proxy.DeviceConfigurationRequest serviceRequest =
            new com.amazon.p11.spy.ir.proxy.DeviceConfigurationRequest();
        serviceRequest.setBrand(map(request.getBrand()));
        serviceRequest.setDeviceType(map(request.getDeviceType()));
        serviceRequest.setEdid(request.getEdid());
        serviceRequest.setMso(request.getMso());
        serviceRequest.setPhysicalAddress(map(request.getPhysicalAddress()));
        serviceRequest.setCec(map(request.getCec()));
        serviceRequest.setUsingDistinctCodeSets(request.getUsingDistinctCodeSets());
        // The on-screen display name travels on the request itself, not inside the mapped Cec, and
        // is null when the DTO has no CEC data.
        boolean hasOsd = request.getCec() != null;
        serviceRequest.setOnScreenDisplay(hasOsd? request.getCec().getOsd() :  null);
        serviceRequest.setUsingMostPopularProfiles(request.getUsingMostPopularProfiles());
        // The current locale is read on every build, so each request carries the locale in effect
        // at that moment.
        serviceRequest.setLocale(localeProvider.getCurrentLocale().toString());
        return serviceRequest;
    }

    // Copies only the CEC id and enabled flag; null input gives null.
    private static Cec map(
        final com.amazon.tv.devicecontrol.commons.Dtos.Cec cec) {
        if (cec == null) {
            return null;
        }
        final com.amazon.p11.spy.ir.Cec model = new Cec();
        model.setId(cec.getId());
        model.setEnabled(cec.getIsEnabled());
        return model;
    }

    // The service type gets the enum's id and its device label as the name; null input gives null.
    private static UserDeviceType map(final Definitions.DeviceType request) {
        if (request == null) {
            return null;
        }
        final UserDeviceType type = new UserDeviceType();
        type.setId(request.getId());
        type.setName(request.getDeviceLabel());
        return type;
    }

    // Copies the four segments one to one; null input gives null.
    private static PhysicalAddress map(final DiscoveryContract.PhysicalAddress other) {
        if (other == null) {
            return null;
        }
        final PhysicalAddress address = new PhysicalAddress();
        address.setSegmentA(other.getSegmentA());
        address.setSegmentB(other.getSegmentB());
        address.setSegmentC(other.getSegmentC());
        address.setSegmentD(other.getSegmentD());
        return address;
    }

    // The service id prefers the cloud id and falls back to the local integer id widened to long.
    // Example: cloud id null and id 42 give 42L; both null give a null id.
    private static Brand map(final Dtos.DeviceBrandDto brand) {
        if (brand == null) {
            return null;
        }
        final Brand b = new Brand();
        b.setId(brand.getCloudId() != null ? brand.getCloudId() : getLongId(brand));
        b.setName(brand.getName());
        return b;
    }

    private static Long getLongId(final Dtos.DeviceBrandDto brand) {
        return brand.getId() != null ? brand.getId().longValue() : null;
    }

    @Override
    public boolean store(StoreUserDataRequest request) {
        try {
            retrofit2.Response<com.amazon.p11.spy.ir.proxy.StoreResponse> response = getRealService().store(request).execute();
            BooleanResponse body = response.body();
            return response.isSuccessful() && body != null && Booleans.safeGet(body.isData());
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void store(StoreUserDataRequest request, DeviceControlApi.NetworkCallback<Boolean> callback) {
        // A 2xx response with a null body reports success with false; a non-2xx status and a
        // transport failure both call onFail.
        getRealService().store(request).enqueue(new Callback<com.amazon.p11.spy.ir.proxy.StoreResponse>() {
            @Override
            public void onResponse(
                final Call<com.amazon.p11.spy.ir.proxy.StoreResponse> call,
                @NonNull final retrofit2.Response<com.amazon.p11.spy.ir.proxy.StoreResponse> response) {
                if (response.isSuccessful()) {
                    final BooleanResponse body = response.body();
                    callback.onSuccess(body != null && Booleans.safeGet(body.isData()));
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(
                final Call<com.amazon.p11.spy.ir.proxy.StoreResponse> call,
                @NonNull final Throwable t) {
                callback.onFail();
            }
        });
    }

    @Override
    public DeviceControlUserData get() {
        try {
            retrofit2.Response<DeviceControlUserData> response = getRealService().get().execute();
            return response.body();
        } catch (IOException e) {
            Logger.e(TAG, "Error calling user data", e);
        }
        return null;
    }

    @Override
    public void get(DeviceControlApi.NetworkCallback<DeviceControlUserData> callback) {
        // Only a 2xx response reaches onSuccess, and its body may still be null.
        getRealService().get().enqueue(new Callback<DeviceControlUserData>() {
            @Override
            public void onResponse(
                final Call<DeviceControlUserData> call,
                @NonNull final retrofit2.Response<DeviceControlUserData> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(final Call<DeviceControlUserData> call,
                                  @NonNull final Throwable t) {
                callback.onFail();
            }
        });
    }

    @Override
    public void delete() {
        try {
            getRealService().delete().execute();
        } catch (Exception e) {
            Logger.e(TAG, "Error calling user data", e);
            throw new RuntimeException("Error calling user data", e);
        }
    }

    @Override
    public void delete(final DeviceControlApi.Callback callback) {
        // A non-2xx response reports a fixed message, while a transport failure passes on the
        // Throwable's message.
        getRealService().delete().enqueue(new retrofit2.Callback<BooleanResponse>() {
            @Override
            public void onResponse(@NonNull final Call<BooleanResponse> call,
                                   @NonNull final retrofit2.Response<BooleanResponse> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Delete finished successfully");
                    callback.onSuccess();
                } else {
                    Logger.e(TAG, "Delete was unsuccessful");
                    callback.onError("Error calling user data");
                }
            }

            @Override
            public void onFailure(@NonNull final Call<BooleanResponse> call, @NonNull final Throwable t) {
                Logger.e(TAG, "Delete failed", t);
                callback.onError(t.getMessage());
            }
        });
    }

    // Wraps the lineup id and type in the payload object that getChannels sends.
    private GetChannelsPayload buildChannelsPayload(final String lineUpId, final String type) {
        return GetChannelsPayload.builder()
                .withLineupId(lineUpId)
                .withLineupType(type)
                .build();
    }

}
