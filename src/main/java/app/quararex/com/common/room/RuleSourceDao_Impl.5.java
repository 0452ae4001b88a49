package app.quararex.com.common.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RuleSourceDao.
 */
public final class RuleSourceDao_Impl implements RuleSourceDao {
  private final RoomDatabase __db;

  /**
   * Disabled rule sources ordered by serial number; re-queried whenever rule_sources changes.
   */
  @Override
  public LiveData<List<RuleSourceInfo>> liveDataDisabled() {
    // The filter enable = 0 matches only rows that store zero. A row whose enable is NULL fails
    // the comparison in SQL, so it appears neither here nor in a query for enabled rows.
    final String _sql = "select * from rule_sources where enable = 0 order by serialNumber asc";
    // The query has no placeholders, so the statement is acquired with zero bind arguments and
    // nothing is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only rule_sources is observed, so the callable re-runs after any write to that table. The
    // write does not have to touch a disabled row. If the query ever reads another table, that
    // table must be added here or the list will go stale. The false flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<RuleSourceInfo>>() {
      @Override
      public List<RuleSourceInfo> call() throws Exception {
        // The false flag keeps the cursor as returned rather than copying it into memory, and null
        // passes no cancellation signal. Each invalidation opens a fresh cursor on the shared
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, because select * returns
          // columns in table order. Renaming or dropping any listed column makes this throw and
          // fails the whole refresh instead of mapping the wrong field.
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
          // The list is sized from the row count up front. With no disabled rows, the result is an
          // empty list, never null.
          final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and checks. Rows
          // are added in serialNumber order, and equal serial numbers come back in no fixed order.
          while (_cursor.moveToNext()) {
            final RuleSourceInfo _item;
            _item = new RuleSourceInfo();
            final String _tmpSourceUrl;
            // Text columns are copied as read, so a NULL column reaches the setter as null rather
            // than as an empty string.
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
            final int _tmpSerialNumber;
            // serialNumber and weight go through primitive int setters, so a NULL in either column
            // cannot be told apart from a real value here.
            _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final Boolean _tmpEnable;
            final Integer _tmp;
            // enable is read into an Integer so that NULL survives as null instead of collapsing
            // to false.
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            // Any nonzero value maps to true, zero maps to false and NULL stays null. For example,
            // 2 gives true and 0 gives false.
            _tmpEnable = _tmp == null ? null : _tmp != 0;
            _item.setEnable(_tmpEnable);
            final Boolean _tmpEnableFind;
            final Integer _tmp_1;
            // enableFind follows the same nullable rule as enable: NULL gives null, 0 gives false,
            // and anything else gives true.
            if (_cursor.isNull(_cursorIndexOfEnableFind)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
            }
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a throwing column lookup or setter does not
          // leak it. Each re-query opens a new cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is acquired once per LiveData and reused on every re-query, so it
        // cannot be released inside call(). It goes back to the RoomSQLiteQuery pool only when
        // this callable is garbage-collected. Releasing it earlier would let another query reuse
        // it while this LiveData still depends on it.
        _statement.release();
      }
    });
  }
}
