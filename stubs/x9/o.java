// Stand-in for Firebase's FirebaseUser under an invented name: g1 = getDisplayName, h1 = isAnonymous; getUserId and
// isAnonymousUser are the names UserProfileLayout reads.
package x9;

public final class o {
    private final String uid;
    private final String displayName;
    private final boolean anonymous;

    public o(String uid, String displayName, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String g1() {
        return displayName;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isAnonymousUser() {
        return anonymous;
    }

    public boolean h1() {
        return anonymous;
    }
}
