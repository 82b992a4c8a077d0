/*
 * Converts objects from the com.amazon.p11.spy.ir packages into the device-control DTOs and
 * configuration contracts. All entry points are static `map` overloads, picked by the argument's
 * declared type, plus a few named mappers. List conversions pass each element through an anonymous
 * `Select` that calls back into the matching per-item overload via `toList` or `toListNotNull`.
 * The largest path starts at `mapToOobeDeviceConfiguration`: it maps a device configuration
 * (timings, protocols, code set, IR settings, input scroll, recipes) and then attaches testing
 * flags and OOBE details taken from the same source. Missing input is handled differently per
 * overload: some return null, some an empty object and some an empty list. Callers must check each
 * overload's contract.
 */
package com.amazon.tv.devicecontrol.util;

import com.amazon.p11.spy.ir.Lineup;
import com.amazon.p11.spy.ir.MSO;
import com.amazon.p11.spy.ir.Recipe;
import com.amazon.p11.spy.ir.RecipeEntry;
import com.amazon.p11.spy.ir.UserDeviceType;
import com.amazon.p11.spy.ir.proxy.Brand;
import com.amazon.p11.spy.ir.proxy.CableMSO;
import com.amazon.p11.spy.ir.proxy.CableMSOList;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationByIdResponse;
import com.amazon.p11.spy.ir.proxy.DeviceConfigurationResponse;
import com.amazon.p11.spy.ir.proxy.GetChannelsResponse;
import com.amazon.p11.spy.ir.proxy.IrProtocol;
import com.amazon.p11.spy.ir.proxy.IrTimings;
import com.amazon.p11.spy.ir.proxy.TestingFlags;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.InputScrollConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.OobeDetails;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.OobeDeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Definitions.DescriptiveFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.InputScrollCycleThroughDirectionType;
import com.amazon.tv.devicecontrol.commons.Definitions.InputScrollRotationType;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract.PhysicalAddress;
import com.amazon.tv.devicecontrol.commons.Dtos.CableMso;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProvider;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProviderType;
import com.amazon.tv.devicecontrol.commons.Dtos.Channel;
import com.amazon.tv.devicecontrol.commons.Dtos.DeviceBrandDto;
import com.amazon.tv.devicecontrol.commons.Dtos.Emitter;
import com.amazon.tv.devicecontrol.commons.Dtos.EmitterMode;
import com.amazon.tv.devicecontrol.commons.Dtos.ExternalId;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSet;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCodeSetConfidence;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfileList;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDiscoveryCommand;
import com.amazon.tv.devicecontrol.commons.Dtos.IrSettings;
import com.amazon.tv.devicecontrol.commons.Dtos.TextToSpeechBundle;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModel;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelEntry;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelEntryType;
import com.amazon.tv.devicecontrol.commons.recipe.RecipeModelProtocolType;
import com.amazon.tv.devicecontrol.util.ListUtils.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.amazon.tv.devicecontrol.util.ListUtils.toList;
import static com.amazon.tv.devicecontrol.util.ListUtils.toListNotNull;

/**
 * Holds no state, so every method can be called in any order from any caller. Several proxy and
 * local types share simple names, such as `IrCode` and `CableProvider`, so the fully qualified
 * name on a parameter decides which overload runs.
 */
public class DtoMapper {

    private DtoMapper() { /* static methods only */ }

    /**
     * Returns null, not an empty DTO, when the brand or its id is missing, so callers must
     * null-check the result. The id is stored twice: `id` gets the value narrowed with
     * `intValue()`, while `cloudId` keeps the source value as it is.
     */
    public static DeviceBrandDto map(Brand brand) {
        DeviceBrandDto dto = null;
        if (brand != null && brand.getId() != null) {
            dto = new DeviceBrandDto();
            dto.setId(brand.getId().intValue());
            dto.setCloudId(brand.getId());
            dto.setName(brand.getName());
            dto.setFeatured(brand.isFeatured());
            dto.setCecIds(brand.getCecVendorIds());
            dto.setEdidIds(brand.getEdidVendorIds());
        }

        return dto;
    }

    /**
     * Both functions are resolved through `getFunction`, so a null function on the source becomes
     * null on the DTO rather than failing. The command itself must be non-null.
     */
    public static IrDiscoveryCommand map(com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand command) {
        IrDiscoveryCommand dto = new IrDiscoveryCommand();
        dto.setAlternativeDiscoveryFunction(getFunction(command.getAlternativeDiscoveryFunction()));
        dto.setDiscoveryFunction(getFunction(command.getDiscoveryFunction()));
        return dto;
    }

    /**
     * A null list gives the result of `emptyIrProfile`, with both inner lists empty rather than
     * null. Otherwise profiles and discovery commands are converted element by element, keeping
     * source order.
     */
    public static IrDeviceProfileList map(com.amazon.p11.spy.ir.proxy.IrDeviceProfileList irProfiles) {
        if (irProfiles == null) {
            return emptyIrProfile();
        }

        IrDeviceProfileList dto = new IrDeviceProfileList();

        // Adapts the single-profile overload to the per-element `Select` form that `toList`
        // expects. The proxy type is fully qualified because the local DTO has the same simple
        // name.
        Select<com.amazon.p11.spy.ir.proxy.IrDeviceProfile, IrDeviceProfile> profileTransformer = new Select<com.amazon.p11.spy.ir.proxy.IrDeviceProfile, IrDeviceProfile>() {
            @Override
            public IrDeviceProfile select(com.amazon.p11.spy.ir.proxy.IrDeviceProfile profile) {
                return DtoMapper.map(profile);
            }
        };

        dto.setProfiles(toList(irProfiles.getProfiles(), profileTransformer));

        Select<com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand, IrDiscoveryCommand> discoveryTransformer = new Select<com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand, IrDiscoveryCommand>() {
            @Override
            public IrDiscoveryCommand select(com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand command) {
                return DtoMapper.map(command);
            }
        };

        dto.setDiscoveryCommands(toList(irProfiles.getDiscoveryCommands(), discoveryTransformer));
        return dto;
    }

    /**
     * Settings and code set go through overloads that accept null: a missing settings object gives
     * a default `IrSettings`, and a missing code set gives an `IrCodeSet` with an empty code list.
     * Only the profile argument itself must be non-null.
     */
    public static IrDeviceProfile map(com.amazon.p11.spy.ir.proxy.IrDeviceProfile irDeviceProfile) {
        IrDeviceProfile dto = new IrDeviceProfile();
        dto.setSettings(map(irDeviceProfile.getSettings()));
        dto.setCodeSet(map(irDeviceProfile.getCodeSet()));
        return dto;
    }

    /**
     * One source function fills two fields. `deviceFunction` is the resolved `DeviceFunction`, or
     * null when the source has none. `descriptiveFunction` is always a new object holding the raw
     * name and friendly name, which are both null when the source function is null.
     */
    public static IrCode map(com.amazon.p11.spy.ir.proxy.IrCode irCode) {
        IrCode dto = new IrCode();
        dto.setDirectInput(irCode.isDirectInput());
        dto.setCode2(irCode.getCode2());
        dto.setCode1(irCode.getCode1());
        dto.setDeviceFunction(getFunction(irCode.getDeviceFunction()));
        dto.setDescriptiveFunction(getDescriptiveFunction(irCode.getDeviceFunction()));
        return dto;
    }


    /**
     * Null input gives a default `IrSettings`, never null, so callers can read the result
     * directly. Source names differ from target names, for example `getPowerOffTimeMillis` goes to
     * `powerOffTime` and `isHdmiCecEnabled` goes to `cecEnabled`.
     */
    public static IrSettings map(com.amazon.p11.spy.ir.proxy.IrSettings irSettings) {
        IrSettings settings = new IrSettings();
        if (irSettings == null) {
            return settings;
        }

        settings.setCecEnabled(irSettings.isHdmiCecEnabled());
        settings.setPowerOffTime(irSettings.getPowerOffTimeMillis());
        settings.setVolumeIncrement(irSettings.getVolumeIncrement());
        settings.setVolumeTestIncrement(irSettings.getVolumeTestIncrement());
        settings.setIrSeparationTime(irSettings.getIrSeparationMillis());
        settings.setPowerOnTime(irSettings.getPowerOnTimeMillis());
        settings.setExecuteInputOnPowerOn(irSettings.isExecuteInputOnPowerOn());
        return settings;
    }

    /**
     * Null input returns a code set whose only field set is an empty `ArrayList` of codes, so
     * `getIrCodes` on the result is non-null. Blast count, id, name, date and duty cycle stay
     * unset.
     */
    public static IrCodeSet map(com.amazon.p11.spy.ir.proxy.IrCodeSet irCodeSet) {
        IrCodeSet codeset = new IrCodeSet();
        if (irCodeSet == null) {
            codeset.setIrCodes(new ArrayList<IrCode>());
            return codeset;
        }

        codeset.setBlastCount(irCodeSet.getBlastCount());
        codeset.setDateUpdated(irCodeSet.getDateUpdated());

        // Codes without a known device function are dropped
        Select<com.amazon.p11.spy.ir.proxy.IrCode, IrCode> transformer = new Select<com.amazon.p11.spy.ir.proxy.IrCode, IrCode>() {
            @Override
            public IrCode select(com.amazon.p11.spy.ir.proxy.IrCode item) {
                // The code is fully mapped before the check, so the test is on the resolved
                // function. A source code with a null function always yields null here, because
                // `getFunction` returns null for null.
                final IrCode map = map(item);
                if (map.getDeviceFunction() == null)
                    return null;
                else
                    return map;
            }
        };

        codeset.setIrCodes(ListUtils.toListNotNull(irCodeSet.getIrCodes(), transformer));

        // Uses the private confidence overload, which returns a default object for null, so the
        // code set always carries a non-null confidence.
        codeset.setConfidence(map(irCodeSet.getConfidence()));

        codeset.setId(irCodeSet.getId());
        codeset.setName(irCodeSet.getName());
        codeset.setDutyCycle(irCodeSet.getDutyCycle());
        return codeset;
    }

    /**
     * A null source gives an empty confidence object rather than null. Otherwise it copies the
     * three HDMI flags, the IR and input-label confidence values and the skip flag.
     */
    private static IrCodeSetConfidence map(com.amazon.p11.spy.ir.proxy.IrCodeSetConfidence irConfidence) {
        IrCodeSetConfidence confidence = new IrCodeSetConfidence();
        if (irConfidence == null) {
            return confidence;
        }

        confidence.setHdmiAddressMapEnabled(irConfidence.isHdmiAddressMapEnabled());
        confidence.setHdmiCecOneTouchPlayEnabled(irConfidence.isHdmiCecOneTouchPlayEnabled());
        confidence.setHdmiPowerDetectEnabled(irConfidence.isHdmiPowerDetectEnabled());

        confidence.setIrConfidence(irConfidence.getIrConfidence());
        confidence.setIrInputLabelConfidence(irConfidence.getIrInputLabelConfidence());
        confidence.setSkipEnabled(irConfidence.isSkipEnabled());
        return confidence;
    }

    /**
     * A null response, or one with a null or empty configuration list, gives a new mutable empty
     * list. Otherwise there is one `OobeDeviceConfiguration` per source configuration, in source
     * order. Discovery commands are converted only on this non-empty path.
     */
    public static List<OobeDeviceConfiguration> map(DeviceConfigurationResponse irDeviceConfig) {
        if (irDeviceConfig != null && !CollectionUtils.isNullOrEmpty(irDeviceConfig.getDeviceConfigurations())) {
            List<OobeDeviceConfiguration> deviceConfigList = toList(irDeviceConfig.getDeviceConfigurations(), new Select<com.amazon.p11.spy.ir.proxy.DeviceConfiguration, OobeDeviceConfiguration>() {
                @Override
                public OobeDeviceConfiguration select(com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration) {
                    return mapToOobeDeviceConfiguration(irDeviceConfiguration);
                }
            });

            List<IrDiscoveryCommand> discoveryCommands = toList(irDeviceConfig.getDiscoveryCommands(), new Select<com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand, IrDiscoveryCommand>() {
                @Override
                public IrDiscoveryCommand select(com.amazon.p11.spy.ir.proxy.IrDiscoveryCommand command) {
                    return DtoMapper.map(command);
                }
            });

            // Every configuration gets the same list instance, not a copy. For 3 configurations
            // and 2 commands, all 3 results refer to one 2-element list, so a change made through
            // one is seen by all.
            for (OobeDeviceConfiguration oobeConfig : deviceConfigList) {
                oobeConfig.setDiscoveryCommands(discoveryCommands);
            }

            return deviceConfigList;
        }

        return new ArrayList<>();
    }

    /**
     * Wraps the single configuration in a one-element list so that callers can treat this response
     * like the list response. No discovery commands are attached on this path. A missing response
     * or configuration gives an empty list.
     */
    public static List<OobeDeviceConfiguration> map(DeviceConfigurationByIdResponse irDeviceConfig) {
        if (irDeviceConfig != null && irDeviceConfig.getConfiguration() != null) {
            final List<OobeDeviceConfiguration> oobeDeviceConfigs = new ArrayList<>();
            com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration = irDeviceConfig.getConfiguration();
            oobeDeviceConfigs.add(mapToOobeDeviceConfiguration(irDeviceConfiguration));
            return oobeDeviceConfigs;
        }

        return new ArrayList<>();
    }

    /**
     * The source must be non-null. Brand, timings, physical address, device type and input scroll
     * are each checked or mapped null-safely, but the IR settings step further down reads the
     * timings directly.
     */
    public static DeviceConfiguration map(com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration) {
        DeviceConfiguration config = new DeviceConfiguration();
        config.setCloudId(irDeviceConfiguration.getId());
        config.setName(irDeviceConfiguration.getName());
        config.setDescription(irDeviceConfiguration.getDescription());
        config.setCecBrandId(irDeviceConfiguration.getCecBrandId());
        config.setEdidBrandId(irDeviceConfiguration.getEdidBrandId());

        // Resolved once and stored in both the default and the current slot, so the two start
        // equal. The same pattern is used below for leading zeros and the confirmation function.
        final DeviceFunction executeOnPowerOn = getFunction(irDeviceConfiguration.getExecuteOnPowerOn());
        config.setDefaultExecuteOnPowerOn(executeOnPowerOn);
        config.setExecuteOnPowerOn(executeOnPowerOn);
        // Both helpers return null when the source has no timings or the specific value is
        // missing. Otherwise they widen the value to `Long`.
        config.setWaitBetween(getWaitBetweenChannelDigits(irDeviceConfiguration));
        config.setChannelWait(getChannelChangeSeparationMillis(irDeviceConfiguration));

        config.setAutomaticPowerOn(irDeviceConfiguration.isAutomaticPowerOn());
        config.setIsDiscretePowerSupported(irDeviceConfiguration.isDiscretePowerSupported());
        config.setIsHdmiCecSource(irDeviceConfiguration.isHdmiCecSource());
        config.setIsInputScroll(irDeviceConfiguration.isInputScroll());
        config.setIsNeverPowerOff(irDeviceConfiguration.isNeverPowerOff());
        config.setIsNeverPowerOn(irDeviceConfiguration.isNeverPowerOn());
        config.setIsPowerToggle(irDeviceConfiguration.isPowerToggle());
        config.setIsTogglePowerSupported(irDeviceConfiguration.isTogglePowerSupported());
        config.setIsUsingHdmiCec(irDeviceConfiguration.isUsingHdmiCec());
        config.setLastUpdated(irDeviceConfiguration.getLastUpdated());
        // Physical address, timings and device type each become null when absent on the source,
        // through their private overloads.
        config.setPhysicalAddress(map(irDeviceConfiguration.getPhysicalAddress()));
        config.setTimings(map(irDeviceConfiguration.getTimings()));
        config.setType(map(irDeviceConfiguration.getDeviceType()));
        config.setVolumeIncrement(irDeviceConfiguration.getVolumeIncrement());
        // Combines the IR protocol description and the HDMI-CEC function names into one list. The
        // result is never null, but it may be an immutable empty list.
        config.setProtocols(map(irDeviceConfiguration.getProtocol(), irDeviceConfiguration.getCecEnabledFunctions()));
        // Brand id, brand name and projector availability are each left null when no brand is
        // attached.
        config.setBrandId(irDeviceConfiguration.getBrand() == null ? null : irDeviceConfiguration.getBrand().getId());
        config.setBrand(irDeviceConfiguration.getBrand() == null ? null : irDeviceConfiguration.getBrand().getName());
        config.setProjectorsAvailableForBrand(irDeviceConfiguration.getBrand() != null ? irDeviceConfiguration.getBrand().isProjectorsAvailable() : null);
        config.setGenericBrand(irDeviceConfiguration.isGenericBrand());
        config.setIsProjector(irDeviceConfiguration.isProjector());

        // The profile's settings are assembled here from configuration-level fields rather than
        // from a separate source `IrSettings`, so `map(IrSettings)` is not used on this path.
        IrDeviceProfile irDeviceProfile = new IrDeviceProfile();
        irDeviceProfile.setCodeSet(map(irDeviceConfiguration.getCodeSet()));

        IrSettings settings = new IrSettings();
        // IR separation comes from the raw source timings, while power-on and power-off times come
        // from the already mapped `config` timings. This step must therefore run after
        // `setTimings` above, and it needs non-null timings on the source.
        settings.setIrSeparationTime(irDeviceConfiguration.getTimings().getIrSeparationMillis());
        settings.setVolumeIncrement(irDeviceConfiguration.getVolumeIncrement());
        settings.setVolumeTestIncrement(irDeviceConfiguration.getVolumeTestIncrement());
        settings.setPowerOnTime(config.getTimings().getPowerOnDelay());
        settings.setPowerOffTime(config.getTimings().getPowerOffDelay());
        // `Boolean.TRUE.equals` treats a null flag as false instead of failing on unboxing.
        settings.setExecuteInputOnPowerOn(Boolean.TRUE.equals(irDeviceConfiguration.isExecuteInputOnPowerOn()));
        irDeviceProfile.setSettings(settings);

        config.setIrDeviceProfile(irDeviceProfile);

        // The channel number mask is stored both as the default and as the current leading-zeros
        // setting, and may be null.
        final Integer channelNumberMask = irDeviceConfiguration.getChannelNumberMask();
        config.setDefaultLeadingZeros(channelNumberMask);
        config.setLeadingZeros(channelNumberMask);

        // Resolves the confirmation function by name through the private overload, which returns
        // null for a null source.
        final DeviceFunction channelConfirmationFunction = map(irDeviceConfiguration.getChannelConfirmationFunction());
        config.setDefaultConfirmationFunction(channelConfirmationFunction);
        config.setConfirmationFunction(channelConfirmationFunction);

        config.setSkillName(irDeviceConfiguration.getSkillName());
        config.setSkillDescription(irDeviceConfiguration.getSkillDescription());
        // Input scroll mapping always yields a non-null object, with default values when the
        // source has none.
        config.setInputScrollConfiguration(map(irDeviceConfiguration.getInputScrollConfiguration()));

        // Predefined recipes stay null, not empty, when the source has no recipe list.
        List<Recipe> recipes = irDeviceConfiguration.getRecipes();
        List<RecipeModel> recipeModels = mapRecipes(recipes);
        config.setPredefinedRecipes(recipeModels);

        return config;
    }

    /**
     * Builds the protocol list lazily: it stays null until `addProtocol` creates it, and the IR
     * descriptor is always added before the CEC one. For example, IR present with two CEC names
     * that both resolve gives 2 entries; IR absent and no CEC names gives the shared empty list.
     */
    private static List<DeviceConfiguration.ProtocolDsc> map(IrProtocol irCodes, List<String> cecFunctions){
        List<DeviceConfiguration.ProtocolDsc> protocols = null;

        if (irCodes != null) {
            DeviceConfiguration.IrDsc irProtocol = new DeviceConfiguration.IrDsc();

            irProtocol.setBlastCount(irCodes.getBlastCount());
            irProtocol.setCodeSetId(irCodes.getCodeSetId());
            irProtocol.setDutyCycle(irCodes.getDutyCycle());
            irProtocol.setCommandLimit(irCodes.getCommandLimit());
            irProtocol.setSubmitSeparation(irCodes.getSubmitSeparation());

            protocols = addProtocol(protocols, irProtocol);
        }

        if (cecFunctions != null && !cecFunctions.isEmpty()) {
            // Each CEC function name is resolved with `getValueForName`. The CEC descriptor is
            // added only when the resulting list is non-empty.
            List<DeviceFunction> deviceFunctions = toListNotNull(cecFunctions, new Select<String, DeviceFunction>() {
                @Override public DeviceFunction select(String item) {
                    return DeviceFunction.getValueForName(item);
                }
            });

            if (!deviceFunctions.isEmpty()) {
                final DeviceConfiguration.HdmiCecDsc cecProtocol = new DeviceConfiguration.HdmiCecDsc();
                cecProtocol.setFunctions(deviceFunctions);
                protocols = addProtocol(protocols, cecProtocol);
            }
        }

        // `Collections.emptyList()` is immutable, so adding to the returned list in the
        // no-protocol case throws `UnsupportedOperationException`. The non-empty case returns a
        // mutable `ArrayList`.
        return protocols == null ? Collections.<DeviceConfiguration.ProtocolDsc>emptyList() : protocols;
    }

    /**
     * Null passes through as null, unlike `mapOobeDetails`, which returns an empty object for the
     * same input. Copies five boolean flags plus the power-off wait times.
     */
    private static ConfigurationContract.TestingFlags map(TestingFlags irTestingFlags) {
        if (irTestingFlags == null)
            return null;

        ConfigurationContract.TestingFlags flags = new ConfigurationContract.TestingFlags();
        flags.setTestInput(irTestingFlags.isTestInput());
        flags.setTestPower(irTestingFlags.isTestPower());
        flags.setTestVolume(irTestingFlags.isTestVolume());
        flags.setUserPrompt(irTestingFlags.isUserPrompt());
        flags.setBrandConfirmationRequired(irTestingFlags.isBrandConfirmationRequired());
        flags.setPowerOffWaitTimesMillis(irTestingFlags.getPowerOffWaitTimesInMillis());
        return flags;
    }


    /**
     * Resolves by name through `getValueForName`. A null source function gives null without a
     * lookup.
     */
    private static DeviceFunction map(com.amazon.p11.spy.ir.proxy.DeviceFunction irDeviceFunction) {
        if (irDeviceFunction == null)
            return null;

        return DeviceFunction.getValueForName(irDeviceFunction.getName());
    }

    /**
     * Looks up the device type by numeric id, not by name. A null source gives null.
     */
    public static DeviceType map(UserDeviceType irDeviceType) {
        if (irDeviceType == null)
            return null;

        return DeviceType.getValueById(irDeviceType.getId());
    }

    /**
     * Several fields are renamed on the way. `channelChangeSeparationMillis` becomes
     * `additionalDelay`, `irSeparationMillis` becomes `inputDelay`, and
     * `afterInputChangeWaitMillis` becomes `afterInputChangeDelay`. The channel change value is
     * also read separately by `getChannelChangeSeparationMillis`.
     */
    private static DeviceConfiguration.Timings map(IrTimings irTimings) {
        if (irTimings == null)
            return null;

        final DeviceConfiguration.Timings timings = new DeviceConfiguration.Timings();
        timings.setAdditionalDelay(irTimings.getChannelChangeSeparationMillis());
        timings.setInputDelay(irTimings.getIrSeparationMillis());
        timings.setRemoteControlIrSubmitSeparation(irTimings.getRemoteControlIrSeparationMillis());
        timings.setPowerOffDelay(irTimings.getPowerOffDelayMillis());
        timings.setPowerOnDelay(irTimings.getPowerOnDelayMillis());
        timings.setAfterDuckWaitMillis(irTimings.getAfterDuckWaitMillis());
        timings.setBeforeUnDuckWaitMillis(irTimings.getBeforeUnDuckWaitMillis());
        timings.setAfterUnDuckWaitMillis(irTimings.getAfterUnDuckWaitMillis());
        timings.setChangeChannelDelayMillis(irTimings.getChangeChannelDelayMillis());
        timings.setAfterInputChangeDelay(irTimings.getAfterInputChangeWaitMillis());
        return timings;
    }

    /**
     * Passes the four segments to the constructor positionally, in A, B, C, D order. A null source
     * gives null.
     */
    private static PhysicalAddress map(com.amazon.p11.spy.ir.PhysicalAddress physicalAddress) {
        if (physicalAddress == null) {
            return null;
        }

        return new PhysicalAddress(
                physicalAddress.getSegmentA(),
                physicalAddress.getSegmentB(),
                physicalAddress.getSegmentC(),
                physicalAddress.getSegmentD()
        );
    }

    /**
     * Returns null, not an empty list, when the wrapper or its inner list is null. This differs
     * from the configuration and channel mappers, which return empty lists.
     */
    public static List<CableMso> map(CableMSOList msos) {
        if (msos == null || msos.getMsos() == null) {
            return null;
        }

        return toList(msos.getMsos(), new Select<CableMSO, CableMso>() {
            @Override
            public CableMso select(CableMSO cableMSO) {
                return DtoMapper.map(cableMSO);
            }
        });
    }

    /**
     * Copies only id and name. Display name and type stay unset, unlike the `Lineup` overload. The
     * provider must be non-null.
     */
    public static CableProvider map(com.amazon.p11.spy.ir.proxy.CableProvider provider) {
        CableProvider cableProvider = new CableProvider();
        cableProvider.setId(provider.getId());
        cableProvider.setName(provider.getName());
        return cableProvider;
    }

    /**
     * Providers are converted element by element, and the DTO is built through its three-argument
     * constructor with id, name and providers.
     */
    public static CableMso map(CableMSO cableMSO) {
        Select<com.amazon.p11.spy.ir.proxy.CableProvider, CableProvider> cableProviderSelect = new Select<com.amazon.p11.spy.ir.proxy.CableProvider, CableProvider>() {
            @Override
            public CableProvider select(com.amazon.p11.spy.ir.proxy.CableProvider cableProvider) {
                return DtoMapper.map(cableProvider);
            }
        };

        List<CableProvider> cableProviders = toList(cableMSO.getProviders(), cableProviderSelect);

        return new CableMso(cableMSO.getId(), cableMSO.getName(), cableProviders);
    }

    /**
     * Maps the other MSO source type. Only the name is set and no id is copied, and providers are
     * built from the MSO's lineups. It is reached through `mapMsos`.
     */
    private static CableMso map(MSO mso) {
        CableMso dto = new CableMso();
        dto.setName(mso.getName());
        dto.setProviders(toList(mso.getLineups(), new Select<Lineup, CableProvider>() {
            @Override
            public CableProvider select(Lineup lineup) {
                return DtoMapper.map(lineup);
            }
        }));

        return dto;
    }

    /**
     * Unlike the proxy `CableProvider` overload, this also fills display name and type. The type
     * string is resolved through `valueOf` with no fallback for unknown names.
     */
    private static CableProvider map(Lineup lineup) {
        CableProvider dto = new CableProvider();
        dto.setId(lineup.getId());
        dto.setName(lineup.getName());
        dto.setDisplayName(lineup.getDisplayName());
        dto.setType(mapCableProviderType(lineup.getType()));

        return dto;
    }

    /**
     * A straight field copy. `src` must be non-null, since it is read without a check.
     */
    public static TextToSpeechBundle map(com.amazon.p11.spy.ir.TextToSpeechBundle src) {
        TextToSpeechBundle target = new TextToSpeechBundle();

        target.setLastUpdatedMs(src.getLastUpdatedMillis());
        target.setOobeTtsUrl(src.getOobeTtsUrl());
        target.setSettingsTtsUrl(src.getSettingsTtsUrl());
        target.setVersion(src.getVersion());

        return target;
    }

    /**
     * The list must be non-null, because it is iterated directly. Each mode string is resolved
     * with `EmitterMode.valueOf`, which needs an exact constant name. Any failure there ends the
     * whole conversion, and no partial list is returned.
     */
    public static List<Emitter> map(List<com.amazon.p11.spy.userdata.Emitter> emitterList) {
        List<Emitter> target = new ArrayList<>();

        for (com.amazon.p11.spy.userdata.Emitter emitter : emitterList) {
            Emitter mapped = new Emitter();
            mapped.setId(emitter.getId());
            mapped.setFriendlyName(emitter.getDisplayName());
            mapped.setEmitterMode(EmitterMode.valueOf(emitter.getMode()));
            mapped.setPairedDsn(emitter.getPairedDsn());
            mapped.setPairingStatus(emitter.getPairingStatus());
            target.add(mapped);
        }

        return target;
    }

    /**
     * Always returns a non-null object, with defaults when the source is null. Padding values are
     * narrowed with `intValue()` and set only when present, so a missing top or bottom padding
     * keeps the target's default.
     */
    public static InputScrollConfiguration map(com.amazon.p11.spy.ir.InputScrollConfiguration inputScrollConfig) {
        InputScrollConfiguration config = new InputScrollConfiguration();
        if (inputScrollConfig != null) {
            config.setSendConfirmationCommand(inputScrollConfig.isConfirmationCommand());
            config.setSendExitCommand(inputScrollConfig.isExitCommand());
            config.setStartFromHomePosition(inputScrollConfig.isStartFromHome());
            config.setPauseAfterHomeCommandMs(inputScrollConfig.getPauseAfterHome());
            config.setInputScrollSeparationMs(inputScrollConfig.getCommandSeparation());
            config.setPauseBeforeConfirmationCommandMs(inputScrollConfig.getPauseBeforeOk());
            config.setSendEntryInputTwice(inputScrollConfig.isSendInputEntryTwice());
            if(inputScrollConfig.getInputListPaddingTop() != null) {
                config.setInputListPaddingTop(inputScrollConfig.getInputListPaddingTop().intValue());
            }

            if(inputScrollConfig.getInputListPaddingBottom() != null) {
                config.setInputListPaddingBottom(inputScrollConfig.getInputListPaddingBottom().intValue());
            }

            config.setLevelOfConfidence(inputScrollConfig.getConfidence());
            // The rotation type comes from a one-letter code, and the cycle direction comes from
            // an enum name. Both helpers return null for unknown or missing input instead of
            // throwing.
            config.setInputScrollRotationType(getInputScrollRotationType(inputScrollConfig.getInputChangeType()));
            config.setInputScrollCycleThroughDirectionType(getInputScrollCycleThroughDirectionType(inputScrollConfig.getInputScrollCycleThroughDirectionType()));
        }
        return config;
    }

    /**
     * The list must be non-null. Each MSO goes through the private `map(MSO)` overload, and source
     * order is kept.
     */
    public static List<CableMso> mapMsos(List<MSO> msosList) {
        List<CableMso> target = new ArrayList<>();

        for (MSO mso : msosList) {
            CableMso mapped = map(mso);
            target.add(mapped);
        }

        return target;
    }

    /**
     * Exact, case-sensitive name lookup with no default. Any exception from `valueOf` propagates
     * to the caller.
     */
    private static CableProviderType mapCableProviderType(String type) {
        return CableProviderType.valueOf(type);
    }

    /**
     * Maps the configuration first, then uses the same testing flags twice. The wrapper gets
     * `TestingFlags`, which is null when the source has none. The configuration gets
     * `OobeDetails`, an empty object when the source has none, which copies five of the six values
     * and leaves out the power-off wait times.
     */
    public static OobeDeviceConfiguration mapToOobeDeviceConfiguration(com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration) {
        final DeviceConfiguration deviceConfiguration = map(irDeviceConfiguration);
        final OobeDeviceConfiguration oobeDeviceConfiguration = new OobeDeviceConfiguration();
        oobeDeviceConfiguration.setDeviceConfiguration(deviceConfiguration);
        oobeDeviceConfiguration.setTestingFlags(map(irDeviceConfiguration.getTestingFlags()));
        deviceConfiguration.setOobeDetails(mapOobeDetails(irDeviceConfiguration.getTestingFlags()));
        return oobeDeviceConfiguration;
    }

    /**
     * Null or empty data gives a new empty list. Otherwise there is one `Channel` per entry, in
     * source order.
     */
    public static List<Channel> mapToChannels(GetChannelsResponse channelsResponse) {
        if (channelsResponse != null && !CollectionUtils.isNullOrEmpty(channelsResponse.getData())) {
            List<Channel> channels = new ArrayList<>();

            for (com.amazon.p11.spy.ir.Channel channelRes : channelsResponse.getData()) {
                channels.add(mapChannel(channelRes));
            }

            return channels;
        }

        return new ArrayList<>();
    }

    /**
     * The constructor is positional: uri, image, name, number, external ids. The external id list
     * must be non-null, since `mapExternalIds` iterates it directly.
     */
    private static Channel mapChannel(com.amazon.p11.spy.ir.Channel channelRes) {
        return new Channel(channelRes.getUri(), channelRes.getChannelImage(), channelRes.getName(), channelRes.getNumber(),
                mapExternalIds(channelRes.getExternalIds()));
    }

    /**
     * Copies provider name and id into each `ExternalId`, keeping order. A null list throws on
     * iteration.
     */
    private static List<ExternalId> mapExternalIds(List<com.amazon.p11.spy.ir.ExternalId> externalIdList) {
        List<ExternalId> externalIds = new ArrayList<>();

        for (com.amazon.p11.spy.ir.ExternalId externalId : externalIdList) {
            externalIds.add(new ExternalId(externalId.getProviderName(),externalId.getId()));
        }

        return externalIds;
    }

    /**
     * Never returns null. A null source gives a default `OobeDetails` with no flags set.
     */
    private static OobeDetails mapOobeDetails(TestingFlags testingFlags) {
        OobeDetails oobeDetails = new OobeDetails();

        if (testingFlags == null)
            return oobeDetails;

        oobeDetails.setTestInput(testingFlags.isTestInput());
        oobeDetails.setTestPower(testingFlags.isTestPower());
        oobeDetails.setTestVolume(testingFlags.isTestVolume());
        oobeDetails.setUserPrompt(testingFlags.isUserPrompt());
        oobeDetails.setBrandConfirmationRequired(testingFlags.isBrandConfirmationRequired());
        return oobeDetails;
    }

    // --------------------------------------------
    // HELPER
    // --------------------------------------------
    private static Long getWaitBetweenChannelDigits(com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration) {
        // Returns null when timings or the value is missing, and otherwise widens it with
        // `longValue()`, so 250 becomes `250L`. The next helper follows the same rule for channel
        // change separation.
        return irDeviceConfiguration.getTimings() != null
                && irDeviceConfiguration.getTimings().getBetweenChannelDigitsWaitMillis() != null ?
                irDeviceConfiguration.getTimings().getBetweenChannelDigitsWaitMillis().longValue() : null;
    }

    private static Long getChannelChangeSeparationMillis(com.amazon.p11.spy.ir.proxy.DeviceConfiguration irDeviceConfiguration) {
        return irDeviceConfiguration.getTimings() != null
                && irDeviceConfiguration.getTimings().getChannelChangeSeparationMillis() != null ?
                irDeviceConfiguration.getTimings().getChannelChangeSeparationMillis().longValue() : null;
    }

    /**
     * Same lookup as the private `map(DeviceFunction)` overload: `getValueForName` on the name,
     * and null for a null source.
     */
    private static DeviceFunction getFunction(com.amazon.p11.spy.ir.proxy.DeviceFunction irFunction) {
        return irFunction == null ? null : DeviceFunction.getValueForName(irFunction.getName());
    }

    /**
     * Always returns a new object, even for a null source, in which case name and friendly name
     * are both null. This lets `IrCode` carry descriptive data independently of `deviceFunction`.
     */
    private static DescriptiveFunction getDescriptiveFunction(com.amazon.p11.spy.ir.proxy.DeviceFunction irFunction) {
        DescriptiveFunction function = new DescriptiveFunction();
        function.setFriendlyName(irFunction != null ? irFunction.getFriendlyName() : null);
        function.setName(irFunction != null ? irFunction.getName() : null);
        return function;
    }

    /**
     * Both lists are mutable, empty `ArrayList`s rather than null, so callers can iterate or add
     * to them without checks.
     */
    public static IrDeviceProfileList emptyIrProfile() {
        IrDeviceProfileList deviceProfileList = new IrDeviceProfileList();
        deviceProfileList.setProfiles(new ArrayList<IrDeviceProfile>());
        deviceProfileList.setDiscoveryCommands(new ArrayList<IrDiscoveryCommand>());
        return deviceProfileList;
    }

    /**
     * Creates the list on first use and returns it. Callers must assign the return value back,
     * because a null argument is replaced by a new list that the caller would not otherwise see.
     */
    private static List<DeviceConfiguration.ProtocolDsc> addProtocol(List<DeviceConfiguration.ProtocolDsc> protocols, DeviceConfiguration.ProtocolDsc protocol) {
        if (protocols == null)
            protocols = new ArrayList<>();

        protocols.add(protocol);
        return protocols;
    }

    /**
     * Matching ignores case: "A" or "a" gives `CYCLE_TROUGH`, "B" gives `VERTICAL` and "C" gives
     * `HORIZONTAL`. Null or any other string gives null.
     */
    private static InputScrollRotationType getInputScrollRotationType(String inputScrollRotationType) {
        InputScrollRotationType type = null;
        if(inputScrollRotationType != null) {
            if (inputScrollRotationType.equalsIgnoreCase("A")) {
                type = InputScrollRotationType.CYCLE_TROUGH;
            } else if (inputScrollRotationType.equalsIgnoreCase("B")) {
                type = InputScrollRotationType.VERTICAL;
            } else if (inputScrollRotationType.equalsIgnoreCase("C")) {
                type = InputScrollRotationType.HORIZONTAL;
            }

        }
        return type;
    }

    /**
     * An exact name lookup. An unknown name is logged through `Logger.e` with the received value
     * and gives null instead of an exception. A null input returns null without logging.
     */
    private static InputScrollCycleThroughDirectionType getInputScrollCycleThroughDirectionType(String inputScrollCycleThroughDirectionType) {
        if(inputScrollCycleThroughDirectionType != null) {
            try {
                return InputScrollCycleThroughDirectionType.valueOf(inputScrollCycleThroughDirectionType);
            } catch (IllegalArgumentException iae) {
                Logger.e(DtoMapper.class.getName(), "Unsupported InputScrollCycleThroughDirectionType. Received: " + inputScrollCycleThroughDirectionType, iae);
            }
        }
        return null;
    }

    /**
     * Null gives null. Each recipe keeps its type string as it is, while protocol, entries and
     * device functions go through helpers that supply `ALL`, an empty list, or null functions for
     * missing values.
     */
    private static List<RecipeModel> mapRecipes(List<Recipe> recipes) {
        if (recipes == null) {
            return null;
        }

        List<RecipeModel> recipeModels = new ArrayList<>();
        for (Recipe recipe : recipes) {
            RecipeModel recipeModel = new RecipeModel(
                    recipe.getRecipeType(),
                    getProtocolType(recipe.getRecipeProtocol()),
                    getRecipeEntries(recipe.getEntries()),
                    toList(recipe.getDeviceFunctions(), new Select<com.amazon.p11.spy.ir.DeviceFunction, DeviceFunction>() {
                        @Override
                        public DeviceFunction select(com.amazon.p11.spy.ir.DeviceFunction function) {
                            return getDeviceFunction(function);
                        }
                    })
            );

            recipeModels.add(recipeModel);
        }
        return recipeModels;
    }

    /**
     * A missing protocol defaults to `ALL`. Any other string must match a constant name exactly,
     * or `valueOf` throws.
     */
    private static RecipeModelProtocolType getProtocolType(String recipeProtocol) {
        return recipeProtocol != null ? RecipeModelProtocolType.valueOf(recipeProtocol) : RecipeModelProtocolType.ALL;
    }

    /**
     * Null gives an immutable empty list. Otherwise each entry is converted in order.
     */
    private static List<RecipeModelEntry> getRecipeEntries(List<RecipeEntry> entries) {
        if (entries == null) {
            return Collections.emptyList();
        }

        return toList(entries, new Select<RecipeEntry, RecipeModelEntry>() {
            @Override public RecipeModelEntry select(RecipeEntry recipeEntry) {
                return getRecipeEntry(recipeEntry);
            }
        });
    }

    /**
     * The constructor is positional: entry type, device function, timeout, ordinal. The entry must
     * be non-null.
     */
    private static RecipeModelEntry getRecipeEntry(RecipeEntry recipeEntry) {
        return new RecipeModelEntry(
                getRecipeEntryType(recipeEntry.getRecipeEntryType()),
                getDeviceFunction(recipeEntry.getDeviceFunction()),
                recipeEntry.getTimeout(),
                recipeEntry.getOrdinal()
        );
    }

    /**
     * A missing entry type defaults to `UNKNOWN`. Other strings must match a constant name
     * exactly.
     */
    private static RecipeModelEntryType getRecipeEntryType(String recipeEntryType) {
        return recipeEntryType != null ? RecipeModelEntryType.valueOf(recipeEntryType) : RecipeModelEntryType.UNKNOWN;
    }

    /**
     * Resolves the recipe function with `valueOf` on its name, which is an exact constant-name
     * lookup. This differs from the `getValueForName` lookup used for proxy functions. A null
     * function gives null.
     */
    private static DeviceFunction getDeviceFunction(com.amazon.p11.spy.ir.DeviceFunction deviceFunction) {
        return deviceFunction != null ? Definitions.DeviceFunction.valueOf(deviceFunction.getName()) : null;
    }
}
