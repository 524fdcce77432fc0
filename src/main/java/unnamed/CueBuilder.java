/*
 * Collects cue settings in public mutable fields and turns them into a cue: build fills a Cue and
 * buildCompat fills a zzcx by the same steps. Both derive an unset position and position anchor
 * from textAlignment, map the alignment code to a Layout.Alignment, force an unset or out-of-range
 * fraction line to 1, and cap size by the room beside the anchor. Both return null when
 * positionAnchor is none of the three known kinds, so callers must handle null.
 */
package unnamed;

import android.text.Layout;

import com.google.android.gms.internal.ads.zzcx;

/** Builder for {@link Cue} instances. */
public final class CueBuilder {
  /**
   * -Float.MAX_VALUE marks an unset float; it is compared with ==, which is exact because the
   * field holds either this constant or a set value.
   */
  private static final float DIMEN_UNSET = -3.4028235E38F;
  /**
   * Marks an unset int anchor.
   */
  private static final int TYPE_UNSET = Integer.MIN_VALUE;
  /**
   * Alignment codes run from 1 to 5; any other code takes the default branches in build and
   * buildCompat.
   */
  private static final int TEXT_ALIGNMENT_START = 1;
  private static final int TEXT_ALIGNMENT_CENTER = 2;
  private static final int TEXT_ALIGNMENT_END = 3;
  private static final int TEXT_ALIGNMENT_LEFT = 4;
  private static final int TEXT_ALIGNMENT_RIGHT = 5;
  /**
   * Line type 0 means line is a fraction between 0 and 1; the default type 1 skips the fraction
   * clamping.
   */
  private static final int LINE_TYPE_FRACTION = 0;
  private static final int ANCHOR_TYPE_START = 0;
  private static final int ANCHOR_TYPE_MIDDLE = 1;
  private static final int ANCHOR_TYPE_END = 2;

  public CharSequence text;
  public long startTime = 0L;
  public long endTime = 0L;
  public int textAlignment = TEXT_ALIGNMENT_CENTER;
  public float line = DIMEN_UNSET;
  public int lineType = 1;
  public int lineAnchor = ANCHOR_TYPE_START;
  public float position = DIMEN_UNSET;
  public int positionAnchor = TYPE_UNSET;
  /**
   * Full size, before build caps it to the room beside the anchor.
   */
  public float size = 1.0f;
  public int windowColor = Integer.MIN_VALUE;

  public CueBuilder() {}

  public Cue build() {
    // For an unset position, left gives 0, right gives 1, and start, end, center or an unknown
    // code give 0.5.
    float position = this.position;
    if (position == DIMEN_UNSET) {
      switch (textAlignment) {
        case TEXT_ALIGNMENT_LEFT:
          position = 0;
          break;
        case TEXT_ALIGNMENT_RIGHT:
          position = 1;
          break;
        default:
          position = 0.5f;
      }
    }
    int positionAnchor = this.positionAnchor;
    // An explicitly set anchor is kept even if it disagrees with textAlignment.
    if (positionAnchor == TYPE_UNSET) {
      switch (textAlignment) {
        case TEXT_ALIGNMENT_CENTER:
          positionAnchor = ANCHOR_TYPE_MIDDLE;
          break;
        case TEXT_ALIGNMENT_START:
        case TEXT_ALIGNMENT_LEFT:
          positionAnchor = ANCHOR_TYPE_START;
          break;
        case TEXT_ALIGNMENT_END:
        case TEXT_ALIGNMENT_RIGHT:
          positionAnchor = ANCHOR_TYPE_END;
          break;
        default:
          positionAnchor = ANCHOR_TYPE_MIDDLE;
          break;
      }
    }

    Cue cue = new Cue();
    switch (textAlignment) {
      case TEXT_ALIGNMENT_START:
      case TEXT_ALIGNMENT_LEFT:
        cue.textAlignment = Layout.Alignment.ALIGN_NORMAL;
        break;
      case TEXT_ALIGNMENT_CENTER:
        cue.textAlignment = Layout.Alignment.ALIGN_CENTER;
        break;
      case TEXT_ALIGNMENT_END:
      case TEXT_ALIGNMENT_RIGHT:
        cue.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        break;
      default:
        // An unknown code is logged and leaves the alignment null, but the cue is still built.
        LogHelper.logWithValue(textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
        cue.textAlignment = null;
    }
    float line = this.line;
    int lineType = this.lineType;
    // A fraction outside 0 to 1 becomes 1, so 1.5 and -0.2 both give 1; the unset marker is
    // excluded here and handled by the next check, which also gives 1.
    if (line != DIMEN_UNSET && lineType == LINE_TYPE_FRACTION && (line < 0 || line > 1)) {
      line = 1;
    }

    if (line == DIMEN_UNSET && lineType == LINE_TYPE_FRACTION) {
      line = 1;
    }

    cue.line = line;
    cue.lineType = lineType;
    cue.lineAnchor = this.lineAnchor;
    cue.position = position;
    cue.positionAnchor = positionAnchor;
    float size = this.size;

    // Limit the size to the room left on the anchored side of the position.
    float virtualPadding;

    // With position 0.8 the room is 1 - 0.8 = 0.2 for a start anchor, 0.8 for an end anchor and (1
    // - 0.8) * 2 = 0.4 for a middle anchor, so a size of 1.0 becomes 0.4 in the middle case.
    switch (positionAnchor){
        case ANCHOR_TYPE_START:
            virtualPadding = 1 - position;
            break;
        case ANCHOR_TYPE_END:
            virtualPadding = position;
            break;
        case ANCHOR_TYPE_MIDDLE:
            virtualPadding = (position <= 0.5f ? position : (1-position)) * 2;
            break;
        default:
            // Reachable only when positionAnchor was set explicitly to something other than 0, 1
            // or 2, since a derived anchor is always one of those.
            Checks.logUnknown(String.valueOf(positionAnchor));
            return null;
    }
    cue.size = Math.min(size, virtualPadding);

    cue.windowColor = this.windowColor;
    CharSequence text = this.text;
    // With null text the cue keeps whatever text it started with.
    if (text != null)
      cue.text = text;
    return cue;
  }

  /**
   * Applies exactly the rules of build but writes to zzcx fields and sets text through cue.a; a
   * change to either method needs the same change in the other to keep their results matching.
   */
  public zzcx buildCompat() {
      float position = this.position;
      if (position == DIMEN_UNSET) {
          switch (textAlignment) {
              case TEXT_ALIGNMENT_LEFT:
                  position = 0;
                  break;
              case TEXT_ALIGNMENT_RIGHT:
                  position = 1;
                  break;
              default:
                  position = 0.5f;
          }
      }
      int positionAnchor = this.positionAnchor;
      if (positionAnchor == TYPE_UNSET) {
          switch (textAlignment) {
              case TEXT_ALIGNMENT_CENTER:
                  positionAnchor = ANCHOR_TYPE_MIDDLE;
                  break;
              case TEXT_ALIGNMENT_START:
              case TEXT_ALIGNMENT_LEFT:
                  positionAnchor = ANCHOR_TYPE_START;
                  break;
              case TEXT_ALIGNMENT_END:
              case TEXT_ALIGNMENT_RIGHT:
                  positionAnchor = ANCHOR_TYPE_END;
                  break;
              default:
                  positionAnchor = ANCHOR_TYPE_MIDDLE;
                  break;
          }
      }

      zzcx cue = new zzcx();
      switch (textAlignment) {
          case TEXT_ALIGNMENT_START:
          case TEXT_ALIGNMENT_LEFT:
              cue.c = Layout.Alignment.ALIGN_NORMAL;
              break;
          case TEXT_ALIGNMENT_CENTER:
              cue.c = Layout.Alignment.ALIGN_CENTER;
              break;
          case TEXT_ALIGNMENT_END:
          case TEXT_ALIGNMENT_RIGHT:
              cue.c = Layout.Alignment.ALIGN_OPPOSITE;
              break;
          default:
              // 23 is the length of the "Unknown textAlignment: " prefix, so the builder starts
              // with room for the prefix and the digits.
              int length = String.valueOf(textAlignment).length();
              MessageLogger.appendAndLog(new StringBuilder(length + 23), "Unknown textAlignment: ", textAlignment, "WebvttCueParser");
              cue.c = null;
      }
      float line = this.line;
      int lineType = this.lineType;
      if (line != DIMEN_UNSET && lineType == LINE_TYPE_FRACTION && (line < 0 || line > 1)) {
          line = 1;
      }

      if (line == DIMEN_UNSET && lineType == LINE_TYPE_FRACTION) {
          line = 1;
      }

      cue.e = line;
      cue.f = lineType;
      cue.g = this.lineAnchor;
      cue.h = position;
      cue.i = positionAnchor;
      float size = this.size;

      // Limit the size to the room left on the anchored side of the position.
      float virtualPadding;

      switch (positionAnchor){
          case ANCHOR_TYPE_START:
              virtualPadding = 1 - position;
              break;
          case ANCHOR_TYPE_END:
              virtualPadding = position;
              break;
          case ANCHOR_TYPE_MIDDLE:
              virtualPadding = (position <= 0.5f ? position : (1-position)) * 2;
              break;
          default:
              Checks.logUnknown(String.valueOf(positionAnchor));
              return null;
      }
      cue.l = Math.min(size, virtualPadding);

      cue.n = this.windowColor;
      CharSequence text = this.text;
      if (text != null)
          cue.a(text);
      return cue;
  }
}
