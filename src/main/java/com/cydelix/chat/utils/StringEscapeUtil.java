package com.cydelix.chat.utils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Null-tolerant HTML escape and unescape helpers over Entities.HTML.
 */
public class StringEscapeUtil {

  public static String escapeHtml(final String str) {
    if (str == null) {
      return null;
    }
    try {
      // Initial capacity of 1.5 times the input length, e.g. 10 characters gives 15; the writer
      // grows past it when needed.
      final StringWriter writer = new StringWriter((int) (str.length() * 1.5));
      escapeHtml(writer, str);
      return writer.toString();
    } catch (final IOException ioe) {
       // On a write error the input is returned unchanged.
       return str;
    }
  }

  /**
   * Prints sample escape and unescape results to standard output.
   */
  public static void main(String[] args) {
    System.out.println(StringEscapeUtil.unescapeHtml("&amp;"));
    System.out.println(StringEscapeUtil.escapeHtml("&amp;"));
    System.out.println(StringEscapeUtil.escapeHtml("\'"));
    System.out.println(StringEscapeUtil.unescapeHtml("&#39;"));
  }

  public static String unescapeHtml(final String str) {
    // Null input gives null.
    if (str == null) {
      return str;
    }
    try {
      final StringWriter writer = new StringWriter((int) (str.length() * 1.5));
      unescapeHtml(writer, str);
      return writer.toString();
    } catch (final IOException ioe) {
     return str;
    }
  }

	/**
	 * <p>Escapes the characters in a <code>String</code> using HTML entities.</p>
	 *
	 * @param writer  the writer to write escaped string into
	 * @param str  the String to escape, may be null
	 * @throws IllegalArgumentException if the Writer is <code>null</code>
	 * @throws IOException if error occurs on underlying Writer
	 */
	public static void escapeHtml(final Writer writer, final String str) throws IOException {
		if (writer == null) {
			throw new IllegalArgumentException("The Writer must not be null.");
		}
		if (str == null) {
			return;
		}
		Entities.HTML.escape(writer, str);
	}

	/**
	 * <p>
	 * Unescapes a string containing HTML entity escapes and writes the
	 * result into the given writer.
	 * </p>
	 *
	 * @param writer
	 *            the writer to write unescaped string into
	 * @param str
	 *            the {@code String} to unescape, may be null
	 * @throws IllegalArgumentException if the Writer is <code>null</code>
	 * @throws IOException if error occurs on underlying Writer
	 * @see #escapeHtml(String)
	 */
	public static void unescapeHtml(final Writer writer, final String str) throws IOException {
		if (writer == null) {
			throw new IllegalArgumentException("The Writer must not be null.");
		}
		if (str == null) {
			return;
		}
		Entities.HTML.unescape(writer, str);
	}

}
