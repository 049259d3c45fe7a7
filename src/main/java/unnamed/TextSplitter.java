/*
 * Splits a character sequence with a pluggable strategy and returns the pieces as an unmodifiable
 * list. The splitter holds the strategy, a separator matcher and a limit, which is always
 * Integer.MAX_VALUE. splitToList passes the splitter itself and the input to the strategy, then
 * drains the iterator that comes back. Static accessors expose the matcher and limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TextSplitter {
    public final SplitStrategy strategy;
    public final SeparatorMatcher separatorMatcher;

    public final int limit;

    public TextSplitter(SplitStrategy strategy) {
        this(strategy, false, NoneCharMatcher.NONE, Integer.MAX_VALUE);
    }

    public TextSplitter(SplitStrategy splitstrategy, boolean flag, SeparatorMatcher matcher, int i) {
        strategy = splitstrategy;
        separatorMatcher = matcher;
        // the given limit is ignored; splitting is always unlimited
        limit = Integer.MAX_VALUE;
    }

    public static TextSplitter fromMatcher(SeparatorMatcher matcher) {
        com.google.android.gms.internal.firebase_ml.o0.c(matcher);
        // The matcher goes into the strategy; the splitter's own matcher is NONE through the
        // one-argument constructor.
        return new TextSplitter(new MatcherIterator(matcher));
    }

    public static SeparatorMatcher getSeparatorMatcher(TextSplitter TextSplitter) {
	return TextSplitter.separatorMatcher;
    }

    public static int getLimit(TextSplitter TextSplitter) {
	return TextSplitter.limit;
    }

    /**
     * Copies every piece the iterator yields, in order, into a new list and wraps it read-only, so
     * callers cannot add or remove elements.
     */
    public final List<String> splitToList(CharSequence charsequence) {
        com.google.android.gms.internal.firebase_ml.o0.c(charsequence);
        Iterator<String> iterator = strategy.split(this, charsequence);
        List<String> list = new ArrayList<String>();
        while (iterator.hasNext()) {
            String s = iterator.next();
            list.add(s);
        }
        return Collections.unmodifiableList(list);
    }
}
