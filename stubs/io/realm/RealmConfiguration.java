// Stands in for io.realm.RealmConfiguration (Realm Java). The store lives in memory, so there is no
// file to compact and every thread may write.
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
