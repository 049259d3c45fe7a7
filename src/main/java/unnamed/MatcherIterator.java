/*
 * Splits a sequence into the pieces between separator matches, keeping empty pieces, and returns
 * an iterator over a list built in full first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cuts text at every character the splitter's separator matcher matches; the separators are dropped.
 */
public final class MatcherIterator implements SplitStrategy {
    public final SeparatorMatcher matcher;

    public MatcherIterator(SeparatorMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Iterator<String> split(TextSplitter splitter, CharSequence sequence) {
        SeparatorMatcher separators = TextSplitter.getSeparatorMatcher(splitter);
        List<String> pieces = new ArrayList<>();
        int start = 0;
        int end;
        // For "a,,b" with a comma matcher, cuts at 1 and 2 give "a" and "", and the tail gives
        // "b". An empty sequence yields one empty piece.
        while ((end = separators.indexIn(sequence, start)) != -1) {
            pieces.add(sequence.subSequence(start, end).toString());
            start = end + 1;
        }
        pieces.add(sequence.subSequence(start, sequence.length()).toString());
        return pieces.iterator();
    }
}
