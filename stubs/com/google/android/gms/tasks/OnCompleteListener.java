// Stand-in for the Play services OnCompleteListener, as Task.addOnCompleteListener takes it.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
