// Stand-in for Minecraft's chat formatting: the colours the mod uses.
package net.minecraft;

public enum class_124 {
	field_1060, field_1061, field_1068, field_1078, field_1080;

	@Override
	public String toString() {
		return new String[] {"green", "red", "white", "blue", "gray"}[ordinal()];
	}
}
