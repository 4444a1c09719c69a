/*
 * Drives the plug-in end to end through CraftServer: each test feeds script lines in which players
 * join with a ping and permissions and then type commands, and compares everything printed, each
 * line tagged with its receiver's name. A fresh temporary plugins folder per test means config.yml
 * is absent unless a test writes it first. Expected texts are exact, so any change to colours,
 * wording or spacing in the plug-in's messages breaks them.
 */
package com.ij;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class BCUtilsTest {

	@TempDir
	File plugins;

	/**
	 * Input ends after the last line, so the server then calls onDisable; the returned text holds
	 * every message sent, in order, one per line.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new CraftServer(plugins, new PrintStream(out, true, "UTF-8"))
				.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	@Test
	void enableWritesEveryDefaultAndLogsLoadAndUnload() throws Exception {
		// The handler records messages sent to the logger named BCUtils, which JavaPlugin.init
		// gets by the plug-in's name, so enable and disable logging is captured.
		List<String> log = new ArrayList<>();
		Logger logger = Logger.getLogger("BCUtils");
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// 'stop' ends input before any player joins, so only onEnable and onDisable run.
		run("stop");
		assertEquals(List.of("BCUtils loaded successfully! Version 2.0", "BCUtils unloaded successfully! Version 2.0"), log);
		Map<String, String> config = new Yaml().load(Files.readString(new File(plugins, "BCUtils/config.yml").toPath()));
		// With no file beforehand, saving on enable writes all 13 defaults.
		assertEquals(13, config.size());
		assertEquals("&cCurrently nobody in which you can reply to.", config.get("Reply null message"));
	}

	@Test
	void editedConfigIsUsedAndKept() throws Exception {
		File file = new File(plugins, "BCUtils/config.yml");
		file.getParentFile().mkdirs();
		// One key is written before start, and the plug-in must use it instead of its default.
		Files.writeString(file.toPath(), "Offline Message: '&4Nobody called %TARGET'\n");
		assertEquals("[alice] §4Nobody called ghost\n", run("join alice 30", "alice /msg ghost hi"));
		Map<String, String> config = new Yaml().load(Files.readString(file.toPath()));
		// Still 13 keys: the missing defaults were added while the edited value was kept, since
		// saving only fills keys that are absent.
		assertEquals(13, config.size());
		assertEquals("&4Nobody called %TARGET", config.get("Offline Message"));
	}

	@Test
	void joinNoticeGoesToNotifyOnly() throws Exception {
		// Two joins yield a single line, for alice, the only player holding bc.notify.
		assertEquals("[alice] §8[§eBCUtils§8] §9[Your message here]\n",
				run("join alice 30 bc.notify", "join bob 45"));
	}

	@Test
	void helpPages() throws Exception {
		String[] out = run("join alice 30", "alice /bcu", "alice /bcutils 1", "alice /BCUTILS 2",
				"alice /bcutils 3", "alice /bcutils 4").split("\n");
		// Header lines are checked at fixed offsets, so changing the length of any help page
		// shifts these indexes; /bcu and the upper-case label reach the same command.
		assertEquals(37, out.length);
		assertEquals("[alice] §6Commands:", out[1]);
		assertEquals("[alice] §6Commands:", out[13]);
		assertEquals("[alice] §4Admin §6Commands:", out[25]);
		assertEquals("[alice] §6BCUtils Info:", out[33]);
	}

	@Test
	void msgAndReply() throws Exception {
		// alice lacks bc.colormsg, so '&c' is delivered as typed; bob's /r goes to alice because
		// she messaged him last.
		assertEquals("""
				[alice] §a[§6me §a» §fbob§a] hello &cthere
				[bob] §a[§falice §a» §6me§a] hello &cthere
				[bob] §a[§6me §a» §falice§a] hi
				[alice] §a[§8§fbob §a» §6me§a] hi
				""", run("join alice 30", "join bob 45", "alice /msg bob hello &cthere", "bob /r hi"));
	}

	@Test
	void msgUsageOfflineAndColourByPermission() throws Exception {
		// /w, /tell, /pm and /whisper all reach the message command; bc.colormsg turns '&c' into
		// '§c', and bc.staffmsg also adds a Staff tag on the receiver's side.
		assertEquals("""
				[alice] §8[§eBCUtils§8] §bUsage: §e/message (player) (message) §b- Sends a player a message.
				[alice] §cPlayer is offline or non-existent!
				[carol] §a[§6me §a» §fbob§a] §cred
				[bob] §a[§fcarol §a» §6me§a] §cred
				[dave] §a[§6me §a» §fbob§a] §cred
				[bob] §a[§8[§6Staff§8] §fdave §a» §6me§a] §cred
				""", run("join alice 30", "join bob 45", "join carol 1 bc.colormsg", "join dave 1 bc.staffmsg",
				"alice /w bob", "alice /tell ghost hi", "carol /pm bob &cred", "dave /whisper bob &cred"));
	}

	@Test
	void replyWithNobodyUsageAndStaff() throws Exception {
		// A reply with no earlier conversation gives the nobody message even when it has text;
		// /bcreply alone gives usage; after dave's /m, his /r goes to alice.
		assertEquals("""
				[alice] §cCurrently nobody in which you can reply to.
				[dave] §cCurrently nobody in which you can reply to.
				[alice] §8[§eBCUtils§8] §bUsage: §e/reply (message) §b- Sends a reply to the player you last messaged.
				[dave] §a[§6me §a» §falice§a] y
				[alice] §a[§8[§6Staff§8] §fdave §a» §6me§a] y
				[dave] §a[§6me §a» §falice§a] §cx
				[alice] §a[§8[§6Staff§8] §fdave §a» §6me§a] §cx
				""", run("join alice 30", "join dave 1 bc.staffmsg", "alice /r hello there", "dave /reply hi",
				"alice /bcreply", "dave /m alice y", "dave /r &cx"));
	}

	@Test
	void abroadcast() throws Exception {
		// The permission check comes before the usage check, so bob with no text still gets the
		// refusal; console holds every permission and its broadcast reaches both players.
		assertEquals("""
				[alice] §cred
				[bob] §cred
				[bob] §cYou do not have permission to send anonymous broadcasts!
				[alice] §bUsage: §e/abroadcast (message) §b- Broadcasts a message anonymously.
				[bob] §cYou do not have permission to send anonymous broadcasts!
				[alice] hi
				[bob] hi
				""", run("join alice 30 bc.abroadcast", "join bob 45", "alice /abc &cred", "bob /abroadcast hi",
				"alice /abroadcast", "bob /abc", "console /abc hi"));
	}

	@Test
	void amsg() throws Exception {
		// The sender's copy has '&' codes translated and a green text colour; the receiver's copy
		// hides the sender's name.
		assertEquals("""
				[alice] §a[§6me§a » §fbob§a] §ahi §cthere
				[bob] §a[§8[§7Anonymous§8]§a » §6me§a] hi §cthere
				[alice] §cPlayer ghost§c is offline or non-existent!
				[bob] §cYou do not have permission to send anonymous messages!
				""", run("join alice 30 bc.amsg", "join bob 45", "alice /amsg bob hi &cthere", "alice /amsg ghost hi",
				"bob /amsg alice hi"));
	}

	@Test
	void ping() throws Exception {
		// Pings come from the join lines, 30 and 45; an unknown name gets the default offline
		// message.
		assertEquals("""
				[alice] §bYour ping: §e30ms
				[alice] §bbob's ping: §e45ms
				[alice] §cPlayer is offline or non-existent!
				""", run("join alice 30", "join bob 45", "alice /ping", "alice /bcping bob", "alice /ping nobody"));
	}

}
