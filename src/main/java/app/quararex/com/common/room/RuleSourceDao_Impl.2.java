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
 * Room-generated DAO implementation. The live-data query over the rule_sources table
 * maps each row onto a RuleSourceInfo.
 */
public final class RuleSourceDao_Impl implements RuleSourceDao {
  private final RoomDatabase __db;

  /**
   * Observes every rule source ordered by serialNumber and emits a freshly mapped list after each
   * change to the table.
   */
  @Override
  public LiveData<List<RuleSourceInfo>> liveDataAll() {
    // Rows with equal serialNumber have no defined order between them.
    final String _sql = "select * from rule_sources order by serialNumber asc";
    // Acquired with zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to rule_sources invalidate this LiveData and rerun the callable; the false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<RuleSourceInfo>>() {
      @Override
      public List<RuleSourceInfo> call() throws Exception {
        // The cursor is used as returned rather than copied, so it must be closed in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, so the mapping does not depend on
          // column order in select *; a column missing from the table throws here instead of
          // filling a field from the wrong column.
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
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext lands on the next row until
          // none remain.
          while(_cursor.moveToNext()) {
            final RuleSourceInfo _item;
            // A new object per row, so the emitted list shares no instances with earlier
            // emissions.
            _item = new RuleSourceInfo();
            _item.setSourceUrl(_cursor.getString(_cursorIndexOfSourceUrl));
            _item.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
            _item.setSourceGroup(_cursor.getString(_cursorIndexOfSourceGroup));
            _item.setParserType(_cursor.getString(_cursorIndexOfParserType));
            _item.setDetailUi(_cursor.getString(_cursorIndexOfDetailUi));
            _item.setExclude(_cursor.getString(_cursorIndexOfExclude));
            _item.setDiscern(_cursor.getString(_cursorIndexOfDiscern));
            _item.setReqUrl(_cursor.getString(_cursorIndexOfReqUrl));
            _item.setLoginUrl(_cursor.getString(_cursorIndexOfLoginUrl));
            _item.setLoginText(_cursor.getString(_cursorIndexOfLoginText));
            // serialNumber and weight are read with no null check, unlike enable and enableFind
            // below.
            _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
            _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            // The isNull check has to come before getInt, otherwise NULL could not be told apart
            // from a stored number.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            // Keeps SQL NULL as a null Boolean instead of folding it into false; any nonzero value
            // counts as true, so 0 gives false, 1 or 2 give true and NULL gives null.
            _item.setEnable(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnableFind)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
            }
            // Same three-way mapping as enable: NULL stays null, 0 is false, any other number is
            // true.
            _item.setEnableFind(_tmp_1 == null ? null : _tmp_1 != 0);
            _item.setHttpUserAgent(_cursor.getString(_cursorIndexOfHttpUserAgent));
            _item.setFindList(_cursor.getString(_cursorIndexOfFindList));
            _item.setFindName(_cursor.getString(_cursorIndexOfFindName));
            _item.setFindUrl(_cursor.getString(_cursorIndexOfFindUrl));
            _item.setFindImg(_cursor.getString(_cursorIndexOfFindImg));
            _item.setFindDesc(_cursor.getString(_cursorIndexOfFindDesc));
            _item.setFindArea(_cursor.getString(_cursorIndexOfFindArea));
            _item.setFindActor(_cursor.getString(_cursorIndexOfFindActor));
            _item.setFindDirector(_cursor.getString(_cursorIndexOfFindDirector));
            _item.setFindRemark(_cursor.getString(_cursorIndexOfFindRemark));
            _item.setFindYear(_cursor.getString(_cursorIndexOfFindYear));
            _item.setFindNoteUrl(_cursor.getString(_cursorIndexOfFindNoteUrl));
            _item.setSearchList(_cursor.getString(_cursorIndexOfSearchList));
            _item.setSearchName(_cursor.getString(_cursorIndexOfSearchName));
            _item.setSearchUrl(_cursor.getString(_cursorIndexOfSearchUrl));
            _item.setSearchImg(_cursor.getString(_cursorIndexOfSearchImg));
            _item.setSearchDesc(_cursor.getString(_cursorIndexOfSearchDesc));
            _item.setSearchArea(_cursor.getString(_cursorIndexOfSearchArea));
            _item.setSearchActor(_cursor.getString(_cursorIndexOfSearchActor));
            _item.setSearchDirector(_cursor.getString(_cursorIndexOfSearchDirector));
            _item.setSearchRemark(_cursor.getString(_cursorIndexOfSearchRemark));
            _item.setSearchYear(_cursor.getString(_cursorIndexOfSearchYear));
            _item.setSearchNoteUrl(_cursor.getString(_cursorIndexOfSearchNoteUrl));
            _item.setDetailDesc(_cursor.getString(_cursorIndexOfDetailDesc));
            _item.setDetailArea(_cursor.getString(_cursorIndexOfDetailArea));
            _item.setDetailActor(_cursor.getString(_cursorIndexOfDetailActor));
            _item.setDetailDirector(_cursor.getString(_cursorIndexOfDetailDirector));
            _item.setDetailRemark(_cursor.getString(_cursorIndexOfDetailRemark));
            _item.setDetailYear(_cursor.getString(_cursorIndexOfDetailYear));
            _item.setDetailImg(_cursor.getString(_cursorIndexOfDetailImg));
            _item.setDetailNoteUrl(_cursor.getString(_cursorIndexOfDetailNoteUrl));
            _item.setSortNameList(_cursor.getString(_cursorIndexOfSortNameList));
            _item.setSortName(_cursor.getString(_cursorIndexOfSortName));
            _item.setSortUrlList(_cursor.getString(_cursorIndexOfSortUrlList));
            _item.setPlayList(_cursor.getString(_cursorIndexOfPlayList));
            _item.setPlayName(_cursor.getString(_cursorIndexOfPlayName));
            _item.setPlayUrl(_cursor.getString(_cursorIndexOfPlayUrl));
            _item.setParserUrl(_cursor.getString(_cursorIndexOfParserUrl));
            _item.setPlay(_cursor.getString(_cursorIndexOfPlay));
            _item.setPlayHeader(_cursor.getString(_cursorIndexOfPlayHeader));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected, not after each
        // call, because the LiveData reruns the same callable on every invalidation and each rerun
        // needs the statement still bound.
        _statement.release();
      }
    });
  }
}
