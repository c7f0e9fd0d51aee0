/*
 * Maps a language name, given as a Chinese label, to a Locale through a fixed chain of equality
 * checks against the label constants. Any unmatched label yields English. A single shared instance
 * is created in the static initializer.
 */
package app.ui;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleMapper {

    public static final LocaleMapper INSTANCE;

    private static final String LANG_ENGLISH;

    private static final String LANG_FRENCH;

    private static final String LANG_MALAY;

    private static final String LANG_INDONESIAN;

    private static final String LANG_ARABIC;

    private static final String LANG_VIETNAMESE;

    private static final String LANG_PORTUGUESE;

    private static final String LANG_SPANISH;

    static {
        LocaleMapper instance = new LocaleMapper();
        INSTANCE = instance;
        LANG_ENGLISH = "英语";
        LANG_FRENCH = "法语";
        LANG_MALAY = "马来语";
        LANG_INDONESIAN = "印尼语";
        LANG_ARABIC = "阿拉伯语";
        LANG_VIETNAMESE = "越南语";
        LANG_PORTUGUESE = "葡萄牙语";
        LANG_SPANISH = "西班牙语";
    }

    private LocaleMapper() {
    }

    /**
     * Intrinsics.areEqual tolerates null, so a null index falls through every check to the English
     * default instead of throwing; French maps to Locale.FRANCE, which carries a country, while
     * the other languages get language-only locales.
     */
    public final Locale getLocale(String index) {
        if (Intrinsics.areEqual(index, LANG_ENGLISH)) {
            return Locale.ENGLISH;
        } else if (Intrinsics.areEqual(index, LANG_FRENCH)) {
            return Locale.FRANCE;
        } else if (Intrinsics.areEqual(index, LANG_MALAY)) {
            return new Locale("ms");
        } else {
            if (Intrinsics.areEqual(index, LANG_INDONESIAN)) {
                return new Locale("id");
            }
            if (Intrinsics.areEqual(index, LANG_ARABIC)) {
                return new Locale("ar");
            }
            if (Intrinsics.areEqual(index, LANG_VIETNAMESE)) {
                return new Locale("vi");
            }
            if (Intrinsics.areEqual(index, LANG_PORTUGUESE)) {
                return new Locale("pt");
            }
            if (Intrinsics.areEqual(index, LANG_SPANISH)) {
                return new Locale("es");
            }
            return Locale.ENGLISH;
        }
    }
}
