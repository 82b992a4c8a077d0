/*
 * Models one controllable device as an abstract base: it holds the device's configuration, the
 * protocols that can reach it, and the macro and per-function recipes that shape commands before
 * they run. A function request becomes a Command, gets a protocol class, is expanded by each macro
 * recipe in insertion order, is cooked by the recipe cooker, gets its final protocol, and is then
 * added to the caller's sequence or handed to the sequence executor. init must run before any
 * command is sent, because it supplies the executor, protocol factory and storages these paths
 * use. convertFromDto rebuilds the macros, recipes and protocol queue from a configuration, and IR
 * profiles are read back from IR storage by code set id.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.CommandUtils;
import com.amazon.tv.devicecontrol.commands.factories.CommandFactory;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.wrappers.MacroClassRecipe;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.state.DeviceStateAdapter;
import com.amazon.tv.devicecontrol.device.state.IDeviceState;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.device.util.DeviceTransformer;
import com.amazon.tv.devicecontrol.device.util.PriorityComparator;
import com.amazon.tv.devicecontrol.device.util.ProtocolPriorityModel;
import com.amazon.tv.devicecontrol.device.util.ProtocolPriorityQueueWrapper;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.MacroRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.DeviceRecipes;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.RecipeCooker;
import com.amazon.tv.devicecontrol.executionrules.recipes.RecipeHelper;
import com.amazon.tv.devicecontrol.executionrules.recipes.factory.DcsRecipesFactory;
import com.amazon.tv.devicecontrol.executionrules.recipes.factory.OobeRecipesFactory;
import com.amazon.tv.devicecontrol.executionrules.recipes.factory.PredefinedRecipesFactory;
import com.amazon.tv.devicecontrol.executionrules.recipes.factory.RecipesFactory;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.MultiplierRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.PowerToggleRecipe;
import com.amazon.tv.devicecontrol.executionrules.recipes.impl.StatePropagatorMacroRecipe;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.ProtocolPrioritizer;
import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.FindMyProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.FosApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.HdmiCecProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.protocols.implementations.AustinProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.IrProtocol;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.sequence.MergedSequence;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.util.Booleans;
import com.amazon.tv.devicecontrol.util.CustomerServiceLogger;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Device implements Persistable<Device, DeviceConfiguration> {
    private static final String TAG = "Device";

    /**
     * Submit separation used for a protocol descriptor whose configuration gives none; FtveApi
     * descriptors use 0 instead (see toProtocolDescriptor).
     */
    private static final int DEFAULT_SUBMIT_SEPARATION = 20;
    /**
     * Command limit used for a protocol descriptor whose configuration gives none.
     */
    private static final int DEFAULT_COMMAND_LIMIT = 50;

    protected IMetricsReporter metricsReporter;

    private SequenceExecutor sequenceExecutor;
    private ProtocolFactory protocolFactory;
    protected FeatureFlagController featureFlagController;
    private IrStorageContract irStorage;
    private DeviceStorage deviceStorage;
    private PreferencesStorage preferencesStorage;
    private CommandSpy commandSpy;
    private DeviceStateAggregator stateAggregator;

    private Definitions.DeviceType deviceType;
    private DeviceConfiguration configuration;
    private DeviceInfo fireTvDeviceInfo;
    /**
     * Keyed by macro class; a LinkedHashMap keeps insertion order, so cook applies macro recipes
     * in the order they were added, and putting an existing key replaces its recipe without moving
     * it.
     */
    private Map<Class<? extends Macro>, MacroRecipe> macros = new LinkedHashMap<Class<? extends Macro>, MacroRecipe>();
    /**
     * Filled by deactivateDevice with the models that were in the queue just before they were
     * removed.
     */
    private List<ProtocolPriorityModel> protocolPriorityQueueBackup;

    /**
     * Initial capacity passed to the protocol priority queue wrapper.
     */
    private static final int DEF_PROTOCOL_CAPACITY = 10;

    protected String friendlyName;
    /**
     * Input functions that isDiscreteInput ignores: a direct-input IR code for one of these does
     * not count as discrete input support.
     */
    private static final List<Definitions.DeviceFunction> FILTERED_DISCRETE_INPUT = ImmutableList.of(
            Definitions.DeviceFunction.INPUT_BS4K,
            Definitions.DeviceFunction.INPUT_CS,
            Definitions.DeviceFunction.INPUT_BS,
            Definitions.DeviceFunction.INPUT_ANTENNA,
            Definitions.DeviceFunction.INPUT_COMPONENT);

    /**
     * Shared by every protocol lookup in this class; getProtocolModelForFunction,
     * isFunctionSupported and the removal paths all walk it in the wrapper's iteration order.
     */
    private ProtocolPriorityQueueWrapper protocolPriorityQueue =
            new ProtocolPriorityQueueWrapper(DEF_PROTOCOL_CAPACITY, new PriorityComparator());

    /**
     * The three factories are passed in this order, and the same DeviceRecipes instance is shared
     * with recipeCooker and re-initialized by convertFromDto.
     */
    private final DeviceRecipes deviceRecipes = new DeviceRecipes(this, Arrays.<RecipesFactory>asList(
            new PredefinedRecipesFactory(), new DcsRecipesFactory(), new OobeRecipesFactory()));
    private final RecipeCooker recipeCooker = new RecipeCooker(this, deviceRecipes);

    public DeviceRecipes getDeviceRecipes() {
        return deviceRecipes;
    }

    /**
     * Injects the device dependencies, sets the device type and initializes the macro recipes.
     */
    public void init(DeviceDependencies deps) {
        // Every dependency is stored before setDeviceType and initMacroRecipes run, because the
        // state propagator macro recipe is built with metricsReporter.
        irStorage = deps.getIrStorage();
        protocolFactory = deps.getProtocolFactory();
        deviceStorage = deps.getDeviceStorage();
        stateAggregator = deps.getStateAggregator();
        preferencesStorage = deps.getPreferencesStorage();
        commandSpy = deps.getCommandSpy();
        featureFlagController = deps.getFeatureFlagController();
        fireTvDeviceInfo = deps.getFireTvDeviceInfo();
        metricsReporter = deps.getMetricsReporter();
        sequenceExecutor = deps.getSequenceExecutor();
        setDeviceType();
        initMacroRecipes();
    }

    /**
     * Resets the macro map to a single StatePropagatorMacroRecipe under Macro.class;
     * convertFromDto calls this before adding the timing macros, so earlier wait macros do not
     * survive a reconfiguration.
     */
    protected void initMacroRecipes() {
        macros.clear();
        macros.put(Macro.class, new StatePropagatorMacroRecipe(metricsReporter));
    }

    public void deactivateDevice() {
        // The models are copied into a list first because removeProtocol walks and removes from
        // the live queue, which must not change while this loop is iterating over it.
        protocolPriorityQueueBackup = new ArrayList<ProtocolPriorityModel>();

        // Backup all device protocols
        for (ProtocolPriorityModel model : protocolPriorityQueue) {
            protocolPriorityQueueBackup.add(model);
        }

        // Remove all device protocols
        for (ProtocolPriorityModel model : protocolPriorityQueueBackup) {
            // Removes every queued model with the same descriptor class and id and deactivates its
            // protocol; if two IR models both have id 0, the first call removes both and the
            // second finds nothing left.
            removeProtocol(model);
        }
    }

    /**
     * Changes device type
     *
     * @param deviceType new device type
     */
    protected void changeDeviceType(Definitions.DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Requests execution of a function on a device.
     *
     * @param function the desired function to execute
     * @param payload the desired function parameter (e.g. volume level or channel number)
     * @param listener callback to track command execution
     * @param avoidRecipe recipe class that should not be applied when cooking the command
     * @param burstSupported indicates whether the command supports a burst
     * @param explicitlyApplyRecipe force a specific recipe to be applied
     */
    public void executeFunction(Definitions.DeviceFunction function, String payload,
                                CommandListener listener, Class<? extends Recipe> avoidRecipe,
                                boolean isExplicitlyRequest, boolean burstSupported, Recipe explicitlyApplyRecipe) {

        // Exact protocol class match: while any AustinProtocol model is queued, a burst request is
        // sent as a non-burst command.
        if (burstSupported && hasProtocolByClass(AustinProtocol.class)) {
            Logger.i(TAG, "Device " + getDeviceType() + " is controlled with Austin - Disabling burst support");
            burstSupported = false;
        }

        // The burst flag chosen above decides which kind of command the factory builds.
        Command cmd = CommandFactory.detectAppropriateCommand(function, listener, burstSupported);
        cmd.setPayload(payload);
        cmd.setExplicitlyRequest(isExplicitlyRequest);

        // No sequence is set on the request, so executeCommand sends each cooked command straight
        // to the sequence executor.
        executeCommand(ExecuteCommandRequest.builder()
                .command(cmd)
                .avoidSpecialRecipeClass(avoidRecipe)
                .explicitlyApplyRecipe(explicitlyApplyRecipe)
                .build());
    }

    /**
     * A shorthand of {@link Device#executeFunction(Definitions.DeviceFunction, String, CommandListener, Class, boolean, boolean, Recipe)}
     * when the payload and explicit request are not required.
     */
    public void executeFunction(Definitions.DeviceFunction f, CommandListener listener) {
        // Passes burst support false and no recipe to avoid.
        executeFunction(f, listener, false, null);
    }

    /**
     * A shorthand of {@link Device#executeFunction(Definitions.DeviceFunction, String, CommandListener, Class, boolean, boolean, Recipe)}
     * when the payload and explicit request are not required.
     */
    public void executeFunction(Definitions.DeviceFunction f, CommandListener listener, boolean burstSupported,
                                Class<? extends Recipe> avoidRecipe) {
        // No payload, not an explicit request, and no recipe forced on the command.
        executeFunction(f, null, listener, avoidRecipe, false, burstSupported, null);
    }

    /**
     * Executes the function multiplier times as one command, with no listener, and tells whether
     * every cooked command was run or queued (see executeCommand).
     */
    public boolean executeFunction(Definitions.DeviceFunction function, int multiplier, boolean isExplicitlyRequest) {
        // A multiplier of 3 adds new MultiplierRecipe(3) as the forced recipe; a multiplier of 1,
        // 0 or less forces none, so the function runs once.
        Command cmd = CommandFactory.detectAppropriateCommand(function, null);
        cmd.setExplicitlyRequest(isExplicitlyRequest);
        return executeCommand(ExecuteCommandRequest.builder()
                .command(cmd)
                .explicitlyApplyRecipe(multiplier > 1 ? new MultiplierRecipe(multiplier) : null)
                .build());
    }

    /**
     * Requests execution of a pre-created or pre-configured command.
     */
    public boolean executeCommand(ExecuteCommandRequest executeCommandRequest) {
        // The protocol class is fixed on the original command before cooking, so the macro and
        // function recipes already see which protocol it targets.
        associateProtocol(executeCommandRequest.getCommand());
        Iterable<Command> cookedCommands = cook(executeCommandRequest);
        // Commands run in cooked order; the first null command stops the loop and returns false,
        // leaving earlier commands already queued or executed and later ones unsent.
        for (Command cmd : cookedCommands) {
            if (!executeOrAccumulateIntoSequence(executeCommandRequest, cmd)) {
                return false;
            }
            // Only commands that were actually queued or executed are logged for customer service.
            logCommandForCustomerService(cmd);
        }
        return true;
    }

    private Iterable<Command> cook(ExecuteCommandRequest executeCommandRequest) {
        // LED animation handling is applied only to the request's original command, before any
        // macro recipe expands it.
        CommandUtils.applyLedAnimationHandlingFor(executeCommandRequest.getCommand());
        // Starts with a one-element list; each macro recipe then maps every command to zero or
        // more commands, so with two macros each turning one command into two, four commands reach
        // the recipe loop.
        Iterable<Command> commands = new ArrayList<Command>(Arrays.asList(executeCommandRequest.getCommand()));
        for (Map.Entry<Class<? extends Macro>, MacroRecipe> entry : macros.entrySet()) {
            commands = cookMacroRecipes(entry.getValue(), executeCommandRequest, commands);
        }
        for (Command command : commands) {
            cookRecipes(command, executeCommandRequest.getAvoidSpecialRecipeClass(),
                    executeCommandRequest.getExplicitlyApplyRecipe());
            // The protocol is resolved after recipes, since cooking may change the command's
            // functions, protocol class or id that getCommandProtocol reads.
            command.protocol = getCommandProtocol(command);
        }
        return commands;
    }

    private void associateProtocol(Command command) {
        // A protocol class already set on the command is kept; otherwise the best protocol for its
        // first function supplies it, and none is set if no protocol supports that function.
        if (command.protocolClass == null) {
            Protocol protocol = getCommandProtocol(command);
            if (protocol != null) {
                command.protocolClass = protocol.getDescriptorClass();
            }
        }
    }

    private Iterable<Command> cookMacroRecipes(MacroRecipe recipe, ExecuteCommandRequest executeCommandRequest,
                                               Iterable<Command> commands) {
        // Results are collected into a new list so the input iterable is never changed while it is
        // being walked.
        List<Command> resultCommands = new ArrayList<Command>();
        for (Command command : commands) {
            List<Command> newCommands = recipe.cook(executeCommandRequest, command, this);
            resultCommands.addAll(newCommands);
        }
        return resultCommands;
    }

    private void cookRecipes(Command command, Class<? extends Recipe> avoidRecipe,
                             Recipe explicitlyApplyRecipe) {
        recipeCooker.cookRecipesForCommand(command, avoidRecipe, explicitlyApplyRecipe);
    }

    public Definitions.DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Adds command for sequenced execution (in case of a one-off command) or for execution
     * (in case of pre-configured command sequence).
     */
    private boolean executeOrAccumulateIntoSequence(ExecuteCommandRequest executeCommandRequest, Command command) {
        // A null cooked command is treated as a failure, which makes executeCommand stop and
        // return false.
        if (command == null) {
            return false;
        }

        logCommand(command);

        // A request carrying a sequence only accumulates the command there for the caller to run
        // later; without one, the command is wrapped in its own merged sequence and executed now.
        if (executeCommandRequest.getSequence() != null) {
            executeCommandRequest.getSequence().add(this, command);
        } else {
            sequenceExecutor.execute(MergedSequence.of(command));
        }

        return true;
    }

    /**
     * Obtains best protocol candidate for a command execution.
     */
    private Protocol getCommandProtocol(Command command) {
        Protocol protocol;
        // A protocol class set on the command overrides function-based selection.
        Class<? extends ProtocolDescriptor> forcedProtocol = command.protocolClass;
        if (forcedProtocol != null) {
            // Protocol id 0 means any model of that descriptor class; a non-zero id picks the
            // model with that exact descriptor id.
            if (command.protocolId == 0) {
                protocol = protocolPriorityQueue.get(forcedProtocol);
            } else {
                protocol = protocolPriorityQueue.get(forcedProtocol, command.protocolId);
            }
        } else {
            // Without a forced class, the first queued protocol supporting the command's first
            // function is used; a command with no first function gets a null protocol.
            ProtocolPriorityModel model = getProtocolModelForFunction(command.getFirstFunction());
            protocol = (model != null) ? model.getProtocol() : null;
        }
        return protocol;
    }

    private ProtocolPriorityModel getProtocolModelForFunction(Definitions.DeviceFunction function) {
        // A null function matches no protocol, so callers see the same result as an unsupported
        // function.
        if (function == null) {
            return null;
        }

        // Returns the first model in the wrapper's iteration order whose protocol supports the
        // function, so only that one model decides where the function goes.
        for (ProtocolPriorityModel model : protocolPriorityQueue) {
            Protocol protocol = model.getProtocol();
            if (protocol.isFunctionSupported(function)) {
                return model;
            }
        }

        return null;
    }

    private Definitions.ProtocolType getProtocolType(Command command) {
        // Protocol classes other than the three checked below, and a null protocol, are reported
        // as UNKNOWN.
        Protocol protocol = getCommandProtocol(command);
        if (protocol instanceof HdmiCecProtocol) {
            return Definitions.ProtocolType.HDMI_CEC;
        }
        if (protocol instanceof IrProtocol) {
            return Definitions.ProtocolType.IR;
        }
        if (protocol instanceof AustinProtocol) {
            return Definitions.ProtocolType.AUSTIN;
        }
        return Definitions.ProtocolType.UNKNOWN;
    }

    /**
     * Decides whether given function will execute on given protocol.
     */
    public boolean willFunctionExecuteOnProtocol(Class<? extends ProtocolDescriptor> descriptor,
                                                 Definitions.DeviceFunction function) {
        // Only the first supporting model counts: if an earlier queued protocol also supports the
        // function, this returns false for a later descriptor that supports it too.
        ProtocolPriorityModel firstModelForFunction = getProtocolModelForFunction(function);
        return firstModelForFunction != null && firstModelForFunction.getProtocolDescriptorClass().equals(
                descriptor);
    }

    /**
     * Decides whether given function will execute on any protocol.
     */
    public boolean willFunctionExecuteOnAnyProtocol(Definitions.DeviceFunction function) {
        ProtocolPriorityModel firstModelForFunction = getProtocolModelForFunction(function);
        return firstModelForFunction != null;
    }

    private void logCommand(Command command) {
        // Each function is logged and also passed to the command spy; a command without a function
        // list is skipped.
        if (command.functionsToExecute != null) {
            Definitions.DeviceType deviceType = getDeviceType();
            for (Function f : command.functionsToExecute) {
                Logger.i(TAG, "Putting function to execute [" + deviceType + "]: " + f);
                spyFunction(f);
            }
        }
    }

    private void spyFunction(Function function) {
        try {
            if (function.getFunction() != null) {
                // Power functions are recorded under their resolved form, so POWER_ON on a device
                // whose POWER_ON recipes include a PowerToggleRecipe is recorded as POWER_TOGGLE.
                commandSpy.spy(getDeviceType(), getLooselyRecipe(function.function).name());
            }
        } catch (Exception e) {
            // Any exception from resolving or spying is caught here, so recording a function never
            // stops the command from being queued.
            Logger.i(TAG, "Should not happened!!!");
        }
    }

    private Definitions.DeviceFunction getLooselyRecipe(Definitions.DeviceFunction deviceFunction) {
        // Only POWER_ON and POWER_OFF are rewritten; every other function is returned unchanged.
        if (deviceFunction == Definitions.DeviceFunction.POWER_ON) {
            deviceFunction = resolvePowerOnCommand();
        } else if (deviceFunction == Definitions.DeviceFunction.POWER_OFF) {
            deviceFunction = resolvePowerOffCommand();
        }
        return deviceFunction;
    }

    private void logCommandForCustomerService(Command command) {
        // Only the first input function in the command is logged, even if the command switches
        // inputs more than once.
        Function firstInputFunction = ListUtils.firstOrDefault(command.getFunctionsToExecute(), new ListUtils.Condition<Function>() {
            @Override
            public boolean test(Function item) {
                return item.function.isInput();
            }
        });
        if (firstInputFunction != null) {
            CustomerServiceLogger.i(TAG, "Input switched to " + firstInputFunction.function.name());
        }

        Function firstPowerOnFunction = ListUtils.firstOrDefault(command.getFunctionsToExecute(), new ListUtils.Condition<Function>() {
            @Override
            public boolean test(Function item) {
                return item.function.equals(Definitions.DeviceFunction.POWER_ON);
            }
        });
        // The protocol type is resolved again from the cooked command, so the log names the
        // protocol the command was sent with.
        if (firstPowerOnFunction != null) {
            CustomerServiceLogger.i(TAG, deviceType.getDeviceLabel() + " was turned ON using " +
                    getProtocolType(command).name() + " protocol");
        }
    }

    private void addProtocol(ProtocolDescriptor protocolDescriptor) {
        // Protocols added from configuration always get descriptor id 0 and the default priority
        // that ProtocolPrioritizer gives their descriptor.
        addProtocol(protocolDescriptor, 0L, getDefaultPriority(protocolDescriptor));
    }

    public void addProtocol(ProtocolDescriptor protocolDescriptor, int priority) {
        // Caller-chosen priority, but still descriptor id 0.
        addProtocol(protocolDescriptor, 0L, priority);
    }

    private void addProtocol(ProtocolDescriptor protocolDescriptor, long protocolDescriptorId, int priority) {
        // Each model gets a new Protocol built by the factory for this device, so a descriptor
        // added twice gives two separate protocol instances.
        Protocol protocol = protocolFactory.createProtocol(protocolDescriptor, this);
        ProtocolPriorityModel model = new ProtocolPriorityModel.Builder(protocolDescriptor, protocol)
                .setProtocolDescriptorId(protocolDescriptorId)
                .setPriority(priority)
                .build();
        protocolPriorityQueue.put(model);
    }

    private int getDefaultPriority(ProtocolDescriptor protocolDescriptor) {
        return ProtocolPrioritizer.getDefaultPriority(protocolDescriptor);
    }

    public boolean hasProtocolByClass(Class<? extends Protocol> protocolClass) {
        Iterator<ProtocolPriorityModel> it = protocolPriorityQueue.iterator();
        while (it.hasNext()) {
            ProtocolPriorityModel model = it.next();
            // Matches the exact runtime class only; a subclass of protocolClass does not count.
            if (model.getProtocol().getClass().equals(protocolClass)) {
                return true;
            }
        }
        return false;
    }

    private void removeProtocol(ProtocolDescriptor protocolDescriptor, long protocolDescriptorId) {
        Iterator<ProtocolPriorityModel> it = protocolPriorityQueue.iterator();
        while (it.hasNext()) {
            ProtocolPriorityModel model = it.next();
            // Descriptor classes are compared by identity and ids by value, so every model with
            // that class and id is deactivated and removed through the iterator, not just the
            // first one.
            if (model.getProtocolDescriptorClass() == protocolDescriptor.getClass()
                    && model.getProtocolDescriptorId() == protocolDescriptorId) {
                model.getProtocol().deactivate();
                it.remove();
            }
        }
    }

    private void removeProtocol(ProtocolPriorityModel protocolModel) {
        removeProtocol(protocolModel.getProtocolDescriptor(), protocolModel.getProtocolDescriptorId());
    }

    private void addMacro(MacroClassRecipe macroRecipe) {
        // A null macro recipe is ignored, so a timing that produces no macro leaves the map
        // unchanged.
        if (macroRecipe != null) {
            addMacro(macroRecipe.getMacroClass(), macroRecipe.getRecipe());
        }
    }

    private void addMacro(Class<? extends Macro> macroClass, MacroRecipe macroRecipe) {
        macros.put(macroClass, macroRecipe);
    }

    @Override
    public Device convertFromDto(DeviceConfiguration configuration) {
        // The configuration is stored first because toProtocolDescriptor reads its timings through
        // getRemoteControlIrSubmitSeparation while the protocols below are built.
        this.configuration = configuration;
        // Macros are reset before the wait macros are added, so they run after the state
        // propagator in cook.
        initMacroRecipes();
        if (configuration.getTimings() != null) {
            // wait time after powerOn
            addMacro(DeviceTransformer.getPowerWaitMacro(configuration.getTimings().getPowerOnDelay()));
            // wait time after input change
            addMacro(DeviceTransformer.getInputWaitMacro(configuration.getTimings().getAfterInputChangeDelay()));
        }
        // Recipes are re-initialized after the new configuration is stored, so they are rebuilt
        // from this configuration and not the previous one.
        deviceRecipes.initialize();
        deviceType = configuration.getType();
        friendlyName = configuration.getFriendlyName();
        // The queue is emptied before the configured protocols are added, so only protocols from
        // this configuration remain; unsupported descriptors come back null and are skipped.
        protocolPriorityQueue.clear();
        if (configuration.getProtocols() != null) {
            for (DeviceConfiguration.ProtocolDsc protocolDsc : configuration.getProtocols()) {
                ProtocolDescriptor protocolDescriptor = toProtocolDescriptor(protocolDsc);
                if (protocolDescriptor != null) {
                    addProtocol(protocolDescriptor);
                }
            }
        }
        // Runs after deviceType is taken from the configuration, so a type that the subclass sets
        // here replaces the configured one.
        setDeviceType();
        return this;
    }

    protected void preCookAndExecuteFunction(Recipe recipe, Definitions.DeviceFunction deviceDeviceFunction,
                                             CommandListener listener) {
        // The recipe is applied to the command here, and executeCommand then still sends it
        // through the macro recipes and the recipe cooker.
        Command command = CommandFactory.detectAppropriateCommand(deviceDeviceFunction, listener);
        recipe.cook(command, this, false);
        executeCommand(ExecuteCommandRequest.builder().command(command).build());
    }

    @Override
    public DeviceConfiguration convertToDto() {
        // Returns the stored configuration object itself, so callers that change it change this
        // device's configuration.
        return configuration;
    }

    /**
     * Current configuration with the IR profile reloaded from storage if it is missing or does not match
     * the code set id, and set to an empty profile if still null.
     *
     * @return device configuration with the IR profile set
     */
    public DeviceConfiguration convertToDtoWithDefaultValues() {
        // The same stored object is returned by convertToDto, so the IR profile fixes below are
        // written into this device's own configuration.
        DeviceConfiguration configuration = convertToDto();
        final Dtos.IrDeviceProfile irDeviceProfile = configuration.getIrDeviceProfile();

        // IR profile may possibly be not set correctly
        final Long codeSetId = getCodeSetId(configuration);
        // With a configured code set id of 7 and a profile whose code set id is 5, 7 is fetched
        // from storage; with no IR or Austin IR descriptor the id is null and the profile is left
        // as it is.
        if (codeSetId != null && !isCorrectProfileAlreadySet(irDeviceProfile, codeSetId)) {
            configuration.setIrDeviceProfile(fetchIrProfileFromStorage(codeSetId));
        }

        DeviceConfigurationUtils.ifIrProfileIsNullSetEmpty(configuration);

        return configuration;
    }

    private Dtos.IrDeviceProfile fetchIrProfileFromStorage(final long codeSetId) {
        Logger.d(TAG, "fetch IrProfile from storage : " + codeSetId);
        // The profile and its codes are read separately; codes are attached only when a profile
        // was found, and a null profile is returned to the caller unchanged.
        final Dtos.IrDeviceProfile irDeviceProfile = irStorage.get(codeSetId);
        if (irDeviceProfile == null) {
            Logger.wtf(TAG, "Loaded null IR profile from ir storage; codeSetId: " + codeSetId);
        } else {
            irDeviceProfile.getCodeSet().setIrCodes(irStorage.getCodes(codeSetId));
        }
        return irDeviceProfile;
    }

    /**
     * Obtains the default device configuration for this device's cloud id (or the current configuration
     * if there is no cloud id), without loading the IR profile.
     */
    public DeviceConfiguration getDefaultConfigurationWithoutIrProfile() {
        // With no cloud id, the device's own configuration object is returned, so
        // getDefaultConfiguration then loads the IR profile into the live configuration.
        Long cloudId = getConfiguration().getCloudId();
        return cloudId == null
                ? configuration
                : deviceStorage.getDefault(cloudId);
    }

    /**
     * Obtains the default device configuration with the IR profile loaded from storage.
     */
    public DeviceConfiguration getDefaultConfiguration() {
        DeviceConfiguration configuration = getDefaultConfigurationWithoutIrProfile();
        // A null default from storage is returned as null without trying to load an IR profile.
        if (configuration != null) {
            loadIrProfile(configuration);
        }

        return configuration;
    }

    private void loadIrProfile(final DeviceConfiguration configuration) {
        if (configuration != null) {
            final Long codeSetId = getCodeSetId(configuration);
            if (codeSetId != null) {
                // The profile is always reloaded here, even if a matching one is already set,
                // unlike convertToDtoWithDefaultValues.
                configuration.setIrDeviceProfile(fetchIrProfileFromStorage(codeSetId));
            } else {
                Logger.e(TAG, "Unable to load IR profile - Code set ID is NULL");
            }
        }
    }

    private static boolean isCorrectProfileAlreadySet(final Dtos.IrDeviceProfile irProfile, final Long codeSetId) {
        // Ids are compared with longValue, since comparing the two Long objects with == would test
        // identity and could fail for equal ids.
        return irProfile != null && irProfile.getCodeSet() != null
                && irProfile.getCodeSet().getId() != null &&
                irProfile.getCodeSet().getId().longValue() == codeSetId.longValue();
    }

    private static Long getCodeSetId(final DeviceConfiguration configuration) {
        if (configuration.getProtocols() != null) {
            // Descriptors are checked in list order, and the first IR or Austin IR descriptor
            // supplies the code set id; later ones are ignored.
            for (DeviceConfiguration.ProtocolDsc protocolDsc : configuration.getProtocols()) {
                if (protocolDsc instanceof DeviceConfiguration.IrDsc) {
                    return ((DeviceConfiguration.IrDsc) protocolDsc).getCodeSetId();
                }
                if (protocolDsc instanceof DeviceConfiguration.AustinIrDsc) {
                    return ((DeviceConfiguration.AustinIrDsc) protocolDsc).getCodeSetId();
                }
            }
        }
        return null;
    }

    private ProtocolDescriptor toProtocolDescriptor(DeviceConfiguration.ProtocolDsc protocolDsc) {
        // A missing submit separation becomes 20 and a missing command limit becomes 50 for every
        // descriptor kind below except FtveApi, which keeps its own separation default.
        int protocolDscSubmitSeparation = getValue(protocolDsc.getSubmitSeparation(), DEFAULT_SUBMIT_SEPARATION);
        int commandLimit = getValue(protocolDsc.getCommandLimit(), DEFAULT_COMMAND_LIMIT);

        if (protocolDsc instanceof DeviceConfiguration.IrDsc) {
            final DeviceConfiguration.IrDsc ir = (DeviceConfiguration.IrDsc) protocolDsc;
            // The last argument takes the configuration's remote control IR separation when set;
            // for example, a descriptor separation of 20 with a timing of 40 gives 40, and with no
            // timing it gives 20.
            return new IrProtocolDescriptor(commandLimit, protocolDscSubmitSeparation,
                    ir.getBlastCount(), ir.getDutyCycle(), ir.getCodeSetId(), ir.getIsRemoteBlaster(), getRemoteControlIrSubmitSeparation(protocolDscSubmitSeparation));
        } else if (protocolDsc instanceof DeviceConfiguration.HdmiCecDsc) {
            final List<Definitions.DeviceFunction> functions =
                    ((DeviceConfiguration.HdmiCecDsc) protocolDsc).getFunctions();
            return new HdmiCecProtocolDescriptor(commandLimit, protocolDscSubmitSeparation, functions);
        } else if (protocolDsc instanceof DeviceConfiguration.FtveApiDsc) {
            // FtveApi descriptors default their separation to 0, not 20, when none is configured.
            int ftveSubmitSeparation = getValue(protocolDsc.getSubmitSeparation(), 0);
            final DeviceConfiguration.FtveApiDsc fosApi = (DeviceConfiguration.FtveApiDsc) protocolDsc;
            final List<Definitions.DeviceFunction> functions = fosApi .getFunctions();

            return new FosApiProtocolDescriptor(commandLimit, ftveSubmitSeparation, functions,
                    Boolean.TRUE.equals(fosApi.getSetVolumeSupported()));
        } else if (protocolDsc instanceof DeviceConfiguration.AustinIrDsc) {
            // AUSTIN
            final DeviceConfiguration.AustinIrDsc austin = (DeviceConfiguration.AustinIrDsc) protocolDsc;
            return new AustinIrProtocolDescriptor(commandLimit, protocolDscSubmitSeparation,
                    austin.getBlasterId(), austin.getCodeSetId(), austin.getBlastCount(), austin.getDutyCycle());
        } else if (protocolDsc instanceof DeviceConfiguration.FindMyApiDsc) {
            // FIND MY
            final DeviceConfiguration.FindMyApiDsc findMyControl = (DeviceConfiguration.FindMyApiDsc) protocolDsc;
            final List<Definitions.DeviceFunction> functions = findMyControl.getFunctions();
            final String macAddress = findMyControl.getMacAddress();
            // Find My descriptors are built without the command limit or submit separation worked
            // out above.
            return new FindMyProtocolDescriptor(functions, macAddress);
        } else {
            // Unknown descriptor kinds give null, which convertFromDto skips, so the device ends
            // up without that protocol.
            Logger.wtf(TAG, "Unsupported protocol descriptor: " + protocolDsc);
            return null;
        }
    }

    private int getRemoteControlIrSubmitSeparation(int protocolDscSubmitSeparation) {
        // Falls back to the descriptor's own separation when there is no configuration, no
        // timings, or no remote control value in the timings.
        return getConfiguration() != null && getConfiguration().getTimings() != null ?
                getValue(
                        getConfiguration().getTimings().getRemoteControlIrSubmitSeparation(),
                        protocolDscSubmitSeparation
                ) : protocolDscSubmitSeparation;
    }

    private static int getValue(Integer value, int defaultValue) {
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }
    }

    /**
     * Provides high-level access to this device's protocols.
     */
    public ProtocolPriorityQueueWrapper getProtocolPriorityQueue() {
        return protocolPriorityQueue;
    }

    /**
     * True when this device's runtime class is c or a subtype of it, for example when a subclass
     * implements a capability interface.
     */
    public <T> boolean isCapableOf(Class<T> c) {
        return c.isInstance(this);
    }

    @Override
    public String toString() {
        // getState is called once for power and once for input, so the two parts come from two
        // separate aggregations.
        boolean poweredOn = getState().getPower().isTrue();
        String input = getState().getInput();
        return "ZTE DEVICE STATE [" + getDeviceType() + " : " + getUniqueId() + "] -> "
                + "poweredOn: " + poweredOn + " input: " + (isInputSelected() ? input : "NOT SELECTED");
    }

    public String getUniqueId() {
        return configuration != null ? configuration.getId() : null;
    }

    public void setUniqueId(final String uniqueId) {
        // An id can only be set once a configuration exists; until then getUniqueId returns null.
        if (configuration == null) {
            throw new IllegalStateException("Device configuration not set");
        }

        configuration.setId(uniqueId);
    }

    protected IDeviceState getState() {
        // Each call builds a new aggregated state for this device's type and wraps its fuzzy view
        // in an adapter, so results are never cached between calls.
        return new DeviceStateAdapter(stateAggregator
                .filter(deviceType)
                .aggregate(null)
                .get(deviceType)
                .asFuzzy());
    }

    public String getStateInfo() {
        IDeviceState state = getState();
        return "power:" + state.getPower() + " input:" + state.getInput();
    }

    protected abstract boolean isInputSelected();

    /**
     * Subclasses may override this; it decides only whether an STB gets the cable or the satellite
     * default name.
     */
    protected boolean isCable() {
        return false;
    }

    /**
     * Every subclass has to specifically define it's device type as further operations rely on it
     */
    public abstract void setDeviceType();

    public DeviceConfiguration getConfiguration() {
        return configuration;
    }

    public Definitions.DeviceFunction resolvePowerOnCommand() {
        // If POWER_ON executes over HDMI-CEC, return POWER_ON, otherwise - check for POWER_TOGGLE, WAKE and SAFE_WAKE
        if (willFunctionExecuteOnProtocol(HdmiCecProtocolDescriptor.class, Definitions.DeviceFunction.POWER_ON)) {
            return Definitions.DeviceFunction.POWER_ON;
        }
        // A PowerToggleRecipe among the POWER_ON recipes comes before the wake and safe_wake
        // recipe names, which are checked in that order against the configuration's recipes.
        List<Recipe> powerOnRecipes = deviceRecipes.getRecipesForFunction(Definitions.DeviceFunction.POWER_ON);
        if (powerOnRecipes != null
                && ListUtils.firstOrDefault(powerOnRecipes,
                new ListUtils.Condition<Recipe>() {
                    @Override
                    public boolean test(Recipe item) {
                        return item instanceof PowerToggleRecipe;
                    }
                }) != null) {
            return Definitions.DeviceFunction.POWER_TOGGLE;
        }
        if (RecipeHelper.isRecipeSupported("wake", configuration.getRecipes())) {
            return Definitions.DeviceFunction.WAKE;
        }
        if (RecipeHelper.isRecipeSupported("safe_wake", configuration.getRecipes())) {
            return Definitions.DeviceFunction.SAFE_WAKE;
        }
        return Definitions.DeviceFunction.POWER_ON;
    }

    public Definitions.DeviceFunction resolvePowerOffCommand() {
        // Check for POWER_TOGGLE over POWER_OFF
        List<Recipe> powerOffRecipes = deviceRecipes.getRecipesForFunction(Definitions.DeviceFunction.POWER_OFF);
        if (powerOffRecipes != null
                && ListUtils.firstOrDefault(powerOffRecipes,
                new ListUtils.Condition<Recipe>() {
                    @Override
                    public boolean test(Recipe item) {
                        return item instanceof PowerToggleRecipe;
                    }
                }) != null) {
            return Definitions.DeviceFunction.POWER_TOGGLE;
        }
        return Definitions.DeviceFunction.POWER_OFF;
    }

    public PreferencesStorage getPreferencesStorage() {
        return preferencesStorage;
    }

    public boolean isDiscreteInputSupported() {
        // Needs a configuration with an IR profile and code set; a set whose only direct-input
        // code is INPUT_ANTENNA returns false, as does an empty code list.
        for (Dtos.IrCode irCode : configuration.getIrDeviceProfile().getCodeSet().getIrCodes()) {
            if (isDiscreteInput(irCode)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPowerToggle() {
        // An unset configuration or flag counts as not power toggle.
        return configuration != null && Booleans.safeGet(configuration.getIsPowerToggle());
    }

    private boolean isDiscreteInput(Dtos.IrCode irCode) {
        // A code counts only when it is a direct input and its function is not in
        // FILTERED_DISCRETE_INPUT.
        return irCode.isDirectInput() && !FILTERED_DISCRETE_INPUT.contains(irCode.getDeviceFunction());
    }


    public boolean isFunctionSupported(Definitions.DeviceFunction deviceFunction) {
        // Unlike getProtocolModelForFunction, any queued protocol counts, not only the first one
        // for the function.
        for (ProtocolPriorityModel model : protocolPriorityQueue) {
            Protocol protocol = model.getProtocol();
            if (protocol.isFunctionSupported(deviceFunction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Obtains friendly name of device. If no friendly name is stored, default name is returned in place of it.
     *
     * @param deviceControlResources for getting default friendly name, if no is set
     * @return device friendly name
     */
    public String getFriendlyName(DeviceControlResources deviceControlResources) {
        // An empty stored name is treated like a missing one, so the per-type default is returned.
        if (!Strings.isNullOrEmpty(this.friendlyName)) {
            return this.friendlyName;
        } else {
            return getDefaultFriendlyName(deviceControlResources, this.deviceType);
        }
    }

    public DeviceInfo getFireTvDeviceInfo() {
        return this.fireTvDeviceInfo;
    }

    private String getDefaultFriendlyName(DeviceControlResources deviceControlResources, Definitions.DeviceType deviceType) {
        // Types without a case, such as ones not listed here, get an empty name.
        switch (deviceType) {
            case TV:
                return deviceControlResources.getTvFriendlyNameForAlexa();
            case AVR:
                return deviceControlResources.getReceiverFriendlyNameForAlexa();
            case STB:
                // The base class always reports not cable, so an STB gets the satellite name
                // unless a subclass overrides isCable.
                return isCable() ? deviceControlResources.getCableFriendlyNameForAlexa() : deviceControlResources.getSatelliteFriendlyNameForAlexa();
            case SOUNDBAR:
                return deviceControlResources.getSoundbarFriendlyNameForAlexa();
            default:
                return "";
        }
    }

    public boolean isAudioDevice() {
        // Only AVR and SOUNDBAR count; a null device type is neither.
        return Definitions.DeviceType.AVR.equals(getDeviceType()) || Definitions.DeviceType.SOUNDBAR.equals(getDeviceType());
    }

    /**
     * TV or Audio device
     */
    public boolean isTvOrAudio() {
        return Definitions.DeviceType.TV.equals(deviceType) || isAudioDevice();
    }

    public Map<Class<? extends Macro>, MacroRecipe> getMacros() {
        // Returns the live map, so changes made by callers affect which macro recipes cook
        // applies.
        return macros;
    }
}
