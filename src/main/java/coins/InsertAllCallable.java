package coins;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a batch of records in one transaction, so either every row is written or none is;
 * returns Unit.
 */
public final class InsertAllCallable implements Callable {
    public final DramaRecordDaoImpl dao;
    public final List records;

    public InsertAllCallable(DramaRecordDaoImpl dao, List records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.records);
            // Marking success before endTransaction commits; if insert throws, this line is
            // skipped and the batch rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
