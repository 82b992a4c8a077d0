/*
 * Wraps CommandFactory for the common cases: a generic command or an input around one function,
 * with or without a listener. copyCommand rebuilds a command of the same runtime class from copies
 * of its functions.
 */
package com.amazon.tv.devicecontrol.commands.factories;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commands.Input;
import com.amazon.tv.devicecontrol.commands.function.Function;

import java.util.List;

public class SimpleCommandFactory {

	private SimpleCommandFactory(){
	}
	
	public static Command getCommand(CommandListener listener, Function function) {
		return CommandFactory.getCommand(Command.class, listener, function);
	}
	
	public static Command getCommand(Function function) {
		return getCommand(null, function);
	}

	public static Input getInput(CommandListener listener, Function function) {
		// The cast relies on CommandFactory returning its BaseInput for Input.class.
		return (Input)CommandFactory.getCommand(Input.class, listener, function);
	}
	
	public static Input getInput(Function function) {
		return getInput(null, function);
	}
	
    /**
	 * Copies command along with all inner functions
	 */
	public static Command copyCommand(Command command){
		// The retry time is reset to 0 rather than carried over. Because CommandFactory matches
		// exact classes, a command whose runtime class is not in its list comes back as null.
		return CommandFactory.getCommand(command.getClass(), command.protocolClass, command.listener, 0, copyFunctions(command));
	}

	private static Function[] copyFunctions(Command command) {
		List<Function> functions = command.functionsToExecute;
		if (functions == null) return null;
		final int functionCount = functions.size(); 
		Function array[] = new Function[functionCount];
		for (int i = 0; i < functionCount; i++) {
			// Each function's own copy() is used, so subclass state such as a WaitFunction's wait
			// time is kept.
			array[i] = command.functionsToExecute.get(i).copy();
		}
		return array;
	}
}
