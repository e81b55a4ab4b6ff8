// Stand-in for the Play services Tasks under an invented name: e = forResult, g = whenAll.
package b8;

import java.util.concurrent.atomic.AtomicInteger;

public final class l_2 {
    public static y_2 e(Object result) {
        y_2 task = new y_2();
        task.set(result, null);
        return task;
    }

    public static y_2 g(i_2... tasks) {
        y_2 all = new y_2();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            all.set(null, null);
        }
        for (i_2 task : tasks) {
            y_2 each = (y_2) task;
            each.whenDone(() -> {
                if (each.error != null) {
                    all.set(null, each.error);
                } else if (left.decrementAndGet() == 0) {
                    all.set(null, null);
                }
            });
        }
        return all;
    }
}
