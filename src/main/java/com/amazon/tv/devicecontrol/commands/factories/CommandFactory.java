/*
 * Builds Command objects from a requested command class, an optional protocol class, a listener, a
 * retry time and one or more functions. getCommand compares the requested class by exact identity
 * against a fixed set of command types, puts the varargs functions into a fresh list and passes
 * them to the matching constructor. detectAppropriateCommand picks the command class from the
 * device function. It wraps the function in a plain Function, or for continuous presses in a
 * BurstFunction wired to the remote configuration and burst executor taken from
 * DependencyInitializer.current().
 */
package com.amazon.tv.devicecontrol.commands.factories;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.commands.BaseCommand;
import com.amazon.tv.devicecontrol.commands.BaseInput;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.function.BurstFunction;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.impl.ChannelCommand;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOff;
import com.amazon.tv.devicecontrol.commands.impl.PowerCommandOn;
import com.amazon.tv.devicecontrol.commands.impl.SmartExitCommand;
import com.amazon.tv.devicecontrol.commands.impl.WaitCommand;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.BaseMacro;
import com.amazon.tv.devicecontrol.executionrules.macrorecipes.Macro;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.util.DtoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommandFactory {

	private CommandFactory() {
	}
	
	/**
	 * Matching uses == on Class objects, so a subclass that is not listed gets no command of its
	 * parent's type. The interfaces Input, Macro and Command map to BaseInput, BaseMacro and
	 * BaseCommand.
	 */
	public static Command getCommand(Class<? extends Command> commandClass, Class<? extends ProtocolDescriptor> protocolClass, CommandListener listener, long retryTime, Function... functions){
		// The constructors receive this new list rather than the caller's array.
		List<Function> fnList = new ArrayList<Function>();
		Collections.addAll(fnList, functions);
		
		if (Input.class == commandClass || BaseInput.class == commandClass) {
			return new BaseInput(protocolClass, fnList, listener, retryTime);
		} else if (ChannelCommand.class == commandClass) {
			return new ChannelCommand(protocolClass, fnList, listener, retryTime);
		} else if (PowerCommandOn.class == commandClass) {
			return new PowerCommandOn(protocolClass, fnList, listener, retryTime);
		} else if (PowerCommandOff.class == commandClass) {
			return new PowerCommandOff(protocolClass, fnList, listener, retryTime);
		} else if (Macro.class == commandClass || BaseMacro.class == commandClass) {
			return new BaseMacro(protocolClass, fnList, listener, retryTime);
		} else if (SmartExitCommand.class == commandClass){
			return new SmartExitCommand(protocolClass, fnList, listener, retryTime);
		} else if (WaitCommand.class == commandClass){
			return new WaitCommand(protocolClass, fnList, listener, retryTime);
		} else if (Command.class == commandClass || BaseCommand.class == commandClass) {
			return new BaseCommand(protocolClass, fnList, listener, retryTime);
		} 
		
		// Reached for any class not matched above, so callers must handle a null command.
		return null;
	}

    /**
     * Shorthand with no protocol class and a retry time of 0.
     */
    public static Command getCommand(Class<? extends Command> commandClass, CommandListener listener, Function... functions) {
        return getCommand(commandClass, null, listener, 0, functions);
    }

    public static Command detectAppropriateCommand(Definitions.DeviceFunction deviceFunction, CommandListener listener) {
        return detectAppropriateCommand(deviceFunction, listener, false);
    }

    public static Command detectAppropriateCommand(Definitions.DeviceFunction deviceFunction, CommandListener listener, boolean isContinous) {
        // When isContinous is true, a BurstFunction is built, and it registers itself with the
        // burst executor manager as soon as it is constructed.
        Function function = isContinous ? newBurstFunction(deviceFunction) : new Function(deviceFunction);
        return getCommand(detectAppropriateCommandClass(deviceFunction), listener, function);
    }

    private static BurstFunction newBurstFunction(Definitions.DeviceFunction deviceFunction) {
        return new BurstFunction(deviceFunction, getRemoteConfigurationManager(), getBurstExecutorManager());
    }

    private static IRemoteConfigurationManager getRemoteConfigurationManager() {
        return DependencyInitializer.current().getRemoteConfigurationManager();
    }

    private static BurstExecutorManager getBurstExecutorManager() {
        return DependencyInitializer.current().getBurstExecutorManager();
    }

    private static Class<? extends Command> detectAppropriateCommandClass(Definitions.DeviceFunction deviceFunction) {
        // Checks run in order: channel change, power on, power off, then any function DtoHelper
        // treats as an input, else the generic Command. For example, POWER_OFF gives
        // PowerCommandOff, and a non-input function such as VOLUME_UP falls through to Command,
        // which getCommand turns into a BaseCommand.
        return  deviceFunction == Definitions.DeviceFunction.RAY_GOTO_CHANNEL ? ChannelCommand.class
                : deviceFunction == Definitions.DeviceFunction.POWER_ON ? PowerCommandOn.class
                : deviceFunction ==Definitions.DeviceFunction.POWER_OFF ? PowerCommandOff.class
                : DtoHelper.isInput(deviceFunction) ? Input.class : Command.class;
    }

    /**
     * Builds a BaseCommand with no listener, no protocol class and zero retry time around a single
     * function.
     */
    public static class Simple {
        public static Command getCommand(Function function) {
            return CommandFactory.getCommand(Command.class, null, function);
        }
    }
}
