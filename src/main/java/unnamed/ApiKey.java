package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Identifies a client by API, options and account name, so that equal keys can share one entry in
 * a map.
 */
public final class ApiKey<O extends com.google.android.gms.common.api.a.d> {
    public final int hash;
    public final String accountName;
    public final O options;
    public final com.google.android.gms.common.api.a<O> api;

    public ApiKey(com.google.android.gms.common.api.a<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // All three fields are final, so the hash is computed once. It covers the same fields that
        // equals compares, which keeps the two consistent.
        this.hash = Equality.hash(api, options, accountName);
    }

    @RecentlyNonNull
    public static <O extends com.google.android.gms.common.api.a.d> ApiKey<O> create(@RecentlyNonNull com.google.android.gms.common.api.a<O> api, O options, String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    @RecentlyNonNull
    public final String getApiName() {
        return this.api.d();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ApiKey)) {
            return false;
        } else {
            ApiKey key = (ApiKey)other;
            // Keys are equal only when the api, options and account name all match.
            return !Equality.equal(this.api, key.api) ? false : (!Equality.equal(this.options, key.options) ? false : Equality.equal(this.accountName, key.accountName));
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
