/*
 * Unlike Bukkit, set with null keeps the key, which hides the default instead of falling back to
 * it.
 */
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: top-level YAML keys over defaults. */
public class FileConfiguration{

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(InputStream values, InputStream defaults){
		this.values = load(values);
		this.defaults = load(defaults);
	}

	private static Map<String, Object> load(InputStream in){
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}

	private Object get(String path){
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path){
		// A non-string throws here, where Bukkit gives its text.
		return (String) get(path);
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List){
			for(Object o : (List<?>) get(path)){
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public String saveToString(){
		Map<String, Object> map = new LinkedHashMap<>(copyDefaults ? defaults : Collections.emptyMap());
		map.putAll(values);
		return new Yaml().dump(map);
	}
}
