/*
 * Appends a number and then three strings to a builder, in that order, with no separators.
 */
package app.rolecache.dao;

public final class ParamAppender {
    public static void appendAll(int number, String first, String second, String third, StringBuilder sb) {
        sb.append(number);
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }
}
