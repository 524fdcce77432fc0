/*
 * Parses one JSON object describing a text document into a TextDocument. Keys may come in any
 * order, and each is matched by its index in KEY_NAMES. Absent keys keep their defaults and
 * unknown keys are skipped with their values. Only the two box point pairs are multiplied by the
 * caller's scale; font size and stroke width stay unscaled. The parser holds no state, so the
 * shared INSTANCE can be reused.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements ValueParser {
   public static final TextDocumentParser INSTANCE = new TextDocumentParser();
   /**
    * Each name's position in this list is its case number in parse, so reordering the list remaps
    * every key.
    */
   public static final JsonKeyOptions KEY_NAMES =
           JsonKeyOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

   @Override
   public final Object parse(JsonTokenReader reader, float scale) {
      // strokeOverFill is true when "of" is absent.
      boolean strokeOverFill = true;
      reader.beginObject();

      String text = null;
      String fontFamily = null;
      float fontSize = 0.0F;
      // 3 is the justification for a missing key and for any out-of-range value.
      int justification = 3;
      int tracking = 0;
      float lineHeight = 0.0F;
      float lineShift = 0.0F;
      int fillColor = 0;
      int strokeColor = 0;
      float strokeWidth = 0.0F;
      PointF boxPosition = null;
      PointF boxSize = null;

      while (reader.hasNext()) {
         switch (reader.selectName(KEY_NAMES)) {
            case 0:
               text = reader.nextString();
               break;
            case 1:
               fontFamily = reader.nextString();
               break;
            case 2:
               fontSize = (float) reader.nextDouble();
               break;
            case 3:
               justification = reader.nextInt();
               // Only 0, 1 and 2 go through enumValues(3); anything else, such as 5 or -1, becomes
               // 3.
               justification = justification > 2 || justification < 0 ? 3 : IntBundleUtil.enumValues(3)[justification];
               break;
            case 4:
               tracking = reader.nextInt();
               break;
            case 5:
               lineHeight = (float) reader.nextDouble();
               break;
            case 6:
               lineShift = (float) reader.nextDouble();
               break;
            case 7:
               // Both colors are read by ColorReader from the current value and stored as ints.
               fillColor = ColorReader.read(reader);
               break;
            case 8:
               strokeColor = ColorReader.read(reader);
               break;
            case 9:
               strokeWidth = (float) reader.nextDouble();
               break;
            case 10:
               strokeOverFill = reader.nextBoolean();
               break;
            case 11:
               reader.beginArray();
               // The array must hold exactly two numbers. For example, [10, 20] with scale 2 gives
               // PointF(20, 40).
               boxPosition = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
               reader.endArray();
               break;
            case 12:
               reader.beginArray();
               boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
               reader.endArray();
               break;
            default:
               // An unknown name is consumed together with its value so the next iteration starts
               // at a name.
               reader.skipName();
               reader.skipValue();
               break;
         }
      }

      reader.endObject();

      TextDocument document = new TextDocument();
      document.text = text;
      document.fontName = fontFamily;
      document.size = fontSize;
      document.justification = justification;
      document.tracking = tracking;
      document.lineHeight = lineHeight;
      document.baselineShift = lineShift;
      document.color = fillColor;
      document.strokeColor = strokeColor;
      document.strokeWidth = strokeWidth;
      document.strokeOverFill = strokeOverFill;
      document.boxPosition = boxPosition;
      document.boxSize = boxSize;
      return document;
   }
}
