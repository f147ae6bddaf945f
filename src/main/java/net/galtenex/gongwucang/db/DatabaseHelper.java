package net.galtenex.gongwucang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.fixHelper;

public class DatabaseHelper extends SQLiteOpenHelper{
    private static final String name = "city";
    private static final int version = 1;

    static {
        fixHelper.fixfunc(new int[]{3878, 3879});
    }

    public DatabaseHelper(Context context)
    {
        super(context, name,null,version);
    }

    /**
     * The cities the user chose lately, with the time of each choice (milliseconds).
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recentcity (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(40), date INTEGER)");
    }

    /**
     * Version 1 is the only version, so there is nothing to upgrade from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
