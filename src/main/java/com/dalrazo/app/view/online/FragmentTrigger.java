package com.dalrazo.app.view.online;

/** What the host asks of a tab fragment: reload it, restore it, or act on a second tap on its tab. */
public interface FragmentTrigger {
    void onRefresh();

    void onRestore();

    void onReselected();
}
