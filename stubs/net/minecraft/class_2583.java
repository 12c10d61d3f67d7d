// Stand-in for Minecraft's text style.
package net.minecraft;

/**
 * Holds only colour, underline, click and hover; Minecraft's style also has bold, italic and font.
 */
public record class_2583(class_124 colour, boolean underlined, class_2558 click, class_2568 hover) {
	public class_2583 method_10977(class_124 colour) {
		return new class_2583(colour, underlined, click, hover);
	}

	public class_2583 method_30938(boolean underlined) {
		return new class_2583(colour, underlined, click, hover);
	}

	public class_2583 method_10958(class_2558 click) {
		return new class_2583(colour, underlined, click, hover);
	}

	public class_2583 method_10949(class_2568 hover) {
		return new class_2583(colour, underlined, click, hover);
	}

	@Override
	public String toString() {
		String parts = (colour == null ? "" : ", " + colour) + (underlined ? ", underlined" : "")
				+ (click == null ? "" : ", click " + click.action() + " " + click.value())
				+ (hover == null ? "" : ", hover \"" + hover.value().getString() + "\"");
		return parts.isEmpty() ? "" : "  (" + parts.substring(2) + ")";
	}
}
