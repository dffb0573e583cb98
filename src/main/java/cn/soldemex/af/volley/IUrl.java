package cn.soldemex.af.volley;

/**
 * An address and its HTTP method (one of com.android.volley.Request.Method). Query strings for GET
 * requests are handed over through setQuery before getUrl is read.
 */
public interface IUrl {
    String getUrl();

    int getMethod();

    void setQuery(String query);
}
