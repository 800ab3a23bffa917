/*
 * Handles /disablecommands for operator players, whose list, add, remove and reload subcommands
 * show or edit the "DisabledCommands" config list. Senders that are not players, non-op players
 * and unknown subcommands get no reply. Add and remove save the config immediately, and every
 * branch returns false.
 */
package com.ixnoNor.sweprox.disableCommands.commands;

import com.ixnoNor.sweprox.disableCommands.DisableCommands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmds implements CommandExecutor{

	private DisableCommands plugin;
	private String prefix;

	public Cmds(DisableCommands plugin) {
		this.plugin = plugin;
		prefix = plugin.getConfig().getString("Prefix");
	}

	@SuppressWarnings("unlikely-arg-type")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(sender instanceof Player){
			Player p = (Player) sender;

			if(p.isOp()){

				// With no arguments, args[0] below would throw, so this branch replies and stops
				// first.
				if(args.length == 0){

					p.sendMessage(getPrefix() + " §4not enough args!");

					return false;
				}

				if(args[0].equalsIgnoreCase("list")){

					if(plugin.getConfig().getStringList("DisabledCommands").isEmpty()){
						p.sendMessage(getPrefix() + " §4No disabled commands");
						return false;
					}

					try{
						p.sendMessage("§8-----" + getPrefix() + "§8-----");
					
						for(String cmd : plugin.getConfig().getStringList("DisabledCommands")){
							p.sendMessage("§8- §2§l" + cmd);
						}

					
						p.sendMessage("§8-----" + getPrefix() + "§8-----");
					} catch(Exception e){
						e.printStackTrace();
						p.sendMessage(getPrefix() + " §4Command Failed");
					}

					return false;	
				}else if(args[0].equalsIgnoreCase("add")){


					// A missing second argument makes args[1] throw, and the catch turns that into
					// a "Command Failed" reply.
					try{
						List<String> cmds = plugin.getConfig().getStringList("DisabledCommands");
						// "_" in the argument stands for a space in the stored command
						cmds.add(args[1].toLowerCase().replaceAll("_", " "));
						plugin.getConfig().set("DisabledCommands", cmds);
						plugin.saveConfig();
						p.sendMessage(getPrefix() + " §2§l" + args[1] + " §8has been added to disabled commands");

					} catch(Exception e){
						e.printStackTrace();
						p.sendMessage(getPrefix() + " §4Command Failed");
					}

					return false;
				}else if(args[0].equalsIgnoreCase("remove")){


					try{
						List<String> cmds = plugin.getConfig().getStringList("DisabledCommands");
						// The argument is normalised as in add, so "Tp_Home" becomes "tp home" and
						// equals the stored entry; only the first match is removed.
						cmds.remove(args[1].toLowerCase().replaceAll("_", " "));
						plugin.getConfig().set("DisabledCommands", cmds);
						plugin.saveConfig();
						p.sendMessage(getPrefix() + " §2§l" + args[1] + " §8has been removed from forbidden commands");
					} catch(Exception e){
						e.printStackTrace();
						p.sendMessage(getPrefix() + " §4Command Failed");
					}
					return false;
				}else if(args[0].equalsIgnoreCase("reload")){

					try{
						// Rereads config.yml. The list updates because it is read on each call,
						// but the prefix here and the listener's message were read once and keep
						// their earlier values.
						plugin.reloadConfig();
						p.sendMessage(getPrefix() + " §8the plugin has been reloaded!");
					} catch(Exception e){
						e.printStackTrace();
						p.sendMessage(getPrefix() + " §4Command Failed");
					}

					return false;
				}

			}

		}

		return false;
	}

	public String getPrefix(){

		// Turns "&" colour codes into Minecraft's "§" form, e.g. "&8" becomes "§8".
		return prefix.replaceAll("&", "§");
	}

}
