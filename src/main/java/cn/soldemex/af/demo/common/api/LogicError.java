/*
 * Volley error that carries, besides the network response, a status string and a description given
 * at construction.
 */
package cn.soldemex.af.demo.common.api;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class LogicError extends VolleyError {
    private static final long serialVersionUID = 7739186324576518504L;
    private String status;
    private String desc;

    public LogicError(NetworkResponse networkResponse, String status,
                      String desc) {
        super(networkResponse);
        this.desc = desc;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        // A missing description comes back as the text "null", so callers that display it never
        // receive a null reference.
        return desc == null ? "null" : desc;
    }

}
