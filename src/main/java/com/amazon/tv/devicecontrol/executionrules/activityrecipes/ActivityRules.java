/*
 * Rule table: a public, mutable HashMap from string keys to command lists, initially empty.
 */
package com.amazon.tv.devicecontrol.executionrules.activityrecipes;

import com.amazon.tv.devicecontrol.commands.Command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityRules  {
	public Map<String,List<Command>> ruleMap = new HashMap<String , List<Command>>();
}
