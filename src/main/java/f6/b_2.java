package f6;

import app.encoding.QueryTable;

/** datatransport's Encoding under its shrunk name. */
public final class b_2 extends QueryTable {
}
