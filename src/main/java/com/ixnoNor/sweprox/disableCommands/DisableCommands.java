/*
 * Starts the plugin: loads config with defaults merged in, then registers the command-blocking
 * listener and the /disablecommands executor, both sharing this instance.
 */
package com.ixnoNor.sweprox.disableCommands;

import com.ixnoNor.sweprox.disableCommands.commands.Cmds;
import com.ixnoNor.sweprox.disableCommands.listeners.CommandListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableCommands extends JavaPlugin{

	private static DisableCommands plugin;

	public void onEnable(){

		plugin = this;
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		saveConfig();
		// Config is loaded first because the listener and executor below each read a string from
		// it once when they are built.
		reloadConfig();

		Bukkit.getPluginManager().registerEvents(new CommandListener(getInstance()), getInstance());

		getCommand("disablecommands").setExecutor(new Cmds(getInstance()));
	}

	public void onDisable(){

		saveConfig();
	}

	public static DisableCommands getInstance(){

		return plugin;
	}
}
