// Stand-in for Minecraft's game client; main is the start: it loads the mod, then reads typed lines.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	public class_746 field_1724;
	private class_642 serverEntry;
	private MinecraftServer integratedServer;
	private final List<Runnable> tasks = new ArrayList<>();

	public class_642 method_1558() {
		return serverEntry;
	}

	public MinecraftServer method_1576() {
		return integratedServer;
	}

	/**
	 * Tasks only queue here and run after the join listeners return, while Minecraft runs them on
	 * its render thread.
	 */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public static void main(String[] args) throws Exception {
		var client = new class_310();
		client.field_1724 = new class_746(class_2561.method_43470(args.length > 0 ? args[0] : "Player"));
		var metadata = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (var entrypoint : JsonParser.parseString(metadata).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
		ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
		for (var input = new Scanner(System.in); input.hasNextLine(); ) {
			String line = input.nextLine();
			String[] words = line.split(" ", 3);
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), message -> client.field_1724.method_7353(message, false));
				} catch (IllegalArgumentException e) {
					System.out.println("Unknown or incomplete command: " + line);
				}
			} else if (words.length == 3 && words[0].equals("join")) {
				client.serverEntry = words[1].equals("server") ? new class_642(words[2]) : null;
				client.integratedServer = words[1].equals("world") ? new MinecraftServer(new MinecraftServer.SaveProperties(words[2])) : null;
				ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, null, client));
				while (!client.tasks.isEmpty()) client.tasks.remove(0).run();
			}
		}
	}
}
