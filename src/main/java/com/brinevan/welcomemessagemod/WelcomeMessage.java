/*
 * Shows a one-time welcome text in chat the first time the client joins each server or world, and
 * keeps a global on/off switch. Both the switch and the set of places already greeted live in
 * static fields, persisted in one JSON config file. At startup loadConfig fills these fields; each
 * join then schedules tryShowMessage, which builds a key, shows the text and records the key. The
 * client command flips the switch, and both paths call saveConfig, which rewrites the whole file
 * from the current static state.
 */
package com.brinevan.welcomemessagemod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;

public class WelcomeMessage implements ClientModInitializer {

    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("welcomemessagemod.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Stays true when no config file exists; otherwise it is taken from the file's "enabled"
     * value.
     */
    private static boolean enabled = true;
    /**
     * Maps a key built in tryShowMessage to whether the text was shown there; tryShowMessage only
     * ever stores true, but loaded entries can be false.
     */
    private static Map<String, Boolean> shownMap = new HashMap<>();

    @Override
    public void onInitializeClient() {
        loadConfig();

        // Show message on join
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Read at each join, so a command change takes effect on the next join, not the
            // current one.
            if (!enabled) return;

            // Hands the work to the client's own executor instead of running it inside the
            // connection callback.
            client.execute(() -> tryShowMessage(client));
        });

        // Command
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // Registers /welcomemessage true and /welcomemessage false; each saves immediately and
            // returns 1 as its success result.
            dispatcher.register(ClientCommandManager.literal("welcomemessage")
                    .then(ClientCommandManager.literal("true").executes(ctx -> {
                        enabled = true;
                        saveConfig();
                        ctx.getSource().sendFeedback(class_2561.method_43470("Welcome message enabled.")
                                .method_27692(class_124.field_1060));
                        return 1;
                    }))
                    .then(ClientCommandManager.literal("false").executes(ctx -> {
                        enabled = false;
                        saveConfig();
                        ctx.getSource().sendFeedback(class_2561.method_43470("Welcome message disabled everywhere.")
                                .method_27692(class_124.field_1061));
                        return 1;
                    }))
            );
        });
    }

    /**
     * Builds the key either as "server_" plus method_1558().field_3761, or as "world_" plus the
     * method_150 value. Any exception in that second chain falls back to "singleplayer_unknown",
     * so all such worlds share one entry.
     */
    private void tryShowMessage(class_310 client) {
        // Returns without recording a key, so a later join tries again.
        if (client.field_1724 == null) return;

        String worldKey;
        if (client.method_1558() != null) {
            worldKey = "server_" + client.method_1558().field_3761;
        } else {
            try {
                worldKey = "world_" + client.method_1576().method_27728().method_150();
            } catch (Exception e) {
                worldKey = "singleplayer_unknown";
            }
        }

        // A missing key counts as not yet shown.
        if (shownMap.getOrDefault(worldKey, false)) return;

        showWelcomeMessage(client);
        shownMap.put(worldKey, true);
        // Saves after every new key so the greeting stays suppressed after a restart.
        saveConfig();
    }

    private void showWelcomeMessage(class_310 client) {
        String username = client.field_1724.method_5477().getString();

        // Empty lines before and after the text set the block apart in chat.
        client.field_1724.method_7353(class_2561.method_43470(""), false);
        client.field_1724.method_7353(class_2561.method_43470("Hello " + username + "!")
                .method_27692(class_124.field_1068), false);
        client.field_1724.method_7353(class_2561.method_43470("Thank you for downloading our modpack! We really appreciate it.\n" +
                "If you find any bugs or have suggestions, contact me on Discord: @modmaker").method_27692(class_124.field_1068), false);
        // A clickable line that opens a web page and shows hover text.
        client.field_1724.method_7353(
                class_2561.method_43470("Click here for more mods")
                        .method_27694(style ->
                                style
                                        .method_10977(class_124.field_1078)
                                        .method_30938(true)
                                        .method_10958(new class_2558(
                                                class_2558.class_2559.field_11749,
                                                "https://modrinth.com/user/modmaker"
                                        ))
                                        .method_10949(new class_2568(
                                                class_2568.class_5247.field_24342,
                                                class_2561.method_43470("Go to my mods!")
                                        ))
                        ),
                false
        );
        client.field_1724.method_7353(class_2561.method_43470("(This message will be displayed only the first " +
                "time you join this world or server. Use /welcomemessage false to disable globally.)").method_27692(class_124.field_1080), false);
        client.field_1724.method_7353(class_2561.method_43470(""), false);
    }


    /**
     * A missing file keeps the defaults. A file without "enabled" leaves the switch off. Entries
     * under "shown" are merged into shownMap, and any exception stops reading, keeping whatever
     * was set so far.
     */
    private void loadConfig() {
        try {
            if (Files.exists(CONFIG_FILE)) {
                JsonObject json = GSON.fromJson(Files.readString(CONFIG_FILE), JsonObject.class);
                enabled = json.has("enabled") && json.get("enabled").getAsBoolean();
                if (json.has("shown")) {
                    json.getAsJsonObject("shown").entrySet()
                            .forEach(entry -> shownMap.put(entry.getKey(), entry.getValue().getAsBoolean()));
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Builds a fresh object from both fields and overwrites the file; the directories are created
     * first so the first save works.
     */
    private void saveConfig() {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("enabled", enabled);
            JsonObject shownJson = new JsonObject();
            shownMap.forEach(shownJson::addProperty);
            json.add("shown", shownJson);
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, GSON.toJson(json));
        } catch (IOException ignored) {}
    }
}
