/*
 * Matcher that accepts only a three-value array equal to its stored red, green and blue, in that
 * order; the single-value and pair checks always return false.
 */
package app.core;

public final class RgbTripleMatcher extends ValueMatcher {
    public final int blue;
    public final int green;
    public final int red;

    public RgbTripleMatcher(String str, int i, int red, int green, int blue) {
        super(str, i);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final boolean matchesOne(int value) {
        return false;
    }

    @Override
    public final boolean matchesPair(int first, int second) {
        return false;
    }

    @Override
    public final boolean matchesArray(int[] args, int count) {
        // count must be exactly 3, and only the first three entries are compared, so a longer
        // array with count 3 can still match.
        return count == 3 && args[0] == this.red && args[1] == this.green && args[2] == this.blue;
    }
}
