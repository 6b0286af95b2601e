/*
 * Helpers for comparing and parsing Locale values. Locales in FAKE_LOCALES are never matched to
 * another locale of the same language.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleUtils
{
    public static final Locale[] FAKE_LOCALES;
    
    static {
        FAKE_LOCALES = new Locale[] { new Locale("en", "XA"), new Locale("ar", "XB") };
    }
    
    /**
     * Checks in order: exactly equal gives true, different languages give false, either side in
     * FAKE_LOCALES gives false. Otherwise the canonical keys of the two locales are compared.
     */
    public static boolean areEquivalent(final Locale locale, final Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        // Both sides are checked, so en-XA against en-US is false even though the languages match.
        for (final Locale fakeLocale : FAKE_LOCALES) {
            if (fakeLocale.equals(locale)) {
                return false;
            }
        }
        for (final Locale fakeLocale : FAKE_LOCALES) {
            if (fakeLocale.equals(locale2)) {
                return false;
            }
        }
        final String key = LocaleCanonicalizer.toKey(LocaleCanonicalizer.minimize(LocaleCanonicalizer.maximize(locale)));
        // An empty key falls back to the country. A locale with no country matches any locale of
        // the same language, for example "en" against "en-GB", while otherwise the countries must
        // be equal.
        if (key.isEmpty()) {
            final String country = locale.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return key.equals(LocaleCanonicalizer.toKey(LocaleCanonicalizer.minimize(LocaleCanonicalizer.maximize(locale2))));
    }
    
    public static Locale parseLocale(final String s) {
        // Parses a BCP 47 language tag such as "en-US".
        return Locale.forLanguageTag(s);
    }
}
