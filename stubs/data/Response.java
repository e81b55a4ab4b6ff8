// Firebase's DatabaseReference under the name FirebaseSyncLambda gives it (DatabaseReference implements it): load = child.
package data;

public interface Response {
    Response load(String id);
}
