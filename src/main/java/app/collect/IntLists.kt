package app.collect

/** Lists of ints kept in arrays. */
object IntLists {
    /** The ints of array from start (inclusive) to end, as a list that reads through to the array. */
    fun asList(start: Int, end: Int, array: IntArray): List<Int> = array.asList().subList(start, end)
}
