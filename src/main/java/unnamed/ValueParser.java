package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of an animation property from Lottie JSON; scale is applied to values that are
 * lengths (the library's own ValueParser is package-private).
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
