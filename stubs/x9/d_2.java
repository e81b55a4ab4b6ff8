// Stand-in for Firebase's AuthResult under an invented name: D0 = getUser.
package x9;

public final class d_2 {
    private final o user;

    public d_2(o user) {
        this.user = user;
    }

    public o D0() {
        return user;
    }
}
