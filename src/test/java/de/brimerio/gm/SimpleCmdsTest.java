package de.brimerio.gm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brimerio.gm.listener.spycommandListener;
import de.brimerio.gm.main.Main;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in through the stand-in server, as the start does, and has players type commands. */
class SimpleCmdsTest {
	/**
	 * Every plug-in message compared below starts with this prefix.
	 */
	static final String P = Main.prefix;
	Server server;
	JavaPlugin plugin;
	Player alice, bob, carl;

	@BeforeEach
	void load() throws Exception {
		// Both static lists outlive a test, so they are emptied before anything else runs.
		Main.spyallowed.clear();
		Main.msgtoggle.clear();
		server = new Server();
		alice = server.join("Alice", "scmds.*");
		bob = server.join("Bob", "scmds.gm.self", "scmds.echest.self", "scmds.msg.toggle");
		carl = server.join("Carl");
		// Players join before the load, so they are already online when the plug-in enables.
		plugin = server.load();
	}

	/**
	 * The player's latest message; with none yet, index -1 throws.
	 */
	static String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	void enablingGivesEveryDeclaredCommandItsExecutorAndRegistersTheListener() {
		Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		// Each command key in plugin.yml must get an executor during onEnable, or the failure
		// names that command.
		for (String name : yml.get("commands").keySet()) {
			assertNotNull(plugin.getCommand(name).getExecutor(), name);
		}
		// The spy listener must be the first one registered.
		assertInstanceOf(spycommandListener.class, server.getPluginManager().listeners.get(0));
	}

	@Test
	void gmSetsTheOwnModeOrAnotherPlayersAndTellsBoth() {
		GameMode old = GameMode.SURVIVAL;
		// Counting down from 3 leaves SURVIVAL on the first step: number i picks the i-th
		// constant, so 3 gives SPECTATOR and the text reads von SURVIVAL zu SPECTATOR.
		for (int i = 3; i >= 0; i--) {
			GameMode mode = GameMode.values()[i];
			bob.chat("/gm " + i);
			assertEquals(mode, bob.getGameMode());
			assertEquals(P + "§2 Dein Gamemode wurde von§6 " + old + "§2 zu §6" + mode + " §2geändert!", last(bob));
			alice.chat("/gm " + i + " Carl");
			assertEquals(mode, carl.getGameMode());
			// Carl's text is matched loosely: anything holding Alice, then one or more spaces
			// after von.
			assertTrue(last(carl).matches(".*Alice.*von§6 +" + old + "§2 zu §6" + mode + " §2geändert!"));
			assertEquals(P + "§2Du hast§6 Carl`s§2 Gamemode von§6 " + old + "§2 zu        §6" + mode + " geändert!", last(alice));
			// Bob and Carl pass through the same modes, so one old value serves both.
			old = mode;
		}
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	void craftOpensACraftingTable() {
		alice.chat("/craft");
		assertEquals("crafting table", alice.open.title);
		assertEquals(P + "§2Hier kannst du craften!", last(alice));
	}

	@Test
	void echestOpensTheOwnOrAnotherPlayersEnderChest() {
		bob.chat("/echest");
		// Inventory has no equals of its own, so this checks that it is the very object Bob owns.
		assertEquals(bob.getEnderChest(), bob.open);
		alice.chat("/echest Bob");
		assertEquals(bob.getEnderChest(), alice.open);
		assertEquals(P + "§2EnderChest von: §6Bob", last(alice));
	}

	@Test
	void invseeOpensAnotherPlayersInventory() {
		alice.chat("/invsee Bob");
		assertEquals(bob.getInventory(), alice.open);
		assertEquals(P + "§2Inventar von: §6Bob", last(alice));
	}

	@Test
	void msgSendsTheTextToTheTargetAndACopyToTheSender() {
		alice.chat("/msg Bob hallo du");
		// The receiver's copy has a space before the text, the sender's none, and both end with a
		// space.
		assertEquals("§6[§7Alice§6 ->§c mir§6]§f hallo du ", last(bob));
		assertEquals("§6[§cmir§6 ->§7 Bob§6]§fhallo du ", last(alice));
	}

	@Test
	void togglemsgOffRefusesMessagesAndOnTakesThemAgain() {
		bob.chat("/togglemsg off");
		assertEquals(P + "§2Du errhälst nun§c keine§2 privaten Nachrichten!", last(bob));
		alice.chat("/msg Bob eins");
		assertEquals(P + "§4Der Spieler nimmt keine privaten Nachrichten an!", last(alice));
		bob.chat("/togglemsg on");
		assertEquals(P + "§2Du erhälst nun  private Nachrichten!", last(bob));
		alice.chat("/msg Bob zwei");
		assertEquals("§6[§7Alice§6 ->§c mir§6]§f zwei ", last(bob));
	}

	@Test
	void socialspyCopiesEveryMsgCommandToOnlineSpiesWhileOn() {
		// An offline spy must be skipped without being removed, as the last check shows.
		Main.spyallowed.add("Ghost");
		alice.chat("/socialspy");
		assertEquals(P + "§2Die Funktion §6Socialspy§2 ist nun §laktiviert §r§2 !", last(alice));
		carl.chat("/msg Bob hallo");
		assertEquals("§0[§4Socialspy§0]§1Carl§4 ->§7  Bob hallo", last(alice));
		// Carl lacks the permission, so Alice must get no spy copy of this.
		carl.chat("/echest Bob");
		alice.chat("/socialspy");
		assertEquals(P + "§2Die Funktion §6Socialspy§2 ist nun§c§l deaktiviert§r§2 !", last(alice));
		carl.chat("/msg Bob wieder");
		// Three messages: switching on, the single copy, and switching off.
		assertEquals(3, alice.messages.size());
		assertEquals(List.of("Ghost"), Main.spyallowed);
	}

	@Test
	void withoutThePermissionEachCommandRefuses() {
		for (String line : List.of("/gm", "/gm 1", "/echest", "/echest Alice", "/invsee Alice", "/msg Alice hi", "/socialspy",
				"/craft", "/togglemsg off")) {
			carl.chat(line);
		}
		// Bob may use gm and echest only on himself, so naming Alice is refused.
		bob.chat("/gm 1 Alice");
		bob.chat("/echest Alice");
		String no = P + "§4Dazu hast du keine Rechte!";
		// Nine lines but seven refusals: two of them send Carl nothing.
		assertEquals(Collections.nCopies(7, no), carl.messages);
		assertEquals(List.of(no, no), bob.messages);
		assertTrue(alice.messages.isEmpty() && Main.msgtoggle.isEmpty() && Main.spyallowed.isEmpty());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertNull(carl.open);
		assertNull(bob.open);
	}

	@Test
	void aTargetWhoIsNotOnlineIsNamed() {
		for (String line : List.of("/gm 1 Ghost", "/echest Ghost", "/invsee Ghost", "/msg Ghost hi")) {
			alice.chat(line);
			// The optional space before ist allows the wording to differ between commands.
			assertTrue(last(alice).matches(".*Der Spieler§6 Ghost§4 ?ist nicht online!"), line);
		}
		assertNull(alice.open);
	}

	@Test
	void theWrongNumberOrKindOfArgumentsGivesTheUsage() {
		String[] cases = {"/gm", "§4Bitte benutze /gm <0/1/2/3>", "/gm 1 Bob x", "§6§4Bitte benutze /gm <0/1/2/3>",
				"/gm x", "§4Bitte benutze /gm <0/1/2/3>", "/gm x Bob", "§4Bitte benutze /gm <0/1/2/3>",
				"/craft x", "§4Bite benutze /craft !", "/echest Bob x", "§4Bitte benutze /echest [Playername]",
				"/invsee", "§4Bitte benutze /invsee [Playername]", "/msg Bob", "§4Bitte benutze /msg [Playername] <message>",
				"/togglemsg", "§4Bitte benutze /togglemsg !", "/togglemsg on off", "§4Bitte benutze /togglemsg !",
				"/socialspy x", "§4Bitte benutze /socialspy"};
		// Entries come in pairs: the line typed, then the expected text after the prefix.
		for (int i = 0; i < cases.length; i += 2) {
			alice.chat(cases[i]);
			assertEquals(P + cases[i + 1], last(alice), cases[i]);
		}
		// Eleven pairs and eleven messages, so each wrong line answers exactly once.
		assertEquals(11, alice.messages.size());
		assertNull(alice.open);
	}

	@Test
	void togglemsgSaysSoWhenAlreadyInThatState() {
		bob.chat("/togglemsg on");
		assertEquals(P + "§4Du erhälst bereits Nachrichten!", last(bob));
		bob.chat("/togglemsg off");
		bob.chat("/togglemsg off");
		assertEquals(P + "§2Du erhälst bereits§c keine§2 Nachrichten!", last(bob));
		// Two offs in a row leave Bob in the list only once.
		assertEquals(List.of("Bob"), Main.msgtoggle);
	}
}
