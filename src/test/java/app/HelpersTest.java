/*
 * Robolectric tests for small app helpers: number parsing, mapping language names to locales,
 * style config getters, ApiResponse parceling, model equality and dp conversion. Each test builds
 * its own input and shares no state with the others.
 */
package app;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;

import app.data.model.ApiResponse;
import app.data.model.LanguageConfig;
import app.data.model.MoneyItem;
import app.data.model.ProductInfo;
import app.ui.DimensionKt;
import app.ui.LocaleMapper;
import app.ui.style.AnimStyle;
import app.ui.style.StyleConfig;
import app.util.ValueParser;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void valueParserTrimsTruncatesAndFallsBack() {
        assertEquals(-0.12, ValueParser.toDouble(" -0.12 "), 0);
        // The integer parsers accept decimal text and drop the fraction, so 12.9 gives 12, not 13.
        assertEquals(100, ValueParser.toInt("100.000"));
        assertEquals(12, ValueParser.toInt("12.9"));
        assertEquals(100L, ValueParser.toLong(" 100.000"));
        // The Or variants return the given fallback for text they cannot parse; 3000000000 is
        // above the Int maximum of 2147483647, so toIntOr falls back instead of wrapping, and null
        // takes the fallback too.
        assertEquals(7, ValueParser.toIntOr("1.2.3", 7));
        assertEquals(7, ValueParser.toIntOr("3000000000", 7));
        assertEquals(7L, ValueParser.toLongOr("1.2.3", 7));
        assertEquals(7, ValueParser.toDoubleOr("x", 7), 0);
        assertEquals(5, ValueParser.toIntOr(null, 5));
        assertEquals("", ValueParser.toStr(null));
    }

    @Test
    public void localeMapperMapsEachNameAndFallsBackToEnglish() {
        // Names and tags pair up by index, and the final null checks the fallback to en; the name
        // is the assertion message, so a failure shows which entry broke.
        String[] names = {"英语", "法语", "马来语", "印尼语", "阿拉伯语", "越南语", "葡萄牙语", "西班牙语", "德语", null};
        String[] tags = {"en", "fr-FR", "ms", "id", "ar", "vi", "pt", "es", "en", "en"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tags[i], LocaleMapper.INSTANCE.getLocale(names[i]).toLanguageTag());
        }
    }

    @Test
    public void styleConfigKeepsAnimStyleOnly() {
        // getAnimStyle hands back one kept instance, while each other style getter builds a new
        // object on every call, which assertNotSame detects.
        StyleConfig config = new StyleConfig();
        AnimStyle anim = config.getAnimStyle();
        assertSame(anim, config.getAnimStyle());
        assertEquals(com.luck.picture.lib.R.anim.ps_anim_enter, anim.enterAnim);
        assertNotSame(config.getAlbumStyle(), config.getAlbumStyle());
        assertNotSame(config.getSelectionStyle(), config.getSelectionStyle());
        assertNotSame(config.getPictureStyle(), config.getPictureStyle());
        assertNotSame(config.getPreviewStyle(), config.getPreviewStyle());
    }

    @Test
    public void apiResponseParcelKeepsCodeAndMessageOnly() {
        // Gson fills data from the JSON, but a parcel round trip drops it; the reads from the
        // second parcel show that only code and then msg are written.
        ApiResponse<?> sent = new Gson().fromJson("{\"code\":3,\"msg\":\"m\",\"data\":\"d\"}", ApiResponse.class);
        assertEquals("d", sent.getData());
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ApiResponse<?> got = ApiResponse.CREATOR.createFromParcel(parcel);
        assertNull(got.getData());
        Parcel again = Parcel.obtain();
        got.writeToParcel(again, 0);
        again.setDataPosition(0);
        assertEquals(3, again.readInt());
        assertEquals("m", again.readString());
    }

    @Test
    public void modelsParsedWithoutTheirOptionalFieldsHashLikeTheyCompare() {
        Gson gson = new Gson();
        // Parsing an empty object leaves every optional field at its default, and two such objects
        // must be equal and hash alike.
        for (Class<?> model : List.of(ProductInfo.class, MoneyItem.class, LanguageConfig.class)) {
            Object one = gson.fromJson("{}", model);
            Object two = gson.fromJson("{}", model);
            assertEquals(one, two);
            assertEquals(one.hashCode(), two.hashCode());
        }
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void dpToPxRoundsToNearest() {
        // At 440dpi the density is 440 / 160 = 2.75, so 3 dp is 8.25 px and 2 dp is 5.5 px; 5.5
        // becoming 6 shows rounding to nearest, where truncation would give 5.
        assertEquals(8, DimensionKt.dpToPx(3)); // 8.25
        assertEquals(6, DimensionKt.dpToPx(2)); // 5.5
    }
}
