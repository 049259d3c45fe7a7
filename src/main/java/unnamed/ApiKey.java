/*
 * Immutable key made of an Api, its options and an account name. Equality compares all three with
 * null-tolerant checks, and the hash is built once from the same three values, so equal keys
 * always share a hash and the key can be used in hash maps and sets.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {
    public final int hash;
    public final String accountName;
    public final O options;
    public final Api<O> api;

    public ApiKey(Api<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // The hash is computed once here; every input field is final, so the stored value can
        // never drift from what equals compares.
        this.hash = Objects.hashCode(api, options, accountName);
    }

    @RecentlyNonNull
    public static <O extends Api.ApiOptions> ApiKey<O> create(@RecentlyNonNull Api<O> api, O options, String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    @RecentlyNonNull
    public final String getApiName() {
        return this.api.zad();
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
            // The fields are compared in order (api, options, accountName), and the first mismatch
            // returns false.
            return !Objects.equal(this.api, key.api) ? false : (!Objects.equal(this.options, key.options) ? false : Objects.equal(this.accountName, key.accountName));
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
