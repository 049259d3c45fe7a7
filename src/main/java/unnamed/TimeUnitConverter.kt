/*
 * Converts a fractional time amount between units. TimeUnit.convert(1, source) truncates to 0 when
 * the target unit is larger, so that case divides by the reverse factor instead.
 */
package unnamed

import java.util.concurrent.TimeUnit

fun convertValue(value: Double, sourceUnit: TimeUnit, targetUnit: TimeUnit): Double {
    val multiplier = targetUnit.convert(1, sourceUnit)  // 获取转换倍数
    // For example, 1500 nanoseconds to microseconds gives a multiplier of 0 and a reverse factor
    // of 1000, so the result is 1.5.
    return if (multiplier > 0) {
        // 情况1：从大单位到小单位（如秒→毫秒）
        value * multiplier.toDouble()
    } else {
        // 情况2：从小单位到大单位（如纳秒→微秒）
        // 需要取倒数，并使用浮点运算避免截断
        val inverseMultiplier = sourceUnit.convert(1, targetUnit).toDouble()
        value / inverseMultiplier
    }
}
