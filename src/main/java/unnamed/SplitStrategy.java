package unnamed;

import java.util.Iterator;

/**
 * Cuts text into pieces for a TextSplitter.
 */
public interface SplitStrategy {
    Iterator<String> split(TextSplitter splitter, CharSequence sequence);
}
