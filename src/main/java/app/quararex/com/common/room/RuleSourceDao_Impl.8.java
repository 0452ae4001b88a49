package app.quararex.com.common.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.ArrayList;
import java.util.List;

// Query methods that look up rule sources by group, with and without the enabled filter,
// and map each result row into a RuleSourceInfo.
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleSourceDao_Impl implements RuleSourceDao {
  // The database every query here runs against. Both methods check its transaction state before
  // querying.
  private final RoomDatabase __db;

  // Returns every rule source whose group contains the given text, enabled or not, with each
  // column mapped into a RuleSourceInfo. The query runs synchronously on the calling thread.
  @Override
  public List<RuleSourceInfo> getByGroup(String group) {
    // The pattern wraps the argument in wildcards, so this is a substring match on sourceGroup,
    // not an equality test. For example, "movie" matches a row whose group is "new movie list".
    // SQLite's LIKE ignores ASCII case by default, so "Movie" finds the same rows. The argument is
    // not escaped, so a '%' or '_' inside group also acts as a wildcard. Rows whose sourceGroup is
    // NULL never match.
    final String _sql = "select * from rule_sources where sourceGroup like '%' || ? || '%'";
    // The statement is taken from Room's pool with room for exactly one argument. This count must
    // match the single ? in the SQL, or binding will fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // Binding NULL makes '%' || NULL || '%' evaluate to NULL in SQLite, so the LIKE test is never
    // true and a null group returns an empty list. An empty string gives the pattern '%%', which
    // matches every row with a non-NULL group.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Room rejects this blocking query when the calling thread is inside a suspending (coroutine)
    // transaction. Such a call throws here instead of running on a connection that transaction
    // does not own.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as it comes, without copying it into memory first.
    // The null argument means the query cannot be cancelled. The cursor is therefore live and has
    // to be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, because the query uses
      // select * and the positions follow the table layout. A column missing from rule_sources
      // makes this throw IllegalArgumentException before any row is read. The table schema and
      // RuleSourceInfo must therefore stay in step.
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
      // The list is presized to the row count. When no row matches, the method returns an empty
      // list, never null.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once. It also
      // ends at once on an empty cursor.
      while (_cursor.moveToNext()) {
        final RuleSourceInfo _item;
        // A fresh RuleSourceInfo is built for each row, so returned items share no state with one
        // another.
        _item = new RuleSourceInfo();
        final String _tmpSourceUrl;
        // String columns are copied straight across. A NULL column arrives as a null String, and
        // no default is substituted.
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
        // serialNumber and weight are primitive ints with no NULL check. A NULL in either column
        // arrives as 0 with SQLite cursors, so 0 cannot be told apart from a missing value.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final Boolean _tmpEnable;
        final Integer _tmp;
        // enable is read through isNull first so that the field keeps three states. Calling getInt
        // alone would turn a NULL column into 0, and so into false, making "unset"
        // indistinguishable from "disabled".
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        // Mapping: NULL gives null, 0 gives false, and any other integer gives true. For example,
        // 1 and 5 both give true. Room writes true as 1, so rows it saved round-trip unchanged.
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
        final Boolean _tmpEnableFind;
        final Integer _tmp_1;
        // enableFind uses the same NULL-preserving three-state mapping as enable, with its own
        // temporary.
        if (_cursor.isNull(_cursorIndexOfEnableFind)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
        }
        _tmpEnableFind = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnableFind(_tmpEnableFind);
        final String _tmpHttpUserAgent;
        // From here on, every remaining column is a plain string copy. The read order follows the
        // index lookups above, but any order would work because each read goes through its own
        // index.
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
        // The item is added only after all setters have run. A setter that throws therefore leaves
        // no half-filled item in the list.
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block, so the caller receives a fully
      // built list backed by no open cursor.
      return _result;
    } finally {
      // Cleanup runs on every path, including exceptions thrown by the index lookups or setters.
      // The cursor is closed before the statement is released. After release the statement goes
      // back to Room's shared pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Like getByGroup, but only for rows whose enable column equals 1. The mapping into
  // RuleSourceInfo is field-for-field the same, so a change to one method's mapping has to be made
  // in the other too.
  @Override
  public List<RuleSourceInfo> getEnabledByGroup(String group) {
    // Only rows whose enable column holds exactly 1 pass this filter. A row with enable NULL is
    // left out even though the mapping below would read it as a null Boolean. The group test is
    // the same substring LIKE as in getByGroup, with the same results for null, empty and wildcard
    // input.
    final String _sql = "select * from rule_sources where enable = 1 and sourceGroup like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Same transaction-state check as getByGroup. It must run before the query is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as getByGroup. It throws if the table lacks any of these
      // columns.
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
      // Presized like getByGroup. An empty or null group, or no enabled match, yields an empty
      // list.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RuleSourceInfo _item;
        _item = new RuleSourceInfo();
        final String _tmpSourceUrl;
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
        // As in getByGroup, a NULL serialNumber or weight reads as 0.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final Boolean _tmpEnable;
        final Integer _tmp;
        // The enable column is still read as three-state, even though the WHERE clause has already
        // restricted it to 1. Every row returned here therefore has enable set to true.
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
        final Boolean _tmpEnableFind;
        final Integer _tmp_1;
        // Unlike enable, enableFind is not filtered, so it can still come back as null, false or
        // true.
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
      // The list is complete and detached from the cursor, which the finally block closes right
      // after this return.
      return _result;
    } finally {
      // Same cleanup rule as getByGroup: close the cursor, then release the pooled statement, even
      // when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

}
