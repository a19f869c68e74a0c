/*
 * Opens every layout, drawable, animation and string through its R id, and checks one colour
 * value. It then applies Theme.Transparent to the application context and checks that the theme
 * marks the window as translucent. A second test builds one attribute set that gives a value to
 * each FlatUI attribute. It resolves that set against the FlatUI styleable and reads each value
 * back through its generated index, checking both the index mapping and the parsing of each
 * format.
 */
package com.beltania.newenersolis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the values of all public fields of an R nested class in reflection order.
     * getInt(null) works only because the fields are static ints, so a class with array fields
     * such as styleable must not be passed.
     */
    private static List<Integer> ids(Class<?> type) throws IllegalAccessException {
        List<Integer> ids = new ArrayList<>();
        for (Field field : type.getFields()) {
            ids.add(field.getInt(null));
        }
        return ids;
    }

    @Test
    public void eachResourceOpensByItsRId() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            // With a null parent, the inflated root is returned without being attached to any
            // view.
            assertNotNull(inflater.inflate(id, null));
        }
        for (int id : ids(R.drawable.class)) {
            assertNotNull(context.getDrawable(id));
        }
        for (int id : ids(R.anim.class)) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
        for (int id : ids(R.string.class)) {
            // Every string must resolve to non-empty text.
            assertTrue(context.getString(id).length() > 0);
        }
        // The colour is compared as a packed ARGB int, with an alpha of FF meaning fully opaque.
        assertEquals(0xFF1E88E5, context.getColor(R.color.custom_theme_color));

        // The theme must be set before obtainStyledAttributes, which reads from the context's
        // current theme. The default of false makes a missing attribute fail the assertion.
        context.setTheme(R.style.Theme_Transparent);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        assertTrue(theme.getBoolean(0, false));
        // After recycle, the TypedArray goes back to the pool and must not be read again.
        theme.recycle();
    }

    @Test
    public void flatUiReadsItsAttributesByIndex() {
        // Values are given as raw strings and parsed by attribute format. The px unit ignores
        // screen density, so 4px reads back as exactly 4 pixels and 12px as 12.
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backgroundColor, "#FF112233")
                .addAttribute(R.attr.cornerRadius, "4px")
                .addAttribute(R.attr.customBackgroundColor, "#FF445566")
                .addAttribute(R.attr.fieldStyle, "@android:style/Widget.EditText")
                .addAttribute(R.attr.fontFamily, "sans-serif")
                .addAttribute(R.attr.fontWeight, "700")
                .addAttribute(R.attr.isFullFlat, "true")
                .addAttribute(R.attr.size, "12px")
                .addAttribute(R.attr.textAppearance, "@android:style/TextAppearance.Small")
                .addAttribute(R.attr.textColor, "#FF778899")
                .addAttribute(R.attr.textPadding, "6px")
                .addAttribute(R.attr.theme, "@style/Theme.Transparent")
                .build();
        // Each FlatUI_ constant is that attribute's position in the FlatUI array, so reads stay
        // correct even if the attribute order changes.
        TypedArray flatUi = context.obtainStyledAttributes(attributes, R.styleable.FlatUI);
        assertEquals(0xFF112233, flatUi.getColor(R.styleable.FlatUI_backgroundColor, 0));
        assertEquals(4, flatUi.getDimensionPixelSize(R.styleable.FlatUI_cornerRadius, 0));
        assertEquals(0xFF445566, flatUi.getColor(R.styleable.FlatUI_customBackgroundColor, 0));
        assertEquals(android.R.style.Widget_EditText, flatUi.getResourceId(R.styleable.FlatUI_fieldStyle, 0));
        assertEquals("sans-serif", flatUi.getString(R.styleable.FlatUI_fontFamily));
        // The string 700 is parsed as an integer attribute.
        assertEquals(700, flatUi.getInt(R.styleable.FlatUI_fontWeight, 0));
        assertTrue(flatUi.getBoolean(R.styleable.FlatUI_isFullFlat, false));
        assertEquals(12, flatUi.getDimensionPixelSize(R.styleable.FlatUI_size, 0));
        assertEquals(android.R.style.TextAppearance_Small, flatUi.getResourceId(R.styleable.FlatUI_textAppearance, 0));
        assertEquals(0xFF778899, flatUi.getColor(R.styleable.FlatUI_textColor, 0));
        assertEquals(6, flatUi.getDimensionPixelSize(R.styleable.FlatUI_textPadding, 0));
        // The @style/Theme.Transparent reference resolves to the same id as
        // R.style.Theme_Transparent.
        assertEquals(R.style.Theme_Transparent, flatUi.getResourceId(R.styleable.FlatUI_theme, 0));
        flatUi.recycle();
    }
}
