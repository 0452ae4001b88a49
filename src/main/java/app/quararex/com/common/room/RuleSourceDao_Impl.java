package app.quararex.com.common.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.quararex.com.common.room.data.RuleSourceInfo;

// Room implementation of RuleSourceDao: prepares the insert, delete and update adapters and the
// delete statement, and runs those operations in transactions.
public final class RuleSourceDao_Impl implements RuleSourceDao {
  /**
   * Owns the statements the adapters prepare and every transaction opened in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RuleSourceInfo> __insertionAdapterOfRuleSourceInfo;

  private final EntityDeletionOrUpdateAdapter<RuleSourceInfo> __deletionAdapterOfRuleSourceInfo;

  private final EntityDeletionOrUpdateAdapter<RuleSourceInfo> __updateAdapterOfRuleSourceInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RuleSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind index below is the position of its column in createQuery's list. Moving a column
    // in one place without the other writes values into the wrong columns.
    this.__insertionAdapterOfRuleSourceInfo = new EntityInsertionAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose key already exists overwrites the old row
        // with this one in full instead of failing. Columns the object leaves null become NULL.
        // The 54 column names and 54 placeholders must stay in the same order as the bind indexes
        // in bind().
        return "INSERT OR REPLACE INTO `rule_sources` (`sourceUrl`,`sourceName`,`sourceGroup`,`parserType`,`detailUi`,`exclude`,`discern`,`reqUrl`,`loginUrl`,`loginText`,`serialNumber`,`weight`,`enable`,`enableFind`,`httpUserAgent`,`findList`,`findName`,`findUrl`,`findImg`,`findDesc`,`findArea`,`findActor`,`findDirector`,`findRemark`,`findYear`,`findNoteUrl`,`searchList`,`searchName`,`searchUrl`,`searchImg`,`searchDesc`,`searchArea`,`searchActor`,`searchDirector`,`searchRemark`,`searchYear`,`searchNoteUrl`,`detailDesc`,`detailArea`,`detailActor`,`detailDirector`,`detailRemark`,`detailYear`,`detailImg`,`detailNoteUrl`,`sortNameList`,`sortName`,`sortUrlList`,`playList`,`playName`,`playUrl`,`parserUrl`,`play`,`playHeader`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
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
        // serialNumber and weight are bound without a null check, so this path always writes a
        // number to those two columns.
        stmt.bindLong(11, value.getSerialNumber());
        stmt.bindLong(12, value.getWeight());
        final Integer _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Null stays NULL, so
        // an unset flag can be told apart from false.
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
      }
    };
    // Rows are matched on sourceUrl alone; the entity's other fields play no part in which row is
    // deleted.
    this.__deletionAdapterOfRuleSourceInfo = new EntityDeletionOrUpdateAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rule_sources` WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
        // A null sourceUrl binds NULL, and `sourceUrl = NULL` is never true in SQL. Deleting an
        // entity with no sourceUrl therefore matches no row and changes nothing, without an error.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceUrl());
        }
      }
    };
    // Rewrites every column of the matching row from the entity, so fields left null overwrite
    // stored values with NULL.
    this.__updateAdapterOfRuleSourceInfo = new EntityDeletionOrUpdateAdapter<RuleSourceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. Because update()
        // runs inside one transaction, the whole batch then rolls back. The SET list has 54
        // placeholders plus one for the WHERE clause, 55 in all.
        return "UPDATE OR ABORT `rule_sources` SET `sourceUrl` = ?,`sourceName` = ?,`sourceGroup` = ?,`parserType` = ?,`detailUi` = ?,`exclude` = ?,`discern` = ?,`reqUrl` = ?,`loginUrl` = ?,`loginText` = ?,`serialNumber` = ?,`weight` = ?,`enable` = ?,`enableFind` = ?,`httpUserAgent` = ?,`findList` = ?,`findName` = ?,`findUrl` = ?,`findImg` = ?,`findDesc` = ?,`findArea` = ?,`findActor` = ?,`findDirector` = ?,`findRemark` = ?,`findYear` = ?,`findNoteUrl` = ?,`searchList` = ?,`searchName` = ?,`searchUrl` = ?,`searchImg` = ?,`searchDesc` = ?,`searchArea` = ?,`searchActor` = ?,`searchDirector` = ?,`searchRemark` = ?,`searchYear` = ?,`searchNoteUrl` = ?,`detailDesc` = ?,`detailArea` = ?,`detailActor` = ?,`detailDirector` = ?,`detailRemark` = ?,`detailYear` = ?,`detailImg` = ?,`detailNoteUrl` = ?,`sortNameList` = ?,`sortName` = ?,`sortUrlList` = ?,`playList` = ?,`playName` = ?,`playUrl` = ?,`parserUrl` = ?,`play` = ?,`playHeader` = ? WHERE `sourceUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RuleSourceInfo value) {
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
        stmt.bindLong(11, value.getSerialNumber());
        stmt.bindLong(12, value.getWeight());
        final Integer _tmp;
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
        // The 55th placeholder is the WHERE key and takes the same getSourceUrl() value as column
        // 1. An update can only find a row by the key the object holds now. If an object is given
        // a new sourceUrl and then updated, the update targets the new value and leaves the old
        // row untouched.
        if (value.getSourceUrl() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getSourceUrl());
        }
      }
    };
    // Backs delete(String). It is compiled once and shared, so each call must acquire it and hand
    // it back with release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from rule_sources where sourceUrl = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RuleSourceInfo... source) {
    // Throws if called while a suspending transaction is active on this database, since this
    // method opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the array are written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and every row rolls back. With an empty array the
      // transaction commits and no rows are written.
      __insertionAdapterOfRuleSourceInfo.insert(source);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure. It commits only if setTransactionSuccessful was reached, and
      // otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RuleSourceInfo... source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-row DELETE once per entity. An entity with no matching row affects nothing
      // and raises no error.
      __deletionAdapterOfRuleSourceInfo.handleMultiple(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RuleSourceInfo... source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-row UPDATE once per entity, all in this transaction. An entity whose
      // sourceUrl has no row updates nothing and is not inserted.
      __updateAdapterOfRuleSourceInfo.handleMultiple(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by key alone, without needing a RuleSourceInfo. For a single row it has the same
   * effect as delete(RuleSourceInfo...).
   */
  @Override
  public void delete(final String sourceUrl) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // As with the entity delete, a null key binds NULL and matches no row, so the call completes
    // without deleting anything.
    if (sourceUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sourceUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block so the shared statement is returned even when the delete
      // throws, and later calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

}
