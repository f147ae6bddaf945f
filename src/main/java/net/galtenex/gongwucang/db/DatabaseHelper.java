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

    @Override
    public native void onCreate(SQLiteDatabase db);

    @Override
    public native void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
