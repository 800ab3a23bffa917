/*
 * Unlike Bukkit, getCommand returns any registered command, not only those this plugin owns.
 */
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: config.yml in plugins/NAME/, the jar's as defaults. */
public abstract class JavaPlugin{

	private File configFile;
	private FileConfiguration config;

	public final void init(File dataFolder){
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Command getCommand(String name){
		return Bukkit.getPluginCommand(name);
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig(){
		try(InputStream in = configFile.exists() ? new FileInputStream(configFile) : null){
			config = new FileConfiguration(in, getClass().getResourceAsStream("/config.yml"));
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig(){
		write(new ByteArrayInputStream(getConfig().saveToString().getBytes(StandardCharsets.UTF_8)));
	}

	public void saveDefaultConfig(){
		if(!configFile.exists()){
			write(getClass().getResourceAsStream("/config.yml"));
		}
	}

	private void write(InputStream in){
		configFile.getParentFile().mkdirs();
		try{
			Files.copy(in, configFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
