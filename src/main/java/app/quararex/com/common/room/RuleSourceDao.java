/*
 * Declares the reads, writes, counts and order bounds over rule sources that the app's screens
 * use. Some reads return LiveData and the rest return plain lists or single rows.
 */
package app.quararex.com.common.room;

import androidx.lifecycle.LiveData;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.List;

/**
 * The rule sources (table rule_sources). A plain interface: the project's own RuleSourceDao_Impl implements it,
 * and AppDbManager.ruleSourceDao() hands that out.
 */
public interface RuleSourceDao {
    void insert(RuleSourceInfo... source);

    void delete(RuleSourceInfo... source);

    void update(RuleSourceInfo... source);

    /**
     * Takes a sourceUrl, which is the entity's primary key, while the varargs overloads take whole
     * rows.
     */
    void delete(String sourceUrl);

    LiveData<List<RuleSourceInfo>> liveDataAll();

    List<RuleSourceInfo> fuzzyQuery(String sourceName);

    LiveData<List<RuleSourceInfo>> liveDataEnabled();

    LiveData<List<RuleSourceInfo>> liveDataDisabled();

    List<RuleSourceInfo> getAllFindEnabled();

    List<RuleSourceInfo> QueryFindEnabled(String key);

    LiveData<List<String>> liveGroup();

    LiveData<List<String>> liveGroupEnabled();

    LiveData<List<String>> liveGroupFind();

    List<RuleSourceInfo> getByGroup(String group);

    List<RuleSourceInfo> getEnabledByGroup(String group);

    List<RuleSourceInfo> getNoGroup();

    List<RuleSourceInfo> getAll();

    List<RuleSourceInfo> getAllEnabled();

    /**
     * Looks up a single row by url; 535 does the same by name.
     */
    RuleSourceInfo getUrl(String url);

    RuleSourceInfo getName(String source_name);

    int allCount();

    int getMinOrder();

    int getMaxOrder();
}
