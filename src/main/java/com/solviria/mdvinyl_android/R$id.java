/*
 * Holds view IDs, all 0x7f09xxxx, that layouts give their views and that code uses to find or
 * update those views. findViewById returns null when the ID is not in the inflated hierarchy, so
 * each constant works only against a layout that declares it.
 */
package com.solviria.mdvinyl_android;

public final class R$id {
  public static final int artist = 0x7f09005b;

  public static final int background = 0x7f090066;

  public static final int container = 0x7f090093;

  public static final int coverImage = 0x7f09009b;

  /**
   * The Anim variants are spelled differently across names, WithAnim, WithOutAnim and WithoutAnim,
   * and Java matches field names by case, so coverImageWithOutAnim and coverWithoutAnim must be
   * written as they stand.
   */
  public static final int coverImageWithAnim = 0x7f09009c;

  public static final int coverImageWithOutAnim = 0x7f09009d;

  public static final int coverWithAnim = 0x7f09009e;

  public static final int coverWithoutAnim = 0x7f09009f;

  public static final int default_coverImage = 0x7f0900ab;

  public static final int get_permission = 0x7f0900ea;

  public static final int get_premium = 0x7f0900eb;

  public static final int handleCircle = 0x7f0900f5;

  public static final int labelBackground = 0x7f090116;

  public static final int labelBackgroundColor = 0x7f090117;

  public static final int labelBackgroundColorWithoutAnim = 0x7f090118;

  public static final int labelBackgroundWithoutAnim = 0x7f090119;

  public static final int metaContainer = 0x7f090145;

  public static final int playCtlContainer = 0x7f0901a6;

  public static final int playExtraMetaContainer = 0x7f0901a7;

  public static final int playInfoContainer = 0x7f0901a8;

  public static final int playerHandlePause = 0x7f0901a9;

  public static final int playerHandlePlaying = 0x7f0901aa;

  public static final int playerNext = 0x7f0901ab;

  public static final int playerPlay = 0x7f0901ac;

  public static final int playerPre = 0x7f0901ad;

  public static final int res = 0x7f0901b9;

  public static final int state = 0x7f0901fc;

  public static final int stateText = 0x7f0901fd;

  public static final int title = 0x7f090228;

  /**
   * This vibe_bg_shape1, 0x7f090243, differs from the drawable of the same name, 0x7f070235; both
   * are plain ints, so swapping them in a call that takes a view ID and a drawable ID compiles but
   * targets the wrong resource.
   */
  public static final int vibe_bg_shape1 = 0x7f090243;

  public static final int vibe_bg_shape1_container = 0x7f090244;

  public static final int vibe_bg_shape2 = 0x7f090245;

  public static final int vibe_bg_shape2_container = 0x7f090246;

  /**
   * vinyBackground at 0x7f09024f and vinylBackground at 0x7f090250 are separate IDs, not aliases;
   * a lookup must use the one the layout declares.
   */
  public static final int vinyBackground = 0x7f09024f;

  public static final int vinylBackground = 0x7f090250;

  public static final int vinylBackgroundWithAnim = 0x7f090251;

  public static final int vinyl_artist = 0x7f090252;

  public static final int vinyl_artist_withoutAnim = 0x7f090253;

  public static final int vinyl_title = 0x7f090254;

  public static final int vinyl_title_withoutAnim = 0x7f090255;

  private R$id() {}
}
