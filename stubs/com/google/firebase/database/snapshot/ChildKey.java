// Stand-in for Firebase's child key: TransactionHistoryView reads its text as name, FirebaseSyncLambda as id.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public final String name;
    public final String id;

    public ChildKey(String key) {
        this.name = key;
        this.id = key;
    }
}
