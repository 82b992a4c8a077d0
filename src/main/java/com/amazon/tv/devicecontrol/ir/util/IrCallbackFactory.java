package com.amazon.tv.devicecontrol.ir.util;

import com.amazon.p11.spy.ir.TextToSpeechBundle;
import com.amazon.p11.spy.ir.proxy.CableMSOList;
import com.amazon.p11.spy.ir.proxy.DeviceConfiguration;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationByIdResponse;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationResponse;
import com.amazon.p11.spy.ir.proxy.IrDeviceProfileList;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.util.DtoMapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A factory of callbacks used for retrieving information from IR service.
 */
public class IrCallbackFactory {
    /**
     * Holds only static factory methods and is never instantiated.
     */
    private IrCallbackFactory() {}

    /**
     * Creates a instance of callback used to return information about retrieved Cable MSOs for the given ZIP code.
     *
     * @param serviceIrCallback the instance of service used to propagate retrieved information.
     * @return Callback for retrieving Cable MSOs.
     */
    public static Callback<CableMSOList> callbackForCableMsosForZip(IrManager.ServiceIrCallback<List<Dtos.CableMso>> serviceIrCallback) {
        // Retrofit calls onResponse for any HTTP status. A non-2xx status ends in onFail before
        // DtoMapper.map is reached.
        return new Callback<CableMSOList>() {
            @Override
            public void onResponse(final Call<CableMSOList> call, final Response<CableMSOList> response) {
                if (!response.isSuccessful()) {
                    serviceIrCallback.onFail();
                    return;
                }
                List<Dtos.CableMso> result = DtoMapper.map(response.body());
                serviceIrCallback.onSuccess(result);
            }

            // Reached on network errors or when the call cannot produce a response. No error
            // detail is forwarded, only onFail.
            @Override
            public void onFailure(final Call<CableMSOList> call, final Throwable t) {
                serviceIrCallback.onFail();
            }
        };
    }

    /**
     * Creates a instance of callback used to return information about retrieved device configurations for the first time OOBE.
     *
     * @param serviceIrCallback the instance of service used to propagate retrieved information.
     * @return Callback for retrieving configurations.
     */
    public static Callback<DeviceConfigurationResponse> callbackForDeviceConfigurations(IrManager.ServiceIrCallback<List<ConfigurationContract.OobeDeviceConfiguration>> serviceIrCallback) {
        return new Callback<DeviceConfigurationResponse>() {
            @Override
            public void onResponse(final Call<DeviceConfigurationResponse> call, final Response<DeviceConfigurationResponse> response) {
                if (!response.isSuccessful()) {
                    serviceIrCallback.onFail();
                    return;
                }
                List<ConfigurationContract.OobeDeviceConfiguration> result = DtoMapper.map(response.body());
                serviceIrCallback.onSuccess(result);
            }

            @Override
            public void onFailure(final Call<DeviceConfigurationResponse> call, final Throwable t) {
                serviceIrCallback.onFail();
            }
        };
    }

    /**
     * Same as callbackForDeviceConfigurations, but for the by-id response type.
     */
    public static Callback<DeviceConfigurationByIdResponse> callbackForDeviceConfigurationById(IrManager.ServiceIrCallback<List<ConfigurationContract.OobeDeviceConfiguration>> serviceIrCallback) {
        return new Callback<DeviceConfigurationByIdResponse>() {
            @Override
            public void onResponse(final Call<DeviceConfigurationByIdResponse> call, final Response<DeviceConfigurationByIdResponse> response) {
                if (!response.isSuccessful()) {
                    serviceIrCallback.onFail();
                    return;
                }
                List<ConfigurationContract.OobeDeviceConfiguration> result = DtoMapper.map(response.body());
                serviceIrCallback.onSuccess(result);
            }

            @Override
            public void onFailure(final Call<DeviceConfigurationByIdResponse> call, final Throwable t) {
                serviceIrCallback.onFail();
            }
        };
    }

    /**
     * Unlike the list callbacks, this one never passes null to onSuccess. A missing body or a
     * missing configuration both end in onFail.
     */
    public static Callback<DeviceConfigurationByIdResponse> callbackForDeviceConfiguration(IrManager.ServiceIrCallback<ConfigurationContract.DeviceConfiguration> serviceIrCallback) {
        return new Callback<DeviceConfigurationByIdResponse>() {
            @Override
            public void onResponse(final Call<DeviceConfigurationByIdResponse> call, final Response<DeviceConfigurationByIdResponse> response) {
                DeviceConfigurationByIdResponse body = response.body();
                // body() is null for error statuses and empty bodies, so it is checked before
                // getConfiguration is called.
                DeviceConfiguration result = body == null ? null : body.getConfiguration();
                if (result == null) {
                    Logger.e(IrCallbackFactory.class.getSimpleName(), "null device configuration received");
                    serviceIrCallback.onFail();
                } else {
                    serviceIrCallback.onSuccess(DtoMapper.map(result));
                }
            }

            @Override
            public void onFailure(final Call<DeviceConfigurationByIdResponse> call, final Throwable t) {
                serviceIrCallback.onFail();
            }
        };
    }

    /**
     * Creates the instance of callback used to return information about retrieved text to speech bundle.
     *
     * @param serviceIrCallback the instance of service used to propagate retrieved information.
     * @return Callback for retrieving text to speech bundle.
     */
    public static Callback<TextToSpeechBundle> callbackForGetTextToSpeechBundle(IrManager.ServiceIrCallback<Dtos.TextToSpeechBundle> serviceIrCallback) {
        return new Callback<TextToSpeechBundle>() {
            @Override
            public void onResponse(final Call<TextToSpeechBundle> call, final Response<TextToSpeechBundle> response) {
                if (!response.isSuccessful()) {
                    serviceIrCallback.onFail();
                    return;
                }
                Dtos.TextToSpeechBundle result = DtoMapper.map(response.body());
                serviceIrCallback.onSuccess(result);
            }

            @Override
            public void onFailure(final Call<TextToSpeechBundle> call, final Throwable t) {
                serviceIrCallback.onFail();
            }
        };
    }

    /**
     * Checks the HTTP status before mapping. A 2xx response with a null body still
     * goes to the mapper.
     */
    public static Callback<IrDeviceProfileList> profilesCallbackFrom(IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> callback) {
        return new Callback<IrDeviceProfileList>() {

            @Override
            public void onResponse(final Call<IrDeviceProfileList> call, final Response<IrDeviceProfileList> response) {
                // Error statuses end in onFail without mapping the error body.
                if (!response.isSuccessful()) {
                    callback.onFail();
                    return;
                }

                Dtos.IrDeviceProfileList result = DtoMapper.map(response.body());
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Call<IrDeviceProfileList> call, Throwable t) {
                callback.onFail();
            }
        };
    }
}
