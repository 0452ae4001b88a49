/*
 * Maps RuleSourceInfo objects to and from the rule_sources SQLite table through Room's runtime
 * helpers. Writes bind an entity's 54 fields by position into reusable statements, and each call
 * runs inside one begin, mark-success, end transaction, so a failure anywhere undoes the whole
 * call. One-shot reads bind their arguments into a pooled query, resolve every column index once,
 * copy each row into a fresh RuleSourceInfo and free cursor and query in finally. Observable reads
 * keep their query alive until the callable is finalized, because Room reruns it after every
 * change to rule_sources. Most lists sort by serialNumber, and both enable flags are stored as 1,
 * 0 or NULL.
 */
package app.quararex.com.common.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room implementation of RuleSourceDao: prepares the insert, delete and update adapters and the
// delete statement, and runs those operations in transactions.
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuleSourceDao_Impl implements RuleSourceDao {
  // Database that every adapter, shared statement and query in this class runs against. It also
  // supplies the transaction calls used by the write methods and the invalidation tracker the
  // LiveData readers subscribe to, so all reads and writes here share its connection handling and
  // its notion of when rule_sources has changed.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. It is built once in the constructor and reused
  // by insert, which passes the full varargs array so one compiled statement is bound and executed
  // again for every entity in the batch.
  private final EntityInsertionAdapter<RuleSourceInfo> __insertionAdapterOfRuleSourceInfo;

  // Deletes one row per entity and matches only on sourceUrl. Every other field of the passed
  // object is ignored, so an outdated copy of a source still removes the stored row as long as its
  // URL is the same.
  private final EntityDeletionOrUpdateAdapter<RuleSourceInfo> __deletionAdapterOfRuleSourceInfo;

  // Overwrites all 54 columns of the row whose sourceUrl equals the entity's own sourceUrl. The
  // update method runs it once per entity inside a single transaction.
  private final EntityDeletionOrUpdateAdapter<RuleSourceInfo> __updateAdapterOfRuleSourceInfo;

  // Reusable DELETE keyed by a plain URL string, so a row can be removed without building a
  // RuleSourceInfo. Each use must pair acquire with release so the compiled statement can be
  // handed out again instead of a new one being compiled.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the three entity adapters and the shared delete statement up front and keeps the
  // database for every later call. Nothing is sent to the database here; the SQL of each helper is
  // only compiled when a write method first uses it.
  public RuleSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL and bind fills one entity into its
    // placeholders. The base class calls bind once per entity, right before executing the
    // statement for that entity.
    this.__insertionAdapterOfRuleSourceInfo = new EntityInsertionAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        // Lists 54 columns and 54 placeholders in matching order, and the bind method below fills
        // them by that same order. Adding or moving a column therefore means changing the column
        // list, the VALUES list and every later bind index together. OR REPLACE makes SQLite
        // delete an existing row that conflicts on a unique constraint and write this one, so
        // re-inserting a stored source overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `rule_sources` (`sourceUrl`,`sourceName`,`sourceGroup`,`parserType`,`detailUi`,`exclude`,`discern`,`reqUrl`,`loginUrl`,`loginText`,`serialNumber`,`weight`,`enable`,`enableFind`,`httpUserAgent`,`findList`,`findName`,`findUrl`,`findImg`,`findDesc`,`findArea`,`findActor`,`findDirector`,`findRemark`,`findYear`,`findNoteUrl`,`searchList`,`searchName`,`searchUrl`,`searchImg`,`searchDesc`,`searchArea`,`searchActor`,`searchDirector`,`searchRemark`,`searchYear`,`searchNoteUrl`,`detailDesc`,`detailArea`,`detailActor`,`detailDirector`,`detailRemark`,`detailYear`,`detailImg`,`detailNoteUrl`,`sortNameList`,`sortName`,`sortUrlList`,`playList`,`playName`,`playUrl`,`parserUrl`,`play`,`playHeader`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
        // Position 1 is sourceUrl, the same value the delete and update adapters place in their
        // WHERE clause. A row stored with a NULL URL can never be matched by those adapters,
        // because they compare with '=' and NULL = NULL is not true in SQL.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUrl());
        }
        // Name and group at positions 2 and 3 are the text that fuzzyQuery and QueryFindEnabled
        // match with LIKE, and the group also feeds the group lists and group lookups. A NULL name
        // or group never satisfies LIKE, so such a row drops out of those matches on that column.
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getSourceGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceGroup());
        }
        // Positions 4 through 10 hold parserType, detailUi, exclude, discern, reqUrl, loginUrl and
        // loginText. Each follows the same null-or-string pattern, so a missing value is kept as
        // SQL NULL rather than turned into an empty string.
        if (value.getParserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParserType());
        }
        if (value.getDetailUi() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailUi());
        }
        if (value.getExclude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExclude());
        }
        if (value.getDiscern() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscern());
        }
        if (value.getReqUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReqUrl());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginUrl());
        }
        if (value.getLoginText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginText());
        }
        // serialNumber is bound with bindLong and no null check, so it is written as an integer.
        // It is the sort key of every 'order by serialNumber' read in this class and the value
        // that getMinOrder and getMaxOrder aggregate.
        stmt.bindLong(11, value.getSerialNumber());
        // weight is likewise written as a plain integer at position 12. No query in this class
        // filters or sorts on it; it is only stored and copied back into the entity on reads.
        stmt.bindLong(12, value.getWeight());
        // The nullable Boolean enable becomes 1, 0 or NULL: TRUE gives 1, FALSE gives 0 and null
        // gives NULL. Only a stored 1 satisfies 'enable = 1' and only a stored 0 satisfies 'enable
        // = 0', so a source saved with a null enable shows up in neither the enabled nor the
        // disabled lists, only in the unfiltered ones.
        final Integer _tmp;
        _tmp = value.getEnable() == null ? null : (value.getEnable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // enableFind is converted the same way at position 14. The find queries require enableFind
        // = 1, so both FALSE and null keep a source out of getAllFindEnabled, QueryFindEnabled and
        // liveGroupFind.
        final Integer _tmp_1;
        _tmp_1 = value.getEnableFind() == null ? null : (value.getEnableFind() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // From here on every position again carries nullable text: 15 is httpUserAgent, after
        // which the find block occupies 16 through 26.
        if (value.getHttpUserAgent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHttpUserAgent());
        }
        // The find block starts at 16 with findList. findUrl at 18 is the field the find queries
        // test with trim(findUrl) <> '', so an empty, space-only or NULL findUrl hides the source
        // from them even when enableFind is TRUE.
        if (value.getFindList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFindList());
        }
        if (value.getFindName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFindName());
        }
        if (value.getFindUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFindUrl());
        }
        if (value.getFindImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFindImg());
        }
        if (value.getFindDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFindDesc());
        }
        if (value.getFindArea() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFindArea());
        }
        if (value.getFindActor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFindActor());
        }
        if (value.getFindDirector() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFindDirector());
        }
        if (value.getFindRemark() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFindRemark());
        }
        if (value.getFindYear() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFindYear());
        }
        if (value.getFindNoteUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFindNoteUrl());
        }
        // The search block runs from 27 (searchList) to 37 (searchNoteUrl) in the same inner order
        // as the find block. None of these columns appears in any WHERE clause of this class.
        if (value.getSearchList() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSearchList());
        }
        if (value.getSearchName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSearchName());
        }
        if (value.getSearchUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSearchUrl());
        }
        if (value.getSearchImg() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSearchImg());
        }
        if (value.getSearchDesc() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSearchDesc());
        }
        if (value.getSearchArea() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSearchArea());
        }
        if (value.getSearchActor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSearchActor());
        }
        if (value.getSearchDirector() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSearchDirector());
        }
        if (value.getSearchRemark() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSearchRemark());
        }
        if (value.getSearchYear() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSearchYear());
        }
        if (value.getSearchNoteUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSearchNoteUrl());
        }
        // The detail fields fill 38 to 45 in the order desc, area, actor, director, remark, year,
        // img, noteUrl. This differs from the find and search blocks, where img comes before desc,
        // so indices copied from one block to another would put values into the wrong columns.
        if (value.getDetailDesc() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDetailDesc());
        }
        if (value.getDetailArea() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDetailArea());
        }
        if (value.getDetailActor() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDetailActor());
        }
        if (value.getDetailDirector() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDetailDirector());
        }
        if (value.getDetailRemark() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDetailRemark());
        }
        if (value.getDetailYear() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDetailYear());
        }
        if (value.getDetailImg() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDetailImg());
        }
        if (value.getDetailNoteUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDetailNoteUrl());
        }
        // Positions 46 to 48 hold sortNameList, sortName and sortUrlList, in the order createQuery
        // lists them.
        if (value.getSortNameList() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSortNameList());
        }
        if (value.getSortName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSortName());
        }
        if (value.getSortUrlList() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSortUrlList());
        }
        // The play block fills 49 to 51 with playList, playName and playUrl; parserUrl then takes
        // 52.
        if (value.getPlayList() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPlayList());
        }
        if (value.getPlayName() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPlayName());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getPlayUrl());
        }
        if (value.getParserUrl() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getParserUrl());
        }
        // play at 53 and playHeader at 54 close the list. 54 is also the number of placeholders in
        // the VALUES clause, so each placeholder receives exactly one value from this method.
        if (value.getPlay() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPlay());
        }
        if (value.getPlayHeader() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPlayHeader());
        }
      }
    };
    // Delete adapter: its bind fills only the single WHERE placeholder, and handleMultiple in the
    // delete method runs the statement once for each entity.
    this.__deletionAdapterOfRuleSourceInfo = new EntityDeletionOrUpdateAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on sourceUrl alone. If no row has that URL the statement changes nothing and
        // raises no error.
        return "DELETE FROM `rule_sources` WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
        // A null sourceUrl binds NULL, and 'sourceUrl = NULL' is never true in SQL, so deleting an
        // entity that has no URL removes no row.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUrl());
        }
      }
    };
    // Update adapter: binds all 54 column values and then the URL once more for the WHERE clause,
    // 55 placeholders in all.
    this.__updateAdapterOfRuleSourceInfo = new EntityDeletionOrUpdateAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        // SET lists the columns in the same order as the insert, followed by WHERE sourceUrl = ?.
        // OR ABORT makes a constraint violation fail this statement with an error; the update
        // method then leaves through its finally without marking success, so every change of that
        // call is rolled back.
        return "UPDATE OR ABORT `rule_sources` SET `sourceUrl` = ?,`sourceName` = ?,`sourceGroup` = ?,`parserType` = ?,`detailUi` = ?,`exclude` = ?,`discern` = ?,`reqUrl` = ?,`loginUrl` = ?,`loginText` = ?,`serialNumber` = ?,`weight` = ?,`enable` = ?,`enableFind` = ?,`httpUserAgent` = ?,`findList` = ?,`findName` = ?,`findUrl` = ?,`findImg` = ?,`findDesc` = ?,`findArea` = ?,`findActor` = ?,`findDirector` = ?,`findRemark` = ?,`findYear` = ?,`findNoteUrl` = ?,`searchList` = ?,`searchName` = ?,`searchUrl` = ?,`searchImg` = ?,`searchDesc` = ?,`searchArea` = ?,`searchActor` = ?,`searchDirector` = ?,`searchRemark` = ?,`searchYear` = ?,`searchNoteUrl` = ?,`detailDesc` = ?,`detailArea` = ?,`detailActor` = ?,`detailDirector` = ?,`detailRemark` = ?,`detailYear` = ?,`detailImg` = ?,`detailNoteUrl` = ?,`sortNameList` = ?,`sortName` = ?,`sortUrlList` = ?,`playList` = ?,`playName` = ?,`playUrl` = ?,`parserUrl` = ?,`play` = ?,`playHeader` = ? WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
        // Positions 1 to 54 repeat the insert adapter's binding exactly. A column change has to be
        // mirrored in both bind methods and both SQL strings or one of the two writes will put
        // values into the wrong columns.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUrl());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getSourceGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceGroup());
        }
        if (value.getParserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParserType());
        }
        if (value.getDetailUi() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailUi());
        }
        if (value.getExclude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExclude());
        }
        if (value.getDiscern() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDiscern());
        }
        if (value.getReqUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReqUrl());
        }
        if (value.getLoginUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLoginUrl());
        }
        if (value.getLoginText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLoginText());
        }
        // serialNumber and weight again go in through bindLong, so an update also rewrites the
        // row's sort position to whatever the entity currently holds.
        stmt.bindLong(11, value.getSerialNumber());
        stmt.bindLong(12, value.getWeight());
        final Integer _tmp;
        // Same TRUE to 1, FALSE to 0, null to NULL mapping as on insert. Updating an entity whose
        // enable is null stores NULL and removes that row from both the enabled and the disabled
        // lists.
        _tmp = value.getEnable() == null ? null : (value.getEnable() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getEnableFind() == null ? null : (value.getEnableFind() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // The text fields from httpUserAgent through playHeader follow at 15 to 54 in the same
        // order and with the same null handling as the insert binding.
        if (value.getHttpUserAgent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHttpUserAgent());
        }
        if (value.getFindList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFindList());
        }
        if (value.getFindName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFindName());
        }
        if (value.getFindUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFindUrl());
        }
        if (value.getFindImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFindImg());
        }
        if (value.getFindDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFindDesc());
        }
        if (value.getFindArea() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFindArea());
        }
        if (value.getFindActor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFindActor());
        }
        if (value.getFindDirector() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFindDirector());
        }
        if (value.getFindRemark() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFindRemark());
        }
        if (value.getFindYear() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFindYear());
        }
        if (value.getFindNoteUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFindNoteUrl());
        }
        if (value.getSearchList() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSearchList());
        }
        if (value.getSearchName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSearchName());
        }
        if (value.getSearchUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSearchUrl());
        }
        if (value.getSearchImg() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSearchImg());
        }
        if (value.getSearchDesc() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSearchDesc());
        }
        if (value.getSearchArea() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSearchArea());
        }
        if (value.getSearchActor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSearchActor());
        }
        if (value.getSearchDirector() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSearchDirector());
        }
        if (value.getSearchRemark() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSearchRemark());
        }
        if (value.getSearchYear() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSearchYear());
        }
        if (value.getSearchNoteUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSearchNoteUrl());
        }
        if (value.getDetailDesc() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDetailDesc());
        }
        if (value.getDetailArea() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDetailArea());
        }
        if (value.getDetailActor() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDetailActor());
        }
        if (value.getDetailDirector() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDetailDirector());
        }
        if (value.getDetailRemark() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getDetailRemark());
        }
        if (value.getDetailYear() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDetailYear());
        }
        if (value.getDetailImg() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDetailImg());
        }
        if (value.getDetailNoteUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDetailNoteUrl());
        }
        if (value.getSortNameList() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getSortNameList());
        }
        if (value.getSortName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSortName());
        }
        if (value.getSortUrlList() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSortUrlList());
        }
        if (value.getPlayList() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getPlayList());
        }
        if (value.getPlayName() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPlayName());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getPlayUrl());
        }
        if (value.getParserUrl() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getParserUrl());
        }
        if (value.getPlay() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPlay());
        }
        if (value.getPlayHeader() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPlayHeader());
        }
        // Position 55 is the WHERE key, taken from the same getSourceUrl call as position 1.
        // Because SET and WHERE carry the same value, an update can never change a row's
        // sourceUrl: an entity carrying a new URL matches no row and nothing is written.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSourceUrl());
        }
      }
    };
    // Shared DELETE used by delete(String). SharedSQLiteStatement keeps one compiled statement and
    // hands it out while it is free; if it is already in use it compiles another for that caller.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the delete adapter's SQL, but is bound from a plain string
        // instead of an entity.
        final String _query = "delete from rule_sources where sourceUrl = ?";
        return _query;
      }
    };
  }

  // Stores every given entity in one transaction. If binding or executing any entity throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so nothing from that batch
  // is kept. Key conflicts do not throw here because of OR REPLACE. An empty argument list opens
  // and commits a transaction with no writes.
  @Override
  public void insert(final RuleSourceInfo... source) {
    // Room check that this blocking call is not being made from within a suspending (coroutine)
    // transaction; in that situation it fails immediately instead of running the write.
    __db.assertNotSuspendingTransaction();
    // The transaction starts before the adapter runs so each per-entity INSERT joins it rather
    // than committing on its own.
    __db.beginTransaction();
    try {
      // Binds and executes the shared INSERT once per array element, in array order. With OR
      // REPLACE, two elements that share a key leave the later element stored.
      __insertionAdapterOfRuleSourceInfo.insert(source);
      // Marks the transaction for commit; this line is reached only when every insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. Being in finally, it also closes
      // the transaction when an insert throws, before the exception reaches the caller.
      __db.endTransaction();
    }
  }

  // Removes each entity's row, matched by sourceUrl, inside one transaction. Entities whose URL is
  // not stored are skipped without error, and an exception on any of them rolls back all deletions
  // made by this call.
  @Override
  public void delete(final RuleSourceInfo... source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE for every element in turn; the total count of
      // removed rows it produces is not used.
      __deletionAdapterOfRuleSourceInfo.handleMultiple(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites each entity's stored row, matched by its sourceUrl, inside one transaction. An entity
  // whose URL is not stored changes nothing, and an OR ABORT failure on any entity undoes the
  // updates already made by this call.
  @Override
  public void update(final RuleSourceInfo... source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element in array order, so if two elements share a URL the later
      // element's values are what remain stored.
      __updateAdapterOfRuleSourceInfo.handleMultiple(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with exactly this URL. The argument is bound before the transaction opens, and
  // the statement is released only after the transaction ends, so it stays reserved for this call
  // until the write is finished.
  @Override
  public void delete(final String sourceUrl) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. Every acquire must be matched by the release in finally,
    // otherwise later callers cannot reuse it and a fresh statement is compiled for each of them.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null URL binds NULL, which '=' never matches, so delete(null) removes nothing.
    if (sourceUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sourceUrl);
    }
    // The DELETE runs inside a transaction; if it throws, the mark-success step is skipped and
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Executes the delete. The returned count of affected rows is discarded, so a caller cannot
      // tell from here whether the URL was stored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared holder only after endTransaction, so the bound statement is not
      // handed to another caller while this write is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Observable list of every source sorted by serialNumber. The LiveData runs its query on Room's
  // background executor while it has active observers, and again whenever rule_sources is
  // invalidated by a write through this database.
  @Override
  public LiveData<List<RuleSourceInfo>> liveDataAll() {
    // No WHERE clause, so rows whose enable is 1, 0 or NULL are all included. Rows with equal
    // serialNumber values come back in an order SQLite does not fix.
    final String _sql = "select * from rule_sources order by serialNumber asc";
    // Pooled query with no arguments. It is not released after a run because the LiveData may
    // invoke the callable many times; it is returned only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the rule_sources table. The false argument means the callable is not wrapped in
    // a transaction, so each rerun is a plain read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<RuleSourceInfo>>() {
      @Override
      public List<RuleSourceInfo> call() throws Exception {
        // Executes the kept query on every run; false skips copying the cursor into memory and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of per row. A missing
          // column throws before any row is read, so a schema mismatch surfaces at once rather
          // than as wrong values.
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
          // Presized to the cursor's row count so the list does not grow while rows are added. An
          // empty table yields an empty list, never null.
          final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so the body
          // runs exactly once per row.
          while(_cursor.moveToNext()) {
            final RuleSourceInfo _item;
            // A fresh entity per row, so each emission carries new instances even for rows that
            // did not change since the last run.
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
            // serialNumber and weight are read with getInt and handed to the entity's integer
            // setters.
            _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
            _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            // enable is read back as nullable: SQL NULL stays null, and any other integer becomes
            // a Boolean by comparing with 0, so 0 gives false while 1, or any non-zero value such
            // as 5, gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            _item.setEnable(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnableFind)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
            }
            // enableFind uses the same conversion; a stored NULL reaches the entity as null rather
            // than false.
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
          // The filled list becomes the LiveData's next value.
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query stays alive for the next rerun.
          _cursor.close();
        }
      }

      // Runs when the garbage collector finalizes the callable. This is the only place where the
      // pooled query of this LiveData is returned to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking search over name, group and URL that returns matching rows sorted by serialNumber.
  @Override
  public List<RuleSourceInfo> fuzzyQuery(String sourceName) {
    // One argument is tested against three columns with LIKE, and no wildcards are added here, so
    // the caller chooses the pattern: 'abc' matches only values equal to abc, with ASCII case
    // ignored by SQLite's default LIKE, while '%abc%' matches any value containing abc. A row is
    // returned when any one of the three columns matches.
    final String _sql = "select * from rule_sources where sourceName like ? or sourceGroup like ? or sourceUrl like ? order by serialNumber asc";
    // Three placeholders, one per LIKE, all filled from the single sourceName parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Null binds NULL; 'x LIKE NULL' evaluates to NULL, never true, so a null search returns an
    // empty list.
    if (sourceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceName);
    }
    // Second placeholder, tested against sourceGroup, receives the same value.
    _argIndex = 2;
    if (sourceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceName);
    }
    // Third placeholder, tested against sourceUrl; a URL fragment wrapped in '%' finds sources by
    // their address as well.
    _argIndex = 3;
    if (sourceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceName);
    }
    // Checked after binding and before the read, so a blocking query from within a suspending
    // transaction is refused before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is open from here on; the finally block closes it and releases the query whether
    // or not reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Holds one entity per matching row; when nothing matches the method returns this empty
      // list, never null.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RuleSourceInfo _item;
        _item = new RuleSourceInfo();
        // Each column is read into a local and then passed to its setter, in the table's column
        // order; the locals change nothing about the result.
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
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        // Same null-preserving flag conversion as the observable readers: NULL stays null, 0
        // becomes false and any other value true.
        final Boolean _tmpEnable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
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
        _result.add(_item);
      }
      // Every matched row has been copied by the time the list is returned.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the observable readers, this one-shot read releases its pooled query right away,
      // after closing the cursor.
      _statement.release();
    }
  }

  // Observable list of sources stored with enable = 1, sorted by serialNumber. It reruns whenever
  // rule_sources changes, including changes to rows that do not pass the filter.
  @Override
  public LiveData<List<RuleSourceInfo>> liveDataEnabled() {
    // 'enable = 1' matches only the stored value 1. Inserts and updates write TRUE as 1, so this
    // covers every source saved as enabled, while rows with a NULL enable are left out.
    final String _sql = "select * from rule_sources where enable = 1 order by serialNumber asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<RuleSourceInfo>>() {
      // Member order inside the anonymous class has no effect; this finalize still returns the
      // pooled query only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RuleSourceInfo> call() throws Exception {
        // Each rerun executes the same kept query object again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Matching rows in serialNumber order; an empty list when no source is enabled.
          final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RuleSourceInfo _item;
            _item = new RuleSourceInfo();
            // The remaining copy steps mirror the other readers: each column is read into a local
            // of the setter's type and stored on the new entity.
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
            _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            // Every row here passed 'enable = 1', so _tmp is 1 and enable comes back true;
            // enableFind below can still be null, true or false.
            final Boolean _tmpEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = _tmp == null ? null : _tmp != 0;
            _item.setEnable(_tmpEnable);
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
            _result.add(_item);
          }
          // The filled list becomes the LiveData's next value.
          return _result;
        } finally {
          // The cursor is closed after every run, while the query lives on until finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Disabled rule sources ordered by serial number; re-queried whenever rule_sources changes.
   */
  @Override
  public LiveData<List<RuleSourceInfo>> liveDataDisabled() {
    // 'enable = 0' matches only a stored 0, which is what FALSE is written as. A source whose
    // enable is NULL appears in neither this list nor liveDataEnabled.
    final String _sql = "select * from rule_sources where enable = 0 order by serialNumber asc";
    // No arguments to bind, so the pooled query is ready as soon as it is acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tied to rule_sources, so flipping a source's enable flag through update reruns both this and
    // liveDataEnabled, moving the row from one list to the other.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<RuleSourceInfo>>() {
      @Override
      public List<RuleSourceInfo> call() throws Exception {
        // Runs the kept query again on each invalidation, reading from the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Each row becomes one entity; with no disabled sources the LiveData emits an empty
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
            _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            // Rows here passed 'enable = 0', so enable reads back as false.
            final Boolean _tmpEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = _tmp == null ? null : _tmp != 0;
            _item.setEnable(_tmpEnable);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays for later reruns.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is finalized, as with the other
      // observable readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the enabled find-rules with a non-blank find URL from the rule_sources table,
   * ordered by serial number.
   */
  @Override
  public List<RuleSourceInfo> getAllFindEnabled() {
    // trim(findUrl) <> '' keeps rows whose findUrl has at least one non-space character: '  '
    // trims to '' and fails, and for a NULL findUrl trim returns NULL, so the comparison is not
    // true and the row is dropped. enableFind must also be exactly 1.
    final String _sql = "select * from rule_sources where enableFind = 1 and trim(findUrl) <> '' order by serialNumber asc";
    // No parameters to bind; the query is released in finally after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; refused when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Only rows that pass both filters are copied, each into a fresh entity.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
        // enableFind reads back as true for every row here, because the query demanded the stored
        // value 1.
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
        _result.add(_item);
      }
      // Returned in serialNumber order; empty when no source qualifies for find.
      return _result;
    } finally {
      _cursor.close();
      // Pooled query returned right after the cursor is closed.
      _statement.release();
    }
  }

  // Find-usable sources, meaning enableFind = 1 and a non-blank findUrl, whose group or name
  // matches the key with LIKE, in serialNumber order. This is a blocking call like the other
  // methods that return a plain List.
  @Override
  public List<RuleSourceInfo> QueryFindEnabled(String key) {
    // The parentheses matter: AND binds tighter than OR in SQL, so without them a name match alone
    // would bypass the enableFind and findUrl filters. Wildcards again come from the caller, e.g.
    // key '%news%' matches a group 'daily news'.
    final String _sql = "select * from rule_sources where enableFind = 1 and trim(findUrl) <> '' and (sourceGroup like ? or sourceName like ?) order by serialNumber asc";
    // Two placeholders, both filled from key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key binds NULL to both LIKEs, so neither can be true and the list is empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Second placeholder, tested against sourceName, receives the same key.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Blocking read, checked after both placeholders are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Rows matching the key within the find filter; empty when nothing matches.
      final List<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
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
        _result.add(_item);
      }
      // Each row here satisfied both the find filter and one of the two LIKE tests.
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Observable list of group strings from every row whose group has a non-space character. It
  // yields one string per row with no DISTINCT and no ORDER BY, so three sources in group 'A' give
  // 'A' three times, in an order SQLite does not fix.
  @Override
  public LiveData<List<String>> liveGroup() {
    // Selects a single column, so rows are read by position 0 below instead of by name; blank and
    // NULL groups fail the trim test and are excluded.
    final String _sql = "select sourceGroup from rule_sources where trim(sourceGroup) <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any change to rule_sources, so a new source with a new group appears in the next
    // emission without a manual refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; empty when no source has a group.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is sourceGroup, the only selected column. The value is the stored text as
            // is: the trim applies only to the filter, so surrounding spaces are kept.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          // The raw, possibly repeated group strings become the LiveData's next value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Same as liveGroup but limited to rows stored with enable = 1; disabled and NULL-enabled
  // sources contribute no group.
  @Override
  public LiveData<List<String>> liveGroupEnabled() {
    // Two conditions: the enable flag must be exactly 1 and the group must not be blank after
    // trimming.
    final String _sql = "select sourceGroup from rule_sources where enable = 1 and trim(sourceGroup) <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // One string per enabled row, duplicates kept.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pooled query released only on finalize.
        _statement.release();
      }
    });
  }

  // Group strings of sources usable for find: enableFind = 1, a non-blank findUrl and a non-blank
  // group.
  @Override
  public LiveData<List<String>> liveGroupFind() {
    // Shares its first two conditions with getAllFindEnabled, so each group listed here belongs to
    // at least one row that method would return. Duplicates are kept and no ordering is applied.
    final String _sql = "select sourceGroup from rule_sources where enableFind = 1 and trim(findUrl) <> '' and trim(sourceGroup) <> ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"rule_sources"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Position 0 holds sourceGroup, the only selected column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pooled query released only on finalize.
        _statement.release();
      }
    });
  }

  // Blocking read of sources whose group contains the given text anywhere. There is no ORDER BY,
  // so the list follows whatever order SQLite produces rather than serialNumber.
  @Override
  public List<RuleSourceInfo> getByGroup(String group) {
    // The wildcards are added in SQL: group 'tv' becomes the pattern '%tv%' and matches 'tv',
    // 'hd-tv' or 'TV shows', with ASCII case ignored. An empty group gives '%%', which matches
    // every non-NULL group including ''. A '%' or '_' inside the argument still acts as a
    // wildcard.
    final String _sql = "select * from rule_sources where sourceGroup like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null group makes '%' || NULL || '%' evaluate to NULL, so the LIKE is never true and the
    // result is empty.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Blocking read; refused when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // One entity per matching row; empty when no group contains the text.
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
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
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
        _result.add(_item);
      }
      // Returned in the order the rows were read.
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Same as getByGroup but only sources stored with enable = 1; also unordered.
  @Override
  public List<RuleSourceInfo> getEnabledByGroup(String group) {
    // Both conditions must hold: enable exactly 1 and the group containing the text. For example,
    // 'mv' matches an enabled row in group 'hot-mv' but not a disabled one in the same group.
    final String _sql = "select * from rule_sources where enable = 1 and sourceGroup like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null group yields NULL from the concatenation and therefore no rows.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Filled only with enabled rows of the matching group.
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
        // enable comes back true for each row, since the filter required a stored 1.
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Blocking read of sources without a group, meaning NULL or exactly ''; no ordering is applied.
  @Override
  public List<RuleSourceInfo> getNoGroup() {
    // No trim is applied here, so a group made only of spaces is not treated as empty; the group
    // lists, which do trim, skip such a value as blank.
    final String _sql = "select * from rule_sources where sourceGroup is null or sourceGroup = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // One entity per group-less row; empty when every source has a group.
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
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        // Written as if/else rather than a conditional expression, but the mapping is identical:
        // NULL to null, 0 to false, any other value to true.
        final Boolean _tmpEnable;
        if (_tmp == null) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _tmp != 0;
        }
        _item.setEnable(_tmpEnable);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnableFind)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
        }
        final Boolean _tmpEnableFind;
        if (_tmp_1 == null) {
          _tmpEnableFind = null;
        } else {
          _tmpEnableFind = _tmp_1 != 0;
        }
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
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Blocking read of every source in serialNumber order, the one-shot counterpart of liveDataAll.
  @Override
  public List<RuleSourceInfo> getAll() {
    // No filter, so all enable states are included; ties in serialNumber come back in no fixed
    // order.
    final String _sql = "select * from rule_sources order by serialNumber asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Holds one entity per stored row; an empty table gives an empty list.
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
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        // The enable flag is converted with the NULL-preserving rule, so all three stored states,
        // 1, 0 and NULL, survive the round trip.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnable);
        }
        final Boolean _tmpEnable;
        if (_tmp == null) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _tmp != 0;
        }
        _item.setEnable(_tmpEnable);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnableFind)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableFind);
        }
        final Boolean _tmpEnableFind;
        if (_tmp_1 == null) {
          _tmpEnableFind = null;
        } else {
          _tmpEnableFind = _tmp_1 != 0;
        }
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
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Blocking read of sources stored with enable = 1, in serialNumber order.
  @Override
  public List<RuleSourceInfo> getAllEnabled() {
    // No 'asc' is written, but ascending is SQL's default, so the order matches liveDataEnabled.
    final String _sql = "select * from rule_sources where enable = 1 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Declared as ArrayList but returned through the List signature, so callers only see a List.
      final ArrayList<RuleSourceInfo> _result = new ArrayList<RuleSourceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _tmpEnable = _tmp == null ? null : _tmp != 0;
        _item.setEnable(_tmpEnable);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

  // Looks up one source by exact URL and returns null when no row has it.
  @Override
  public RuleSourceInfo getUrl(final String url) {
    final String _sql = "select * from rule_sources where sourceUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL; '= NULL' matches nothing, so getUrl(null) returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Holds either the single entity or null.
      final RuleSourceInfo _result;
      // Only the first row is read; any further rows with this URL would be ignored.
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
        // No row found: the method returns null rather than an empty object, so callers have to
        // check the result before using it.
        _result = null;
      }
      // The entity, or null, is returned after the finally block has closed the cursor.
      return _result;
    } finally {
      _cursor.close();
      // Pooled query released right after use.
      _statement.release();
    }
  }

    // Looks up a source by exact name with '=', so case and surrounding spaces must match the
    // stored value.
    @Override
    public RuleSourceInfo getName(String source_name) {
        // No ORDER BY: if several sources share the name, whichever row SQLite yields first is
        // returned and the others are ignored.
        final String _sql = "select * from rule_sources where sourceName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL and finds nothing, so the method returns null.
        if (source_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, source_name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            // moveToFirst fails on an empty result, which leads to the null branch below.
            if (_cursor.moveToFirst()) {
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
                // Same enable mapping in if/else form: NULL becomes null, 0 false, non-zero true.
                if (_tmp == null) {
                    _tmpEnable = null;
                } else {
                    _tmpEnable = _tmp != 0;
                }
                _result.setEnable(_tmpEnable);
                final Boolean _tmpEnableFind;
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
                // No row with this name: null is returned.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Pooled query released right after use.
            _statement.release();
        }
    }

    // Number of rows in rule_sources, counting every enable state.
    @Override
    public int allCount() {
        // count(*) always produces exactly one row, so the read below takes its first column; on
        // an empty table that value is 0.
        final String _sql = "select count(*) from rule_sources";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads the count from column 0 of the single result row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Used only when the cursor holds no row at all, which count(*) does not produce.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Pooled query released right after use.
            _statement.release();
        }
    }

    // Smallest serialNumber currently stored.
    @Override
    public int getMinOrder() {
        // min() over an empty table still returns one row whose value is NULL, so the cursor does
        // move to a row and the result comes from getInt on that NULL rather than from the else
        // branch below.
        final String _sql = "select min(serialNumber) from rule_sources";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // With serialNumber values 3, 7 and 5 stored, this reads 3.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Reached only if the cursor has no row at all, which an aggregate query without
                // GROUP BY does not produce.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Largest serialNumber currently stored; mirrors getMinOrder.
    @Override
    public int getMaxOrder() {
        // With serialNumber values 3, 7 and 5 stored this reads 7; on an empty table the single
        // result row holds NULL, as with min.
        final String _sql = "select max(serialNumber) from rule_sources";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads the aggregate from column 0 of the single result row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Pooled query released right after use.
            _statement.release();
        }
    }
}
