/*
 * Checks that the generated R class and the app's resource table agree. Reflection walks every
 * nested class of R except styleable and asserts that each public field's int value resolves to a
 * resource whose type name equals the class name and whose entry name equals the field name. The
 * total number of fields checked is pinned. A second test checks that the application label comes
 * from the ApplicationName string.
 */
package com.beltania.newenersolis;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachIdInRNamesItsResourceInTheApp() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields are int arrays and attribute indices rather than resource ids, so
            // reading them with getInt would throw.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Style entry names keep dots where field names have underscores, so
                // Theme_Transparent is compared as Theme.Transparent.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals(name, resources.getResourceEntryName(id));
                count++;
            }
        }
        // Adding or removing any non-styleable resource changes this total.
        assertEquals(937, count);
    }

    @Test
    public void theAppIsLabelledWithItsName() {
        assertEquals(context.getString(R.string.ApplicationName),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
