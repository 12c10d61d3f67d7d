// Stand-in for Minecraft's client player: chat lines go to standard output.
package net.minecraft;

public record class_746(class_2561 method_5477) {
	/**
	 * actionBar is ignored here, unlike in Minecraft.
	 */
	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println(message);
	}
}
