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

    public InsertAllCallable(DramaRecordDaoImpl dramaRecordDaoImpl, List list) {
        this.dao = dramaRecordDaoImpl;
        this.records = list;
    }

    @Override
    public final Object call() throws Exception {
        DramaRecordDaoImpl dramaRecordDaoImpl = this.dao;
        dramaRecordDaoImpl.database.beginTransaction();
        try {
            dramaRecordDaoImpl.insertAdapter.insert(this.records);
            // Marking success before endTransaction commits; if insert throws, this line is
            // skipped and the batch rolls back.
            dramaRecordDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dramaRecordDaoImpl.database.endTransaction();
        }
    }
}
