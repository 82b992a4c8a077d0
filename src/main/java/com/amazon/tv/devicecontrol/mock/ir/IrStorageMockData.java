/*
 * Serves fixed, in-memory IR data through IrServiceContract so device-control code can run without
 * a remote service. Two static maps, filled once in the static initializer, hold a code string per
 * DeviceFunction for two brands. getIrDeviceProfilesForUserDeviceTypeAndBrand turns one map into a
 * single-profile IrDeviceProfileList with fixed settings and three discovery commands, and the
 * brand and profile lookups convert their proxy objects to Dtos through DtoMapper. Several
 * callback-style methods run their synchronous counterpart on a thread from DcsThreadFactory and
 * pass the result to onSuccess on that thread. The other members return null, false or an empty
 * list, or do nothing.
 */
package com.amazon.tv.devicecontrol.mock.ir;

import com.amazon.p11.spy.ir.proxy.Brand;
import com.amazon.p11.spy.ir.proxy.IrCode;
import com.amazon.p11.spy.ir.proxy.IrCodeSet;
import com.amazon.p11.spy.ir.proxy.IrDeviceProfile;
import com.amazon.p11.spy.ir.proxy.IrDeviceProfileList;
import com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand;
import com.amazon.p11.spy.ir.proxy.IrSettings;
import com.amazon.p11.spy.ir.proxy.StoreUserDataRequest;
import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.util.DcTextUtils;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.DtoMapper;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IrStorageMockData implements IrServiceContract {

    public static final long ID = 1;
    /**
     * Used for both powerOnTimeMillis and powerOffTimeMillis in every built profile, so changing
     * it moves both waits together.
     */
    private static final int POWER_WAIT = 12;
    /**
     * Read only when brandId is 1. It holds 11 functions: POWER_ON, POWER_TOGGLE, POWER_OFF,
     * HDMI_1 to HDMI_4, VOLUME_UP, VOLUME_DOWN, MUTE_TOGGLE and INPUT_SCROLL. HashMap.get returns
     * null for any function not put here. The map is public and mutable, so an entry changed
     * elsewhere shows up in every later profile build.
     */
    public static final Map<DeviceFunction, String> SAMSUNG_CODES = new HashMap<>();
    /**
     * Read for every brandId other than 1. It holds 8 functions and has no POWER_ON, POWER_OFF or
     * INPUT_SCROLL entry, so those come back null for that brand.
     */
    public static final Map<DeviceFunction, String> DENON_CODES = new HashMap<>();

    static {
        SAMSUNG_CODES.put(DeviceFunction.POWER_ON, "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 071c");
        SAMSUNG_CODES.put(DeviceFunction.POWER_TOGGLE, "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0017 0017 0017 0017 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 071c");
        SAMSUNG_CODES.put(DeviceFunction.POWER_OFF, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0728");

        SAMSUNG_CODES.put(DeviceFunction.HDMI_1, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0728");
        SAMSUNG_CODES.put(DeviceFunction.HDMI_2, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0728");
        SAMSUNG_CODES.put(DeviceFunction.HDMI_3, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0728");
        SAMSUNG_CODES.put(DeviceFunction.HDMI_4, "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689");

        SAMSUNG_CODES.put(DeviceFunction.VOLUME_UP, "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 071c");
        SAMSUNG_CODES.put(DeviceFunction.VOLUME_DOWN, "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 071c");
        SAMSUNG_CODES.put(DeviceFunction.MUTE_TOGGLE, "0000 006D 0000 0022 00ac 00ac 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 071c");
        SAMSUNG_CODES.put(DeviceFunction.INPUT_SCROLL, "0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0715");

        // Entries for the map used by all brand ids other than 1 begin here. POWER_TOGGLE is its
        // only power function.
        DENON_CODES.put(DeviceFunction.POWER_TOGGLE, "0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0679 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0679");

        DENON_CODES.put(DeviceFunction.HDMI_1, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0728");
        DENON_CODES.put(DeviceFunction.HDMI_2, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0728");
        DENON_CODES.put(DeviceFunction.HDMI_3, "0000 006D 0022 0000 00ad 00ad 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0728");
        DENON_CODES.put(DeviceFunction.HDMI_4, "0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689");

        DENON_CODES.put(DeviceFunction.VOLUME_UP, "0000 006D 0000 0020 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0679 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0679");
        DENON_CODES.put(DeviceFunction.VOLUME_DOWN, "0000 006D 0000 0020 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0679 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0679");
        DENON_CODES.put(DeviceFunction.MUTE_TOGGLE, "0000 006D 0000 0020 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0679 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0679");
    }

    /**
     * Returns null for any cecData, so callers receive no device info from this class.
     */
    @Override
    public Dtos.DeviceInfo getDeviceInfo(final Dtos.CecData cecData) {
        return null;
    }

    @Override
    public List<Definitions.DeviceType> getSupportedTypes() {
        // Delegates to the fixed four-type list, so the synchronous and callback forms always
        // agree.
        return getUserDeviceTypes();
    }

    /**
     * Builds a new list on each call in the order TV, AVR, STARK, STB. Arrays.asList gives a
     * fixed-size list, so callers that try to add or remove elements get
     * UnsupportedOperationException.
     */
    private List<Definitions.DeviceType> getUserDeviceTypes() {
        return Arrays.asList(Definitions.DeviceType.TV, Definitions.DeviceType.AVR, Definitions.DeviceType.STARK, Definitions.DeviceType.STB);
    }

    @Override
    public void getSupportedTypes(final DeviceControlApi.NetworkCallback<List<Definitions.DeviceType>> callback) {
        // Starts a named thread that computes the list and calls onSuccess on that thread, not the
        // caller's. onFailure is never called here.
        DcsThreadFactory.create("getSupportedTypesThread", new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(getSupportedTypes());
            }
        }).start();
    }

    @Override
    public List<Dtos.DeviceBrandDto> getBrands(final Definitions.DeviceType deviceType) {
        // Converts the two fixed brands, id 1 first and then id 2, to DeviceBrandDto one by one
        // through DtoMapper.map.
        return ListUtils.toList(getBrands(), new ListUtils.Select<Brand, Dtos.DeviceBrandDto>() {
            @Override
            public Dtos.DeviceBrandDto select(final Brand brand) {
                return DtoMapper.map(brand);
            }
        });
    }

    @Override
    public void getBrands(final Definitions.DeviceType deviceType, final DeviceControlApi.NetworkCallback<List<Dtos.DeviceBrandDto>> callback) {
        // Same threading pattern as getSupportedTypes. deviceType is captured as final so the
        // Runnable can read it.
        DcsThreadFactory.create("getBrandsThread", new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(getBrands(deviceType));
            }
        }).start();
    }

    /**
     * Creates new Brand objects on each call, so changes a caller makes to them do not reach later
     * calls. The ids 1 and 2 line up with the brandId test in populateIrCodeForDeviceFunciton: id
     * 1 selects SAMSUNG_CODES and id 2 goes to the else branch.
     */
    private List<Brand> getBrands() {
        Brand brand = new Brand();
        brand.setId(1L);
        brand.setName("Samsung");

        Brand denonBrand = new Brand();
        denonBrand.setId(2L);
        denonBrand.setName("Denon");

        List<Brand> brandList = new LinkedList<>();
        brandList.add(brand);
        brandList.add(denonBrand);

        return brandList;
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(final long brandId, final Definitions.DeviceType deviceType) {
        // Builds the proxy IrDeviceProfileList for this brand and type, then converts it to the
        // Dtos form through DtoMapper.map.
        return DtoMapper.map(getIrDeviceProfilesForUserDeviceTypeAndBrand(deviceType, brandId));
    }

    @Override
    public void getIrDeviceProfiles(final long brandId, final Definitions.DeviceType deviceType, final IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> serviceIrCallback) {
        // Runs the synchronous lookup on its own thread and passes the mapped list to
        // serviceIrCallback.onSuccess.
        DcsThreadFactory.create("getIrDeviceProfilesWithBrandIdThread", new Runnable() {
            @Override
            public void run() {
                serviceIrCallback.onSuccess(getIrDeviceProfiles(brandId, deviceType));
            }
        }).start();
    }

    @Override
    public Dtos.IrDeviceProfileList getIrDeviceProfiles(final Collection<Long> codeSetIds) {
        // Always builds the list for DeviceType.TV and brand id 1, so the result carries the
        // SAMSUNG_CODES entries whatever ids are passed in.
        return DtoMapper.map(getIrDeviceProfilesForUserDeviceTypeAndBrand(Definitions.DeviceType.TV, 1));
    }

    @Override
    public void getIrDeviceProfiles(final Collection<Long> codeSetIds, final IrManager.ServiceIrCallback<Dtos.IrDeviceProfileList> serviceIrCallback) {
        // Runs the code-set overload on a new thread and delivers its result through onSuccess.
        DcsThreadFactory.create("getIrDeviceProfilesWithCodesetIdsThread", new Runnable() {
            @Override
            public void run() {
                serviceIrCallback.onSuccess(getIrDeviceProfiles(codeSetIds));
            }
        }).start();
    }

    @Override
    public DeviceControlUserData get() {
        // Returns null, so callers reading user data synchronously get no DeviceControlUserData.
        return null;
    }

    /**
     * Does nothing and never invokes the callback.
     */
    @Override
    public void get(final DeviceControlApi.NetworkCallback<DeviceControlUserData> callback) {
    }

    @Override
    public void store(final StoreUserDataRequest storeUserDataRequest, final DeviceControlApi.NetworkCallback<Boolean> callback) {
    }

    @Override
    public boolean store(final StoreUserDataRequest storeUserDataRequest) {return false;
    }

    @Override
    public void delete() {
    }

    @Override
    public void delete(final DeviceControlApi.Callback callback) {
    }

    @Override
    public List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(final Dtos.DeviceConfigurationRequest deviceConfigurationRequest) {
        return null;
    }

    @Override
    public void getDeviceConfigurationsForOobe(final Dtos.DeviceConfigurationRequest deviceConfigurationRequest, final IrManager.ServiceIrCallback<List<ConfigurationContract.OobeDeviceConfiguration>> serviceIrCallback) {
        // Delivers the synchronous result, which is null, through onSuccess on a new thread.
        DcsThreadFactory.create("getDeviceConfigurationsOobeThread", new Runnable() {
            @Override
            public void run() {
                serviceIrCallback.onSuccess(getDeviceConfigurationsForOobe(deviceConfigurationRequest));
            }
        }).start();
    }

    @Override
    public ConfigurationContract.DeviceConfiguration getDeviceConfigurationById(Long deviceConfigurationId, Dtos.DeviceConfigurationRequest deviceConfigurationRequest) {
        // Returns null for any id and request.
        return null;
    }

    @Override
    public void getDeviceConfigurationById(Long deviceConfigurationId, Dtos.DeviceConfigurationRequest deviceConfigurationRequest, IrManager.ServiceIrCallback<ConfigurationContract.DeviceConfiguration> serviceIrCallback) {

    }

    @Override
    public Dtos.AlexaSkillEnablement getSkillEnablements() {
        return null;
    }

    @Override
    public void getSkillEnablements(DeviceControlApi.NetworkCallback<Dtos.AlexaSkillEnablement> callback) {

    }

    @Override
    public List<Dtos.CableMso> getCableMsosForZip(String zipCode) {
        return null;
    }

    @Override
    public void getCableMsosForZip(final String zipCode, final IrManager.ServiceIrCallback<List<Dtos.CableMso>> serviceIrCallback) {
        // Wraps the synchronous lookup on a new thread and passes its null result to onSuccess.
        DcsThreadFactory.create("getCableMsosForZip", new Runnable() {
            @Override
            public void run() {
                serviceIrCallback.onSuccess(getCableMsosForZip(zipCode));
            }
        }).start();
    }

    @Override
    public void getTextToSpeechBundle(final String deviceId, final String text, final IrManager.ServiceIrCallback<Dtos.TextToSpeechBundle> serviceIrCallback) {
        // Delivers a newly built default Dtos.TextToSpeechBundle through onSuccess. It does not
        // call the synchronous method, which returns null.
        DcsThreadFactory.create("TextToSpeeckBundleThread", new Runnable() {
            @Override
            public void run() {
                serviceIrCallback.onSuccess(new Dtos.TextToSpeechBundle());
            }
        }).start();
    }

    @Override
    public Dtos.TextToSpeechBundle getTextToSpeechBundle(String deviceId, String text) {
        return null;
    }

    @Override
    public List<Dtos.Channel> getChannels(String recordingId, String endTime) {
        // Returns a new, empty, mutable list on each call, whatever the recording id and end time.
        return new ArrayList<>();
    }

    /**
     * Builds the whole profile response in four steps: three discovery commands, fixed IrSettings,
     * an IrCodeSet holding one IrCode per requested function that has a non-empty code, and a list
     * wrapping the single profile. For example, brandId 2 requests 16 functions; 8 of them are
     * missing from DENON_CODES, so 8 codes have a non-null code1. The method is static and reads
     * only the static maps, so it needs no instance.
     */
    public static IrDeviceProfileList getIrDeviceProfilesForUserDeviceTypeAndBrand(final Definitions.DeviceType userDeviceType, final long brandId) {

        // Discovery always lists POWER_ON, POWER_OFF and VOLUME_UP, in that order, for every brand
        // and type.
        DeviceFunction[] functions = {DeviceFunction.POWER_ON, DeviceFunction.POWER_OFF, DeviceFunction.VOLUME_UP,};
        List<IrDiscoveryCommand> discoveryCommands = new LinkedList<>();
        for (DeviceFunction deviceFunction : functions) {
            discoveryCommands.add(createDiscoveryCommand(deviceFunction));
        }

        // Settings are the same for every call: both power waits use POWER_WAIT, HDMI-CEC is off,
        // both volume steps are 1 and the gap between IR sends is 0.
        IrSettings irSettings = new IrSettings();
        irSettings.setPowerOnTimeMillis(POWER_WAIT);
        irSettings.setHdmiCecEnabled(false);
        irSettings.setVolumeTestIncrement(1);
        irSettings.setVolumeIncrement(1);
        irSettings.setIrSeparationMillis(0);
        irSettings.setPowerOffTimeMillis(POWER_WAIT);

        IrCodeSet irCodeSet = new IrCodeSet();
        irCodeSet.setBlastCount(1);
        // Stamped with the current time on each call, so two builds made at different moments
        // differ in this field even when all else matches.
        irCodeSet.setDateUpdated(System.currentTimeMillis());
        // Code set id is 1 for every brand and device type.
        irCodeSet.setId(1L);
        irCodeSet.setDutyCycle(0);
        // Requests 16 functions in this order. For brand id 1, 11 have entries in SAMSUNG_CODES;
        // MUTE, UN_MUTE and HDMI_5 to HDMI_7 get null from the map and are handed to the filter
        // below as IrCodes with a null code1.
        List<IrCode> irCodeList = Arrays.asList(populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.POWER_ON),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.POWER_OFF),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.VOLUME_UP),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.VOLUME_DOWN),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.MUTE),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.UN_MUTE),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.MUTE_TOGGLE),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_1),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_2),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_3),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_4),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_5),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_6),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.HDMI_7),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.POWER_TOGGLE),
                                                populateIrCodeForDeviceFunciton(brandId, userDeviceType, DeviceFunction.INPUT_SCROLL));

        // Drop functions that have no code for this brand
        irCodeList = ListUtils.toList(irCodeList, new ListUtils.Condition<IrCode>() {
            @Override
            public boolean test(final IrCode irCode) {
                // Keeps an IrCode only when DcTextUtils.isEmpty reports its code1 as not empty. A
                // missing map entry reaches this test as null.
                return !DcTextUtils.isEmpty(irCode.getCode1());
            }
        });

        irCodeSet.setIrCodes(irCodeList);

        // Only one profile is built, and it carries both the settings and the filtered code set.
        IrDeviceProfile irDeviceProfile = new IrDeviceProfile();
        irDeviceProfile.setSettings(irSettings);
        irDeviceProfile.setCodeSet(irCodeSet);

        List<IrDeviceProfile> deviceProfiles = new LinkedList<>();
        deviceProfiles.add(irDeviceProfile);

        IrDeviceProfileList irDeviceProfileList = new IrDeviceProfileList();
        // Discovery commands sit on the list itself, not on the profile, so every profile in the
        // list shares them.
        irDeviceProfileList.setDiscoveryCommands(discoveryCommands);
        irDeviceProfileList.setProfiles(deviceProfiles);

        return irDeviceProfileList;

    }

    private static IrDiscoveryCommand createDiscoveryCommand(final DeviceFunction deviceFunction) {
        // Wraps the enum's getName() in a proxy DeviceFunction and uses it as both name and
        // friendly name, with no other fields set.
        IrDiscoveryCommand irDiscoveryCommand = new IrDiscoveryCommand();
        com.amazon.p11.spy.ir.proxy.DeviceFunction discoveryFunction = new com.amazon.p11.spy.ir.proxy.DeviceFunction();
        discoveryFunction.setName(deviceFunction.getName());
        discoveryFunction.setFriendlyName(deviceFunction.getName());
        irDiscoveryCommand.setDiscoveryFunction(discoveryFunction);
        return irDiscoveryCommand;
    }

    // Brand id 1 is Samsung, any other id falls back to Denon
    private static IrCode populateIrCodeForDeviceFunciton(long brandId, Definitions.DeviceType deviceType, DeviceFunction deviceFunction) {
        // The device type does not enter this choice. Only brandId == 1 selects SAMSUNG_CODES, so
        // brandId 0, 2 or -5 all read DENON_CODES.
        if (brandId == 1) {
            return prepareIrCode(deviceFunction, SAMSUNG_CODES.get(deviceFunction));
        } else {
            return prepareIrCode(deviceFunction, DENON_CODES.get(deviceFunction));
        }
    }

    /**
     * Builds one IrCode from a function and its code string. The code is stored as given, even
     * when it is null, and the caller filters it later.
     */
    private static IrCode prepareIrCode(DeviceFunction deviceFunction, String code) {
        IrCode irCode = new IrCode();
        irCode.setCode1(code);
        // The proxy function copies getName() into both name and friendly name, the same way
        // createDiscoveryCommand does.
        com.amazon.p11.spy.ir.proxy.DeviceFunction function = new com.amazon.p11.spy.ir.proxy.DeviceFunction();
        function.setName(deviceFunction.getName());
        function.setFriendlyName(deviceFunction.getName());
        irCode.setDeviceFunction(function);
        // Marks a code as direct input when the enum constant's name() contains "HDMI". For
        // example, HDMI_3 gives true and INPUT_SCROLL gives false. It tests name(), not getName().
        irCode.setDirectInput(deviceFunction.name().contains("HDMI"));
        return irCode;
    }
}
