/*
 * Each helper rereads the list from the plugin's config, and the two that change it save the file
 * straight away.
 */
package com.ixnoNor.sweprox.disableCommands;

import java.util.List;

/**
 * Works on the "DisabledCommands" list that the listener and /disablecommands use.
 */
public interface DisableCommandsAPI {

	final static DisableCommands plugin = DisableCommands.getInstance();        

	public static void disableCommand(String element){
		List<String> cmds = plugin.getConfig().getStringList("DisabledCommands");
		// Appends without a duplicate check and stores the text as given, with no lowercasing or
		// "_" replacement.
		cmds.add(element);
		plugin.getConfig().set("DisabledCommands", cmds);
		plugin.saveConfig();
	}

	public static void enableCommand(String element){
		List<String> cmds = plugin.getConfig().getStringList("DisabledCommands");
		// Removes only the first equal entry.
		cmds.remove(element);
		plugin.getConfig().set("DisabledCommands", cmds);
		plugin.saveConfig();
	}

	public static boolean isDisabled(String element){
		for(String s : plugin.getConfig().getStringList("DisabledCommands")){
			// The comparison is exact and case-sensitive.
			if(s.equals(element)){
				return true;
			}
		}
		return false;
	}
}
