/*
 * Defines the colour tokens as a proto3 Wire enum in which each constant carries an explicit wire
 * number. It pairs them with an adapter that decodes numbers through the companion's fromValue
 * table, so the constructor arguments and that table must stay in step.
 */
package enums

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ColorTokenModel(override val value: Int) : WireEnum {
  TEXT_1(0),
  /**
   * Declaration order does not follow value: TEXT_2 is declared second (ordinal 1) but is numbered
   * 5, so code must use value, never ordinal, to get the wire number.
   */
  TEXT_2(5),
  TEXT_3(2),
  BACKGROUND_1(1),
  BACKGROUND_4(3),
  BACKGROUND_6(4),
  INTERACTIVE_1(6),
  INTERACTIVE_2(7),
  INTERACTIVE_3(8),
  BACKGROUND_2(9),
  BACKGROUND_3(10),
  BACKGROUND_5(11),
  UI_1(12),
  UI_2(13),
  UI_3(14),
  UI_4(15),
  TEXT_4(16),
  TEXT_5(17),
  LINK_1(18),
  LINK_2(19),
  INFORMATION_1(20),
  SUCCESS_1(21),
  ERROR_1(22),
  ACCENT_1(23),
  ACCENT_2(24),
  ACCENT_3(25),
  ACCENT_4(26),
  ACCENT_5(27),
  HOVER_1(28),
  HOVER_2(29),
  HOVER_3(30),
  HOVER_4(31),
  HOVER_5(32),
  FOCUS_1(33),
  FOCUS_2(34),
  FOCUS_3(35),
  SELECTED_1(36),
  SELECTED_DISABLED_1(37),
  DISABLED_1(38),
  DISABLED_2(39),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ColorTokenModel> = object : EnumAdapter<ColorTokenModel>(
      ColorTokenModel::class,
      Syntax.PROTO_3,
      TEXT_1
    ) {
      override fun fromValue(value: Int): ColorTokenModel? = ColorTokenModel.fromValue(value)
    }

    /**
     * Maps a number to its constant; for example, 1 gives BACKGROUND_1 rather than TEXT_2, and any
     * number outside 0..39 gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): ColorTokenModel? = when (value) {
      0 -> TEXT_1
      1 -> BACKGROUND_1
      2 -> TEXT_3
      3 -> BACKGROUND_4
      4 -> BACKGROUND_6
      5 -> TEXT_2
      6 -> INTERACTIVE_1
      7 -> INTERACTIVE_2
      8 -> INTERACTIVE_3
      9 -> BACKGROUND_2
      10 -> BACKGROUND_3
      11 -> BACKGROUND_5
      12 -> UI_1
      13 -> UI_2
      14 -> UI_3
      15 -> UI_4
      16 -> TEXT_4
      17 -> TEXT_5
      18 -> LINK_1
      19 -> LINK_2
      20 -> INFORMATION_1
      21 -> SUCCESS_1
      22 -> ERROR_1
      23 -> ACCENT_1
      24 -> ACCENT_2
      25 -> ACCENT_3
      26 -> ACCENT_4
      27 -> ACCENT_5
      28 -> HOVER_1
      29 -> HOVER_2
      30 -> HOVER_3
      31 -> HOVER_4
      32 -> HOVER_5
      33 -> FOCUS_1
      34 -> FOCUS_2
      35 -> FOCUS_3
      36 -> SELECTED_1
      37 -> SELECTED_DISABLED_1
      38 -> DISABLED_1
      39 -> DISABLED_2
      else -> null
    }
  }
}
