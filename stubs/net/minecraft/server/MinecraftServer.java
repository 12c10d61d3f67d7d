// Stand-in for Minecraft's server: only the level name and the method ExampleMixin targets.
package net.minecraft.server;

public record MinecraftServer(SaveProperties method_27728) {
	public record SaveProperties(String method_150) {
	}

	public void method_3735() {
	}
}
