package n4;

/** Facebook's MetadataIndexer under its shrunk name. */
public final class a_2 {
    public static final a_2 a = new a_2();
}
