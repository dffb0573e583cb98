package cn.soldemex.aorm;

/**
 * One condition on a column of the entity's table, made by the static factories and added to a
 * Criteria. The value goes to SQLite as a bound parameter, never into the SQL text.
 */
public final class Restrictions {
    final String sql;
    final String value;

    private Restrictions(String sql, String value) {
        this.sql = sql;
        this.value = value;
    }

    /**
     * column = value; a null value matches rows where the column is NULL.
     */
    public static Restrictions eq(String column, String value) {
        if (value == null) {
            return new Restrictions(column + " IS NULL", null);
        }
        return new Restrictions(column + " = ?", value);
    }
}
