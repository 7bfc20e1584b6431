/*
 * Lowercases the whole input, then title-cases only the first character after each Unicode space
 * separator. Words split by hyphens, tabs or newlines keep their lowercase start.
 */
package com.tree.admin.meriyatra.utils;

/**
 * Title case for names: "KOTWALI dehradun" becomes "Kotwali Dehradun".
 */
public class TitleOrderString {

    /**
     * A null input throws NullPointerException at input.length().
     */
    public String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder(input.length());
        boolean nextTitleCase = true;
        for (char c : input.toLowerCase().toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            titleCase.append(c);
        }
        return titleCase.toString();
    }
}
