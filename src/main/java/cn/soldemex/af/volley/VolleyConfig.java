package cn.soldemex.af.volley;

import com.android.volley.RetryPolicy;

/**
 * Settings the volley layer reads for every request: the class each response body is parsed into
 * first (the server's envelope), and the retry policy.
 */
public class VolleyConfig {
    private Class<?> baseResponseClass;
    private RetryPolicy retryPolicy;

    private VolleyConfig() {
    }

    public Class<?> getBaseResponseClass() {
        return baseResponseClass;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public static class Builder {
        private final VolleyConfig config = new VolleyConfig();

        public Builder setBaseResponseClass(Class<?> cls) {
            config.baseResponseClass = cls;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            config.retryPolicy = policy;
            return this;
        }

        public VolleyConfig build() {
            return config;
        }
    }
}
