/*
 * Imitates a player whose chat always runs as a command; unlike Bukkit, the name lookup is
 * case-sensitive, with no namespaces.
 */
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/** Stand-in for Bukkit's Player. */
public class Player implements CommandSender{

	private final String name;
	private final boolean op;

	public Player(String name, boolean op){
		this.name = name;
		this.op = op;
	}

	public boolean isOp(){
		return op;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	/** Handlers first; unless cancelled, the command runs. */
	public void chat(String message){
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if(event.isCancelled()){
			return;
		}
		String[] words = message.substring(1).split(" ");
		Command command = Bukkit.getPluginCommand(words[0]);
		if(command == null){
			sendMessage("Unknown command. Type \"/help\" for help.");
		}else{
			command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
