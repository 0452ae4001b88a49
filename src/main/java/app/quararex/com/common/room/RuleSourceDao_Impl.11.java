package app.quararex.com.common.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.quararex.com.common.room.data.RuleSourceInfo;

/**
 * Room data access implementation for the rule_sources table. Each method builds a pooled
 * statement, runs it on the calling thread and maps the cursor by hand, and each method releases
 * its cursor and statement before returning.
 */
public final class RuleSourceDao_Impl implements RuleSourceDao {
    /**
     * Database that every query in this class runs against.
     */
    private final RoomDatabase __db;

    @Override
    public RuleSourceInfo getName(String source_name) {
        final String _sql = "select * from rule_sources where sourceName = ?";
        // The second argument is the number of '?' placeholders, here 1. Bind indexes start at 1,
        // not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and "sourceName = NULL" is never true in SQL, so a null
        // argument always returns null even if rows with a NULL sourceName exist.
        if (source_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, source_name);
        }
        // Room throws if this blocking query runs on a thread that is inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The null argument means no cancellation signal, so the query runs to completion once
        // started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name rather than assumed from SELECT *. Renaming
            // or dropping any of these columns makes the lookup throw before any row is read.
            final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
            final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
            final int _cursorIndexOfSourceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceGroup");
            final int _cursorIndexOfParserType = CursorUtil.getColumnIndexOrThrow(_cursor, "parserType");
            final int _cursorIndexOfDetailUi = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUi");
            final int _cursorIndexOfExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude");
            final int _cursorIndexOfDiscern = CursorUtil.getColumnIndexOrThrow(_cursor, "discern");
            final int _cursorIndexOfReqUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reqUrl");
            final int _cursorIndexOfLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUrl");
            final int _cursorIndexOfLoginText = CursorUtil.getColumnIndexOrThrow(_cursor, "loginText");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
            final int _cursorIndexOfEnableFind = CursorUtil.getColumnIndexOrThrow(_cursor, "enableFind");
            final int _cursorIndexOfHttpUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "httpUserAgent");
            final int _cursorIndexOfFindList = CursorUtil.getColumnIndexOrThrow(_cursor, "findList");
            final int _cursorIndexOfFindName = CursorUtil.getColumnIndexOrThrow(_cursor, "findName");
            final int _cursorIndexOfFindUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findUrl");
            final int _cursorIndexOfFindImg = CursorUtil.getColumnIndexOrThrow(_cursor, "findImg");
            final int _cursorIndexOfFindDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "findDesc");
            final int _cursorIndexOfFindArea = CursorUtil.getColumnIndexOrThrow(_cursor, "findArea");
            final int _cursorIndexOfFindActor = CursorUtil.getColumnIndexOrThrow(_cursor, "findActor");
            final int _cursorIndexOfFindDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "findDirector");
            final int _cursorIndexOfFindRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "findRemark");
            final int _cursorIndexOfFindYear = CursorUtil.getColumnIndexOrThrow(_cursor, "findYear");
            final int _cursorIndexOfFindNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "findNoteUrl");
            final int _cursorIndexOfSearchList = CursorUtil.getColumnIndexOrThrow(_cursor, "searchList");
            final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "searchName");
            final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchUrl");
            final int _cursorIndexOfSearchImg = CursorUtil.getColumnIndexOrThrow(_cursor, "searchImg");
            final int _cursorIndexOfSearchDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDesc");
            final int _cursorIndexOfSearchArea = CursorUtil.getColumnIndexOrThrow(_cursor, "searchArea");
            final int _cursorIndexOfSearchActor = CursorUtil.getColumnIndexOrThrow(_cursor, "searchActor");
            final int _cursorIndexOfSearchDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "searchDirector");
            final int _cursorIndexOfSearchRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "searchRemark");
            final int _cursorIndexOfSearchYear = CursorUtil.getColumnIndexOrThrow(_cursor, "searchYear");
            final int _cursorIndexOfSearchNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "searchNoteUrl");
            final int _cursorIndexOfDetailDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDesc");
            final int _cursorIndexOfDetailArea = CursorUtil.getColumnIndexOrThrow(_cursor, "detailArea");
            final int _cursorIndexOfDetailActor = CursorUtil.getColumnIndexOrThrow(_cursor, "detailActor");
            final int _cursorIndexOfDetailDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDirector");
            final int _cursorIndexOfDetailRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "detailRemark");
            final int _cursorIndexOfDetailYear = CursorUtil.getColumnIndexOrThrow(_cursor, "detailYear");
            final int _cursorIndexOfDetailImg = CursorUtil.getColumnIndexOrThrow(_cursor, "detailImg");
            final int _cursorIndexOfDetailNoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailNoteUrl");
            final int _cursorIndexOfSortNameList = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNameList");
            final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName");
            final int _cursorIndexOfSortUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "sortUrlList");
            final int _cursorIndexOfPlayList = CursorUtil.getColumnIndexOrThrow(_cursor, "playList");
            final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
            final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
            final int _cursorIndexOfParserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "parserUrl");
            final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "play");
            final int _cursorIndexOfPlayHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "playHeader");
            final RuleSourceInfo _result;
            // Only the first row is read. The query has no ORDER BY, so if several rows share a
            // sourceName, which one comes back is up to SQLite. No matching row gives null, not an
            // exception.
            if (_cursor.moveToFirst()) {
                _result = new RuleSourceInfo();
                final String _tmpSourceUrl;
                // getString returns null for a NULL column, so every text field on the result may
                // be null.
                _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
                _result.setSourceUrl(_tmpSourceUrl);
                final String _tmpSourceName;
                _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
                _result.setSourceName(_tmpSourceName);
                final String _tmpSourceGroup;
                _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
                _result.setSourceGroup(_tmpSourceGroup);
                final String _tmpParserType;
                _tmpParserType = _cursor.getString(_cursorIndexOfParserType);
                _result.setParserType(_tmpParserType);
                final String _tmpDetailUi;
                _tmpDetailUi = _cursor.getString(_cursorIndexOfDetailUi);
                _result.setDetailUi(_tmpDetailUi);
                final String _tmpExclude;
                _tmpExclude = _cursor.getString(_cursorIndexOfExclude);
                _result.setExclude(_tmpExclude);
                final String _tmpDiscern;
                _tmpDiscern = _cursor.getString(_cursorIndexOfDiscern);
                _result.setDiscern(_tmpDiscern);
                final String _tmpReqUrl;
                _tmpReqUrl = _cursor.getString(_cursorIndexOfReqUrl);
                _result.setReqUrl(_tmpReqUrl);
                final String _tmpLoginUrl;
                _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
                _result.setLoginUrl(_tmpLoginUrl);
                final String _tmpLoginText;
                _tmpLoginText = _cursor.getString(_cursorIndexOfLoginText);
                _result.setLoginText(_tmpLoginText);
                final int _tmpSerialNumber;
                // getInt turns a NULL column into 0 here, so a missing serialNumber reads back as
                // 0.
                _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
                _result.setSerialNumber(_tmpSerialNumber);
                final int _tmpWeight;
                // A NULL weight also reads back as 0 through getInt.
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
                final Boolean _tmpEnable;
                // Booleans are stored as integers. A NULL column stays null instead of becoming
                // false, and any non-zero value counts as true, e.g. 2 gives true and 0 gives
                // false.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEnable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEnable);
                }
                if (_tmp == null) {
                    _tmpEnable = null;
                } else {
                    _tmpEnable = _tmp != 0;
                }
                _result.setEnable(_tmpEnable);
                final Boolean _tmpEnableFind;
                // Same three-way mapping as enable: NULL gives null, 0 gives false, any other
                // integer gives true.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnableFind)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
                }
                if (_tmp_1 == null) {
                    _tmpEnableFind = null;
                } else {
                    _tmpEnableFind = _tmp_1 != 0;
                }
                _result.setEnableFind(_tmpEnableFind);
                final String _tmpHttpUserAgent;
                _tmpHttpUserAgent = _cursor.getString(_cursorIndexOfHttpUserAgent);
                _result.setHttpUserAgent(_tmpHttpUserAgent);
                final String _tmpFindList;
                _tmpFindList = _cursor.getString(_cursorIndexOfFindList);
                _result.setFindList(_tmpFindList);
                final String _tmpFindName;
                _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
                _result.setFindName(_tmpFindName);
                final String _tmpFindUrl;
                _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
                _result.setFindUrl(_tmpFindUrl);
                final String _tmpFindImg;
                _tmpFindImg = _cursor.getString(_cursorIndexOfFindImg);
                _result.setFindImg(_tmpFindImg);
                final String _tmpFindDesc;
                _tmpFindDesc = _cursor.getString(_cursorIndexOfFindDesc);
                _result.setFindDesc(_tmpFindDesc);
                final String _tmpFindArea;
                _tmpFindArea = _cursor.getString(_cursorIndexOfFindArea);
                _result.setFindArea(_tmpFindArea);
                final String _tmpFindActor;
                _tmpFindActor = _cursor.getString(_cursorIndexOfFindActor);
                _result.setFindActor(_tmpFindActor);
                final String _tmpFindDirector;
                _tmpFindDirector = _cursor.getString(_cursorIndexOfFindDirector);
                _result.setFindDirector(_tmpFindDirector);
                final String _tmpFindRemark;
                _tmpFindRemark = _cursor.getString(_cursorIndexOfFindRemark);
                _result.setFindRemark(_tmpFindRemark);
                final String _tmpFindYear;
                _tmpFindYear = _cursor.getString(_cursorIndexOfFindYear);
                _result.setFindYear(_tmpFindYear);
                final String _tmpFindNoteUrl;
                _tmpFindNoteUrl = _cursor.getString(_cursorIndexOfFindNoteUrl);
                _result.setFindNoteUrl(_tmpFindNoteUrl);
                final String _tmpSearchList;
                _tmpSearchList = _cursor.getString(_cursorIndexOfSearchList);
                _result.setSearchList(_tmpSearchList);
                final String _tmpSearchName;
                _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
                _result.setSearchName(_tmpSearchName);
                final String _tmpSearchUrl;
                _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
                _result.setSearchUrl(_tmpSearchUrl);
                final String _tmpSearchImg;
                _tmpSearchImg = _cursor.getString(_cursorIndexOfSearchImg);
                _result.setSearchImg(_tmpSearchImg);
                final String _tmpSearchDesc;
                _tmpSearchDesc = _cursor.getString(_cursorIndexOfSearchDesc);
                _result.setSearchDesc(_tmpSearchDesc);
                final String _tmpSearchArea;
                _tmpSearchArea = _cursor.getString(_cursorIndexOfSearchArea);
                _result.setSearchArea(_tmpSearchArea);
                final String _tmpSearchActor;
                _tmpSearchActor = _cursor.getString(_cursorIndexOfSearchActor);
                _result.setSearchActor(_tmpSearchActor);
                final String _tmpSearchDirector;
                _tmpSearchDirector = _cursor.getString(_cursorIndexOfSearchDirector);
                _result.setSearchDirector(_tmpSearchDirector);
                final String _tmpSearchRemark;
                _tmpSearchRemark = _cursor.getString(_cursorIndexOfSearchRemark);
                _result.setSearchRemark(_tmpSearchRemark);
                final String _tmpSearchYear;
                _tmpSearchYear = _cursor.getString(_cursorIndexOfSearchYear);
                _result.setSearchYear(_tmpSearchYear);
                final String _tmpSearchNoteUrl;
                _tmpSearchNoteUrl = _cursor.getString(_cursorIndexOfSearchNoteUrl);
                _result.setSearchNoteUrl(_tmpSearchNoteUrl);
                final String _tmpDetailDesc;
                _tmpDetailDesc = _cursor.getString(_cursorIndexOfDetailDesc);
                _result.setDetailDesc(_tmpDetailDesc);
                final String _tmpDetailArea;
                _tmpDetailArea = _cursor.getString(_cursorIndexOfDetailArea);
                _result.setDetailArea(_tmpDetailArea);
                final String _tmpDetailActor;
                _tmpDetailActor = _cursor.getString(_cursorIndexOfDetailActor);
                _result.setDetailActor(_tmpDetailActor);
                final String _tmpDetailDirector;
                _tmpDetailDirector = _cursor.getString(_cursorIndexOfDetailDirector);
                _result.setDetailDirector(_tmpDetailDirector);
                final String _tmpDetailRemark;
                _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
                _result.setDetailRemark(_tmpDetailRemark);
                final String _tmpDetailYear;
                _tmpDetailYear = _cursor.getString(_cursorIndexOfDetailYear);
                _result.setDetailYear(_tmpDetailYear);
                final String _tmpDetailImg;
                _tmpDetailImg = _cursor.getString(_cursorIndexOfDetailImg);
                _result.setDetailImg(_tmpDetailImg);
                final String _tmpDetailNoteUrl;
                _tmpDetailNoteUrl = _cursor.getString(_cursorIndexOfDetailNoteUrl);
                _result.setDetailNoteUrl(_tmpDetailNoteUrl);
                final String _tmpSortNameList;
                _tmpSortNameList = _cursor.getString(_cursorIndexOfSortNameList);
                _result.setSortNameList(_tmpSortNameList);
                final String _tmpSortName;
                _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
                _result.setSortName(_tmpSortName);
                final String _tmpSortUrlList;
                _tmpSortUrlList = _cursor.getString(_cursorIndexOfSortUrlList);
                _result.setSortUrlList(_tmpSortUrlList);
                final String _tmpPlayList;
                _tmpPlayList = _cursor.getString(_cursorIndexOfPlayList);
                _result.setPlayList(_tmpPlayList);
                final String _tmpPlayName;
                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
                _result.setPlayName(_tmpPlayName);
                final String _tmpPlayUrl;
                _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
                _result.setPlayUrl(_tmpPlayUrl);
                final String _tmpParserUrl;
                _tmpParserUrl = _cursor.getString(_cursorIndexOfParserUrl);
                _result.setParserUrl(_tmpParserUrl);
                final String _tmpPlay;
                _tmpPlay = _cursor.getString(_cursorIndexOfPlay);
                _result.setPlay(_tmpPlay);
                final String _tmpPlayHeader;
                _tmpPlayHeader = _cursor.getString(_cursorIndexOfPlayHeader);
                _result.setPlayHeader(_tmpPlayHeader);
            } else {
                // No match gives null, and callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int allCount() {
        final String _sql = "select count(*) from rule_sources";
        // No placeholders, so the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // A count(*) without GROUP BY always yields exactly one row, so this branch always
            // runs. The 0 in the else branch is only a fallback.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Released in finally so the pooled statement goes back even when reading fails.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMinOrder() {
        // On an empty table, or when every serialNumber is NULL, min() yields a single NULL row.
        // Android's getInt reads NULL as 0, so the caller gets 0, which cannot be told apart from
        // a real minimum of 0. NULL serial numbers are ignored by min().
        final String _sql = "select min(serialNumber) from rule_sources";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY always returns one row, so moveToFirst succeeds here
            // even on an empty table.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMaxOrder() {
        // Same rule as getMinOrder: an empty table or all-NULL serial numbers make max() return
        // NULL, which reaches the caller as 0. A caller that computes the next order as max + 1
        // therefore starts at 1 on an empty table.
        final String _sql = "select max(serialNumber) from rule_sources";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
