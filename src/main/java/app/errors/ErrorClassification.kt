/*
 * Holds three maps from error code to an optional set of subcodes, grouped as other, transient and
 * login-recovery errors, and keeps one shared instance. getInstance builds the default on the
 * first call and returns that same object afterwards. createDefault fills only the transient and
 * login-recovery groups. parseErrorMap turns a JSON object's items array into a map of the same
 * shape.
 */
package app.errors

import org.json.JSONObject

class ErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>,
    val loginRecoveryErrors: Map<Int, Set<Int>?>,
    extra1: String?,
    extra2: String?,
    extra3: String?
) {
    companion object {
        /**
         * Cached result of getInstance; it stays null until the first call.
         */
        private var instance: ErrorClassification? = null

        /**
         * Synchronized on the companion, so concurrent first calls build and store the default
         * only once.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            return instance ?: createDefault().also { instance = it }
        }

        fun createDefault(): ErrorClassification {
            // Each code maps to null, meaning no subcodes are listed for it.
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val loginRecoveryErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return ErrorClassification(
                null,
                transientErrors,
                loginRecoveryErrors,
                null, null, null
            )
        }

        // Builds a map of error code to its subcodes (null when none are listed) from the "items" array.
        fun parseErrorMap(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items = json.optJSONArray("items")
            // A missing or empty array gives null rather than an empty map.
            if (items == null || items.length() == 0) return null
            val result = hashMapOf<Int, Set<Int>?>()
            for (i in 0 until items.length()) {
                val item = items.optJSONObject(i) ?: continue
                val code = item.optInt("code")
                // optInt returns 0 for a missing or non-numeric code, so such items are skipped,
                // and a literal code 0 is skipped too.
                if (code == 0) continue
                // An absent or empty subcodes array leaves the value null, but a non-empty array
                // whose entries are all 0 gives an empty set, not null.
                val subcodesSet = item.optJSONArray("subcodes")?.takeIf { it.length() > 0 }?.let { subcodes ->
                    hashSetOf<Int>().also { set ->
                        for (j in 0 until subcodes.length()) {
                            subcodes.optInt(j).takeIf { it != 0 }?.let { set.add(it) }
                        }
                    }
                }
                // A repeated code overwrites the earlier entry, so the last item with that code
                // wins.
                result[code] = subcodesSet
            }
            return result
        }
    }
}
