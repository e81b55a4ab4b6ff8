// Firebase's DatabaseReference under the name TransactionHistoryView gives it (DatabaseReference implements it).
package db;

public interface Reference {
    Reference child(String key);
}
