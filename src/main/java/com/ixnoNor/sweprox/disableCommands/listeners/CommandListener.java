/*
 * Cancels a player's command, and sends the configured message, when it matches an entry in the
 * "DisabledCommands" list; the command is also tried with any "plugin:" prefix removed.
 */
package com.ixnoNor.sweprox.disableCommands.listeners;

import com.ixnoNor.sweprox.disableCommands.DisableCommands;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener{

	private DisableCommands plugin;
	private String msg;

	public CommandListener(DisableCommands plugin) {
		this.plugin = plugin;
		msg = this.plugin.getConfig().getString("DisabledCommandMsg");
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess(PlayerCommandPreprocessEvent e){

		// substring(1) drops the leading "/". The list is reread on each event, so edits apply at
		// once.
		String command = normalize(e.getMessage().substring(1));
		String unqualified = stripNamespace(command);
		List<String> forbiddenCommands = plugin.getConfig().getStringList("DisabledCommands");

		for(String forbiddenCommand : forbiddenCommands){
			String forbidden = normalize(forbiddenCommand);
			if(matches(command, forbidden) || matches(unqualified, forbidden)){
				e.setCancelled(true);
				e.getPlayer().sendMessage(msg.replaceAll("&", "§"));
			}
		}
	}

	private static String normalize(String s){
		return s.trim().replaceAll("\\s+", " ").toLowerCase();
	}

	private static String stripNamespace(String command){
		int space = command.indexOf(' ');
		// Only a colon in the first word counts, e.g. "essentials:tp bob" becomes "tp bob" while
		// "say a:b" stays unchanged.
		String label = space < 0 ? command : command.substring(0, space);
		int colon = label.indexOf(':');
		return colon < 0 ? command : command.substring(colon + 1);
	}

	private static boolean matches(String command, String forbidden){
		// Matches the whole command or a prefix that ends at a word break: "tp" matches "tp bob"
		// but not "tpa".
		return command.equals(forbidden) || command.startsWith(forbidden + " ");
	}
}
