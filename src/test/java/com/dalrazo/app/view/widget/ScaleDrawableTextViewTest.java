package com.dalrazo.app.view.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import com.dalrazo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon is a square of text size times the ratio, unless a size is given; the attributes are read by index. */
@RunWith(RobolectricTestRunner.class)
public class ScaleDrawableTextViewTest {
    private static int iconSize(String attr, String value) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "20px")
                .addAttribute(android.R.attr.drawableStart, "@drawable/holder")
                .addAttribute(attr.equals("ratio") ? R.attr.drawableAspectRatio : R.attr.drawableIconSize, value)
                .build();
        return new ScaleDrawableTextView(RuntimeEnvironment.getApplication(), attrs).getCompoundDrawablesRelative()[0].getBounds().width();
    }

    @Test
    public void sizesTheIconByTextOrGivenSize() {
        assertEquals(40, iconSize("ratio", "2"));
        assertEquals(33, iconSize("size", "33px"));
    }
}
