/*
 * Holds a running total and turns it back into a fractional level by taking the larger root of the
 * quadratic for its band.
 */
package ixlelio.mcmod.linked.transfer.xp

import net.minecraft.class_1657
import kotlin.math.sqrt

//y=x^2+6x
//y=2.5x^2-40.5x+360
//y=4.5x^2-162.5x+2220
@JvmInline
value class XpValue(val v: Double) {
  constructor(player: class_1657) : this(XpLevel(player).value.v)

  val floor get() = v.toLong()
  val level get(): XpLevel {
    val a: Double
    val b: Double
    val c: Double
    val t1 = 352.0
    val t2 = 1507.0
    if (v < t1) {
      a = 1.0
      b = 6.0
      c = 0.0
    } else if (v < t2) {
      a = 2.5
      b = -40.5
      c = 360.0
    } else {
      a = 4.5
      b = -162.5
      c = 2220.0
    }
    // For example, 352 falls in the middle band: sqrt(1640.25 - 80) = 39.5, and (40.5 + 39.5) / 5
    // gives level 16.
    return XpLevel((-b + sqrt(b * b - 4 * a * (c - v))) / (2 * a))
  }
  operator fun minus(value: XpValue): XpValue = XpValue(v - value.v)
}
