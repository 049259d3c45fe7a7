/*
 * Report categories, each with a numeric value and a shared instance in its companion.
 */
package unnamed

/**
 * 檢舉類型標籤
 */
sealed class ReportTypeTag(title: String, val value: Int) {


    /**
     * 放鳥冤枉類型
     */
    class TypeOne : ReportTypeTag("放鳥冤枉類型",1){
        /**
         * The title passed to the base is not stored; only value is readable.
         */
        companion object {
            val instance: TypeOne = TypeOne()
        }

    }

    /**
     * 面試
     */
    class TypeTwo : ReportTypeTag("面試",2){
        companion object {
            val instance: TypeTwo = TypeTwo()
        }
    }
}
