package com.cydelix.chat.utils;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * HTML entity table for StringEscapeUtil: escape writes the five markup characters as named
 * entities; unescape reads named entities of the table and numeric ones (&#38; and &#x26;), and
 * leaves anything it does not know as it stands.
 */
public class Entities {

    public static final Entities HTML = new Entities();

    private final Map<Character, String> names = new HashMap<>();
    private final Map<String, Character> values = new HashMap<>();

    private Entities() {
        add('&', "amp");
        add('<', "lt");
        add('>', "gt");
        add('"', "quot");
        add('\'', "#39");
        add('\u00A0', "nbsp");
        values.put("apos", '\'');
    }

    private void add(char c, String name) {
        if (!name.startsWith("#")) {
            values.put(name, c);
        }
        if (c != '\u00A0') {
            names.put(c, name);
        }
    }

    public void escape(Writer writer, String str) throws IOException {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String name = names.get(c);
            if (name == null) {
                writer.write(c);
            } else {
                writer.write('&');
                writer.write(name);
                writer.write(';');
            }
        }
    }

    public void unescape(Writer writer, String str) throws IOException {
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            int end = c == '&' ? str.indexOf(';', i + 1) : -1;
            if (end > i + 1) {
                String entity = str.substring(i + 1, end);
                Integer value = null;
                if (entity.startsWith("#x") || entity.startsWith("#X")) {
                    value = parse(entity.substring(2), 16);
                } else if (entity.startsWith("#")) {
                    value = parse(entity.substring(1), 10);
                } else if (values.containsKey(entity)) {
                    value = (int) values.get(entity);
                }
                if (value != null) {
                    writer.write(Character.toChars(value));
                    i = end + 1;
                    continue;
                }
            }
            writer.write(c);
            i++;
        }
    }

    private static Integer parse(String digits, int radix) {
        try {
            int v = Integer.parseInt(digits, radix);
            return Character.isValidCodePoint(v) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
