// Stand-in for the Play services Continuation, as b8.y_2.f (continueWith) takes it.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(b8.i_2 task) throws Exception;
}
