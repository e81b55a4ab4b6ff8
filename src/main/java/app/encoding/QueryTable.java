package app.encoding;

/** The encoding that the event store keeps its payloads in (datatransport's Encoding). */
public class QueryTable {
}
