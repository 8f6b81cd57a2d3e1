/*
 * Holds maps of error codes, where each code can be narrowed to a set of subcodes, plus an
 * optional label, hint and help URL. One process-wide instance is built lazily from fixed
 * defaults. parseCodes turns a JSON object into the same code-map shape.
 */
package app.error

import org.json.JSONObject

class ErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginErrors: Map<Int, Set<Int>?>?,
    val label: String?,
    val hint: String?,
    val helpUrl: String?
) {

    companion object Factory {
        private var instance: ErrorClassification? = null

        /**
         * Synchronized so that concurrent first calls build only one instance; every later call
         * returns the cached one.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            if (instance == null) {
                instance = build()
            }
            return instance!!
        }

        fun build(): ErrorClassification {

            // default

            val otherErrors = null

            // Each code maps to null, so no subcode set is attached to these entries.
            val transientErrors = hashMapOf(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )

            val loginErrors = hashMapOf(
                102 to null,
                190 to null,
                412 to null
            )

            val label = null
            val hint = null
            val helpUrl = null

            return ErrorClassification(
                otherErrors,
                transientErrors,
                loginErrors,
                label,
                hint,
                helpUrl
            )
        }

        /**
         * Returns null when "items" is missing or empty. optInt yields 0 for absent or non-numeric
         * values, so a code or subcode of 0 is dropped.
         */
        fun parseCodes(json: JSONObject): Map<Int, Set<Int>?>? {
            val items = json.optJSONArray("items")
            if (items == null || items.length() == 0) return null
            val map = HashMap<Int, Set<Int>?>()
            for (i in 0 until items.length()) {
                val item = items.optJSONObject(i) ?: continue
                val code = item.optInt("code")
                if (code == 0) continue
                val subcodesArr = item.optJSONArray("subcodes")
                // For {"code":190,"subcodes":[460,0]} the entry becomes 190 to {460}. A subcodes
                // array that holds only zeros gives an empty set, not null.
                val subcodes: MutableSet<Int>? = if (subcodesArr != null && subcodesArr.length() > 0) {
                    val set = HashSet<Int>()
                    for (j in 0 until subcodesArr.length()) {
                        val subcode = subcodesArr.optInt(j)
                        if (subcode != 0) set.add(subcode)
                    }
                    set
                } else null
                // A repeated code overwrites the earlier entry for that code.
                map[code] = subcodes
            }
            return map
        }

    }
}
