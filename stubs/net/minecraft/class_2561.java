// Stand-in for Minecraft's chat text.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String literal) {
		return new class_5250(literal, new class_2583(null, false, null, null));
	}

	String getString();
}
