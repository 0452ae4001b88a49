package app.quararex.com.common.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the rule_sources table into RuleSourceInfo objects through the RoomDatabase held
 * here. Each method acquires its own statement and cursor and closes both before returning, so no
 * cursor outlives a call.
 */
public final class RuleSourceDao_Impl implements RuleSourceDao {
  private final RoomDatabase __db;

  /**
   * Returns every enabled rule source, in ascending serialNumber order. Each row maps onto a new
   * RuleSourceInfo with all listed columns set.
   */
  @Override
  public List<RuleSourceInfo> getAllEnabled() {
    // Only rows whose enable is exactly 1 are returned. Rows holding 0, NULL or any other value,
    // such as 2, are skipped, even though the mapping below would read 2 as true. Rows with equal
    // serialNumber come back in no guaranteed order.
    final String _sql = "select * from rule_sources where enable = 1 order by serialNumber";
    // The statement comes from a shared pool and has no bind arguments. It must be released
    // exactly once, after the cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, and this check fails fast when the call
    // is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied into memory first, and no cancellation signal
    // is passed, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so rows are read by position
      // only. A column missing from the table throws IllegalArgumentException here, before any row
      // is read, and the finally block still closes the cursor.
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
      // Sized to the row count up front. An empty result gives an empty list, never null.
      final ArrayList<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RuleSourceInfo _item;
        _item = new RuleSourceInfo();
        final String _tmpSourceUrl;
        // String columns are copied as they are. A NULL column becomes a null field, with no
        // trimming or default applied.
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final String _tmpSourceName;
        _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
        _item.setSourceName(_tmpSourceName);
        final String _tmpSourceGroup;
        _tmpSourceGroup = _cursor.getString(_cursorIndexOfSourceGroup);
        _item.setSourceGroup(_tmpSourceGroup);
        final String _tmpParserType;
        _tmpParserType = _cursor.getString(_cursorIndexOfParserType);
        _item.setParserType(_tmpParserType);
        final String _tmpDetailUi;
        _tmpDetailUi = _cursor.getString(_cursorIndexOfDetailUi);
        _item.setDetailUi(_tmpDetailUi);
        final String _tmpExclude;
        _tmpExclude = _cursor.getString(_cursorIndexOfExclude);
        _item.setExclude(_tmpExclude);
        final String _tmpDiscern;
        _tmpDiscern = _cursor.getString(_cursorIndexOfDiscern);
        _item.setDiscern(_tmpDiscern);
        final String _tmpReqUrl;
        _tmpReqUrl = _cursor.getString(_cursorIndexOfReqUrl);
        _item.setReqUrl(_tmpReqUrl);
        final String _tmpLoginUrl;
        _tmpLoginUrl = _cursor.getString(_cursorIndexOfLoginUrl);
        _item.setLoginUrl(_tmpLoginUrl);
        final String _tmpLoginText;
        _tmpLoginText = _cursor.getString(_cursorIndexOfLoginText);
        _item.setLoginText(_tmpLoginText);
        // serialNumber and weight go into primitive ints with no isNull check, so a NULL in either
        // column cannot be told apart from a number. What getInt returns for NULL is left to the
        // Cursor implementation.
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final Boolean _tmpEnable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        // A NULL column stays null, 0 becomes false and any other integer becomes true, so a
        // stored 2 or -1 reads as true. Under this query's filter every row has enable = 1, so the
        // value here is always true.
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
        final Boolean _tmpEnableFind;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnableFind)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
        }
        // enableFind keeps three states, null, false and true. Callers must handle null before
        // unboxing it.
        _tmpEnableFind = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnableFind(_tmpEnableFind);
        final String _tmpHttpUserAgent;
        _tmpHttpUserAgent = _cursor.getString(_cursorIndexOfHttpUserAgent);
        _item.setHttpUserAgent(_tmpHttpUserAgent);
        final String _tmpFindList;
        _tmpFindList = _cursor.getString(_cursorIndexOfFindList);
        _item.setFindList(_tmpFindList);
        final String _tmpFindName;
        _tmpFindName = _cursor.getString(_cursorIndexOfFindName);
        _item.setFindName(_tmpFindName);
        final String _tmpFindUrl;
        _tmpFindUrl = _cursor.getString(_cursorIndexOfFindUrl);
        _item.setFindUrl(_tmpFindUrl);
        final String _tmpFindImg;
        _tmpFindImg = _cursor.getString(_cursorIndexOfFindImg);
        _item.setFindImg(_tmpFindImg);
        final String _tmpFindDesc;
        _tmpFindDesc = _cursor.getString(_cursorIndexOfFindDesc);
        _item.setFindDesc(_tmpFindDesc);
        final String _tmpFindArea;
        _tmpFindArea = _cursor.getString(_cursorIndexOfFindArea);
        _item.setFindArea(_tmpFindArea);
        final String _tmpFindActor;
        _tmpFindActor = _cursor.getString(_cursorIndexOfFindActor);
        _item.setFindActor(_tmpFindActor);
        final String _tmpFindDirector;
        _tmpFindDirector = _cursor.getString(_cursorIndexOfFindDirector);
        _item.setFindDirector(_tmpFindDirector);
        final String _tmpFindRemark;
        _tmpFindRemark = _cursor.getString(_cursorIndexOfFindRemark);
        _item.setFindRemark(_tmpFindRemark);
        final String _tmpFindYear;
        _tmpFindYear = _cursor.getString(_cursorIndexOfFindYear);
        _item.setFindYear(_tmpFindYear);
        final String _tmpFindNoteUrl;
        _tmpFindNoteUrl = _cursor.getString(_cursorIndexOfFindNoteUrl);
        _item.setFindNoteUrl(_tmpFindNoteUrl);
        final String _tmpSearchList;
        _tmpSearchList = _cursor.getString(_cursorIndexOfSearchList);
        _item.setSearchList(_tmpSearchList);
        final String _tmpSearchName;
        _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        _item.setSearchName(_tmpSearchName);
        final String _tmpSearchUrl;
        _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
        _item.setSearchUrl(_tmpSearchUrl);
        final String _tmpSearchImg;
        _tmpSearchImg = _cursor.getString(_cursorIndexOfSearchImg);
        _item.setSearchImg(_tmpSearchImg);
        final String _tmpSearchDesc;
        _tmpSearchDesc = _cursor.getString(_cursorIndexOfSearchDesc);
        _item.setSearchDesc(_tmpSearchDesc);
        final String _tmpSearchArea;
        _tmpSearchArea = _cursor.getString(_cursorIndexOfSearchArea);
        _item.setSearchArea(_tmpSearchArea);
        final String _tmpSearchActor;
        _tmpSearchActor = _cursor.getString(_cursorIndexOfSearchActor);
        _item.setSearchActor(_tmpSearchActor);
        final String _tmpSearchDirector;
        _tmpSearchDirector = _cursor.getString(_cursorIndexOfSearchDirector);
        _item.setSearchDirector(_tmpSearchDirector);
        final String _tmpSearchRemark;
        _tmpSearchRemark = _cursor.getString(_cursorIndexOfSearchRemark);
        _item.setSearchRemark(_tmpSearchRemark);
        final String _tmpSearchYear;
        _tmpSearchYear = _cursor.getString(_cursorIndexOfSearchYear);
        _item.setSearchYear(_tmpSearchYear);
        final String _tmpSearchNoteUrl;
        _tmpSearchNoteUrl = _cursor.getString(_cursorIndexOfSearchNoteUrl);
        _item.setSearchNoteUrl(_tmpSearchNoteUrl);
        final String _tmpDetailDesc;
        _tmpDetailDesc = _cursor.getString(_cursorIndexOfDetailDesc);
        _item.setDetailDesc(_tmpDetailDesc);
        final String _tmpDetailArea;
        _tmpDetailArea = _cursor.getString(_cursorIndexOfDetailArea);
        _item.setDetailArea(_tmpDetailArea);
        final String _tmpDetailActor;
        _tmpDetailActor = _cursor.getString(_cursorIndexOfDetailActor);
        _item.setDetailActor(_tmpDetailActor);
        final String _tmpDetailDirector;
        _tmpDetailDirector = _cursor.getString(_cursorIndexOfDetailDirector);
        _item.setDetailDirector(_tmpDetailDirector);
        final String _tmpDetailRemark;
        _tmpDetailRemark = _cursor.getString(_cursorIndexOfDetailRemark);
        _item.setDetailRemark(_tmpDetailRemark);
        final String _tmpDetailYear;
        _tmpDetailYear = _cursor.getString(_cursorIndexOfDetailYear);
        _item.setDetailYear(_tmpDetailYear);
        final String _tmpDetailImg;
        _tmpDetailImg = _cursor.getString(_cursorIndexOfDetailImg);
        _item.setDetailImg(_tmpDetailImg);
        final String _tmpDetailNoteUrl;
        _tmpDetailNoteUrl = _cursor.getString(_cursorIndexOfDetailNoteUrl);
        _item.setDetailNoteUrl(_tmpDetailNoteUrl);
        final String _tmpSortNameList;
        _tmpSortNameList = _cursor.getString(_cursorIndexOfSortNameList);
        _item.setSortNameList(_tmpSortNameList);
        final String _tmpSortName;
        _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
        _item.setSortName(_tmpSortName);
        final String _tmpSortUrlList;
        _tmpSortUrlList = _cursor.getString(_cursorIndexOfSortUrlList);
        _item.setSortUrlList(_tmpSortUrlList);
        final String _tmpPlayList;
        _tmpPlayList = _cursor.getString(_cursorIndexOfPlayList);
        _item.setPlayList(_tmpPlayList);
        final String _tmpPlayName;
        _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
        _item.setPlayName(_tmpPlayName);
        final String _tmpPlayUrl;
        _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        _item.setPlayUrl(_tmpPlayUrl);
        final String _tmpParserUrl;
        _tmpParserUrl = _cursor.getString(_cursorIndexOfParserUrl);
        _item.setParserUrl(_tmpParserUrl);
        final String _tmpPlay;
        _tmpPlay = _cursor.getString(_cursorIndexOfPlay);
        _item.setPlay(_tmpPlay);
        final String _tmpPlayHeader;
        _tmpPlayHeader = _cursor.getString(_cursorIndexOfPlayHeader);
        _item.setPlayHeader(_tmpPlayHeader);
        // Each row gets its own new object, so no two list entries share state.
        _result.add(_item);
      }
      // The list is built fresh on every call. Changes made to it or to its items are not written
      // back to the table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one rule source by its sourceUrl. Returns a fully populated RuleSourceInfo, or null
   * when no row matches or url is null.
   */
  @Override
  public RuleSourceInfo getUrl(final String url) {
    final String _sql = "select * from rule_sources where sourceUrl = ?";
    // One bind argument, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    // SQL compares NULL with "=" as unknown, so binding null here never matches a row. A null url
    // always yields null, even if some row has a null sourceUrl.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups must list the same columns as getAllEnabled. A change to the table or to
      // RuleSourceInfo has to be made in both methods, or the mismatched one throws at this point.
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
      // sourceUrl, SQLite decides which one is returned.
      if(_cursor.moveToFirst()) {
        _result = new RuleSourceInfo();
        final String _tmpSourceUrl;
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
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _result.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final Boolean _tmpEnable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        // No filter on enable applies here, so unlike getAllEnabled this can be null, false or
        // true.
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _result.setEnable(_tmpEnable);
        final Boolean _tmpEnableFind;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnableFind)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
        }
        _tmpEnableFind = _tmp_1 == null ? null : _tmp_1 != 0;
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
        // With no matching row the result is null, not an empty object, so callers must check
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as in getAllEnabled: cursor first, then the pooled statement, on every
      // path including an early throw.
      _cursor.close();
      _statement.release();
    }
  }
}
