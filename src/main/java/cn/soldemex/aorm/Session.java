/*
 * Stores entity objects in SQLite with reflection: one table per class, named by the class's
 * simple name, with its public instance fields as columns. The constructor opens or creates the
 * database, and only when the file is new does it create a table for each class passed in. columns
 * picks the fields that become columns, and values turns an object into a row. insert writes a row
 * and stores the new row id in the entity's public long id field. update rewrites the row with
 * that id, and list builds objects from the rows a Criteria selects, in id order.
 */
package cn.soldemex.aorm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 实体存取：每个实体类一张表（表名为类名），列为实体的 public 字段，long 型字段 id 为主键。
 * 值都以参数传给 SQLite。
 */
public class Session {
    private final SQLiteDatabase db;

    public Session(Context context, String name, final Class<?>... entities) {
        // Version 1 with an empty onUpgrade: tables are made only when the database file is first
        // created, so a class passed to a later constructor gets no table.
        db = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : entities) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE " + c.getSimpleName()
                            + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field f : columns(c)) {
                        // String fields become TEXT columns and every other type INTEGER; id is
                        // always the autoincrement key.
                        sql.append(", ").append(f.getName()).append(f.getType() == String.class
                                ? " TEXT" : " INTEGER");
                    }
                    db.execSQL(sql.append(")").toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void insert(Object entity) {
        try {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
            // value is written into id either way.
            long id = db.insert(entity.getClass().getSimpleName(), null, values(entity));
            entity.getClass().getField("id").setLong(entity, id);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as no public id field, surface as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public void update(Object entity) {
        try {
            // Matches the row by id; values carries every other column, so all of them are
            // overwritten.
            db.update(entity.getClass().getSimpleName(), values(entity), "id = ?",
                    new String[]{String.valueOf(entity.getClass().getField("id").getLong(entity))});
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T> List<T> list(Criteria criteria) {
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) criteria.getEntityClass();
        List<T> list = new ArrayList<T>();
        // Null columns selects every column, and rows come back sorted by id.
        Cursor cursor = db.query(c.getSimpleName(), null, criteria.getSelection(),
                criteria.getSelectionArgs(), null, null, "id");
        try {
            while (cursor.moveToNext()) {
                // Needs an accessible no-argument constructor on the entity class.
                T entity = c.newInstance();
                c.getField("id").setLong(entity, cursor.getLong(cursor.getColumnIndex("id")));
                for (Field f : columns(c)) {
                    // Columns are found by name, so the order in which getFields lists the fields
                    // does not matter here.
                    int i = cursor.getColumnIndex(f.getName());
                    if (f.getType() == String.class) {
                        f.set(entity, cursor.getString(i));
                    } else if (f.getType() == int.class) {
                        f.setInt(entity, cursor.getInt(i));
                    } else {
                        f.setLong(entity, cursor.getLong(i));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            Object v = f.get(entity);
            // Every value is stored as its toString text and null as SQL NULL; SQLite's INTEGER
            // column affinity turns numeric text back into a number.
            values.put(f.getName(), v == null ? null : v.toString());
        }
        return values;
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : c.getFields()) {
            // id and static fields are skipped, so values never writes the key.
            if (!f.getName().equals("id") && !Modifier.isStatic(f.getModifiers())) {
                list.add(f);
            }
        }
        return list;
    }
}
