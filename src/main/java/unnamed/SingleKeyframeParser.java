package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe of a property: a static value, or a keyframe object with its start frame
 * ("t"), start and end values ("s", "e"), easing points ("o", "i"), hold flag ("h") and path
 * control points ("to", "ti") (the library's keyframe parser is package-private).
 */
public class SingleKeyframeParser {
  private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
  private static final JsonReader.Options XY_NAMES = JsonReader.Options.of("x", "y");

  /**
   * A multi-dimensional keyframe may ease x and y on their own curves ("o": {"x": [a, b], "y": [c, d]}).
   * Its end frame is left for the list to link.
   */
  public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
      ValueParser<T> valueParser, boolean animated, boolean multiDimensional) throws IOException {
    if (!animated) {
      return new Keyframe<>(valueParser.parse(reader, scale));
    }
    float startFrame = 0;
    T startValue = null;
    T endValue = null;
    PointF[] cp1 = null;
    PointF[] cp2 = null;
    boolean hold = false;
    PointF pathCp1 = null;
    PointF pathCp2 = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          cp1 = readEasing(reader);
          break;
        case 4:
          cp2 = readEasing(reader);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          pathCp1 = readPoint(reader, scale);
          break;
        case 7:
          pathCp2 = readPoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    Keyframe<T> keyframe;
    if (hold) {
      keyframe = new Keyframe<>(composition, startValue, startValue, LINEAR_INTERPOLATOR, startFrame, null);
    } else if (cp1 == null || cp2 == null) {
      keyframe = new Keyframe<>(composition, startValue, endValue, LINEAR_INTERPOLATOR, startFrame, null);
    } else if (multiDimensional && (!cp1[0].equals(cp1[1].x, cp1[1].y) || !cp2[0].equals(cp2[1].x, cp2[1].y))) {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator(cp1[0], cp2[0]),
          interpolator(cp1[1], cp2[1]), startFrame, null);
    } else {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator(cp1[0], cp2[0]), startFrame, null);
    }
    keyframe.pathCp1 = pathCp1;
    keyframe.pathCp2 = pathCp2;
    return keyframe;
  }

  /** An easing point as the x curve's point and the y curve's point (the same for one curve). */
  private static PointF[] readEasing(JsonReader reader) throws IOException {
    float[] x = {0f, 0f};
    float[] y = {0f, 0f};
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(XY_NAMES)) {
        case 0:
          x = readPair(reader);
          break;
        case 1:
          y = readPair(reader);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF[] {new PointF(x[0], y[0]), new PointF(x[1], y[1])};
  }

  /** A number, or an array of one or two numbers, as a pair (a lone number twice). */
  private static float[] readPair(JsonReader reader) throws IOException {
    if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
      float value = (float) reader.nextDouble();
      return new float[] {value, value};
    }
    reader.beginArray();
    float first = (float) reader.nextDouble();
    float second = reader.hasNext() ? (float) reader.nextDouble() : first;
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return new float[] {first, second};
  }

  /** A point written as an array [x, y], scaled. */
  private static PointF readPoint(JsonReader reader, float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  /** A cubic easing curve through the two points; x is kept within 0-1 so the curve can't turn back. */
  private static Interpolator interpolator(PointF out, PointF in) {
    return PathInterpolatorCompat.create(MiscUtils.clamp(out.x, 0f, 1f), MiscUtils.clamp(out.y, -100f, 100f),
        MiscUtils.clamp(in.x, 0f, 1f), MiscUtils.clamp(in.y, -100f, 100f));
  }
}
