/*
 * Creates and versions the app's SQLite database through one shared helper. Creation drops and
 * recreates the community, myservice and history tables, then seeds myservice with six fixed
 * service entries inside a transaction. An upgrade reruns creation, so any version change discards
 * stored communities and history.
 */
package com.group.zhuhao.life.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.group.zhuhao.life.R;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Kept after the first getInstance call; later calls ignore the context they pass.
     */
    private static DBHelper mInstance;

    public DBHelper(Context context) {
        // Database ZHUHAOLIFE at version 1; raising the version makes SQLiteOpenHelper call
        // onUpgrade.
        super(context, "ZHUHAOLIFE", null, 1);
    }

    public static synchronized DBHelper getInstance(Context ct) {
        if (mInstance == null) {
            mInstance = new DBHelper(ct);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The drops come first so that onUpgrade, which calls this method, starts from empty
        // tables.
        db.execSQL("drop table if exists community");
        db.execSQL("drop table if exists myservice");
        db.execSQL("drop table if exists history");
        db.execSQL("create table if not exists community(communityId varchar(30),"
                + "communityName varchar(20),"
                + "communityPhone varchar(30),"
                + "city varchar(20),"
                + "regionId varchar(20),"
                + "secretKey varchar(20),"
                + "deviceKeys varchar(20))");
        db.execSQL("create table if not exists myservice(type int,name varchar(10),picRes int)");
        // History ids autoincrement, so DBUtils treats the largest id as the newest record.
        db.execSQL("create table if not exists history(id INTEGER primary key autoincrement,type int,name varchar(10),picRes int)");
        initMyService(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }

    /**
     * Clears myservice before inserting types 1 to 6, each with a label and a mipmap icon id, so
     * rerunning this method does not duplicate rows.
     */
    private void initMyService(SQLiteDatabase db) {
        db.beginTransaction();
        db.execSQL("delete from myservice");
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{1, "我要投诉", R.mipmap.all_iocn_complaint});
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{2, "我要缴费", R.mipmap.all_iocn_money});
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{3, "邀请亲友", R.mipmap.all_iocn_invite});
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{4, "访客通行", R.mipmap.all_iocn_pass});
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{5, "物业报事", R.mipmap.all_iocn_repair});
        db.execSQL("insert into myservice(type,name,picRes)values(?,?,?)",
                new Object[]{6, "垃圾分类", R.mipmap.all_icon_garbage});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

}
