// Stand-in for the Play services OnCompleteListener, as b8.y_2.b (addOnCompleteListener) takes it.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(b8.i_2 task);
}
