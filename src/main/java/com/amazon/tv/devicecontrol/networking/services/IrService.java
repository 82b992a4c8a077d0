/*
 * Retrofit interface for the IR service: user data, brands, device types, IR profiles, device
 * info, channels, cable providers by zip, device configurations, skill enablements and
 * text-to-speech bundles. Each method returns an unexecuted Call whose body is converted by the
 * converter set on the Retrofit instance, and each path is resolved against that instance's base
 * URL.
 */
package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.p11.spy.ir.DeviceInfoRequest;
import com.amazon.p11.spy.ir.DeviceInfoResponse;
import com.amazon.p11.spy.ir.TextToSpeechBundle;
import com.amazon.p11.spy.ir.UserDeviceTypesList;
import com.amazon.p11.spy.ir.proxy.BooleanResponse;
import com.amazon.p11.spy.ir.proxy.BrandsList;
import com.amazon.p11.spy.ir.proxy.CableMSOList;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationByIdResponse;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationRequest;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationResponse;
import com.amazon.p11.spy.ir.proxy.GetChannelsPayload;
import com.amazon.p11.spy.ir.proxy.GetChannelsResponse;
import com.amazon.p11.spy.ir.proxy.IrDeviceProfileList;
import com.amazon.p11.spy.ir.proxy.SkillEnablementsResponse;
import com.amazon.p11.spy.ir.proxy.StoreResponse;
import com.amazon.p11.spy.ir.proxy.StoreUserDataRequest;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Represents the web service calls to the ir service.
 */
public interface IrService {
    /**
     * The same user-data path serves store, fetch and delete, which differ only in the HTTP
     * method.
     */
    @POST("user-data")
    Call<StoreResponse> store(@Body StoreUserDataRequest body);

    @GET("user-data")
    Call<DeviceControlUserData> get();

    @DELETE("user-data")
    Call<BooleanResponse> delete();

    @GET("brands/{deviceTypeId}")
    Call<BrandsList> getBrandsForUserDeviceType(@Path("deviceTypeId") long deviceTypeId);

    /**
     * Same endpoint as the overload above with a locale query added; Retrofit omits a query
     * parameter whose value is null, so a null locale produces the same request as the first form.
     */
    @GET("brands/{deviceTypeId}")
    Call<BrandsList> getBrandsForUserDeviceType(@Path("deviceTypeId") long deviceTypeId,
                                                @Query("locale") String locale);

    @GET("device-types")
    Call<UserDeviceTypesList> getUserDeviceTypes();

    @GET("profiles/{deviceTypeId}/{brandId}")
    Call<IrDeviceProfileList> getIrDeviceProfilesForUserDeviceTypeAndBrand(
            @Path("deviceTypeId") long deviceTypeId,
            @Path("brandId") long brandId);

    /**
     * Retrofit repeats the parameter once per element, so ids 5 and 7 become ids=5&ids=7, and an
     * empty collection sends no ids parameter at all.
     */
    @GET("profiles")
    Call<IrDeviceProfileList> getIrDeviceProfilesForCodeSetIds(@Query("ids") Collection<Long> codeSetIds);

    @POST("device-info")
    Call<DeviceInfoResponse> getDeviceInfo(@Body DeviceInfoRequest deviceInfoRequest);

    @POST("channels")
    Call<GetChannelsResponse> getChannels(@Body GetChannelsPayload payload);

    @GET("msos/{zip}")
    Call<CableMSOList> getCableMsosForZip(@Path("zip") String zip);

    /**
     * Uses POST so the DeviceConfigurationRequest travels in the body; the by-id variant below
     * sends the same payload type and puts the id in the path.
     */
    @POST("device-configurations")
    Call<DeviceConfigurationResponse> getDeviceConfigurations(@Body DeviceConfigurationRequest payload);

    @POST("device-configurations/{id}")
    Call<DeviceConfigurationByIdResponse> getDeviceConfigurationById(@Path("id") Long id,
                                                                     @Body DeviceConfigurationRequest payload);

    @GET("skills")
    Call<SkillEnablementsResponse> getSkillEnablements();

    @GET("tts")
    Call<TextToSpeechBundle> getTextToSpeechBundle(@Query("language") String language,
                                                   @Query("version") String version);
}
