package cn.soldemex.aorm;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on the table of an entity class: the Restrictions added are joined with AND. A session
 * runs it as SQLiteDatabase.query(table, columns, getSelection(), getSelectionArgs(), ...).
 */
public class Criteria {
    private final Class<?> entityClass;
    private final List<Restrictions> restrictions = new ArrayList<>();

    private Criteria(Class<?> entityClass) {
        this.entityClass = entityClass;
    }

    public static Criteria create(Class<?> entityClass) {
        return new Criteria(entityClass);
    }

    public Criteria add(Restrictions restriction) {
        restrictions.add(restriction);
        return this;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    /**
     * @return the WHERE clause with ? for each value, or null when nothing was added
     */
    public String getSelection() {
        if (restrictions.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Restrictions r : restrictions) {
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(r.sql);
        }
        return sb.toString();
    }

    public String[] getSelectionArgs() {
        List<String> args = new ArrayList<>();
        for (Restrictions r : restrictions) {
            if (r.value != null) {
                args.add(r.value);
            }
        }
        return args.toArray(new String[args.size()]);
    }
}
