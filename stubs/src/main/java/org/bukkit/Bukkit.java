/*
 * Serves as the whole server; unlike Bukkit, the plug-in manager is this class itself, and
 * registerEvents ignores its plugin argument.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API and the Minecraft server, which no registry here serves: it loads the
 * plug-in from plugin.yml, keeps its commands and calls its listeners.
 */
public class Bukkit{

	private static final Bukkit server = new Bukkit();
	private static final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getPluginManager(){
		return server;
	}

	public static Command getPluginCommand(String name){
		return commands.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	/** Lowest priority first. */
	public void callEvent(Object event){
		// Only NORMAL and HIGHEST exist here, not Bukkit's six priorities.
		for(EventPriority priority : EventPriority.values()){
			for(Listener listener : listeners){
				for(Method method : listener.getClass().getMethods()){
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if(handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)){
						try{
							method.invoke(listener, event);
						} catch(ReflectiveOperationException e){
							// A handler's exception propagates here, where Bukkit logs it and
							// carries on.
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static JavaPlugin enablePlugin() throws ReflectiveOperationException{
		Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		for(Map.Entry<String, Map<String, String>> e : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()){
			commands.put(e.getKey(), new Command(e.getValue().get("usage")));
		}
		plugin.onEnable();
		return plugin;
	}

	/** Reads lines "NAME /command"; the arguments name the operators. */
	public static void main(String[] args) throws Exception{
		JavaPlugin plugin = enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;){
			String[] words = line.trim().split(" ", 2);
			if(words.length == 2){
				new Player(words[0], Arrays.asList(args).contains(words[0])).chat(words[1]);
			}
		}
		plugin.onDisable();
	}
}
