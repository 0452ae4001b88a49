/*
 * Holds one category tab's label and the listener that FiveTabSectionnViewBinder calls with that
 * label when the tab is clicked.
 */
package com.dalrazo.app.adapter.category;

/**
 * 分类模块-五行 Section数据
 */
public class FiveTabSectionn {
    public String tabName;
    public FiveTabSectionnViewBinder.OnTabClickedListener listener;

    public FiveTabSectionn(String tabName, FiveTabSectionnViewBinder.OnTabClickedListener listener) {
        this.tabName = tabName;
        this.listener = listener;
    }
}
