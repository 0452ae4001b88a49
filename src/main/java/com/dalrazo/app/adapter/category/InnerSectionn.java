/*
 * Holds the listener called when the custom tag entry row is tapped.
 */
package com.dalrazo.app.adapter.category;

/**
 * 自定义标签入口数据
 */
public class InnerSectionn {
    public InnerSectionViewBinder.OnAddWordListener listener;

    public InnerSectionn(InnerSectionViewBinder.OnAddWordListener listener) {
        this.listener = listener;
    }
}
