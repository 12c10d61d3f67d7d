/*
 * Runs the client stub end to end: each test starts net.minecraft.class_310 in its own JVM, types
 * joins and /welcomemessage commands into it, and checks the printed chat plus the config JSON
 * left on disk. The mixin test instead checks the packaged metadata against MinecraftServer.
 */
package com.brinevan.welcomemessagemod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

class WelcomeMessageTest {
	/** Runs the start in its own JVM and folder under target/; returns its output and config file. */
	private static String start(String config, String... lines) throws Exception {
		// Each run gets a fresh folder, and the process works in the parent of config, where the
		// stub FabricLoader's relative config path resolves.
		Path file = Files.createDirectories(Path.of("target/runs/" + System.nanoTime() + "/config")).resolve("welcomemessagemod.json");
		if (config != null) Files.writeString(file, config);
		Process client = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"net.minecraft.class_310", "Steve").directory(file.getParent().getParent().toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the Scanner loop in main, so the process exits and waitFor returns.
		client.outputWriter().append(String.join("\n", lines)).close();
		String run = new String(client.getInputStream().readAllBytes());
		assertEquals(0, client.waitFor(), run);
		return Files.exists(file) ? run + Files.readString(file) : run;
	}

	private static int blocks(String run) {
		// Counts greetings by splitting, so "a Hello Steve! b Hello Steve! c" gives 3 pieces and a
		// count of 2.
		return run.split("Hello Steve!").length - 1;
	}

	@Test
	void loadReadsConfig() throws Exception {
		assertEquals(1, blocks(start("{\"enabled\": true, \"shown\": {\"server_a\": true}}", "join server a", "join server b")));
		// An empty config file only has to let the start exit with 0.
		start("");
	}

	@Test
	void welcomeOncePerKeyAndSaved() throws Exception {
		String run = start(null, "join server a", "join server a", "join world My World");
		assertTrue(blocks(run) == 2 && run.contains("\"server_a\": true") && run.contains("\"world_My World\": true"), run);
	}

	@Test
	void falseDisablesAndSaves() throws Exception {
		String run = start(null, "/welcomemessage false", "join server a");
		// The "{" right after the reply shows that the join printed nothing.
		assertTrue(run.startsWith("Welcome message disabled everywhere.  (red)\n{") && run.contains("\"enabled\": false"), run);
	}

	@Test
	void trueEnablesAndSaves() throws Exception {
		String run = start("{\"enabled\": false}", "/welcomemessage true", "join server a");
		assertTrue(run.startsWith("Welcome message enabled.  (green)\n") && blocks(run) == 1 && run.contains("\"enabled\": true"), run);
	}

	@Test
	void mixinConfigNamesMixinsWhoseTargetsExist() throws Exception {
		var mixins = json(json("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		for (var name : mixins.getAsJsonArray("mixins")) {
			for (var handler : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
				// getDeclaredMethod throws for a missing no-argument target, which fails the test.
				for (String target : handler.getAnnotation(Inject.class).method()) MinecraftServer.class.getDeclaredMethod(target);
			}
		}
	}

	private com.google.gson.JsonObject json(String resource) throws Exception {
		return JsonParser.parseString(new String(getClass().getResourceAsStream("/" + resource).readAllBytes())).getAsJsonObject();
	}

	@Test
	void rules() throws Exception {
		// Output equal to the config alone means the join greeted nobody and the file kept its
		// text.
		assertEquals("{\"shown\": {}}", start("{\"shown\": {}}", "join server a"));
		String run = start(null, "/welcomemessage maybe", "join realm A", "join lan B");
		// The realm and lan joins set neither a server entry nor an integrated server, so they
		// share one key and greet once.
		assertTrue(run.startsWith("Unknown or incomplete command") && blocks(run) == 1 && run.contains("\"singleplayer_unknown\": true"), run);
	}
}
