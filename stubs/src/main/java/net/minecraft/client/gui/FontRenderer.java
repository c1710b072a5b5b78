// Stand-in for Minecraft 1.8.9's FontRenderer: every character is 6 pixels wide, a section sign
// and the code after it 0; text is kept as "text x y colour string".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.Display;

public class FontRenderer {
    public int field_78288_b = 9;

    /** getStringWidth */
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** drawStringWithShadow: returns the x after the text. */
    public int func_175063_a(String text, float x, float y, int color) {
        Display.drawn.add(String.format("text %d %d %08X %s", (int) x, (int) y, color, text));
        return (int) x + func_78256_a(text);
    }

    /** listFormattedStringToWidth: word-wraps into lines no wider than width. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String candidate = line.isEmpty() ? word : line + " " + word;
                if (func_78256_a(candidate) <= width || line.isEmpty()) {
                    line = candidate;
                } else {
                    lines.add(line);
                    line = word;
                }
                while (func_78256_a(line) > width && line.length() > 1) {
                    int fit = 1;
                    while (func_78256_a(line.substring(0, fit + 1)) <= width) fit++;
                    lines.add(line.substring(0, fit));
                    line = line.substring(fit);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
