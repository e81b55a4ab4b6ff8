// The Play services Task of a database read under the name TransactionHistoryView gives it: addSuccessListener =
// addOnSuccessListener.
package tasks;

public final class ResultTask extends b8.y_2 {
    public ResultTask(Object result) {
        this(result, null);
    }

    public ResultTask(Object result, Exception error) {
        set(result, error);
    }

    public ResultTask addSuccessListener(b8.f_2 listener) {
        d(listener);
        return this;
    }
}
