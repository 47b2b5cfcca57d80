/*
 * Holds a fractional level built from the sum of two player fields and maps it to a running total
 * with one of three quadratics picked by band. XpValue.level inverts the same curves, so minus
 * subtracts two totals and turns the difference back into a level.
 */
package ixlelio.mcmod.linked.transfer.xp

import net.minecraft.class_1657
import kotlin.math.ceil
import kotlin.math.floor

//y=x^2+6x
//y=2.5x^2-40.5x+360
//y=4.5x^2-162.5x+2220
@JvmInline
value class XpLevel(val v: Double) : Comparable<XpLevel> {
  constructor(player: class_1657) : this(player.field_7520.toDouble() + player.field_7510)

  override fun compareTo(other: XpLevel) = v.compareTo(other.v)

  val next get() = XpLevel(floor(v + 1))
  val last get() = XpLevel(floor(v - 1))
  val present get() = XpLevel(floor(v))
  val value get(): XpValue {
    val a: Double
    val b: Double
    val c: Double
    val t1 = 16.0
    val t2 = 31.0
    // Neighbouring curves meet at the band edges: at 16 both give 352, and at 31 both give 1507.
    // These are the thresholds XpValue uses.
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
    return XpValue(a * v * v + b * v + c)
  }
  val floor get() = value.floor
  val ceil get() = ceil(value.v).toLong()
  operator fun component1() = v.toInt()
  operator fun component2() = (v - floor(v)).toFloat()
  operator fun minus(level: XpLevel): XpLevel = (value - level.value).level
}
