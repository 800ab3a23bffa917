/*
 * Tests the DisableCommands plug-in through the stub server: enable loads it once with no config
 * file on disk, and each test types commands as an operator or a plain player and compares the
 * exact replies, in order. The plug-in is shared by all tests, so reset empties its disabled list
 * before each one.
 */
package com.ixnoNor.sweprox.disableCommands;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the plug-in as the stand-in server loads it, with players typing commands. */
public class DisableCommandsTest{

	private static final Path CONFIG = Paths.get("plugins/DisableCommands/config.yml");
	private static final String P = "§8[§2DisableCommands§8]", USAGE = "/disablecommands list|add|remove|reload",
			OFF = "§4This command is disabled!", UNKNOWN = "Unknown command. Type \"/help\" for help.";
	private static DisableCommands plugin;
	private static String written;
	private final List<String> told = new ArrayList<>();
	private final Player op = player(true), player = player(false);

	@BeforeClass
	public static void enable() throws Exception{
		// Deleting first means the text read below is what enabling wrote, which
		// enablingWritesDefaults checks.
		Files.deleteIfExists(CONFIG);
		plugin = (DisableCommands) Bukkit.enablePlugin();
		written = new String(Files.readAllBytes(CONFIG));
	}

	@Before
	public void reset(){
		// Clears only the in-memory list, not the file on disk.
		plugin.getConfig().set("DisabledCommands", new ArrayList<String>());
	}

	private Player player(boolean isOp){
		return new Player("", isOp){
			public void sendMessage(String message){
				told.add(message);
			}
		};
	}

	private void assertTold(Player p, String command, String... messages){
		told.clear();
		p.chat(command);
		assertEquals(Arrays.asList(messages), told);
	}

	@Test
	public void enablingWritesDefaults(){
		assertTrue(written.contains("Prefix: '&8[&2DisableCommands&8]'") && written.contains("DisabledCommandMsg:"));
	}

	@Test
	public void addBlocksMatchingCommands() throws Exception{
		// Each /disablecommands reply ends with USAGE, which the stub Command sends only when the
		// executor returns false.
		assertTold(op, "/disablecommands add Ban_Steve", P + " §2§lBan_Steve §8has been added to disabled commands", USAGE);
		// The saved entry is expected as ban steve, lower-cased with the underscore read as a
		// space.
		assertTrue(new String(Files.readAllBytes(CONFIG)).contains("ban steve"));
		// Blocked despite upper case, repeated spaces, a prefix ending in a colon and trailing
		// words, while ban stevens falls through to the stub's unknown-command reply, so matching
		// is by whole words.
		assertTold(player, "/BAN   steve now", OFF);
		assertTold(player, "/x:ban steve", OFF);
		assertTold(player, "/ban stevens", UNKNOWN);
	}

	@Test
	public void removeUnblocks(){
		op.chat("/disablecommands add ban");
		op.chat("/disablecommands remove ban");
		assertTold(player, "/ban", UNKNOWN);
	}

	@Test
	public void listShowsEntries(){
		assertTold(op, "/disablecommands list", P + " §4No disabled commands", USAGE);
		op.chat("/disablecommands add ban");
		assertTold(op, "/disablecommands list", "§8-----" + P + "§8-----", "§8- §2§lban", "§8-----" + P + "§8-----", USAGE);
	}

	@Test
	public void addWithoutCommandFails(){
		assertTold(op, "/disablecommands add", P + " §4Command Failed", USAGE);
	}

	@Test
	public void onlyOperatorsUseTheCommand(){
		// A plain player gets only the usage, and the add has no effect.
		assertTold(player, "/disablecommands add ban", USAGE);
		assertTold(player, "/ban", UNKNOWN);
	}

	@Test
	public void apiWorksOnTheCommandsList(){
		DisableCommandsAPI.disableCommand("ban");
		assertTrue(DisableCommandsAPI.isDisabled("ban"));
		assertTold(player, "/ban", OFF);
		DisableCommandsAPI.enableCommand("ban");
		assertTold(player, "/ban", UNKNOWN);
	}

	@Test
	public void reloadReadsHandEdits() throws Exception{
		// The in-memory list stays empty until reload reads this file.
		Files.write(CONFIG, "DisabledCommands: [ban]".getBytes());
		assertTold(op, "/disablecommands reload", P + " §8the plugin has been reloaded!", USAGE);
		assertTold(player, "/ban", OFF);
	}
}
