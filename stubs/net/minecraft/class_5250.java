// Stand-in for Minecraft's mutable text: a literal and its style.
package net.minecraft;

import java.util.function.UnaryOperator;

public record class_5250(String getString, class_2583 style) implements class_2561 {
	public class_5250 method_27692(class_124 formatting) {
		// Returns a copy here, while Minecraft's mutable text changes itself and returns this.
		return new class_5250(getString, style.method_10977(formatting));
	}

	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
		return new class_5250(getString, styleUpdater.apply(style));
	}

	@Override
	public String toString() {
		return getString + style;
	}
}
