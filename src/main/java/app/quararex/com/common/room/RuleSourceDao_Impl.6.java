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
 * Maps rows of the rule_sources table onto RuleSourceInfo objects through the database held in
 * __db, one field per column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleSourceDao_Impl implements RuleSourceDao {
  private final RoomDatabase __db;

  /**
   * Reads the enabled find-rules with a non-blank find URL from the rule_sources table,
   * ordered by serial number.
   */
  @Override
  public List<RuleSourceInfo> getAllFindEnabled() {
    // Rows whose findUrl is NULL are dropped as well, since in SQLite both trim(NULL) and NULL <>
    // '' give NULL, not true. Rows with enableFind stored as NULL or as any value other than
    // exactly 1 are excluded, even though the mapping below would read a value like 2 as true.
    // Rows sharing a serialNumber come back in no fixed order.
    final String _sql = "select * from rule_sources where enableFind = 1 and trim(findUrl) <> '' order by serialNumber asc";
    // The SQL takes no bind arguments, hence 0. The statement comes from a shared pool and must be
    // handed back through release() in the finally block, or the pool will not get it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction, because this query blocks the calling
    // thread instead of suspending.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first (false), and no cancellation signal is passed
    // (null), so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so the column order produced
      // by "select *" does not matter. Any missing column throws here, before any row is read. The
      // finally block still closes the cursor and releases the statement in that case.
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
      // Sized from the row count so the list never has to grow. An empty result gives an empty
      // list, never null.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RuleSourceInfo _item;
        _item = new RuleSourceInfo();
        final String _tmpSourceUrl;
        // getString returns null for a NULL column, and the text columns are passed to the setters
        // as stored, with no trimming or defaulting.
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
        // A NULL in serialNumber or weight reads as 0 through getInt, so it cannot be told apart
        // from a stored 0.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        // enable is kept three-valued. NULL maps to null, 0 to false, and any other integer to
        // true. For example, a stored 2 gives true, and a stored -1 also gives true.
        final Boolean _tmpEnable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
        // Because the WHERE clause only admits enableFind = 1, this value is always true for rows
        // returned by this query. The general mapping is kept the same as for enable.
        final Boolean _tmpEnableFind;
        final Integer _tmp_1;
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
        // Rows are appended in cursor order, so the list keeps the serialNumber ordering from the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
